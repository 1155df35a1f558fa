/*
 * Binds the graduation-info layout, a LinearLayout root holding one required TextView, tvTip. The
 * inflate overloads build the tree and pass its root to bind. bind finds tvTip by ID and either
 * returns a binding or throws when that ID is absent.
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

public final class FragmentStudentGraduationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  private FragmentStudentGraduationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentGraduationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentGraduationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only provides layout params; attaching happens
    // through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_graduation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentGraduationInfoBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block keeps id set for the error message after a
    // break.
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new FragmentStudentGraduationInfoBinding((LinearLayout) rootView, tvTip);
    }
    // Converts the missing numeric ID to its resource name, then throws NullPointerException
    // naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
