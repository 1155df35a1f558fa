/*
 * Binds the student card screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_student_card, and bind then resolves thirty-four child views by id, one after
 * another, before calling the private constructor. The views include platform widgets, AppCompat
 * and ConstraintLayout widgets, a ViewPager2, a ShadowLayout, and two widget classes from the
 * app's own view.widget package. Construction succeeds only when every lookup finds its view.
 * Otherwise the first id found missing, in bind's order, is reported by name in a
 * NullPointerException. getRoot exposes the ConstraintLayout at the top of the tree.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvinia.ae.R;
import com.dalvinia.ae.view.widget.BSYTabLayout;
import com.dalvinia.ae.view.widget.RadiusProgressView;
import com.lihang.ShadowLayout;

public final class ActivityStudentCardBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout. Any other root class throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and set once by the constructor. Since only bind calls it,
   * after non-null checks on each view, none of them can be null in an existing binding.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * clGlide and clTop are typed ConstraintLayout like the root, but they are separate children
   * found by their own ids, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clGlide;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivFold;

  @NonNull
  public final AppCompatImageView ivGlide;

  @NonNull
  public final AppCompatImageView ivGlideDown;

  @NonNull
  public final AppCompatImageView ivGlideLeft;

  @NonNull
  public final AppCompatImageView ivStudentRoll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFoldView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTab;

  /**
   * The field type must match the class the layout declares for this id. Changing either one alone
   * makes the lookup in bind throw ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final RadiusProgressView rpv;

  /**
   * ShadowLayout comes from the com.lihang library, so the layout and this field must both name
   * that same class for the binding to resolve.
   */
  @NonNull
  public final ShadowLayout slStudentCard;

  @NonNull
  public final BSYTabLayout tab;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvClass;

  /**
   * tvEditor and tvPrev are typed AppCompatTextView while their neighbours are plain TextView. A
   * field is only as specific as the class written for that id in the layout.
   */
  @NonNull
  public final AppCompatTextView tvEditor;

  @NonNull
  public final TextView tvEduSystem;

  @NonNull
  public final TextView tvGuideTip;

  @NonNull
  public final TextView tvGuideTip2;

  @NonNull
  public final TextView tvImgDesc;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvPrev;

  @NonNull
  public final TextView tvProgressVale;

  @NonNull
  public final TextView tvSaveConfirm;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvStudentNumber;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvType;

  /**
   * Kept as ViewPager2 so callers can set its adapter and page callbacks directly through this
   * field.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only way to get an instance. It stores the thirty-five references in
   * the order bind passes them, so the argument lists of the two must stay aligned when a view is
   * added or removed.
   */
  private ActivityStudentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ConstraintLayout clGlide,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView ivFold,
      @NonNull AppCompatImageView ivGlide, @NonNull AppCompatImageView ivGlideDown,
      @NonNull AppCompatImageView ivGlideLeft, @NonNull AppCompatImageView ivStudentRoll,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFoldView,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llTip, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlTab, @NonNull RadiusProgressView rpv,
      @NonNull ShadowLayout slStudentCard, @NonNull BSYTabLayout tab,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvClass,
      @NonNull AppCompatTextView tvEditor, @NonNull TextView tvEduSystem,
      @NonNull TextView tvGuideTip, @NonNull TextView tvGuideTip2, @NonNull TextView tvImgDesc,
      @NonNull TextView tvMajor, @NonNull TextView tvNext, @NonNull AppCompatTextView tvPrev,
      @NonNull TextView tvProgressVale, @NonNull TextView tvSaveConfirm, @NonNull TextView tvShape,
      @NonNull TextView tvStudentNumber, @NonNull TextView tvTip1, @NonNull TextView tvType,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clGlide = clGlide;
    this.clTop = clTop;
    this.ivFold = ivFold;
    this.ivGlide = ivGlide;
    this.ivGlideDown = ivGlideDown;
    this.ivGlideLeft = ivGlideLeft;
    this.ivStudentRoll = ivStudentRoll;
    this.llBottom = llBottom;
    this.llFoldView = llFoldView;
    this.llProgress = llProgress;
    this.llTip = llTip;
    this.rlPhone = rlPhone;
    this.rlTab = rlTab;
    this.rpv = rpv;
    this.slStudentCard = slStudentCard;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvClass = tvClass;
    this.tvEditor = tvEditor;
    this.tvEduSystem = tvEduSystem;
    this.tvGuideTip = tvGuideTip;
    this.tvGuideTip2 = tvGuideTip2;
    this.tvImgDesc = tvImgDesc;
    this.tvMajor = tvMajor;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.tvProgressVale = tvProgressVale;
    this.tvSaveConfirm = tvSaveConfirm;
    this.tvShape = tvShape;
    this.tvStudentNumber = tvStudentNumber;
    this.tvTip1 = tvTip1;
    this.tvType = tvType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no container-specific layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by the explicit addView below.
    // parent is still given to inflate so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_student_card, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing-view exception from bind leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Walks the ids from back_btn to viewpager in a fixed order and breaks out at the first null.
   * For example, if back_btn, cl_glide and cl_top are present but iv_fold is absent, id holds
   * R.id.iv_fold at the break. The message then names iv_fold, and the remaining thirty lookups
   * are never tried.
   */
  @NonNull
  public static ActivityStudentCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    // Breaking out of this labeled block skips the constructor call and leads straight to the
    // error code, with id left at the failed lookup.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById returns a generic type, so the cast to the declared type happens on
      // assignment. A view with the right id but a different class throws ClassCastException here
      // rather than breaking to the error path.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cl_glide;
      ConstraintLayout clGlide = ViewBindings.findChildViewById(rootView, id);
      if (clGlide == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      AppCompatImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_glide;
      AppCompatImageView ivGlide = ViewBindings.findChildViewById(rootView, id);
      if (ivGlide == null) {
        break missingId;
      }

      id = R.id.iv_glide_down;
      AppCompatImageView ivGlideDown = ViewBindings.findChildViewById(rootView, id);
      if (ivGlideDown == null) {
        break missingId;
      }

      id = R.id.iv_glide_left;
      AppCompatImageView ivGlideLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGlideLeft == null) {
        break missingId;
      }

      id = R.id.iv_student_roll;
      AppCompatImageView ivStudentRoll = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentRoll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_fold_view;
      LinearLayout llFoldView = ViewBindings.findChildViewById(rootView, id);
      if (llFoldView == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      // The rpv id matches the field name exactly. It is checked after rl_tab and before
      // sl_student_card, and that position decides which id is reported when several are absent.
      id = R.id.rpv;
      RadiusProgressView rpv = ViewBindings.findChildViewById(rootView, id);
      if (rpv == null) {
        break missingId;
      }

      id = R.id.sl_student_card;
      ShadowLayout slStudentCard = ViewBindings.findChildViewById(rootView, id);
      if (slStudentCard == null) {
        break missingId;
      }

      id = R.id.tab;
      // BSYTabLayout is an app widget class, so the layout element for this id must use that
      // class, not a stock tab layout.
      BSYTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      AppCompatTextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tv_edu_system;
      TextView tvEduSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvEduSystem == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      TextView tvGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTip == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip2;
      TextView tvGuideTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTip2 == null) {
        break missingId;
      }

      id = R.id.tv_img_desc;
      TextView tvImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImgDesc == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      AppCompatTextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_progress_vale;
      TextView tvProgressVale = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressVale == null) {
        break missingId;
      }

      id = R.id.tv_save_confirm;
      TextView tvSaveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveConfirm == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      TextView tvShape = ViewBindings.findChildViewById(rootView, id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView tvStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last lookup, so reaching the return below means all thirty-four views were
      // found.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter list. Most neighbouring
      // parameters share a type, such as the many TextView ones, so a swap would still compile and
      // quietly bind the wrong views to fields.
      return new ActivityStudentCardBinding((ConstraintLayout) rootView, backBtn, clGlide, clTop,
          ivFold, ivGlide, ivGlideDown, ivGlideLeft, ivStudentRoll, llBottom, llFoldView,
          llProgress, llTip, rlPhone, rlTab, rpv, slStudentCard, tab, toolbar, tvClass, tvEditor,
          tvEduSystem, tvGuideTip, tvGuideTip2, tvImgDesc, tvMajor, tvNext, tvPrev, tvProgressVale,
          tvSaveConfirm, tvShape, tvStudentNumber, tvTip1, tvType, viewpager);
    }
    // getResourceName resolves the numeric id to its package:type/entry name for the message.
    // NullPointerException is used so bind never returns null, in line with its @NonNull contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
