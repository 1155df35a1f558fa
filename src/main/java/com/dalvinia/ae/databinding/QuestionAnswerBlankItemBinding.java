/*
 * Binds the question_answer_blank_item layout: an EditText and three image views under a
 * ConstraintLayout root. The inflate overloads create the tree and defer to bind. bind resolves
 * blank_content, iv_camera, iv_delete and iv_img in that order and builds the binding only when
 * all four exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class QuestionAnswerBlankItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText field, so callers can read and change the text the user typed.
   */
  @NonNull
  public final EditText blankContent;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivImg;

  private QuestionAnswerBlankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText blankContent, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivImg) {
    this.rootView = rootView;
    this.blankContent = blankContent;
    this.ivCamera = ivCamera;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerBlankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerBlankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is hard-coded to false; the addView below is the only attaching step.
    View root = inflater.inflate(R.layout.question_answer_blank_item, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerBlankItemBinding bind(@NonNull View rootView) {
    // Every missing view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.blank_content;
      // Each found view is cast to its declared type, so an iv_camera that is not an
      // AppCompatImageView throws ClassCastException here.
      EditText blankContent = ViewBindings.findChildViewById(rootView, id);
      if (blankContent == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a ConstraintLayout.
      return new QuestionAnswerBlankItemBinding((ConstraintLayout) rootView, blankContent, ivCamera,
          ivDelete, ivImg);
    }
    // For example, if iv_delete is absent, blank_content and iv_camera passed and the message
    // names iv_delete; iv_img is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
