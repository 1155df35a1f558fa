/*
 * Wraps the views of the courses_score_header_view layout, whose root is a LinearLayout, in typed
 * final fields so callers reach each child without repeated lookups. Both inflate overloads end in
 * bind, which resolves thirteen child IDs in a fixed order and builds the instance only when every
 * one is found; otherwise it throws, naming the first ID it could not find. Fields are set once in
 * the private constructor, so a binding always refers to the view tree it was created from.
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

public final class CoursesScoreHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is LinearLayout because bind casts
   * the bound root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv1;

  @NonNull
  public final ImageView iconIv2;

  @NonNull
  public final ImageView iconIv3;

  @NonNull
  public final ImageView iconIv4;

  @NonNull
  public final TextView majorsTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final LinearLayout semesterBgView;

  @NonNull
  public final TextView semesterTv;

  @NonNull
  public final ImageView studentAvatarImageView;

  @NonNull
  public final TextView studentNameTv;

  @NonNull
  public final TextView studyTypeTv;

  @NonNull
  public final TextView studyYearTv;

  /**
   * Only stores references; all lookup and null checking happen in bind, the only caller of this
   * private constructor, so every field is non-null once an instance exists.
   */
  private CoursesScoreHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv1,
      @NonNull ImageView iconIv2, @NonNull ImageView iconIv3, @NonNull ImageView iconIv4,
      @NonNull TextView majorsTv, @NonNull TextView numberTv, @NonNull TextView schoolNameTv,
      @NonNull LinearLayout semesterBgView, @NonNull TextView semesterTv,
      @NonNull ImageView studentAvatarImageView, @NonNull TextView studentNameTv,
      @NonNull TextView studyTypeTv, @NonNull TextView studyYearTv) {
    this.rootView = rootView;
    this.iconIv1 = iconIv1;
    this.iconIv2 = iconIv2;
    this.iconIv3 = iconIv3;
    this.iconIv4 = iconIv4;
    this.majorsTv = majorsTv;
    this.numberTv = numberTv;
    this.schoolNameTv = schoolNameTv;
    this.semesterBgView = semesterBgView;
    this.semesterTv = semesterTv;
    this.studentAvatarImageView = studentAvatarImageView;
    this.studentNameTv = studentNameTv;
    this.studyTypeTv = studyTypeTv;
    this.studyYearTv = studyYearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesScoreHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesScoreHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root; attaching separately below keeps the return value as the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.courses_score_header_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesScoreHeaderViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, which the code after the labeled block relies on.
    int id;
    // Each lookup breaks out of this block on the first null, so later IDs are never searched; for
    // example, if icon_iv_1 is found but icon_iv_2 is not, id equals R.id.icon_iv_2 when control
    // leaves the block.
    missingId: {
      id = R.id.icon_iv_1;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ImageView iconIv1 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv1 == null) {
        break missingId;
      }

      id = R.id.icon_iv_2;
      ImageView iconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv2 == null) {
        break missingId;
      }

      id = R.id.icon_iv_3;
      ImageView iconIv3 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv3 == null) {
        break missingId;
      }

      id = R.id.icon_iv_4;
      ImageView iconIv4 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv4 == null) {
        break missingId;
      }

      id = R.id.majorsTv;
      TextView majorsTv = ViewBindings.findChildViewById(rootView, id);
      if (majorsTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.schoolNameTv;
      TextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTv == null) {
        break missingId;
      }

      // The generic lookup result is cast to LinearLayout on assignment, so a view of another
      // class under this ID throws ClassCastException instead of reaching the null check.
      id = R.id.semester_bg_view;
      LinearLayout semesterBgView = ViewBindings.findChildViewById(rootView, id);
      if (semesterBgView == null) {
        break missingId;
      }

      id = R.id.semester_tv;
      TextView semesterTv = ViewBindings.findChildViewById(rootView, id);
      if (semesterTv == null) {
        break missingId;
      }

      id = R.id.studentAvatarImageView;
      ImageView studentAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatarImageView == null) {
        break missingId;
      }

      id = R.id.studentNameTv;
      TextView studentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTv == null) {
        break missingId;
      }

      id = R.id.studyTypeTv;
      TextView studyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (studyTypeTv == null) {
        break missingId;
      }

      id = R.id.studyYearTv;
      TextView studyYearTv = ViewBindings.findChildViewById(rootView, id);
      if (studyYearTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new CoursesScoreHeaderViewBinding((LinearLayout) rootView, iconIv1, iconIv2, iconIv3,
          iconIv4, majorsTv, numberTv, schoolNameTv, semesterBgView, semesterTv,
          studentAvatarImageView, studentNameTv, studyTypeTv, studyYearTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message shows a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
