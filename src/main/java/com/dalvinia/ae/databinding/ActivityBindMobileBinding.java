/*
 * Gives the bind-mobile form typed access to its five required views. inflate creates the tree and
 * hands the root to bind, which resolves the code button, the code input, the confirm button, the
 * mobile input and the toolbar include in turn. Only when all are found does the private
 * constructor store them. A missing id ends the lookups and is thrown as a NullPointerException
 * naming it.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds R.layout.activity_bind_mobile with five required views: the same mobile/code form as
 * ActivityForgetPsdBinding (TextInputEditText inputs, TextView code and confirm buttons), without
 * that screen's row backgrounds.
 */
public final class ActivityBindMobileBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the layout root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a TextView, so any TextView subclass fits the layout under code_btn.
   */
  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final TextInputEditText codeEditView;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Has the same TextInputEditText requirement as codeEditView.
   */
  @NonNull
  public final TextInputEditText mobileEditView;

  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  /**
   * Private; called only from bind, once every lookup has succeeded.
   */
  private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull TextView codeBtn,
      @NonNull TextInputEditText codeEditView, @NonNull TextView confirmBtn,
      @NonNull TextInputEditText mobileEditView, @NonNull BasicBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.codeEditView = codeEditView;
    this.confirmBtn = confirmBtn;
    this.mobileEditView = mobileEditView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups go in field order, so when several IDs are missing only the first, code_btn onward,
    // is reported.
    missingId: {
      id = R.id.code_btn;
      TextView codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_edit_view;
      // The layout must declare a TextInputEditText or subclass here; a plain EditText would fail
      // the generic cast with ClassCastException.
      TextInputEditText codeEditView = ViewBindings.findChildViewById(rootView, id);
      if (codeEditView == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Checked after confirm_btn, so a layout missing both reports confirm_btn.
      id = R.id.mobile_edit_view;
      TextInputEditText mobileEditView = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditView == null) {
        break missingId;
      }

      // The toolbar comes last here, unlike in ActivityArticleDetailBinding where it is resolved
      // first, so missing form views fail before the include is wrapped.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The include's own binding throws if its inner views are absent.
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // Requires the layout root to be a LinearLayout.
      return new ActivityBindMobileBinding((LinearLayout) rootView, codeBtn, codeEditView,
          confirmBtn, mobileEditView, binding_toolbarView);
    }
    // id still holds the failing lookup, so the name comes from the view that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
