/*
 * Ties the activity_forget_psd layout to typed fields under a LinearLayout root: two
 * RelativeLayouts, two TextInputEditTexts, two TextViews and a nested BasicBackToolbarViewBinding.
 * Either inflate overload creates the tree and calls bind, which finds the seven children in a
 * fixed order and passes them to the private constructor. No instance exists with a missing child,
 * because the first absent ID stops bind with a NullPointerException that names it.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityForgetPsdBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns it with its LinearLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountBgView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final TextInputEditText codeEditView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextInputEditText mobileEditView;

  @NonNull
  public final RelativeLayout pwdBgView;

  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  private ActivityForgetPsdBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountBgView, @NonNull TextView codeBtn,
      @NonNull TextInputEditText codeEditView, @NonNull TextView confirmBtn,
      @NonNull TextInputEditText mobileEditView, @NonNull RelativeLayout pwdBgView,
      @NonNull BasicBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.accountBgView = accountBgView;
    this.codeBtn = codeBtn;
    this.codeEditView = codeEditView;
    this.confirmBtn = confirmBtn;
    this.mobileEditView = mobileEditView;
    this.pwdBgView = pwdBgView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching even when attachToParent is true; parent is used only
    // for layout parameters, and the addView below needs it to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_forget_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPsdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Seven lookups run in the order below, and each null result breaks out with id still set to
    // that view's ID; for example, if only pwd_bg_view is missing, the five earlier lookups
    // succeed and the message names pwd_bg_view.
    missingId: {
      id = R.id.account_bg_view;
      RelativeLayout accountBgView = ViewBindings.findChildViewById(rootView, id);
      if (accountBgView == null) {
        break missingId;
      }

      id = R.id.code_btn;
      TextView codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_edit_view;
      TextInputEditText codeEditView = ViewBindings.findChildViewById(rootView, id);
      if (codeEditView == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.mobile_edit_view;
      TextInputEditText mobileEditView = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditView == null) {
        break missingId;
      }

      id = R.id.pwd_bg_view;
      RelativeLayout pwdBgView = ViewBindings.findChildViewById(rootView, id);
      if (pwdBgView == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // This method checks only that the toolbar view is present; building its binding is
      // delegated to BasicBackToolbarViewBinding.bind.
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      return new ActivityForgetPsdBinding((LinearLayout) rootView, accountBgView, codeBtn,
          codeEditView, confirmBtn, mobileEditView, pwdBgView, binding_toolbarView);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
