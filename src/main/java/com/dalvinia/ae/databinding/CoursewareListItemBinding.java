/*
 * Binds the courseware_list_item layout: a LinearLayout root with a TextView, an ImageView and a
 * plain View, each found by ID. Both inflate overloads end in bind, which checks the IDs in the
 * order courseware_name_tv, icon_iv, line_view and stops at the first one not found, so the
 * exception names that one.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class CoursewareListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coursewareNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View lineView;

  private CoursewareListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coursewareNameTv, @NonNull ImageView iconIv, @NonNull View lineView) {
    this.rootView = rootView;
    this.coursewareNameTv = coursewareNameTv;
    this.iconIv = iconIv;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursewareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root has no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursewareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the return value is this item's root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.courseware_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursewareListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment casts the generic lookup result to the field's class, so a view of the
      // wrong class under an ID throws ClassCastException rather than breaking.
      id = R.id.courseware_name_tv;
      TextView coursewareNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coursewareNameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // Read as a plain View, so any view class with the line_view ID passes.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a LinearLayout for the cast
      // to succeed.
      return new CoursewareListItemBinding((LinearLayout) rootView, coursewareNameTv, iconIv,
          lineView);
    }
    // id still names the lookup that failed, and its resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
