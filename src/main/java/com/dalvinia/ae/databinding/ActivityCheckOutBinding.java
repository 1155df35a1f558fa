/*
 * Holds typed references to the views of the activity_check_out layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind resolves every required child and either returns a fully
 * populated instance or throws. The included toolbar is exposed as its own
 * BasicBackToolbarViewBinding rather than as a raw view. Every field is final and set once in the
 * private constructor, so an instance never changes after bind returns it.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ActivityCheckOutBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alipayBgView;

  @NonNull
  public final ImageView alipayPayIconIv;

  @NonNull
  public final ImageView alipaySelectIconIv;

  @NonNull
  public final TextView moneyTitleTv;

  @NonNull
  public final TextView orderNameTv;

  @NonNull
  public final TextView orderTotalTv;

  @NonNull
  public final TextView payAmountTitleTv;

  @NonNull
  public final TextView payAmountTv;

  @NonNull
  public final TextView payTv;

  /**
   * Wraps the included toolbar view in its own binding object, so its children are reached through
   * that object rather than through this class.
   */
  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  @NonNull
  public final RelativeLayout wechatBgView;

  @NonNull
  public final ImageView wechatPayIconIv;

  @NonNull
  public final ImageView wechatSelectIconIv;

  /**
   * Private, so instances come only from bind, directly or through inflate. bind calls this only
   * after every lookup has returned non-null.
   */
  private ActivityCheckOutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alipayBgView, @NonNull ImageView alipayPayIconIv,
      @NonNull ImageView alipaySelectIconIv, @NonNull TextView moneyTitleTv,
      @NonNull TextView orderNameTv, @NonNull TextView orderTotalTv,
      @NonNull TextView payAmountTitleTv, @NonNull TextView payAmountTv, @NonNull TextView payTv,
      @NonNull BasicBackToolbarViewBinding toolbarView, @NonNull RelativeLayout wechatBgView,
      @NonNull ImageView wechatPayIconIv, @NonNull ImageView wechatSelectIconIv) {
    this.rootView = rootView;
    this.alipayBgView = alipayBgView;
    this.alipayPayIconIv = alipayPayIconIv;
    this.alipaySelectIconIv = alipaySelectIconIv;
    this.moneyTitleTv = moneyTitleTv;
    this.orderNameTv = orderNameTv;
    this.orderTotalTv = orderTotalTv;
    this.payAmountTitleTv = payAmountTitleTv;
    this.payAmountTv = payAmountTv;
    this.payTv = payTv;
    this.toolbarView = toolbarView;
    this.wechatBgView = wechatBgView;
    this.wechatPayIconIv = wechatPayIconIv;
    this.wechatSelectIconIv = wechatSelectIconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout params
    // and the addView below does the attaching. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 13 required views in a fixed order. The labeled block lets the first failed
   * lookup jump out with id still holding that view's id. Example: if the first six lookups
   * succeed and pay_amount_title_tv is absent, id equals R.id.pay_amount_title_tv, the remaining
   * six are never looked up, and the exception names that resource.
   */
  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alipay_bg_view;
      // The declared type comes from an unchecked generic cast, so a view with this id but of an
      // unrelated class fails here with ClassCastException instead of yielding null.
      RelativeLayout alipayBgView = ViewBindings.findChildViewById(rootView, id);
      if (alipayBgView == null) {
        break missingId;
      }

      id = R.id.alipay_pay_icon_iv;
      ImageView alipayPayIconIv = ViewBindings.findChildViewById(rootView, id);
      if (alipayPayIconIv == null) {
        break missingId;
      }

      id = R.id.alipay_select_icon_iv;
      ImageView alipaySelectIconIv = ViewBindings.findChildViewById(rootView, id);
      if (alipaySelectIconIv == null) {
        break missingId;
      }

      id = R.id.money_title_tv;
      TextView moneyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTitleTv == null) {
        break missingId;
      }

      id = R.id.order_name_tv;
      TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNameTv == null) {
        break missingId;
      }

      id = R.id.order_total_tv;
      TextView orderTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTv == null) {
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

      id = R.id.pay_tv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested toolbar binding is created before the last three lookups, so it is built even
      // when one of those views is missing and bind then throws.
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      id = R.id.wechat_bg_view;
      RelativeLayout wechatBgView = ViewBindings.findChildViewById(rootView, id);
      if (wechatBgView == null) {
        break missingId;
      }

      id = R.id.wechat_pay_icon_iv;
      ImageView wechatPayIconIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayIconIv == null) {
        break missingId;
      }

      id = R.id.wechat_select_icon_iv;
      ImageView wechatSelectIconIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelectIconIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when every child was found.
      return new ActivityCheckOutBinding((LinearLayout) rootView, alipayBgView, alipayPayIconIv,
          alipaySelectIconIv, moneyTitleTv, orderNameTv, orderTotalTv, payAmountTitleTv, payAmountTv,
          payTv, binding_toolbarView, wechatBgView, wechatPayIconIv, wechatSelectIconIv);
    }
    // Reached only through a break. It turns the numeric id of the first missing view into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
