/*
 * Turns an inflated about screen into typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up each required child and wraps the toolbar include in its
 * own binding. Only then does bind call the private constructor, so every field of a returned
 * instance is non-null. A missing child leaves the labelled block and ends in a
 * NullPointerException instead.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

/**
 * Binds R.layout.activity_about: the back toolbar and the three tappable rows (version log, user
 * protocol, privacy protocol). The rows are only clicked, so they are typed as their RelativeLayout
 * containers and their label texts are not bound.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout privacyProtocolBgView;

  @NonNull
  public final RelativeLayout rlAppVersion;

  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  @NonNull
  public final RelativeLayout userProtocolBgView;

  /**
   * Private, so instances come only from bind, after all lookups have passed.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout privacyProtocolBgView, @NonNull RelativeLayout rlAppVersion,
      @NonNull BasicBackToolbarViewBinding toolbarView,
      @NonNull RelativeLayout userProtocolBgView) {
    this.rootView = rootView;
    this.privacyProtocolBgView = privacyProtocolBgView;
    this.rlAppVersion = rlAppVersion;
    this.toolbarView = toolbarView;
    this.userProtocolBgView = userProtocolBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate creates no layout params for the root and attaches it to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root still receives parent's layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the check, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.privacy_protocol_bg_view;
      RelativeLayout privacyProtocolBgView = ViewBindings.findChildViewById(rootView, id);
      if (privacyProtocolBgView == null) {
        break missingId;
      }

      id = R.id.rl_app_version;
      RelativeLayout rlAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlAppVersion == null) {
        break missingId;
      }

      // Looked up as a plain View because toolbar_view sits on an include, whose contents are
      // bound separately below.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The include is wrapped in its own binding, which throws if back_btn, toolbar or
      // toolbar_title is missing inside it.
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // Checked after the toolbar, so a broken toolbar include throws from its own bind before
      // this row is looked up.
      id = R.id.user_protocol_bg_view;
      RelativeLayout userProtocolBgView = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolBgView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, privacyProtocolBgView, rlAppVersion,
          binding_toolbarView, userProtocolBgView);
    }
    // Reports the missing view by resource name, which is easier to trace than the raw ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when privacy_protocol_bg_view is absent, it is named here even if other rows are
    // also missing, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
