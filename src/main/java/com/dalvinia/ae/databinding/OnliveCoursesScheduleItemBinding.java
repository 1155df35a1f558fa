/*
 * Gives typed access to the four required children of the onlive_courses_schedule_item layout. The
 * inflate overloads create the tree and defer to bind. bind checks line_view, play_icon_iv,
 * read_icon_iv and schedule_name_tv in that order and builds the binding only when all four are
 * found; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class OnliveCoursesScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatImageView playIconIv;

  @NonNull
  public final AppCompatImageView readIconIv;

  @NonNull
  public final TextView scheduleNameTv;

  private OnliveCoursesScheduleItemBinding(@NonNull LinearLayout rootView,
      @NonNull View lineView, @NonNull AppCompatImageView playIconIv,
      @NonNull AppCompatImageView readIconIv, @NonNull TextView scheduleNameTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.playIconIv = playIconIv;
    this.readIconIv = readIconIv;
    this.scheduleNameTv = scheduleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static OnliveCoursesScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnliveCoursesScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.onlive_courses_schedule_item, parent, false);
    // Passing a null parent together with true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnliveCoursesScheduleItemBinding bind(@NonNull View rootView) {
    // Every missing view breaks out to the shared error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both line_view and read_icon_iv are absent, the error
      // names only line_view.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.play_icon_iv;
      AppCompatImageView playIconIv = ViewBindings.findChildViewById(rootView, id);
      if (playIconIv == null) {
        break missingId;
      }

      id = R.id.read_icon_iv;
      AppCompatImageView readIconIv = ViewBindings.findChildViewById(rootView, id);
      if (readIconIv == null) {
        break missingId;
      }

      id = R.id.schedule_name_tv;
      TextView scheduleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new OnliveCoursesScheduleItemBinding((LinearLayout) rootView, lineView, playIconIv,
          readIconIv, scheduleNameTv);
    }
    // getResourceName turns the failed numeric id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
