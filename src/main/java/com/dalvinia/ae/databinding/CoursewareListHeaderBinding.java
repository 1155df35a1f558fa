/*
 * Binds the courseware_list_header layout, whose root is itself a TextView, so no child lookup
 * takes place: bind casts the root and stores it twice, as rootView and as title.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvinia.ae.R;

public final class CoursewareListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private CoursewareListHeaderBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursewareListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursewareListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(R.layout.courseware_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursewareListHeaderBinding bind(@NonNull View rootView) {
    // The only failure cases are a null root, reported here, and a root that is not a TextView,
    // which fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and rootView refer to the same object, so text set through title changes the root view
    // itself.
    TextView title = (TextView) rootView;

    return new CoursewareListHeaderBinding((TextView) rootView, title);
  }
}
