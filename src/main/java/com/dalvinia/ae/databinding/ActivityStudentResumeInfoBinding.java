/*
 * Gives typed access to the views of the activity_student_resume_info layout. inflate produces the
 * layout root and passes it to bind. bind looks up each id beneath the root in a fixed order and
 * collects the views in locals. Only when all are found does it call the private constructor,
 * which stores them in final fields. A missing id ends the lookups at once with a
 * NullPointerException naming the resource, so no instance ever holds a null view.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ActivityStudentResumeInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the root before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatEditText editMajor;

  @NonNull
  public final AppCompatEditText editWorkPlace;

  @NonNull
  public final AppCompatEditText editWorkPosition;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlWorkPlace;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeContent;

  @NonNull
  public final AppCompatTextView tvMajor;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvPrev;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeContent;

  @NonNull
  public final AppCompatTextView tvWorkPlace;

  @NonNull
  public final AppCompatTextView tvWorkPosition;

  /**
   * Assigns by position. editWorkPlace and editWorkPosition are both AppCompatEditText, and
   * tvStartTimeContent and tvEndTimeContent are both TextView, so swapping such arguments in bind
   * would compile yet bind the wrong view.
   */
  private ActivityStudentResumeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatEditText editMajor,
      @NonNull AppCompatEditText editWorkPlace, @NonNull AppCompatEditText editWorkPosition,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlWorkPlace,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView tvEndTime,
      @NonNull TextView tvEndTimeContent, @NonNull AppCompatTextView tvMajor,
      @NonNull TextView tvNext, @NonNull AppCompatTextView tvPrev,
      @NonNull AppCompatTextView tvStartTime, @NonNull TextView tvStartTimeContent,
      @NonNull AppCompatTextView tvWorkPlace, @NonNull AppCompatTextView tvWorkPosition) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.editMajor = editMajor;
    this.editWorkPlace = editWorkPlace;
    this.editWorkPosition = editWorkPosition;
    this.llBottom = llBottom;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.rlWorkPlace = rlWorkPlace;
    this.title = title;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeContent = tvEndTimeContent;
    this.tvMajor = tvMajor;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeContent = tvStartTimeContent;
    this.tvWorkPlace = tvWorkPlace;
    this.tvWorkPosition = tvWorkPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityStudentResumeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentResumeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value stays the layout's own root instead of parent,
    // which bind needs for its lookups and its cast. The optional addView afterwards then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_resume_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentResumeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this block to the error path below, with id still set to the
    // identifier that failed.
    missingId: {
      // Order decides what is reported: if edit_major and tv_major were both missing, id would
      // hold edit_major at the break, so only that name appears in the message.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.edit_major;
      AppCompatEditText editMajor = ViewBindings.findChildViewById(rootView, id);
      if (editMajor == null) {
        break missingId;
      }

      id = R.id.edit_work_place;
      AppCompatEditText editWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (editWorkPlace == null) {
        break missingId;
      }

      id = R.id.edit_work_position;
      AppCompatEditText editWorkPosition = ViewBindings.findChildViewById(rootView, id);
      if (editWorkPosition == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_work_place;
      RelativeLayout rlWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkPlace == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tvEndTime and tvEndTimeContent are declared AppCompatTextView and TextView. A view of an
      // incompatible class under either id throws ClassCastException at the assignment rather than
      // producing the missing-view error.
      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_content;
      TextView tvEndTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_major;
      AppCompatTextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      AppCompatTextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_content;
      TextView tvStartTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_work_place;
      AppCompatTextView tvWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPlace == null) {
        break missingId;
      }

      id = R.id.tv_work_position;
      AppCompatTextView tvWorkPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPosition == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded. The cast assumes the layout root is a LinearLayout.
      return new ActivityStudentResumeInfoBinding((LinearLayout) rootView, backBtn, editMajor,
          editWorkPlace, editWorkPosition, llBottom, rlEndTime, rlStartTime, rlWorkPlace, title,
          toolbar, tvEndTime, tvEndTimeContent, tvMajor, tvNext, tvPrev, tvStartTime, tvStartTimeContent,
          tvWorkPlace, tvWorkPosition);
    }
    // Turns the failing numeric id into a readable name such as one ending in id/tv_major. It runs
    // only when a lookup failed, so successful binds never call it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
