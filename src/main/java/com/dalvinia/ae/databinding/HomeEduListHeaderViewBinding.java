/*
 * Binds a header layout rooted at a FlexboxLayout, with two required TextViews for exam time and
 * study time. Both inflate overloads end in bind. bind finds the two views by ID and then wraps
 * them together with the root.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.google.android.flexbox.FlexboxLayout;

public final class HomeEduListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvStudyTime;

  private HomeEduListHeaderViewBinding(@NonNull FlexboxLayout rootView,
      @NonNull TextView tvExamTime, @NonNull TextView tvStudyTime) {
    this.rootView = rootView;
    this.tvExamTime = tvExamTime;
    this.tvStudyTime = tvStudyTime;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEduListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEduListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the parent only contributes layout params; addView
    // attaches afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_edu_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEduListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break carries the missing ID to the error path.
    missingId: {
      id = R.id.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      // The cast to FlexboxLayout requires the root to be that class; otherwise it throws
      // ClassCastException.
      return new HomeEduListHeaderViewBinding((FlexboxLayout) rootView, tvExamTime, tvStudyTime);
    }
    // tv_exam_time is checked first, so if both views are missing the message names tv_exam_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
