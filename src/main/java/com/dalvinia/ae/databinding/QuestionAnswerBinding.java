/*
 * Binds the question_answer layout, whose only required child is the question_info_list
 * RecyclerView under a LinearLayout root. inflate builds the tree and calls bind, which either
 * returns the binding or throws a NullPointerException naming question_info_list.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class QuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questionInfoList;

  private QuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionInfoList) {
    this.rootView = rootView;
    this.questionInfoList = questionInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; addView below does any attaching.
    View root = inflater.inflate(R.layout.question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerBinding bind(@NonNull View rootView) {
    // The labelled block mirrors the other bindings even with one lookup: a missing list breaks
    // out to the error after the block.
    int id;
    missingId: {
      id = R.id.question_info_list;
      RecyclerView questionInfoList = ViewBindings.findChildViewById(rootView, id);
      if (questionInfoList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new QuestionAnswerBinding((LinearLayout) rootView, questionInfoList);
    }
    // Only question_info_list can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
