/*
 * Binds the question_next layout, a LinearLayout root with a single TextView, through the usual
 * inflate-then-bind path, and fails with a NullPointerException naming next_question_btn when that
 * view is absent.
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

public final class QuestionNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextQuestionBtn;

  private QuestionNextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nextQuestionBtn) {
    this.rootView = rootView;
    this.nextQuestionBtn = nextQuestionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the manual addView below requires it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.question_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Only one id is checked, so any failure here reports next_question_btn.
    missingId: {
      id = R.id.next_question_btn;
      TextView nextQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionBtn == null) {
        break missingId;
      }

      // The root cast means bind throws ClassCastException for a view that is not a LinearLayout.
      return new QuestionNextBinding((LinearLayout) rootView, nextQuestionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
