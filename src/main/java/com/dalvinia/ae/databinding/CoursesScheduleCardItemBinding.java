/*
 * Gives typed access to the two text views of the courses_schedule_card_item layout, whose root is
 * a LinearLayout. inflate creates the layout and passes its root to bind. bind finds each view by
 * ID under that root, throws on the first one missing, and otherwise builds the instance through
 * the private constructor.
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

public final class CoursesScheduleCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coursesNameTv;

  @NonNull
  public final TextView semesterNumTv;

  private CoursesScheduleCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coursesNameTv, @NonNull TextView semesterNumTv) {
    this.rootView = rootView;
    this.coursesNameTv = coursesNameTv;
    this.semesterNumTv = semesterNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesScheduleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesScheduleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root itself is returned; attachToParent true needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.courses_schedule_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesScheduleCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the error names the first missing view. Example: if
    // courses_name_tv is found and semester_num_tv is not, id ends as R.id.semester_num_tv and the
    // message names it.
    missingId: {
      id = R.id.courses_name_tv;
      TextView coursesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesNameTv == null) {
        break missingId;
      }

      id = R.id.semester_num_tv;
      TextView semesterNumTv = ViewBindings.findChildViewById(rootView, id);
      if (semesterNumTv == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new CoursesScheduleCardItemBinding((LinearLayout) rootView, coursesNameTv,
          semesterNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
