/*
 * Binds the view_student_image_tip layout to typed fields: a LinearLayout, two AppCompatImageViews
 * and six TextViews. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves each child by ID in order and stops at the first missing one
 * with a NullPointerException naming it. Otherwise it builds the binding through the private
 * constructor, so every public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ViewStudentImageTipBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clRoot;

  /**
   * The lookup in bind returns this type without a check, so a view of another class under
   * iv_qualified or iv_wrong fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivQualified;

  @NonNull
  public final AppCompatImageView ivWrong;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvWrongTip1;

  @NonNull
  public final TextView tvWrongTip2;

  /**
   * Called only from bind with values already checked for null; the parameter order matches that
   * call.
   */
  private ViewStudentImageTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clRoot, @NonNull AppCompatImageView ivQualified,
      @NonNull AppCompatImageView ivWrong, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvTip4, @NonNull TextView tvWrongTip1,
      @NonNull TextView tvWrongTip2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivQualified = ivQualified;
    this.ivWrong = ivWrong;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvWrongTip1 = tvWrongTip1;
    this.tvWrongTip2 = tvWrongTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentImageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentImageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the root is added below instead, so the returned view
    // is always the layout's root and not the parent.
    View root = inflater.inflate(R.layout.view_student_image_tip, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentImageTipBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Nine lookups run in order, and the first null leaves the block and skips the rest; a missing
    // tv_tip_3, for example, means tv_tip_4 and both wrong-tip views are never looked up.
    missingId: {
      id = R.id.cl_root;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_qualified;
      AppCompatImageView ivQualified = ViewBindings.findChildViewById(rootView, id);
      if (ivQualified == null) {
        break missingId;
      }

      id = R.id.iv_wrong;
      AppCompatImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_wrong_tip1;
      TextView tvWrongTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTip1 == null) {
        break missingId;
      }

      id = R.id.tv_wrong_tip2;
      TextView tvWrongTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTip2 == null) {
        break missingId;
      }

      return new ViewStudentImageTipBinding((ConstraintLayout) rootView, clRoot, ivQualified,
          ivWrong, tvTip1, tvTip2, tvTip3, tvTip4, tvWrongTip1, tvWrongTip2);
    }
    // Reached only after a break; the resource name turns the numeric ID into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
