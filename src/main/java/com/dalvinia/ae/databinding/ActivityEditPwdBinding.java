/*
 * Binds the activity_edit_pwd layout to eleven typed fields plus a LinearLayout root. inflate
 * builds the tree, and bind resolves each required child, returning an instance only when all are
 * present and otherwise throwing with the missing id's name. The three input fields are
 * TextInputEditText views, each paired with a separately bound RelativeLayout background view. The
 * included toolbar becomes its own BasicBackToolbarViewBinding.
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

public final class ActivityEditPwdBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountBgView;

  @NonNull
  public final RelativeLayout againPwdBgView;

  /**
   * The edit field and its background view (againPwdBgView here) are separate lookups, so bind
   * does not check that one contains the other.
   */
  @NonNull
  public final TextInputEditText againPwdEditView;

  @NonNull
  public final RelativeLayout codeBgView;

  /**
   * codeBtn and confirmBtn are typed as TextView, so the layout may use a TextView or any subclass
   * of it, such as Button, for these ids.
   */
  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final TextInputEditText codeEditView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final RelativeLayout pwdBgView;

  @NonNull
  public final TextInputEditText pwdEditView;

  /**
   * Nested binding for the included toolbar; its children are reached through this object.
   */
  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  /**
   * Private; called only from bind, once all eleven lookups have succeeded.
   */
  private ActivityEditPwdBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountBgView, @NonNull RelativeLayout againPwdBgView,
      @NonNull TextInputEditText againPwdEditView, @NonNull RelativeLayout codeBgView,
      @NonNull TextView codeBtn, @NonNull TextInputEditText codeEditView,
      @NonNull TextView confirmBtn, @NonNull TextView mobileTv, @NonNull RelativeLayout pwdBgView,
      @NonNull TextInputEditText pwdEditView, @NonNull BasicBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.accountBgView = accountBgView;
    this.againPwdBgView = againPwdBgView;
    this.againPwdEditView = againPwdEditView;
    this.codeBgView = codeBgView;
    this.codeBtn = codeBtn;
    this.codeEditView = codeEditView;
    this.confirmBtn = confirmBtn;
    this.mobileTv = mobileTv;
    this.pwdBgView = pwdBgView;
    this.pwdEditView = pwdEditView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the root. It throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_edit_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven ids in field order and breaks out at the first missing one. Example: if
   * code_btn is absent, the first four lookups succeed, id is left at R.id.code_btn, and the
   * remaining six, including toolbar_view, are never looked up.
   */
  @NonNull
  public static ActivityEditPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_bg_view;
      RelativeLayout accountBgView = ViewBindings.findChildViewById(rootView, id);
      if (accountBgView == null) {
        break missingId;
      }

      id = R.id.again_pwd_bg_view;
      RelativeLayout againPwdBgView = ViewBindings.findChildViewById(rootView, id);
      if (againPwdBgView == null) {
        break missingId;
      }

      id = R.id.again_pwd_edit_view;
      // The unchecked generic cast makes a view with this id that is not a TextInputEditText throw
      // ClassCastException rather than count as missing.
      TextInputEditText againPwdEditView = ViewBindings.findChildViewById(rootView, id);
      if (againPwdEditView == null) {
        break missingId;
      }

      id = R.id.code_bg_view;
      RelativeLayout codeBgView = ViewBindings.findChildViewById(rootView, id);
      if (codeBgView == null) {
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

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.pwd_bg_view;
      RelativeLayout pwdBgView = ViewBindings.findChildViewById(rootView, id);
      if (pwdBgView == null) {
        break missingId;
      }

      id = R.id.pwd_edit_view;
      TextInputEditText pwdEditView = ViewBindings.findChildViewById(rootView, id);
      if (pwdEditView == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Because toolbar_view is the last lookup, the nested toolbar binding is built only after
      // every other view has been found.
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // The root must be a LinearLayout, or this cast throws even though every child was found.
      return new ActivityEditPwdBinding((LinearLayout) rootView, accountBgView, againPwdBgView,
          againPwdEditView, codeBgView, codeBtn, codeEditView, confirmBtn, mobileTv, pwdBgView,
          pwdEditView, binding_toolbarView);
    }
    // Reached only through a break; names the first missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
