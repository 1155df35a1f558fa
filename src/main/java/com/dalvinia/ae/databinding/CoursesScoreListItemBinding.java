/*
 * Binds the courses_score_list_item layout: a LinearLayout root plus seven children, six TextViews
 * and one plain View. inflate builds the tree from that layout and hands it to bind, which looks
 * up each child by ID in turn and either returns a binding with every field set or throws naming
 * the first missing ID. Callers already holding a view inflated from this layout can call bind
 * directly and skip inflation.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class CoursesScoreListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coursesNameTv;

  @NonNull
  public final TextView coursesScoreTv;

  @NonNull
  public final TextView examScoreTv;

  /**
   * Typed as plain View, so any view class carrying the line_view ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView totalScoreTv;

  @NonNull
  public final TextView tvExamPercent;

  @NonNull
  public final TextView tvOrdinaryPercent;

  private CoursesScoreListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coursesNameTv, @NonNull TextView coursesScoreTv,
      @NonNull TextView examScoreTv, @NonNull View lineView, @NonNull TextView totalScoreTv,
      @NonNull TextView tvExamPercent, @NonNull TextView tvOrdinaryPercent) {
    this.rootView = rootView;
    this.coursesNameTv = coursesNameTv;
    this.coursesScoreTv = coursesScoreTv;
    this.examScoreTv = examScoreTv;
    this.lineView = lineView;
    this.totalScoreTv = totalScoreTv;
    this.tvExamPercent = tvExamPercent;
    this.tvOrdinaryPercent = tvOrdinaryPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesScoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesScoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the result is the item's own root; attaching, if asked,
    // happens on the next step.
    View root = inflater.inflate(R.layout.courses_score_list_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesScoreListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared and stop at the first miss; if
    // tv_exam_percent and tv_ordinary_percent are both absent, the break happens at
    // tv_exam_percent and only that name is reported.
    missingId: {
      id = R.id.courses_name_tv;
      TextView coursesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesNameTv == null) {
        break missingId;
      }

      id = R.id.courses_score_tv;
      TextView coursesScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesScoreTv == null) {
        break missingId;
      }

      id = R.id.exam_score_tv;
      TextView examScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Unlike the TextView lookups, this assignment accepts any View subclass, so only absence,
      // not type, can fail it.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      id = R.id.tv_exam_percent;
      TextView tvExamPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPercent == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_percent;
      TextView tvOrdinaryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryPercent == null) {
        break missingId;
      }

      // Reached only after all seven children are found; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new CoursesScoreListItemBinding((LinearLayout) rootView, coursesNameTv,
          coursesScoreTv, examScoreTv, lineView, totalScoreTv, tvExamPercent,
          tvOrdinaryPercent);
    }
    // id still holds the ID that broke the block, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
