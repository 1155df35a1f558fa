/*
 * Binds the confirm_time_view layout: a LinearLayout root with a separator view, an ImageView and
 * five TextViews. It shares five ids with the app version tips binding, and adds tips_icon and
 * tips_time_tv, which bind checks between them. bind walks the seven ids in field order, and the
 * first absent one ends the walk with a NullPointerException naming it. The root is cast and the
 * binding built only when all seven resolve.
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

public final class ConfirmTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so bind accepts any view class with btn_line_view.
   */
  @NonNull
  public final View btnLineView;

  @NonNull
  public final TextView tipsContentTv;

  /**
   * Typed ImageView, so a view with this id of another class makes bind throw ClassCastException
   * at the lookup.
   */
  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tipsTimeTv;

  @NonNull
  public final TextView tipsTitleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ConfirmTimeViewBinding(@NonNull LinearLayout rootView, @NonNull View btnLineView,
      @NonNull TextView tipsContentTv, @NonNull ImageView tipsIcon, @NonNull TextView tipsTimeTv,
      @NonNull TextView tipsTitleTv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnLineView = btnLineView;
    this.tipsContentTv = tipsContentTv;
    this.tipsIcon = tipsIcon;
    this.tipsTimeTv = tipsTimeTv;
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
  public static ConfirmTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent, which is what bind
    // must receive; the flag does the attaching separately.
    View root = inflater.inflate(R.layout.confirm_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmTimeViewBinding bind(@NonNull View rootView) {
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

      // Checked after tips_content_tv: if both that view and tips_icon are absent, the earlier
      // break already fired and the message names tips_content_tv.
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, R.id.tips_icon);
      if (tipsIcon == null) {
        id = R.id.tips_icon;
        break missingId;
      }

      TextView tipsTimeTv = ViewBindings.findChildViewById(rootView, R.id.tips_time_tv);
      if (tipsTimeTv == null) {
        id = R.id.tips_time_tv;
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

      // The constructor only stores references; the lookups above are the only checks, so every
      // field is non-null by construction.
      return new ConfirmTimeViewBinding((LinearLayout) rootView, btnLineView, tipsContentTv,
          tipsIcon, tipsTimeTv, tipsTitleTv, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
