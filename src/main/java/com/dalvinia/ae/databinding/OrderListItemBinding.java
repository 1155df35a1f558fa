/*
 * Binds the order_list_item layout: one image and four text views under a LinearLayout root. The
 * inflate overloads build the tree and call bind. bind resolves arrow, order_amount_tv,
 * order_amount_unit_tv, order_title_tv and order_type_tv in that order. If any is absent, it
 * throws a NullPointerException whose message names the first one not found, and no binding is
 * returned.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class OrderListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The fields below are descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final TextView orderAmountUnitTv;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final TextView orderTypeTv;

  private OrderListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView orderAmountTv, @NonNull TextView orderAmountUnitTv,
      @NonNull TextView orderTitleTv, @NonNull TextView orderTypeTv) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.orderAmountTv = orderAmountTv;
    this.orderAmountUnitTv = orderAmountUnitTv;
    this.orderTitleTv = orderTitleTv;
    this.orderTypeTv = orderTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is hard-coded to false so the addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.order_list_item, parent, false);
    // True with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemBinding bind(@NonNull View rootView) {
    // Every missing view breaks out to the shared error below.
    int id;
    missingId: {
      // Each assignment to id happens before its lookup, so after a break id names exactly the
      // view that was missing.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.order_amount_tv;
      TextView orderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTv == null) {
        break missingId;
      }

      id = R.id.order_amount_unit_tv;
      TextView orderAmountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountUnitTv == null) {
        break missingId;
      }

      id = R.id.order_title_tv;
      TextView orderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleTv == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      // All five children were found; the cast requires a LinearLayout root.
      return new OrderListItemBinding((LinearLayout) rootView, arrow, orderAmountTv,
          orderAmountUnitTv, orderTitleTv, orderTypeTv);
    }
    // For example, if order_title_tv is missing, arrow and both amount views passed and the
    // message carries order_title_tv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
