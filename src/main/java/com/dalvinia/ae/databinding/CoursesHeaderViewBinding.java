/*
 * Gives typed access to four views of the courses_header_view layout, whose root is a
 * LinearLayout. Inflating and binding go through the same path: inflate creates the root, and bind
 * looks up every child by ID, throws on the first missing one, and otherwise builds the instance
 * through the private constructor.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class CoursesHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examTimeTv;

  @NonNull
  public final ImageView imgCourseDesc;

  @NonNull
  public final LinearLayout llMyCourse;

  @NonNull
  public final TextView studyTimeTv;

  private CoursesHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView examTimeTv,
      @NonNull ImageView imgCourseDesc, @NonNull LinearLayout llMyCourse,
      @NonNull TextView studyTimeTv) {
    this.rootView = rootView;
    this.examTimeTv = examTimeTv;
    this.imgCourseDesc = imgCourseDesc;
    this.llMyCourse = llMyCourse;
    this.studyTimeTv = studyTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so this returns the layout root; the parent, when given, only shapes
    // its layout parameters, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.courses_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the four searches, so a break carries the first absent ID.
    // Example: if exam_time_tv and img_course_desc exist but ll_my_course does not, the error
    // names ll_my_course and study_time_tv is not searched.
    missingId: {
      id = R.id.exam_time_tv;
      TextView examTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (examTimeTv == null) {
        break missingId;
      }

      id = R.id.img_course_desc;
      ImageView imgCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseDesc == null) {
        break missingId;
      }

      id = R.id.ll_my_course;
      LinearLayout llMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (llMyCourse == null) {
        break missingId;
      }

      id = R.id.study_time_tv;
      TextView studyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeTv == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the bound root is not a LinearLayout.
      return new CoursesHeaderViewBinding((LinearLayout) rootView, examTimeTv, imgCourseDesc,
          llMyCourse, studyTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
