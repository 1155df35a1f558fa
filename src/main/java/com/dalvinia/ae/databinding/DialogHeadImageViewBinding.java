/*
 * Binds dialog_head_image_view, whose root is a CoordinatorLayout holding three AppCompatTextView
 * children: tv_cancel, tv_chose_photo and tv_photo. Inflation goes through bind, which looks the
 * three up in that order and throws with the first missing ID's resource name, so an instance
 * always has all three views set.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class DialogHeadImageViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChosePhoto;

  @NonNull
  public final AppCompatTextView tvPhoto;

  /**
   * Private and only called from bind after every lookup has succeeded, so no field is ever null.
   */
  private DialogHeadImageViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvChosePhoto,
      @NonNull AppCompatTextView tvPhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChosePhoto = tvChosePhoto;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CoordinatorLayout root is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_head_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss; if tv_cancel is present but tv_chose_photo is absent, id
    // equals R.id.tv_chose_photo on exit and tv_photo is not searched.
    missingId: {
      id = R.id.tv_cancel;
      // The generic result is cast to AppCompatTextView on assignment, so a plain view of another
      // class under this ID throws ClassCastException.
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chose_photo;
      AppCompatTextView tvChosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChosePhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      AppCompatTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout, unlike the LinearLayout roots of the other
      // bindings, or this cast fails.
      return new DialogHeadImageViewBinding((CoordinatorLayout) rootView, tvCancel, tvChosePhoto,
          tvPhoto);
    }
    // id still holds the ID that broke the block, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
