/*
 * Binds the activity_courses_score layout: 22 required views plus a ConstraintLayout root. The
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up each
 * child in field order and either returns a complete instance or throws naming the first absent
 * id. The fields are final and public, so callers read views directly and cannot swap them after
 * binding.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCoursesScoreBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, unlike the LinearLayout roots of ActivityCheckOutBinding,
   * ActivityCoursesScheduleCardBinding and ActivityEditPwdBinding, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as LinearLayoutCompat, which does not extend LinearLayout, so the layout's
   * courses_header view must be a LinearLayoutCompat or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat coursesHeader;

  /**
   * Each of the four icon fields is bound to its own id, icon_iv_1 to icon_iv_4, and none of them
   * is optional.
   */
  @NonNull
  public final ImageView iconIv1;

  @NonNull
  public final ImageView iconIv2;

  @NonNull
  public final ImageView iconIv3;

  @NonNull
  public final ImageView iconIv4;

  @NonNull
  public final ImageView ivSchool;

  @NonNull
  public final LinearLayout llCourseTitle;

  /**
   * The ids for majorsTv, numberTv, schoolNameTv, studentNameTv, studyTypeTv and studyYearTv are
   * camel-case in the layout, so these field names match their ids exactly. The other fields come
   * from snake_case ids.
   */
  @NonNull
  public final TextView majorsTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final ImageView questionIv;

  @NonNull
  public final RecyclerView rlList;

  /**
   * Distinct from tvSchoolName: this view is found by R.id.schoolNameTv, the other by
   * R.id.tv_school_name, and bind requires both.
   */
  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final LinearLayout semesterBgView;

  @NonNull
  public final TextView semesterTv;

  @NonNull
  public final SmartRefreshLayout smartList;

  @NonNull
  public final TextView studentNameTv;

  @NonNull
  public final TextView studyTypeTv;

  @NonNull
  public final TextView studyYearTv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Takes the root plus 22 views, in the same order bind passes them. Several neighbouring
   * parameters share a type, such as iconIv1 to iconIv4 or the run of TextViews, so reordering
   * arguments would still compile but would bind the wrong views.
   */
  private ActivityCoursesScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayoutCompat coursesHeader,
      @NonNull ImageView iconIv1, @NonNull ImageView iconIv2, @NonNull ImageView iconIv3,
      @NonNull ImageView iconIv4, @NonNull ImageView ivSchool, @NonNull LinearLayout llCourseTitle,
      @NonNull TextView majorsTv, @NonNull TextView numberTv, @NonNull ImageView questionIv,
      @NonNull RecyclerView rlList, @NonNull TextView schoolNameTv,
      @NonNull LinearLayout semesterBgView, @NonNull TextView semesterTv,
      @NonNull SmartRefreshLayout smartList, @NonNull TextView studentNameTv,
      @NonNull TextView studyTypeTv, @NonNull TextView studyYearTv, @NonNull RelativeLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coursesHeader = coursesHeader;
    this.iconIv1 = iconIv1;
    this.iconIv2 = iconIv2;
    this.iconIv3 = iconIv3;
    this.iconIv4 = iconIv4;
    this.ivSchool = ivSchool;
    this.llCourseTitle = llCourseTitle;
    this.majorsTv = majorsTv;
    this.numberTv = numberTv;
    this.questionIv = questionIv;
    this.rlList = rlList;
    this.schoolNameTv = schoolNameTv;
    this.semesterBgView = semesterBgView;
    this.semesterTv = semesterTv;
    this.smartList = smartList;
    this.studentNameTv = studentNameTv;
    this.studyTypeTv = studyTypeTv;
    this.studyYearTv = studyYearTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursesScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursesScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching. It throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_courses_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 22 views in the order their fields are declared and stops at the first null.
   * Example: if only semester_tv is absent, the first 14 lookups succeed and the 15th fails. id
   * keeps R.id.semester_tv, and the last seven ids, from smart_list to tv_school_name, are never
   * looked up.
   */
  @NonNull
  public static ActivityCoursesScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.courses_header;
      // A view with this id that is not a LinearLayoutCompat throws ClassCastException from the
      // unchecked generic cast, rather than being reported as missing.
      LinearLayoutCompat coursesHeader = ViewBindings.findChildViewById(rootView, id);
      if (coursesHeader == null) {
        break missingId;
      }

      id = R.id.icon_iv_1;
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

      id = R.id.iv_school;
      ImageView ivSchool = ViewBindings.findChildViewById(rootView, id);
      if (ivSchool == null) {
        break missingId;
      }

      id = R.id.ll_course_title;
      LinearLayout llCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTitle == null) {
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

      id = R.id.question_iv;
      ImageView questionIv = ViewBindings.findChildViewById(rootView, id);
      if (questionIv == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.schoolNameTv;
      TextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTv == null) {
        break missingId;
      }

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

      id = R.id.smart_list;
      // smartList and rlList are looked up independently, so bind does not check how the two views
      // are nested in the layout.
      SmartRefreshLayout smartList = ViewBindings.findChildViewById(rootView, id);
      if (smartList == null) {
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

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException after
      // all lookups have succeeded.
      return new ActivityCoursesScoreBinding((ConstraintLayout) rootView, backBtn, coursesHeader,
          iconIv1, iconIv2, iconIv3, iconIv4, ivSchool, llCourseTitle, majorsTv, numberTv,
          questionIv, rlList, schoolNameTv, semesterBgView, semesterTv, smartList, studentNameTv,
          studyTypeTv, studyYearTv, toolbar, toolbarTitle, tvSchoolName);
    }
    // Reached only through a break; converts the first missing id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
