/*
 * Ties the activity_exam_tips layout to typed fields: a MaterialButton, a TextView and a nested
 * BasicBackToolbarViewBinding, all under a LinearLayout root. Inflating creates the tree and hands
 * it to bind, which resolves the three children in order. It then either builds the binding or
 * throws a NullPointerException naming the first child that is absent.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityExamTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  private ActivityExamTipsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmBtn, @NonNull TextView tipsTv,
      @NonNull BasicBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.tipsTv = tipsTv;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the inflater never attaches here, and the
    // addView below attaches only when asked to.
    View root = inflater.inflate(R.layout.activity_exam_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported: with confirm_btn and tips_tv both
      // absent, confirm_btn is named.
      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // Every value reaching the constructor has passed its null check, and the root cast assumes
      // the layout's outer element is a LinearLayout.
      return new ActivityExamTipsBinding((LinearLayout) rootView, confirmBtn, tipsTv,
          binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
