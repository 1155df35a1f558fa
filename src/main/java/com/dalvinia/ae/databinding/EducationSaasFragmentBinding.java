/*
 * Declares the data-binding class for the education_saas_fragment layout: twenty typed final view
 * fields set by a protected constructor, plus static inflate and bind entry points. Every entry
 * point goes through ViewDataBinding, which inflates R.layout.education_saas_fragment or binds an
 * existing view, and the result is returned as this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take a caller-supplied component
 * object.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinia.ae.R;
import com.google.android.flexbox.FlexboxLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class EducationSaasFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flMenu;

  @NonNull
  public final AppCompatImageView ivRollStatus;

  @NonNull
  public final AppCompatImageView ivStudentRoll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlSupplementInfo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShadowLayout slStudentCard;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSchoolAddress;

  @NonNull
  public final AppCompatTextView tvSemester;

  @NonNull
  public final AppCompatTextView tvStudentCard;

  @NonNull
  public final AppCompatTextView tvStudentCourse;

  @NonNull
  public final TextView tvStudentId;

  @NonNull
  public final AppCompatTextView tvStudentScore;

  @NonNull
  public final TextView tvStudyTime;

  /**
   * A subclass passes views in this parameter order, and each argument is stored in the field of
   * the same name. Swapping two arguments of the same type, such as two TextViews, still compiles
   * but wires the wrong view. _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass tracks.
   */
  protected EducationSaasFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flMenu, AppCompatImageView ivRollStatus, AppCompatImageView ivStudentRoll,
      SmartRefreshLayout refreshLayout, ConstraintLayout rlSupplementInfo, RecyclerView rvContent,
      ShadowLayout slStudentCard, TextView tvEdu, TextView tvExamTime, AppCompatTextView tvGrade,
      TextView tvMajor, TextView tvName, TextView tvPhone, TextView tvSchoolAddress,
      AppCompatTextView tvSemester, AppCompatTextView tvStudentCard,
      AppCompatTextView tvStudentCourse, TextView tvStudentId, AppCompatTextView tvStudentScore,
      TextView tvStudyTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMenu = flMenu;
    this.ivRollStatus = ivRollStatus;
    this.ivStudentRoll = ivStudentRoll;
    this.refreshLayout = refreshLayout;
    this.rlSupplementInfo = rlSupplementInfo;
    this.rvContent = rvContent;
    this.slStudentCard = slStudentCard;
    this.tvEdu = tvEdu;
    this.tvExamTime = tvExamTime;
    this.tvGrade = tvGrade;
    this.tvMajor = tvMajor;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSchoolAddress = tvSchoolAddress;
    this.tvSemester = tvSemester;
    this.tvStudentCard = tvStudentCard;
    this.tvStudentCourse = tvStudentCourse;
    this.tvStudentId = tvStudentId;
    this.tvStudentScore = tvStudentScore;
    this.tvStudyTime = tvStudyTime;
  }

  @NonNull
  public static EducationSaasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationSaasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class and R.layout.education_saas_fragment must stay
    // paired; the generic type argument sets the return type.
    return ViewDataBinding.<EducationSaasFragmentBinding>inflateInternal(inflater, R.layout.education_saas_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EducationSaasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this inflates a detached tree using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationSaasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is never attached to a parent.
    return ViewDataBinding.<EducationSaasFragmentBinding>inflateInternal(inflater, R.layout.education_saas_fragment, null, false, component);
  }

  /**
   * Binds a view tree that already exists, using the default component.
   */
  public static EducationSaasFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EducationSaasFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component, the view and the layout id, and returns a
    // ViewDataBinding, which this method casts to the declared type.
    return (EducationSaasFragmentBinding)bind(component, view, R.layout.education_saas_fragment);
  }
}
