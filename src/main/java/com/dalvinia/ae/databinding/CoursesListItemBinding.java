/*
 * Gives typed access to nine views of one courses_list_item layout, whose root is a LinearLayout.
 * A caller inflates the layout through inflate, or passes an existing root to bind, and gets back
 * an instance whose final fields all point at views inside that root. bind searches for each child
 * by ID in a fixed order and throws on the first one missing, so a binding exists only when every
 * view was found. The IDs are searched only inside the given root, so the same ID used in other
 * layouts does not interfere.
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

public final class CoursesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ImageView coursesImageIv;

  @NonNull
  public final TextView coursesNameTv;

  @NonNull
  public final TextView examBtnTv;

  @NonNull
  public final TextView examScoreTitleTv;

  @NonNull
  public final TextView examScoreTv;

  /**
   * Plain View, so bind accepts any view class under line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView onLiveScoreTitleTv;

  @NonNull
  public final TextView onLiveScoreTv;

  /**
   * Private, so the only way to get an instance is bind, which supplies all nine views non-null.
   */
  private CoursesListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgView,
      @NonNull ImageView coursesImageIv, @NonNull TextView coursesNameTv,
      @NonNull TextView examBtnTv, @NonNull TextView examScoreTitleTv,
      @NonNull TextView examScoreTv, @NonNull View lineView, @NonNull TextView onLiveScoreTitleTv,
      @NonNull TextView onLiveScoreTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.coursesImageIv = coursesImageIv;
    this.coursesNameTv = coursesNameTv;
    this.examBtnTv = examBtnTv;
    this.examScoreTitleTv = examScoreTitleTv;
    this.examScoreTv = examScoreTv;
    this.lineView = lineView;
    this.onLiveScoreTitleTv = onLiveScoreTitleTv;
    this.onLiveScoreTv = onLiveScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is this layout's root and not the parent;
    // attaching is done only when asked, and attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.courses_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID into id, so breaking out leaves the first missing ID there
    // for the message. Example: if the first four views are found but exam_score_title_tv is
    // absent, id is R.id.exam_score_title_tv and the remaining four IDs are never searched.
    missingId: {
      id = R.id.bgView;
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.courses_image_iv;
      ImageView coursesImageIv = ViewBindings.findChildViewById(rootView, id);
      if (coursesImageIv == null) {
        break missingId;
      }

      id = R.id.courses_name_tv;
      TextView coursesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesNameTv == null) {
        break missingId;
      }

      id = R.id.exam_btn_tv;
      TextView examBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (examBtnTv == null) {
        break missingId;
      }

      id = R.id.exam_score_title_tv;
      TextView examScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTitleTv == null) {
        break missingId;
      }

      id = R.id.exam_score_tv;
      TextView examScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.onLive_score_title_tv;
      TextView onLiveScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (onLiveScoreTitleTv == null) {
        break missingId;
      }

      id = R.id.onLive_score_tv;
      TextView onLiveScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (onLiveScoreTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CoursesListItemBinding((LinearLayout) rootView, bgView, coursesImageIv,
          coursesNameTv, examBtnTv, examScoreTitleTv, examScoreTv, lineView, onLiveScoreTitleTv,
          onLiveScoreTv);
    }
    // getResourceName gives the readable package:type/entry form of id; the throw replaces
    // returning a binding with missing fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
