/*
 * Ties the views of the activity_exam_report layout to typed fields under a LinearLayout root: a
 * CircleProgressBar, two TextViews, a RecyclerView and a nested toolbar binding. Both inflate
 * overloads build the tree and pass it to bind, which looks up every child by ID before calling
 * the private constructor, so an instance never holds a missing view. The first absent ID instead
 * raises a NullPointerException that names it.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.dalvinia.ae.extend.widget.CircleProgressBar;

public final class ActivityExamReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar circleCpb2;

  @NonNull
  public final TextView doAgainBtn;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final RecyclerView questionReportAnswerCardList;

  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  private ActivityExamReportBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar circleCpb2, @NonNull TextView doAgainBtn,
      @NonNull TextView errorBtn, @NonNull RecyclerView questionReportAnswerCardList,
      @NonNull BasicBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.circleCpb2 = circleCpb2;
    this.doAgainBtn = doAgainBtn;
    this.errorBtn = errorBtn;
    this.questionReportAnswerCardList = questionReportAnswerCardList;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attaching is requested, so parent only supplies
    // layout parameters and the addView below does the attaching; parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first miss: if both do_again_btn and error_btn
    // are absent, the message names do_again_btn.
    missingId: {
      id = R.id.circle_cpb2;
      CircleProgressBar circleCpb2 = ViewBindings.findChildViewById(rootView, id);
      if (circleCpb2 == null) {
        break missingId;
      }

      id = R.id.do_again_btn;
      TextView doAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (doAgainBtn == null) {
        break missingId;
      }

      id = R.id.error_btn;
      TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.question_report_answer_card_list;
      RecyclerView questionReportAnswerCardList = ViewBindings.findChildViewById(rootView, id);
      if (questionReportAnswerCardList == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // The cast requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException after every lookup has passed.
      return new ActivityExamReportBinding((LinearLayout) rootView, circleCpb2, doAgainBtn,
          errorBtn, questionReportAnswerCardList, binding_toolbarView);
    }
    // This is reached only by a break, so id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
