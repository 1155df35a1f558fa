/*
 * Binds item_guide_view, a LinearLayout root containing a further LinearLayout, two TextViews and
 * an ImageView. Callers get a binding either by inflating the layout, with or without a parent, or
 * by calling bind on an existing root. bind resolves the four IDs in order before the private
 * constructor runs, so all public fields are non-null. A missing child ends the process with an
 * exception that names it.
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

public final class ItemGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout below the root, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout guideBgView;

  @NonNull
  public final TextView guideEnterBtn;

  @NonNull
  public final ImageView guideImageIv;

  @NonNull
  public final TextView guideTitleTv;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemGuideViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guideBgView,
      @NonNull TextView guideEnterBtn, @NonNull ImageView guideImageIv,
      @NonNull TextView guideTitleTv) {
    this.rootView = rootView;
    this.guideBgView = guideBgView;
    this.guideEnterBtn = guideEnterBtn;
    this.guideImageIv = guideImageIv;
    this.guideTitleTv = guideTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The explicit addView below does it instead and would
    // fail on a null parent with attachToParent set.
    View root = inflater.inflate(R.layout.item_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if guide_bg_view and guide_enter_btn are found but guide_image_iv is not, id is
    // left at guide_image_iv. guide_title_tv is never looked up in that case.
    missingId: {
      id = R.id.guide_bg_view;
      LinearLayout guideBgView = ViewBindings.findChildViewById(rootView, id);
      if (guideBgView == null) {
        break missingId;
      }

      id = R.id.guide_enter_btn;
      // Typed as TextView, so the view carrying guide_enter_btn must be a TextView or a subclass,
      // or the assignment throws ClassCastException.
      TextView guideEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideEnterBtn == null) {
        break missingId;
      }

      id = R.id.guide_image_iv;
      ImageView guideImageIv = ViewBindings.findChildViewById(rootView, id);
      if (guideImageIv == null) {
        break missingId;
      }

      id = R.id.guide_title_tv;
      TextView guideTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemGuideViewBinding((LinearLayout) rootView, guideBgView, guideEnterBtn,
          guideImageIv, guideTitleTv);
    }
    // Names the first missing ID, for example a message ending in id/guide_image_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
