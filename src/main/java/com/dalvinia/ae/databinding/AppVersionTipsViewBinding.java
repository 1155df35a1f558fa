/*
 * Binds the app_version_tips_view layout: a LinearLayout root with a separator view and four
 * TextViews. bind checks the five ids one after another and stops at the first absent one,
 * throwing with its resource name. The reported id is therefore the earliest missing one in that
 * order, not necessarily the only one. The two inflate overloads differ only in whether a parent
 * is supplied and the root attached.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class AppVersionTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnLineView;

  @NonNull
  public final TextView tipsContentTv;

  @NonNull
  public final TextView tipsTitleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private AppVersionTipsViewBinding(@NonNull LinearLayout rootView, @NonNull View btnLineView,
      @NonNull TextView tipsContentTv, @NonNull TextView tipsTitleTv, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnLineView = btnLineView;
    this.tipsContentTv = tipsContentTv;
    this.tipsTitleTv = tipsTitleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppVersionTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false, so the result is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppVersionTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true the inflater would
    // return parent instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.app_version_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppVersionTipsViewBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block for the error below.
    int id;
    missingId: {
      View btnLineView = ViewBindings.findChildViewById(rootView, R.id.btn_line_view);
      if (btnLineView == null) {
        id = R.id.btn_line_view;
        break missingId;
      }

      TextView tipsContentTv = ViewBindings.findChildViewById(rootView, R.id.tips_content_tv);
      if (tipsContentTv == null) {
        id = R.id.tips_content_tv;
        break missingId;
      }

      TextView tipsTitleTv = ViewBindings.findChildViewById(rootView, R.id.tips_title_tv);
      if (tipsTitleTv == null) {
        id = R.id.tips_title_tv;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      return new AppVersionTipsViewBinding((LinearLayout) rootView, btnLineView, tipsContentTv,
          tipsTitleTv, tvCancel, tvConfirm);
    }
    // For example, if tips_title_tv and tv_cancel are both absent, the tips_title_tv check breaks
    // first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
