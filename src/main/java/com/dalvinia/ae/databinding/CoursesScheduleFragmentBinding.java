/*
 * Gives typed access to the list and refresh container of the courses_schedule_fragment layout,
 * whose root is a LinearLayout. inflate creates the layout and passes its root to bind. bind finds
 * both children by ID, throws on the first one absent, and otherwise builds the instance through
 * the private constructor.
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

public final class CoursesScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  /**
   * Its class comes from the SmartRefreshLayout library, and bind casts whatever sits under
   * smart_list to it.
   */
  @NonNull
  public final SmartRefreshLayout smartList;

  private CoursesScheduleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlList, @NonNull SmartRefreshLayout smartList) {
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
  public static CoursesScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the layout root; attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.courses_schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesScheduleFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break reports the first missing view. Example: if rl_list
    // exists but smart_list does not, the error names smart_list.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoursesScheduleFragmentBinding((LinearLayout) rootView, rlList, smartList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
