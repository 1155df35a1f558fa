/*
 * Gives typed access to the views of the confirm_view layout, whose root must be a LinearLayout,
 * through five final fields. Both inflate overloads inflate that layout and pass the root to bind.
 * bind finds each child by ID and either throws, naming the first absent one, or builds the
 * instance through the private constructor. After that, callers use the fields and getRoot, and
 * nothing is looked up again.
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

public final class ConfirmViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under btn_line_view.
   */
  @NonNull
  public final View btnLineView;

  @NonNull
  public final TextView tipsContentTv;

  @NonNull
  public final AppCompatTextView tipsTitleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ConfirmViewBinding(@NonNull LinearLayout rootView, @NonNull View btnLineView,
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
  public static ConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root and not the parent; a
    // non-null parent still supplies the root's layout parameters. Attaching is done on the next
    // line only when asked, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is set before each search, so a break leaves the first
    // missing ID in id. Example: if btn_line_view and tips_content_tv are found but tips_title_tv
    // is not, id holds R.id.tips_title_tv at the break and the last two are never searched.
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ConfirmViewBinding((LinearLayout) rootView, btnLineView, tipsContentTv, tipsTitleTv,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
