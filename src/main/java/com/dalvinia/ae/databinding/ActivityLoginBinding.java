/*
 * Holds typed references to the views of the activity_login layout, so callers can reach them
 * without their own findViewById calls. Either inflate method builds the view tree from
 * R.layout.activity_login and hands its root to bind. bind looks up all 24 child ids one by one
 * and only then calls the private constructor. A single missing id aborts the whole bind with a
 * NullPointerException naming that id. An instance keeps no state beyond its final fields, so it
 * stays tied to one inflated tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned exactly once, in the constructor, from a lookup that bind has
   * already checked against null, so code holding an instance can use any of them without a null
   * test.
   */
  @NonNull
  public final RelativeLayout accountBgView;

  @NonNull
  public final TextView agreeAndBtnTitle;

  @NonNull
  public final LinearLayout agreeBgView;

  @NonNull
  public final TextView agreeBtnTitle;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final TextView appDescTitle;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final TextView forgetTextView;

  @NonNull
  public final AppCompatImageView ivPassShow;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginTypeTv;

  @NonNull
  public final TextInputEditText mobileEditView;

  @NonNull
  public final ImageView mobileIconView;

  @NonNull
  public final TextView privateProtocolTv;

  @NonNull
  public final RelativeLayout pwdBgView;

  @NonNull
  public final TextInputEditText pwdEditView;

  @NonNull
  public final ImageView pwdIconView;

  @NonNull
  public final ImageView qqBtn;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final RelativeLayout thirdTitleBgView;

  @NonNull
  public final TextView userProtocolTv;

  @NonNull
  public final ImageView wechatBtn;

  /**
   * Private so that bind is the only route to an instance; the argument order matches the field
   * order, and bind passes its locals in that same order.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountBgView, @NonNull TextView agreeAndBtnTitle,
      @NonNull LinearLayout agreeBgView, @NonNull TextView agreeBtnTitle, @NonNull ImageView agreeIv,
      @NonNull TextView appDescTitle, @NonNull TextView appTitle, @NonNull TextView codeBtn,
      @NonNull TextView forgetTextView, @NonNull AppCompatImageView ivPassShow,
      @NonNull TextView loginBtn, @NonNull TextView loginTypeTv,
      @NonNull TextInputEditText mobileEditView, @NonNull ImageView mobileIconView,
      @NonNull TextView privateProtocolTv, @NonNull RelativeLayout pwdBgView,
      @NonNull TextInputEditText pwdEditView, @NonNull ImageView pwdIconView,
      @NonNull ImageView qqBtn, @NonNull RelativeLayout rlEnd, @NonNull TextView thirdTitle,
      @NonNull RelativeLayout thirdTitleBgView, @NonNull TextView userProtocolTv,
      @NonNull ImageView wechatBtn) {
    this.rootView = rootView;
    this.accountBgView = accountBgView;
    this.agreeAndBtnTitle = agreeAndBtnTitle;
    this.agreeBgView = agreeBgView;
    this.agreeBtnTitle = agreeBtnTitle;
    this.agreeIv = agreeIv;
    this.appDescTitle = appDescTitle;
    this.appTitle = appTitle;
    this.codeBtn = codeBtn;
    this.forgetTextView = forgetTextView;
    this.ivPassShow = ivPassShow;
    this.loginBtn = loginBtn;
    this.loginTypeTv = loginTypeTv;
    this.mobileEditView = mobileEditView;
    this.mobileIconView = mobileIconView;
    this.privateProtocolTv = privateProtocolTv;
    this.pwdBgView = pwdBgView;
    this.pwdEditView = pwdEditView;
    this.pwdIconView = pwdIconView;
    this.qqBtn = qqBtn;
    this.rlEnd = rlEnd;
    this.thirdTitle = thirdTitle;
    this.thirdTitleBgView = thirdTitleBgView;
    this.userProtocolTv = userProtocolTv;
    this.wechatBtn = wechatBtn;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the inflated root gets
   * no layout params from a parent and is left detached for the caller to place.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asked to attach; the
    // parent is still given so the root's layout attributes are resolved against it, and the
    // attach step happens below by hand.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true the parent must be non-null, since addView is then called on it
    // directly; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in a fixed order and builds the binding only when
   * all are found. The id variable always holds the id of the lookup in progress, so when a lookup
   * returns null the break leaves it pointing at that id for the error message below. For example,
   * if account_bg_view and agree_and_btn_title are found but agree_bg_view is not, the method
   * stops at the third lookup and the remaining ids are never searched.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup's result type comes from the variable it is assigned to, so a view with this
      // id that is not a RelativeLayout fails with ClassCastException instead of returning null.
      id = R.id.account_bg_view;
      RelativeLayout accountBgView = ViewBindings.findChildViewById(rootView, id);
      if (accountBgView == null) {
        break missingId;
      }

      id = R.id.agree_and_btn_title;
      TextView agreeAndBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndBtnTitle == null) {
        break missingId;
      }

      id = R.id.agree_bg_view;
      LinearLayout agreeBgView = ViewBindings.findChildViewById(rootView, id);
      if (agreeBgView == null) {
        break missingId;
      }

      id = R.id.agree_btn_title;
      TextView agreeBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtnTitle == null) {
        break missingId;
      }

      id = R.id.agree_iv;
      ImageView agreeIv = ViewBindings.findChildViewById(rootView, id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.app_desc_title;
      TextView appDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (appDescTitle == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.code_btn;
      TextView codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.forget_text_view;
      TextView forgetTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgetTextView == null) {
        break missingId;
      }

      // The type here is AppCompatImageView rather than plain ImageView, so the view under
      // iv_pass_show must be an AppCompatImageView or a subclass of it.
      id = R.id.iv_pass_show;
      AppCompatImageView ivPassShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPassShow == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_type_tv;
      TextView loginTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTv == null) {
        break missingId;
      }

      id = R.id.mobile_edit_view;
      TextInputEditText mobileEditView = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditView == null) {
        break missingId;
      }

      id = R.id.mobile_icon_view;
      ImageView mobileIconView = ViewBindings.findChildViewById(rootView, id);
      if (mobileIconView == null) {
        break missingId;
      }

      id = R.id.private_protocol_tv;
      TextView privateProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (privateProtocolTv == null) {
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

      id = R.id.pwd_icon_view;
      ImageView pwdIconView = ViewBindings.findChildViewById(rootView, id);
      if (pwdIconView == null) {
        break missingId;
      }

      id = R.id.qq_btn;
      ImageView qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.third_title;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.third_title_bg_view;
      RelativeLayout thirdTitleBgView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleBgView == null) {
        break missingId;
      }

      id = R.id.user_protocol_tv;
      TextView userProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolTv == null) {
        break missingId;
      }

      id = R.id.wechat_btn;
      ImageView wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast of rootView to LinearLayout happens
      // here, after the lookups, so a missing child is reported before a wrong root type is.
      return new ActivityLoginBinding((LinearLayout) rootView, accountBgView, agreeAndBtnTitle,
          agreeBgView, agreeBtnTitle, agreeIv, appDescTitle, appTitle, codeBtn, forgetTextView,
          ivPassShow, loginBtn, loginTypeTv, mobileEditView, mobileIconView, privateProtocolTv,
          pwdBgView, pwdEditView, pwdIconView, qqBtn, rlEnd, thirdTitle, thirdTitleBgView,
          userProtocolTv, wechatBtn);
    }
    // Only reachable through a break, so id is the first id in lookup order that was not found;
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
