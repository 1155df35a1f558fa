/*
 * Holds the item_course_normal layout, whose root is a ShadowLayout, with eleven required
 * children. Among them, ll_enter is a FlexboxLayout, and there are eight TextViews including a
 * course count and a study entrance. inflate creates the view tree from the layout and passes the
 * root to bind. bind resolves each ID in order, then calls the private constructor. Any missing
 * child stops the build with an exception that names it.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.google.android.flexbox.FlexboxLayout;
import com.lihang.ShadowLayout;

public final class ItemCourseNormalBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final View line;

  /**
   * Under the same ll_enter ID, this binding expects a FlexboxLayout, whereas
   * ItemCourseLiveBinding expects a LinearLayout.
   */
  @NonNull
  public final FlexboxLayout llEnter;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvExamScore;

  @NonNull
  public final TextView tvOnlineScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudyEntrance;

  @NonNull
  public final TextView tvSupplementExam;

  @NonNull
  public final TextView tvSupplementTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: a binding exists only once bind has found every child.
   */
  private ItemCourseNormalBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull View line, @NonNull FlexboxLayout llEnter,
      @NonNull TextView tvCourseCount, @NonNull TextView tvExamScore,
      @NonNull TextView tvOnlineScore, @NonNull TextView tvScore,
      @NonNull TextView tvStudyEntrance, @NonNull TextView tvSupplementExam,
      @NonNull TextView tvSupplementTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.llEnter = llEnter;
    this.tvCourseCount = tvCourseCount;
    this.tvExamScore = tvExamScore;
    this.tvOnlineScore = tvOnlineScore;
    this.tvScore = tvScore;
    this.tvStudyEntrance = tvStudyEntrance;
    this.tvSupplementExam = tvSupplementExam;
    this.tvSupplementTime = tvSupplementTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, the root is added
    // below with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The same sequence is used for all eleven views: store the ID, search below the root, break
    // on null. After a break, id always names the first view not found.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_enter;
      // The cast to FlexboxLayout happens on assignment. Passing an item_course_live root to this
      // bind finds iv_cover and line, then throws ClassCastException here, because ll_enter in
      // that layout is a LinearLayout.
      FlexboxLayout llEnter = ViewBindings.findChildViewById(rootView, id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_score;
      TextView tvExamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamScore == null) {
        break missingId;
      }

      id = R.id.tv_online_score;
      TextView tvOnlineScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_study_entrance;
      // Looked up like the rest, so a layout without tv_study_entrance fails bind even though the
      // other items do not use this ID.
      TextView tvStudyEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyEntrance == null) {
        break missingId;
      }

      id = R.id.tv_supplement_exam;
      TextView tvSupplementExam = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementExam == null) {
        break missingId;
      }

      id = R.id.tv_supplement_time;
      TextView tvSupplementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShadowLayout.
      return new ItemCourseNormalBinding((ShadowLayout) rootView, ivCover, line, llEnter,
          tvCourseCount, tvExamScore, tvOnlineScore, tvScore, tvStudyEntrance, tvSupplementExam,
          tvSupplementTime, tvTitle);
    }
    // The resource name rather than the raw number goes into the message, for example one ending
    // in id/tv_course_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
