/*
 * Binds the question_error_model layout, which is a LinearLayout root holding two LinearLayouts, a
 * RelativeLayout and five TextViews. Both inflate overloads end in bind. bind checks eight ids in
 * order and returns a binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing one. The fields are final, so a binding keeps the
 * views it was built with for as long as it exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class QuestionErrorModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerOtherBgView;

  @NonNull
  public final LinearLayout answerSelectBgView;

  @NonNull
  public final TextView errorOtherTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final RelativeLayout oneBtnBgView;

  @NonNull
  public final TextView oneQuestionBtnTv;

  @NonNull
  public final TextView rightOtherTv;

  @NonNull
  public final TextView rightTv;

  private QuestionErrorModelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerOtherBgView, @NonNull LinearLayout answerSelectBgView,
      @NonNull TextView errorOtherTv, @NonNull TextView errorTv,
      @NonNull RelativeLayout oneBtnBgView, @NonNull TextView oneQuestionBtnTv,
      @NonNull TextView rightOtherTv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.answerOtherBgView = answerOtherBgView;
    this.answerSelectBgView = answerSelectBgView;
    this.errorOtherTv = errorOtherTv;
    this.errorTv = errorTv;
    this.oneBtnBgView = oneBtnBgView;
    this.oneQuestionBtnTv = oneQuestionBtnTv;
    this.rightOtherTv = rightOtherTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionErrorModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionErrorModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root its layout params without attaching it. Attaching is left to
    // the next step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.question_error_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionErrorModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The eight lookups run in field order, from answer_other_bg_view to right_tv. id is
    // reassigned before each lookup, so after a break it holds the one that failed. For example, a
    // layout lacking only one_btn_bg_view passes four checks, breaks on the fifth and reports
    // one_btn_bg_view.
    missingId: {
      id = R.id.answer_other_bg_view;
      LinearLayout answerOtherBgView = ViewBindings.findChildViewById(rootView, id);
      if (answerOtherBgView == null) {
        break missingId;
      }

      id = R.id.answer_select_bg_view;
      LinearLayout answerSelectBgView = ViewBindings.findChildViewById(rootView, id);
      if (answerSelectBgView == null) {
        break missingId;
      }

      id = R.id.error_other_tv;
      TextView errorOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (errorOtherTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.one_btn_bg_view;
      RelativeLayout oneBtnBgView = ViewBindings.findChildViewById(rootView, id);
      if (oneBtnBgView == null) {
        break missingId;
      }

      id = R.id.one_question_btn_tv;
      TextView oneQuestionBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (oneQuestionBtnTv == null) {
        break missingId;
      }

      id = R.id.right_other_tv;
      TextView rightOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (rightOtherTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast assumes the layout's root is
      // a LinearLayout.
      return new QuestionErrorModelBinding((LinearLayout) rootView, answerOtherBgView,
          answerSelectBgView, errorOtherTv, errorTv, oneBtnBgView, oneQuestionBtnTv, rightOtherTv,
          rightTv);
    }
    // Runs only after a break; the raw int id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
