/*
 * Binds the views of the question_answer_select_item layout, which is a LinearLayout root holding
 * two TextViews. Both inflate overloads end in bind. bind looks up each child by id, stops at the
 * first one it cannot find and throws an exception that names that id. A returned binding
 * therefore has every field set. Callers reach the child views through the public fields and the
 * root through getRoot.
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

public final class QuestionAnswerSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerBtn;

  @NonNull
  public final TextView answerTv;

  private QuestionAnswerSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerBtn, @NonNull TextView answerTv) {
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.answerTv = answerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params, while false keeps the root detached.
    // Attaching, if requested, happens in the next step, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.question_answer_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answer_btn;
      // The lookup searches under rootView for answer_btn; a null result sends control to the
      // error path with id still holding R.id.answer_btn.
      TextView answerBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a view whose root
      // is another type.
      return new QuestionAnswerSelectItemBinding((LinearLayout) rootView, answerBtn, answerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
