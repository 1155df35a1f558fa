/*
 * Binds item_courses_section_view, a LinearLayout root holding an ImageView and a TextView.
 * inflate optionally adds the root to a parent and then calls bind. bind finds both children or
 * throws with the name of the missing one, and only then calls the private constructor.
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

public final class ItemCoursesSectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sectionIv;

  @NonNull
  public final TextView sectionTv;

  private ItemCoursesSectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sectionIv, @NonNull TextView sectionTv) {
    this.rootView = rootView;
    this.sectionIv = sectionIv;
    this.sectionTv = sectionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursesSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursesSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_courses_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursesSectionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // section_iv is tried first. If both views are missing, id still holds section_iv at the
    // break, so the message names only that one.
    missingId: {
      id = R.id.section_iv;
      ImageView sectionIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionIv == null) {
        break missingId;
      }

      id = R.id.section_tv;
      TextView sectionTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new ItemCoursesSectionViewBinding((LinearLayout) rootView, sectionIv, sectionTv);
    }
    // For a missing section_tv, the message ends in id/section_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
