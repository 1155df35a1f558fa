/*
 * Holds typed references to the fifteen child views of a list item layout rooted at a
 * LinearLayout. Some children are containers (LinearLayout and RelativeLayout), two are plain View
 * lines, and the rest are image and text views for a name, a time, scores and a button label.
 * inflate builds the tree and delegates to bind. bind looks up all fifteen children in a fixed
 * order and returns a binding only when each one exists. Otherwise it throws with the resource
 * name of the first absent id. The fields are final and set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class LiveCoursesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bgView, liveInBgView and reviewBgView are LinearLayouts, so code that changes their children
   * or orientation can rely on that type.
   */
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final RelativeLayout bottomBgView;

  @NonNull
  public final ImageView coursesImageIv;

  @NonNull
  public final TextView coursesNameTv;

  @NonNull
  public final TextView examBtnTv;

  @NonNull
  public final TextView examScoreTitleTv;

  @NonNull
  public final TextView examScoreTv;

  /**
   * lineView and liveLineView are typed as plain View, so whatever class the layout uses for these
   * ids passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout liveInBgView;

  @NonNull
  public final View liveLineView;

  @NonNull
  public final ImageView liveStatusIv;

  @NonNull
  public final TextView liveTimeTv;

  @NonNull
  public final TextView onLiveScoreTitleTv;

  @NonNull
  public final TextView onLiveScoreTv;

  @NonNull
  public final LinearLayout reviewBgView;

  /**
   * Only bind calls this constructor, so every argument has already been checked for null.
   */
  private LiveCoursesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgView, @NonNull RelativeLayout bottomBgView,
      @NonNull ImageView coursesImageIv, @NonNull TextView coursesNameTv,
      @NonNull TextView examBtnTv, @NonNull TextView examScoreTitleTv,
      @NonNull TextView examScoreTv, @NonNull View lineView, @NonNull LinearLayout liveInBgView,
      @NonNull View liveLineView, @NonNull ImageView liveStatusIv, @NonNull TextView liveTimeTv,
      @NonNull TextView onLiveScoreTitleTv, @NonNull TextView onLiveScoreTv,
      @NonNull LinearLayout reviewBgView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomBgView = bottomBgView;
    this.coursesImageIv = coursesImageIv;
    this.coursesNameTv = coursesNameTv;
    this.examBtnTv = examBtnTv;
    this.examScoreTitleTv = examScoreTitleTv;
    this.examScoreTv = examScoreTv;
    this.lineView = lineView;
    this.liveInBgView = liveInBgView;
    this.liveLineView = liveLineView;
    this.liveStatusIv = liveStatusIv;
    this.liveTimeTv = liveTimeTv;
    this.onLiveScoreTitleTv = onLiveScoreTitleTv;
    this.onLiveScoreTv = onLiveScoreTv;
    this.reviewBgView = reviewBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCoursesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCoursesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout parameters while returning the
    // root itself. Attachment is done separately below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_courses_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCoursesListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Fifteen lookups run in declaration order, and the block is left at the first null. For
    // instance, if only live_status_iv is missing, the ten lookups before it succeed, id holds
    // R.id.live_status_iv, and the four later ids are never searched.
    missingId: {
      id = R.id.bgView;
      // The generic lookup is cast to the variable's declared type. A view with this id that is
      // not a LinearLayout throws ClassCastException here, not the missing-view error.
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomBgView;
      RelativeLayout bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.courses_image_iv;
      ImageView coursesImageIv = ViewBindings.findChildViewById(rootView, id);
      if (coursesImageIv == null) {
        break missingId;
      }

      id = R.id.courses_name_tv;
      TextView coursesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesNameTv == null) {
        break missingId;
      }

      id = R.id.exam_btn_tv;
      TextView examBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (examBtnTv == null) {
        break missingId;
      }

      id = R.id.exam_score_title_tv;
      TextView examScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTitleTv == null) {
        break missingId;
      }

      id = R.id.exam_score_tv;
      TextView examScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as View, so this lookup can fail only by absence, never by a class mismatch.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.live_in_bg_view;
      LinearLayout liveInBgView = ViewBindings.findChildViewById(rootView, id);
      if (liveInBgView == null) {
        break missingId;
      }

      id = R.id.live_line_view;
      View liveLineView = ViewBindings.findChildViewById(rootView, id);
      if (liveLineView == null) {
        break missingId;
      }

      id = R.id.live_status_iv;
      ImageView liveStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusIv == null) {
        break missingId;
      }

      id = R.id.live_time_tv;
      TextView liveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeTv == null) {
        break missingId;
      }

      id = R.id.onLive_score_title_tv;
      TextView onLiveScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (onLiveScoreTitleTv == null) {
        break missingId;
      }

      id = R.id.onLive_score_tv;
      TextView onLiveScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (onLiveScoreTv == null) {
        break missingId;
      }

      id = R.id.review_bg_view;
      LinearLayout reviewBgView = ViewBindings.findChildViewById(rootView, id);
      if (reviewBgView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root itself must be a
      // LinearLayout for this cast.
      return new LiveCoursesListItemBinding((LinearLayout) rootView, bgView, bottomBgView,
          coursesImageIv, coursesNameTv, examBtnTv, examScoreTitleTv, examScoreTv, lineView,
          liveInBgView, liveLineView, liveStatusIv, liveTimeTv, onLiveScoreTitleTv, onLiveScoreTv,
          reviewBgView);
    }
    // id still holds the value assigned just before the failing lookup, so the message names that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
