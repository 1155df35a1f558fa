/*
 * Holds the item_course_exam layout, whose root is a ShadowLayout, with a cover image, a line view
 * and six text views. A caller either inflates the layout, optionally adding it to a parent, or
 * passes an existing root to bind. bind finds all eight children in a fixed order and builds the
 * binding only when every one is present. If one is absent, it throws an exception that names the
 * first missing ID.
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
import com.lihang.ShadowLayout;

public final class ItemCourseExamBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the return type to ShadowLayout so
   * callers need no cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvExamScore;

  @NonNull
  public final TextView tvOnlineScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSupplementExam;

  @NonNull
  public final TextView tvSupplementTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ItemCourseExamBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull View line, @NonNull TextView tvExamScore,
      @NonNull TextView tvOnlineScore, @NonNull TextView tvScore,
      @NonNull TextView tvSupplementExam, @NonNull TextView tvSupplementTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.tvExamScore = tvExamScore;
    this.tvOnlineScore = tvOnlineScore;
    this.tvScore = tvScore;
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
  public static ItemCourseExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is left to the next step, which calls
    // addView on parent, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. For example, if iv_cover, line, tv_exam_score and
    // tv_online_score are found but tv_score is not, id holds tv_score at the break. The exception
    // then names tv_score, even if tv_title is also missing, because the later lookups never run.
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

      id = R.id.tv_exam_score;
      // The result is cast to the declared type on assignment, so a view with this ID that is not
      // a TextView throws ClassCastException.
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

      // Throws ClassCastException if the root passed to bind is not a ShadowLayout.
      return new ItemCourseExamBinding((ShadowLayout) rootView, ivCover, line, tvExamScore,
          tvOnlineScore, tvScore, tvSupplementExam, tvSupplementTime, tvTitle);
    }
    // Resolves the numeric ID to its resource name so the message is readable, for example one
    // ending in id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
