/*
 * Binds the settings screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_setting and hands the root to bind. bind looks up fourteen children by id and
 * passes them, with the root, to the private constructor. A caller therefore gets either a binding
 * with every view field set or an exception naming the first id that was not found.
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
import com.google.android.material.button.MaterialButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one or
   * construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned only in the constructor, which runs only after
   * bind has seen all fourteen lookups return non-null, so none of them is null in a live binding.
   */
  @NonNull
  public final RelativeLayout aboutView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout cacheSizeBgView;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final RelativeLayout editPwdView;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout thirdAccountView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarView;

  @NonNull
  public final RelativeLayout tvPersonalInformation;

  @NonNull
  public final RelativeLayout tvThirdSdk;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances come only from bind; it copies references without checking them and
   * relies on bind's null checks.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout cacheSizeBgView,
      @NonNull TextView cacheSizeTv, @NonNull RelativeLayout editPwdView,
      @NonNull MaterialButton logoutBtn, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlPush, @NonNull RelativeLayout thirdAccountView,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout toolbarView,
      @NonNull RelativeLayout tvPersonalInformation, @NonNull RelativeLayout tvThirdSdk,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.backBtn = backBtn;
    this.cacheSizeBgView = cacheSizeBgView;
    this.cacheSizeTv = cacheSizeTv;
    this.editPwdView = editPwdView;
    this.logoutBtn = logoutBtn;
    this.rlLogout = rlLogout;
    this.rlPush = rlPush;
    this.thirdAccountView = thirdAccountView;
    this.toolbarTitle = toolbarTitle;
    this.toolbarView = toolbarView;
    this.tvPersonalInformation = tvPersonalInformation;
    this.tvThirdSdk = tvThirdSdk;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked. Passing parent
   * still lets the root's layout params be built for that container. attachToParent true needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the fourteen ids in a fixed order and stops at the first null. For example, if
   * about_view is found but back_btn is not, id holds R.id.back_btn at the break, the message
   * names back_btn, and no later id is checked.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    // Leaving this labeled block skips the return and falls through to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.about_view;
      RelativeLayout aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cache_size_bg_view;
      RelativeLayout cacheSizeBgView = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeBgView == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      TextView cacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.edit_pwd_view;
      RelativeLayout editPwdView = ViewBindings.findChildViewById(rootView, id);
      if (editPwdView == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_push;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.third_account_view;
      RelativeLayout thirdAccountView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccountView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      RelativeLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_personal_information;
      RelativeLayout tvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformation == null) {
        break missingId;
      }

      id = R.id.tv_third_sdk;
      RelativeLayout tvThirdSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSdk == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, aboutView, backBtn,
          cacheSizeBgView, cacheSizeTv, editPwdView, logoutBtn, rlLogout, rlPush, thirdAccountView,
          toolbarTitle, toolbarView, tvPersonalInformation, tvThirdSdk, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable. Throwing here keeps the @NonNull return contract, since bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
