/*
 * Holds typed references to the views of an item layout rooted at a ConstraintLayout: a
 * roll-status image plus text views for a change number, grade, name and time. Both inflate
 * overloads end in bind, which resolves all five children in one pass and builds an instance only
 * when every one is found. The fields are final, so a binding stays tied to the views it was built
 * from.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ItemStudentInfoChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRollStatus;

  @NonNull
  public final TextView tvChangeNumber;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemStudentInfoChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRollStatus, @NonNull TextView tvChangeNumber,
      @NonNull TextView tvGrade, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRollStatus = ivRollStatus;
    this.tvChangeNumber = tvChangeNumber;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the item root, not the parent. The optional
    // attachment below is done separately, and calls addView on parent, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_student_info_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentInfoChangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in declaration order and stop at the first gap. For example, a layout
    // lacking iv_roll_status breaks out at once with id set to R.id.iv_roll_status, and the four
    // text views are never searched.
    missingId: {
      id = R.id.iv_roll_status;
      // The declared type of the variable fixes the cast applied to the generic result, so a view
      // with this id that is not an AppCompatImageView throws ClassCastException.
      AppCompatImageView ivRollStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRollStatus == null) {
        break missingId;
      }

      id = R.id.tv_change_number;
      TextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast assumes the given root is a
      // ConstraintLayout.
      return new ItemStudentInfoChangeBinding((ConstraintLayout) rootView, ivRollStatus,
          tvChangeNumber, tvGrade, tvName, tvTime);
    }
    // id still holds the value assigned just before the failed lookup, so this names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
