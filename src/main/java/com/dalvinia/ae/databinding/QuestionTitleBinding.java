/*
 * Binds the question_title layout, which is a LinearLayout root with two TextViews that bind looks
 * up in title-then-type order. Both inflate overloads go through bind. Any path therefore either
 * yields a binding with both fields set or throws naming the first id not found.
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

public final class QuestionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionTitleTv;

  @NonNull
  public final TextView questionTypeTv;

  private QuestionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionTitleTv, @NonNull TextView questionTypeTv) {
    this.rootView = rootView;
    this.questionTitleTv = questionTitleTv;
    this.questionTypeTv = questionTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but never attaches. Attachment, when requested,
    // is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.question_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If question_title_tv is found and question_type_tv is not, id already holds
    // R.id.question_type_tv when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.question_title_tv;
      TextView questionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleTv == null) {
        break missingId;
      }

      id = R.id.question_type_tv;
      TextView questionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new QuestionTitleBinding((LinearLayout) rootView, questionTitleTv, questionTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
