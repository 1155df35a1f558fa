/*
 * Gives typed access to the single text view of the courses_schedule_card_section_view layout,
 * whose root is a LinearLayout. inflate creates the layout and hands its root to bind. bind either
 * finds semester_name_tv under that root and returns a binding, or throws with that ID's name.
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

public final class CoursesScheduleCardSectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView semesterNameTv;

  private CoursesScheduleCardSectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView semesterNameTv) {
    this.rootView = rootView;
    this.semesterNameTv = semesterNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesScheduleCardSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesScheduleCardSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.courses_schedule_card_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesScheduleCardSectionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the only failure is a missing semester_name_tv; id then holds that ID and
    // the message names it.
    missingId: {
      id = R.id.semester_name_tv;
      TextView semesterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (semesterNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CoursesScheduleCardSectionViewBinding((LinearLayout) rootView, semesterNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
