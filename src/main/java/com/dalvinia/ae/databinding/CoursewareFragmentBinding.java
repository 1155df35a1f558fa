/*
 * Binds the courseware_fragment layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree from the layout and passes it to bind, which finds
 * both children by ID and throws with the missing resource name if either is absent.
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

public final class CoursewareFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SmartRefreshLayout smartList;

  private CoursewareFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlList,
      @NonNull SmartRefreshLayout smartList) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.smartList = smartList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursewareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursewareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root comes back rather than the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.courseware_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursewareFragmentBinding bind(@NonNull View rootView) {
    int id;
    // rl_list is checked before smart_list, so when both are missing the message names rl_list.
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

      // The cast requires the bound root to be a LinearLayout, or a ClassCastException is thrown.
      return new CoursewareFragmentBinding((LinearLayout) rootView, rlList, smartList);
    }
    // Converts the missing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
