/*
 * Binds the activity_courses_schedule_card layout to six typed fields plus its root. inflate
 * builds the view tree, and bind resolves each required child by id, returning an instance only
 * when all six are present. Unlike bindings that include a toolbar layout, this one holds the
 * toolbar as a plain RelativeLayout, with its title as a separate TextView field.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCoursesScheduleCardBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView questionIv;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SmartRefreshLayout smartList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ActivityCoursesScheduleCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView questionIv, @NonNull RecyclerView rlList,
      @NonNull SmartRefreshLayout smartList, @NonNull RelativeLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.questionIv = questionIv;
    this.rlList = rlList;
    this.smartList = smartList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursesScheduleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursesScheduleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens through addView. That call
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_courses_schedule_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in field order and stops at the first one that is missing. Example: if
   * rl_list is absent, id is left at R.id.rl_list, and smart_list, toolbar and toolbar_title are
   * never looked up.
   */
  @NonNull
  public static ActivityCoursesScheduleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.question_iv;
      ImageView questionIv = ViewBindings.findChildViewById(rootView, id);
      if (questionIv == null) {
        break missingId;
      }

      id = R.id.rl_list;
      // The unchecked generic cast means a view with this id that is not a RecyclerView throws
      // ClassCastException rather than counting as missing.
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.smart_list;
      SmartRefreshLayout smartList = ViewBindings.findChildViewById(rootView, id);
      if (smartList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws even though every child was found.
      return new ActivityCoursesScheduleCardBinding((LinearLayout) rootView, backBtn, questionIv,
          rlList, smartList, toolbar, toolbarTitle);
    }
    // Reached only through a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
