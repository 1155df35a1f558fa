/*
 * Binds the activity_student_photo layout so that its final fields point at the confirm button,
 * the two image views, the tips text, the card view and a nested binding for the included toolbar.
 * bind checks each id in order and throws a NullPointerException naming the first one it cannot
 * find, so a returned object never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityStudentPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ImageView photoIconIv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView photoTipsTv;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  @NonNull
  public final CardView uploadBgView;

  private ActivityStudentPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmBtn, @NonNull ImageView photoIconIv,
      @NonNull ImageView photoIv, @NonNull TextView photoTipsTv,
      @NonNull BasicBackToolbarViewBinding toolbarView, @NonNull CardView uploadBgView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.photoIconIv = photoIconIv;
    this.photoIv = photoIv;
    this.photoTipsTv = photoTipsTv;
    this.toolbarView = toolbarView;
    this.uploadBgView = uploadBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means bind receives the layout root rather than the parent, which its
    // LinearLayout cast needs. The addView step that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.photo_icon_iv;
      ImageView photoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIconIv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.photo_tips_tv;
      TextView photoTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTipsTv == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because its typed wrapper comes from
      // BasicBackToolbarViewBinding.bind, not from a cast.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested bind runs before upload_bg_view is looked up, so anything that call throws
      // surfaces before the card is checked.
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      id = R.id.upload_bg_view;
      CardView uploadBgView = ViewBindings.findChildViewById(rootView, id);
      if (uploadBgView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type throws ClassCastException
      // even after all lookups succeed.
      return new ActivityStudentPhotoBinding((LinearLayout) rootView, confirmBtn, photoIconIv,
          photoIv, photoTipsTv, binding_toolbarView, uploadBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
