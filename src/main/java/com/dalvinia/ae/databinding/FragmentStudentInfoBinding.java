/*
 * Binds the student-info layout, a NestedScrollView root with six required TextViews for class,
 * education system, grade, level, major and student shape. Inflation always goes through bind,
 * which resolves each ID in declaration order and constructs the binding only after all six are
 * found. Callers then read or set text through the public final fields, which cannot be reassigned
 * and are set only from non-null lookups.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class FragmentStudentInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvEduSystem;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvStudentShape;

  /**
   * Private: only bind calls it, and only with references already checked against null.
   */
  private FragmentStudentInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvClass,
      @NonNull TextView tvEduSystem, @NonNull TextView tvGrade, @NonNull TextView tvLevel,
      @NonNull TextView tvMajor, @NonNull TextView tvStudentShape) {
    this.rootView = rootView;
    this.tvClass = tvClass;
    this.tvEduSystem = tvEduSystem;
    this.tvGrade = tvGrade;
    this.tvLevel = tvLevel;
    this.tvMajor = tvMajor;
    this.tvStudentShape = tvStudentShape;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the argument says; the addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path can report which ID failed.
    int id;
    missingId: {
      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_edu_system;
      TextView tvEduSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvEduSystem == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_student_shape;
      TextView tvStudentShape = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentShape == null) {
        break missingId;
      }

      // All six lookups passed; the cast requires the root to be a NestedScrollView, otherwise it
      // throws ClassCastException.
      return new FragmentStudentInfoBinding((NestedScrollView) rootView, tvClass, tvEduSystem,
          tvGrade, tvLevel, tvMajor, tvStudentShape);
    }
    // Only the first missing ID is reported: if tv_grade and tv_major were both absent, the
    // message names tv_grade because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
