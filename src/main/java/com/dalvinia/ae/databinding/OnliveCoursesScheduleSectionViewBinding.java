/*
 * Binds the onlive_courses_schedule_section_view layout, whose root also serves as scheduleRoot
 * and which needs one child, schedule_title_tv. inflate creates the tree and hands it to bind.
 * bind fills the fields, or throws a NullPointerException naming schedule_title_tv when that child
 * is absent.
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

public final class OnliveCoursesScheduleSectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout scheduleRoot;

  @NonNull
  public final TextView scheduleTitleTv;

  private OnliveCoursesScheduleSectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scheduleRoot, @NonNull TextView scheduleTitleTv) {
    this.rootView = rootView;
    this.scheduleRoot = scheduleRoot;
    this.scheduleTitleTv = scheduleTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnliveCoursesScheduleSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnliveCoursesScheduleSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment is left to the check below.
    View root = inflater.inflate(R.layout.onlive_courses_schedule_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnliveCoursesScheduleSectionViewBinding bind(@NonNull View rootView) {
    // The root view itself is the schedule root.
    LinearLayout scheduleRoot = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that isn't a LinearLayout fails with
    // ClassCastException even when the title view is present.
    int id;
    missingId: {
      id = R.id.schedule_title_tv;
      // findChildViewById searches only below rootView, which is why the root is taken directly
      // instead of being looked up by id.
      TextView scheduleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitleTv == null) {
        break missingId;
      }

      // rootView and scheduleRoot receive the same reference.
      return new OnliveCoursesScheduleSectionViewBinding((LinearLayout) rootView, scheduleRoot, scheduleTitleTv);
    }
    // Only schedule_title_tv can be named here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
