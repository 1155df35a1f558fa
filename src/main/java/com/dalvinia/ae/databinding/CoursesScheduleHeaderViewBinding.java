/*
 * Gives typed access to the single text view of the courses_schedule_header_view layout, whose
 * root is a LinearLayout. inflate creates the layout and passes its root to bind. bind either
 * finds schedule_count_tv under that root and returns the binding, or throws naming that ID.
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

public final class CoursesScheduleHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleCountTv;

  private CoursesScheduleHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scheduleCountTv) {
    this.rootView = rootView;
    this.scheduleCountTv = scheduleCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesScheduleHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesScheduleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.courses_schedule_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesScheduleHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the only failure is a missing schedule_count_tv; id still holds that ID
    // when the exception message is built.
    missingId: {
      id = R.id.schedule_count_tv;
      TextView scheduleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCountTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new CoursesScheduleHeaderViewBinding((LinearLayout) rootView, scheduleCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
