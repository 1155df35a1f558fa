/*
 * Binds the education_fragment layout to eight typed fields, one of which is a nested binding for
 * an included header. inflate creates the tree from R.layout.education_fragment and passes its
 * root to bind. bind looks the views up in field order, wraps the header view in its own
 * CoursesHeaderViewBinding, and stops at the first absent id, which it reports through a
 * NullPointerException naming the resource. The root is cast to LinearLayout and returned by
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EducationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coursesCardIv;

  /**
   * Held as a nested binding rather than a raw View, so callers reach the header's child views
   * through this object.
   */
  @NonNull
  public final CoursesHeaderViewBinding coursesHeaderView;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final ImageView scoreIv;

  @NonNull
  public final LinearLayout semesterBgView;

  @NonNull
  public final TextView semesterTv;

  /**
   * Typed as SmartRefreshLayout, so the view with id smart_list must be of that class, or the
   * generic assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartList;

  private EducationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coursesCardIv, @NonNull CoursesHeaderViewBinding coursesHeaderView,
      @NonNull ImageView photoIv, @NonNull RecyclerView rlList, @NonNull ImageView scoreIv,
      @NonNull LinearLayout semesterBgView, @NonNull TextView semesterTv,
      @NonNull SmartRefreshLayout smartList) {
    this.rootView = rootView;
    this.coursesCardIv = coursesCardIv;
    this.coursesHeaderView = coursesHeaderView;
    this.photoIv = photoIv;
    this.rlList = rlList;
    this.scoreIv = scoreIv;
    this.semesterBgView = semesterBgView;
    this.semesterTv = semesterTv;
    this.smartList = smartList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.education_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A null lookup breaks out to the error path below; the constructor runs only when all eight
    // views are found. For example, if courses_card_iv is found but courses_header_view is not, id
    // stays R.id.courses_header_view, the nested bind is never called, and the message names that
    // id.
    missingId: {
      id = R.id.courses_card_iv;
      ImageView coursesCardIv = ViewBindings.findChildViewById(rootView, id);
      if (coursesCardIv == null) {
        break missingId;
      }

      id = R.id.courses_header_view;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View coursesHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (coursesHeaderView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header view is found, before the later lookups, and
      // only when that view is non-null.
      CoursesHeaderViewBinding binding_coursesHeaderView =
          CoursesHeaderViewBinding.bind(coursesHeaderView);

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.score_iv;
      ImageView scoreIv = ViewBindings.findChildViewById(rootView, id);
      if (scoreIv == null) {
        break missingId;
      }

      id = R.id.semester_bg_view;
      LinearLayout semesterBgView = ViewBindings.findChildViewById(rootView, id);
      if (semesterBgView == null) {
        break missingId;
      }

      id = R.id.semester_tv;
      TextView semesterTv = ViewBindings.findChildViewById(rootView, id);
      if (semesterTv == null) {
        break missingId;
      }

      id = R.id.smart_list;
      SmartRefreshLayout smartList = ViewBindings.findChildViewById(rootView, id);
      if (smartList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // another class.
      return new EducationFragmentBinding((LinearLayout) rootView, coursesCardIv,
          binding_coursesHeaderView, photoIv, rlList, scoreIv, semesterBgView, semesterTv,
          smartList);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
