/*
 * Binds the item_course_live layout: a ShadowLayout root with thirteen required children. These
 * are a cover image, a line view, two LinearLayouts, eight TextViews and an SpXTextView for the
 * title. inflate builds the views from the layout and hands the root to bind. bind looks up each
 * child in order, and the private constructor stores them in final fields. Callers then read the
 * public fields directly; only the root is kept behind getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.lihang.ShadowLayout;
import com.sunhapper.x.spedit.view.SpXTextView;

public final class ItemCourseLiveBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvExamScore;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvOnlineScore;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSupplementExam;

  @NonNull
  public final TextView tvSupplementTime;

  /**
   * The title is an SpXTextView here, while the exam and normal item bindings hold tv_title as a
   * plain TextView.
   */
  @NonNull
  public final SpXTextView tvTitle;

  /**
   * Takes every view already resolved; bind is the only caller, so none of the arguments can be
   * null.
   */
  private ItemCourseLiveBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull View line, @NonNull LinearLayout llEnter,
      @NonNull LinearLayout llScore, @NonNull TextView tvExamScore, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvLiveTime, @NonNull TextView tvOnlineScore, @NonNull TextView tvReplay,
      @NonNull TextView tvScore, @NonNull TextView tvSupplementExam,
      @NonNull TextView tvSupplementTime, @NonNull SpXTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.llEnter = llEnter;
    this.llScore = llScore;
    this.tvExamScore = tvExamScore;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTime = tvLiveTime;
    this.tvOnlineScore = tvOnlineScore;
    this.tvReplay = tvReplay;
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
  public static ItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when attaching, so the root is added through addView
    // below rather than by the inflater. That addView call fails if parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup. A null result breaks straight out of the block
    // to the throw below, so id identifies the first of the thirteen views that is missing.
    missingId: {
      // R.id values are shared across the whole app. The same constant for iv_cover is also used
      // by the other course item bindings, so this lookup finds whatever view in this root carries
      // that ID.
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
      // findChildViewById returns a generic type that is cast on assignment. If the view with
      // ll_enter is not a LinearLayout, this line throws ClassCastException instead of breaking
      // out.
      LinearLayout llEnter = ViewBindings.findChildViewById(rootView, id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tv_exam_score;
      TextView tvExamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamScore == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_online_score;
      TextView tvOnlineScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineScore == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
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
      // Typed as SpXTextView, so a root whose tv_title is an ordinary TextView throws
      // ClassCastException here.
      SpXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout, which throws ClassCastException for any other root type.
      return new ItemCourseLiveBinding((ShadowLayout) rootView, ivCover, line, llEnter, llScore,
          tvExamScore, tvLiveStatus, tvLiveTime, tvOnlineScore, tvReplay, tvScore, tvSupplementExam,
          tvSupplementTime, tvTitle);
    }
    // Turns the numeric ID into its entry name, so the message tells which layout child is absent,
    // for example one ending in id/tv_replay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
