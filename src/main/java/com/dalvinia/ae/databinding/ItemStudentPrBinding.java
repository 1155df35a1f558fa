/*
 * Binds an item layout rooted at a ConstraintLayout that holds four text views: change number,
 * grade, name and time. inflate creates the view tree and delegates to bind. bind looks each child
 * up by id, returns a binding holding all four, or throws naming the first id it could not find.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ItemStudentPrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeNumber;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemStudentPrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangeNumber, @NonNull TextView tvGrade, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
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
  public static ItemStudentPrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper layout parameters while still
    // returning the root itself. attachToParent true then adds it to parent, which must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_student_pr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentPrBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run tv_change_number, tv_grade, tv_name, tv_time. If both tv_grade and tv_time are
    // missing, only tv_grade is reported, because the block exits there.
    missingId: {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemStudentPrBinding((ConstraintLayout) rootView, tvChangeNumber, tvGrade, tvName,
          tvTime);
    }
    // Resolves the id that failed into its resource name, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
