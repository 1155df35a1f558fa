/*
 * Binds the activity_logout layout: a LinearLayout root holding an included toolbar, wrapped in
 * its own BasicBackToolbarViewBinding, and the tv_logout text view. Inflation and the missing-id
 * handling follow the same pattern as the other bindings in this package, so a missing
 * toolbar_view or tv_logout ends in a NullPointerException naming that id.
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

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the toolbar's own children through it.
   */
  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  @NonNull
  public final TextView tvLogout;

  private ActivityLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull BasicBackToolbarViewBinding toolbarView, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar_view;
      // The toolbar is looked up as a plain View because only its presence is checked here; its
      // contents are bound by BasicBackToolbarViewBinding.bind, which runs before tv_logout is
      // searched, so anything that call throws comes ahead of a missing tv_logout.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      return new ActivityLogoutBinding((LinearLayout) rootView, binding_toolbarView, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
