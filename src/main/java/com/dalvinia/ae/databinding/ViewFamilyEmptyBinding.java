/*
 * Binds the view_family_empty layout, a LinearLayout root with one TextView under tv_add, through
 * inflate and bind. It throws naming tv_add when that view is missing.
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

public final class ViewFamilyEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdd;

  private ViewFamilyEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, and the addView step below needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_family_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Only reached after tv_add was found; a root that is not a LinearLayout makes the cast
      // throw.
      return new ViewFamilyEmptyBinding((LinearLayout) rootView, tvAdd);
    }
    // Turns the numeric tv_add id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
