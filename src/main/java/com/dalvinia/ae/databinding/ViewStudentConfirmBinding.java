/*
 * Binds the view_student_confirm layout to typed fields, so callers reach its LinearLayout and
 * eleven TextViews without repeated lookups. Both inflate overloads end in bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up each child by ID, stops at the first
 * missing one, and hands the results to the private constructor. Each public field is therefore
 * set once and is non-null whenever an instance exists.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ViewStudentConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind fills it by
   * casting the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child with ID cl_root, which bind looks up as a LinearLayout; a view of another
   * class under that ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final TextView tvCertificateNumber;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEntranceTime;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHierarchy;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvRollNumber;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null;
   * the parameter order must match the call in bind.
   */
  private ViewStudentConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull TextView tvCertificateNumber, @NonNull TextView tvClass, @NonNull TextView tvConfirm,
      @NonNull TextView tvEntranceTime, @NonNull TextView tvGrade, @NonNull TextView tvHierarchy,
      @NonNull TextView tvMajor, @NonNull TextView tvName, @NonNull TextView tvNationality,
      @NonNull TextView tvRollNumber, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvClass = tvClass;
    this.tvConfirm = tvConfirm;
    this.tvEntranceTime = tvEntranceTime;
    this.tvGrade = tvGrade;
    this.tvHierarchy = tvHierarchy;
    this.tvMajor = tvMajor;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
    this.tvRollNumber = tvRollNumber;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no parent layout params are applied to the root and the caller must
   * attach it itself.
   */
  @NonNull
  public static ViewStudentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with a non-null parent, that parent's layout params still
    // shape the root, and the returned view is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_student_confirm, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast before the return throws
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static ViewStudentConfirmBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a miss it still holds the ID that was not found when
    // control leaves the labeled block.
    int id;
    // Any break skips the return and drops to the error path below; reaching the return means all
    // twelve lookups succeeded.
    missingId: {
      id = R.id.cl_root;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_certificate_number;
      TextView tvCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_entrance_time;
      TextView tvEntranceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTime == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_hierarchy;
      TextView tvHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (tvHierarchy == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_roll_number;
      TextView tvRollNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRollNumber == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      return new ViewStudentConfirmBinding((ConstraintLayout) rootView, clRoot,
          tvCertificateNumber, tvClass, tvConfirm, tvEntranceTime, tvGrade, tvHierarchy, tvMajor,
          tvName, tvNationality, tvRollNumber, tvSchoolName);
    }
    // getResourceName gives a name of the form package:type/entry, so the message names the first
    // missing view; if tv_class is absent, for example, the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
