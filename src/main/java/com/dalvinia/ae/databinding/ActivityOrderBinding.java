/*
 * Binds the activity_order layout: a LinearLayout root with a RecyclerView, a SmartRefreshLayout
 * and an included toolbar wrapped in BasicBackToolbarViewBinding. bind checks rl_list, then
 * smart_list, then toolbar_view, and the first one missing is the one named in the
 * NullPointerException.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rlList and smartList are separate lookups under the same root, so bind does not require either
   * one to sit inside the other.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SmartRefreshLayout smartList;

  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlList,
      @NonNull SmartRefreshLayout smartList, @NonNull BasicBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.smartList = smartList;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding the root to the
    // parent is left to the check below.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.smart_list;
      SmartRefreshLayout smartList = ViewBindings.findChildViewById(rootView, id);
      if (smartList == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      // Only the presence of toolbar_view is checked here; the nested bind call on the next line
      // runs last, after both list lookups have passed.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // The toolbar field receives the nested binding, not the raw view that was found.
      return new ActivityOrderBinding((LinearLayout) rootView, rlList, smartList,
          binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
