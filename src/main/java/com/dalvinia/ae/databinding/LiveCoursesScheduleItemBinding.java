/*
 * Binds a schedule item layout under a LinearLayout root holding an icon image, a line view and
 * two text views for a status and a time. Both inflate overloads inflate the layout and hand the
 * result to bind. bind resolves each of the four children by id and either returns a populated
 * binding or throws naming the first absent one.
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

public final class LiveCoursesScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView liveStatusTv;

  @NonNull
  public final TextView liveTimeTv;

  private LiveCoursesScheduleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconIv, @NonNull View lineView, @NonNull TextView liveStatusTv,
      @NonNull TextView liveTimeTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.lineView = lineView;
    this.liveStatusTv = liveStatusTv;
    this.liveTimeTv = liveTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCoursesScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCoursesScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the item root, while parent still supplies layout
    // parameters. attachToParent true then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.live_courses_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCoursesScheduleItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is icon_iv, line_view, live_status_tv, live_time_tv. A layout lacking line_view and
    // live_time_tv reports line_view only.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Declared as View, so any class with this id is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.live_status_tv;
      TextView liveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusTv == null) {
        break missingId;
      }

      id = R.id.live_time_tv;
      TextView liveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here.
      return new LiveCoursesScheduleItemBinding((LinearLayout) rootView, iconIv, lineView,
          liveStatusTv, liveTimeTv);
    }
    // The exception message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
