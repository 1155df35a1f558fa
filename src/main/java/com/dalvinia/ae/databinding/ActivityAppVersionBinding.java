/*
 * Binds the app-version list screen. inflate creates the tree, and bind checks rv_content and then
 * the toolbar include before calling the private constructor. The first absent id stops the
 * lookups and is thrown as a NullPointerException.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

/**
 * Binds R.layout.activity_app_version: the back toolbar over the RecyclerView of release entries.
 * The list's layout manager and adapter are set by the activity, not here.
 */
public final class ActivityAppVersionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so the layout must declare a RecyclerView or subclass under rv_content.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private ActivityAppVersionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull BasicBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so if both ids are missing, the error names rv_content.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The include's own binding throws if its inner views are absent.
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // Requires the layout root to be a LinearLayout.
      return new ActivityAppVersionBinding((LinearLayout) rootView, rvContent, binding_toolbarView);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
