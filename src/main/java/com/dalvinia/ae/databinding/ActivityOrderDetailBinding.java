/*
 * Binds the activity_order_detail layout, a LinearLayout root with fifteen views and an included
 * toolbar wrapped in BasicBackToolbarViewBinding. All but payBgView among the fifteen are
 * TextViews, and payBgView is a RelativeLayout. inflate turns R.layout.activity_order_detail into
 * a tree and passes its root to bind. bind checks each id in turn, builds the nested toolbar
 * binding last and only then calls the private constructor.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root as received by bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moneyTitleTv;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final TextView orderAmountValueTv;

  @NonNull
  public final TextView orderPayTimeTv;

  @NonNull
  public final TextView orderPayTimeValueTv;

  @NonNull
  public final TextView orderPayTypeTv;

  @NonNull
  public final TextView orderPayTypeValueTv;

  @NonNull
  public final TextView orderSnTv;

  @NonNull
  public final TextView orderSnValueTv;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final TextView orderTitleValueTv;

  @NonNull
  public final TextView payAmountTitleTv;

  @NonNull
  public final TextView payAmountTv;

  @NonNull
  public final RelativeLayout payBgView;

  @NonNull
  public final TextView payTv;

  /**
   * Holds the binding of the included toolbar rather than its root view; that binding is created
   * inside bind before the constructor runs.
   */
  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  /**
   * Private and only called from bind, which passes its checked locals by position. A new field
   * must be added to the signature, the assignments and that call in the same position, or values
   * would land in the wrong fields where types match.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moneyTitleTv, @NonNull TextView orderAmountTv,
      @NonNull TextView orderAmountValueTv, @NonNull TextView orderPayTimeTv,
      @NonNull TextView orderPayTimeValueTv, @NonNull TextView orderPayTypeTv,
      @NonNull TextView orderPayTypeValueTv, @NonNull TextView orderSnTv,
      @NonNull TextView orderSnValueTv, @NonNull TextView orderTitleTv,
      @NonNull TextView orderTitleValueTv, @NonNull TextView payAmountTitleTv,
      @NonNull TextView payAmountTv, @NonNull RelativeLayout payBgView, @NonNull TextView payTv,
      @NonNull BasicBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.moneyTitleTv = moneyTitleTv;
    this.orderAmountTv = orderAmountTv;
    this.orderAmountValueTv = orderAmountValueTv;
    this.orderPayTimeTv = orderPayTimeTv;
    this.orderPayTimeValueTv = orderPayTimeValueTv;
    this.orderPayTypeTv = orderPayTypeTv;
    this.orderPayTypeValueTv = orderPayTypeValueTv;
    this.orderSnTv = orderSnTv;
    this.orderSnValueTv = orderSnValueTv;
    this.orderTitleTv = orderTitleTv;
    this.orderTitleValueTv = orderTitleValueTv;
    this.payAmountTitleTv = payAmountTitleTv;
    this.payAmountTv = payAmountTv;
    this.payBgView = payBgView;
    this.payTv = payTv;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching is done here by hand rather than by the inflater, so a true flag with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in a fixed order and stops at the first that returns null; id is
   * reassigned before each lookup, so it names the failing one when the block is left by break.
   * For example, if every id up to order_sn_tv is found but order_sn_value_tv is not, the error
   * names order_sn_value_tv and the seven later ids are not searched.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.money_title_tv;
      TextView moneyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTitleTv == null) {
        break missingId;
      }

      id = R.id.order_amount_tv;
      TextView orderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTv == null) {
        break missingId;
      }

      id = R.id.order_amount_value_tv;
      TextView orderAmountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountValueTv == null) {
        break missingId;
      }

      id = R.id.order_pay_time_tv;
      TextView orderPayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTimeTv == null) {
        break missingId;
      }

      id = R.id.order_pay_time_value_tv;
      TextView orderPayTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTimeValueTv == null) {
        break missingId;
      }

      id = R.id.order_pay_type_tv;
      TextView orderPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTypeTv == null) {
        break missingId;
      }

      id = R.id.order_pay_type_value_tv;
      TextView orderPayTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTypeValueTv == null) {
        break missingId;
      }

      id = R.id.order_sn_tv;
      TextView orderSnTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSnTv == null) {
        break missingId;
      }

      id = R.id.order_sn_value_tv;
      TextView orderSnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSnValueTv == null) {
        break missingId;
      }

      id = R.id.order_title_tv;
      TextView orderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleTv == null) {
        break missingId;
      }

      id = R.id.order_title_value_tv;
      TextView orderTitleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleValueTv == null) {
        break missingId;
      }

      id = R.id.pay_amount_title_tv;
      TextView payAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.pay_amount_tv;
      TextView payAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.pay_bg_view;
      // This lookup expects a RelativeLayout, unlike its neighbours, so a view under pay_bg_view
      // of another type fails with ClassCastException rather than the missing-id exception.
      RelativeLayout payBgView = ViewBindings.findChildViewById(rootView, id);
      if (payBgView == null) {
        break missingId;
      }

      id = R.id.pay_tv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      // toolbar_view is checked last and only for presence; the nested bind on the next line
      // builds the toolbar's own binding from it.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // Reached only when all sixteen lookups succeed; the LinearLayout cast of the root happens
      // here, after every child was found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, moneyTitleTv, orderAmountTv,
          orderAmountValueTv, orderPayTimeTv, orderPayTimeValueTv, orderPayTypeTv,
          orderPayTypeValueTv, orderSnTv, orderSnValueTv, orderTitleTv, orderTitleValueTv,
          payAmountTitleTv, payAmountTv, payBgView, payTv, binding_toolbarView);
    }
    // Only reached via break: getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
