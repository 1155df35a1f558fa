/*
 * Binds the pre_courses_list_item layout: an image, a name, a time text, a right-hand LinearLayout
 * and two more text views under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up the six required children in a fixed order and builds the binding only when every one
 * exists. On the first miss it throws a NullPointerException carrying that id's resource name.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class PreCoursesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coursesImageIv;

  @NonNull
  public final TextView coursesNameTv;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView coursesTimeTv;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvStudyEntrance;

  @NonNull
  public final TextView tvSupplementExam;

  private PreCoursesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView coursesImageIv, @NonNull TextView coursesNameTv,
      @NonNull AppCompatTextView coursesTimeTv, @NonNull LinearLayout llRight,
      @NonNull TextView tvStudyEntrance, @NonNull TextView tvSupplementExam) {
    this.rootView = rootView;
    this.coursesImageIv = coursesImageIv;
    this.coursesNameTv = coursesNameTv;
    this.coursesTimeTv = coursesTimeTv;
    this.llRight = llRight;
    this.tvStudyEntrance = tvStudyEntrance;
    this.tvSupplementExam = tvSupplementExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreCoursesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreCoursesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater; it happens below only on request.
    View root = inflater.inflate(R.layout.pre_courses_list_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreCoursesListItemBinding bind(@NonNull View rootView) {
    // Every missing view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.courses_image_iv;
      AppCompatImageView coursesImageIv = ViewBindings.findChildViewById(rootView, id);
      if (coursesImageIv == null) {
        break missingId;
      }

      id = R.id.courses_name_tv;
      TextView coursesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesNameTv == null) {
        break missingId;
      }

      id = R.id.courses_time_tv;
      // The generic result is cast to the declared type on assignment, so a plain TextView with
      // this id throws ClassCastException here rather than returning null.
      AppCompatTextView coursesTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesTimeTv == null) {
        break missingId;
      }

      id = R.id.ll_right;
      // This is looked up among rootView's descendants like the others.
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_study_entrance;
      TextView tvStudyEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyEntrance == null) {
        break missingId;
      }

      id = R.id.tv_supplement_exam;
      TextView tvSupplementExam = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementExam == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new PreCoursesListItemBinding((LinearLayout) rootView, coursesImageIv, coursesNameTv,
          coursesTimeTv, llRight, tvStudyEntrance, tvSupplementExam);
    }
    // id holds the first failing lookup; if tv_study_entrance and tv_supplement_exam are both
    // missing, only tv_study_entrance is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
