/*
 * Binds a dialog-style layout under a LinearLayout root: a title, a content text, cancel and
 * confirm texts, and a separator view between the buttons. inflate builds the tree and delegates
 * to bind, and bind resolves all five children before constructing the binding. A missing child
 * stops construction with an exception naming its id.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class LivingConfirmViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnLineView;

  @NonNull
  public final TextView tipsContentTv;

  /**
   * Typed as AppCompatTextView, unlike the other texts, so the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tipsTitleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private LivingConfirmViewBinding(@NonNull LinearLayout rootView, @NonNull View btnLineView,
      @NonNull TextView tipsContentTv, @NonNull AppCompatTextView tipsTitleTv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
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
  public static LivingConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root itself is returned. The optional attachment below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.living_confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingConfirmViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run btn_line_view, tips_content_tv, tips_title_tv, tv_cancel, tv_confirm, and only
    // the first missing one is reported. For example, if tv_cancel is absent, id is R.id.tv_cancel
    // at the break and tv_confirm is not searched.
    missingId: {
      id = R.id.btn_line_view;
      View btnLineView = ViewBindings.findChildViewById(rootView, id);
      if (btnLineView == null) {
        break missingId;
      }

      id = R.id.tips_content_tv;
      TextView tipsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsContentTv == null) {
        break missingId;
      }

      id = R.id.tips_title_tv;
      // The generic result is cast to AppCompatTextView on assignment; a plain TextView under this
      // id throws ClassCastException rather than the missing-view error.
      AppCompatTextView tipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a LinearLayout for the cast.
      return new LivingConfirmViewBinding((LinearLayout) rootView, btnLineView, tipsContentTv,
          tipsTitleTv, tvCancel, tvConfirm);
    }
    // getResourceName turns the failed id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
