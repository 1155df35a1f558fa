/*
 * Binds a layout whose root element is itself the RecyclerView, so bind needs no child lookup. It
 * casts the given view once and stores that same object as both the root and rvContent. The
 * inflate overloads build the tree and delegate to bind.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvinia.ae.R;

import java.util.Objects;

public final class FragmentStudentFamilyInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentStudentFamilyInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView afterwards, so attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_student_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentFamilyInfoBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException whose message is rootView, before any cast.
    Objects.requireNonNull(rootView, "rootView");
    // rvContent and rootView end up as the same instance; a root of any other type throws
    // ClassCastException.
    RecyclerView rvContent = (RecyclerView) rootView;

    return new FragmentStudentFamilyInfoBinding((RecyclerView) rootView, rvContent);
  }
}
