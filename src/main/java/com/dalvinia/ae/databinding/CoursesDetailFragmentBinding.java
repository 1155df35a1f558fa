/*
 * Gives typed access to the ten views of the courses_detail_fragment layout, whose root is a
 * NestedScrollView. The inflate overloads only inflate that layout and hand its root to bind. bind
 * finds each required child by ID and either throws on the first missing one or fills every final
 * field at once through the private constructor. Callers then read the fields directly and get the
 * scroll view from getRoot.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class CoursesDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView coursesAboutTv;

  @NonNull
  public final TextView coursesDetailTv;

  @NonNull
  public final TextView coursesNameTv;

  /**
   * The one field that is a layout and not a text view; bind casts whatever sits under
   * courses_score_bg_view to LinearLayout.
   */
  @NonNull
  public final LinearLayout coursesScoreBgView;

  @NonNull
  public final TextView tvCountScore;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvExamScore;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvOnlineScore;

  @NonNull
  public final TextView tvOnlineTitle;

  /**
   * Private, so instances come only from bind after all ten lookups succeeded, which is why no
   * field is ever null.
   */
  private CoursesDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView coursesAboutTv, @NonNull TextView coursesDetailTv,
      @NonNull TextView coursesNameTv, @NonNull LinearLayout coursesScoreBgView,
      @NonNull TextView tvCountScore, @NonNull TextView tvCountTitle, @NonNull TextView tvExamScore,
      @NonNull TextView tvExamTitle, @NonNull TextView tvOnlineScore,
      @NonNull TextView tvOnlineTitle) {
    this.rootView = rootView;
    this.coursesAboutTv = coursesAboutTv;
    this.coursesDetailTv = coursesDetailTv;
    this.coursesNameTv = coursesNameTv;
    this.coursesScoreBgView = coursesScoreBgView;
    this.tvCountScore = tvCountScore;
    this.tvCountTitle = tvCountTitle;
    this.tvExamScore = tvExamScore;
    this.tvExamTitle = tvExamTitle;
    this.tvOnlineScore = tvOnlineScore;
    this.tvOnlineTitle = tvOnlineTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root itself; attaching is done separately
    // below, and attachToParent true with a null parent fails in addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.courses_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field order, each storing its ID in id before searching, so the first
    // failure breaks out with that ID. Example: with the first six found and tv_exam_score absent,
    // id equals R.id.tv_exam_score at the break and the last three are never searched.
    missingId: {
      id = R.id.courses_about_tv;
      TextView coursesAboutTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesAboutTv == null) {
        break missingId;
      }

      id = R.id.courses_detail_tv;
      TextView coursesDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesDetailTv == null) {
        break missingId;
      }

      id = R.id.courses_name_tv;
      TextView coursesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coursesNameTv == null) {
        break missingId;
      }

      id = R.id.courses_score_bg_view;
      LinearLayout coursesScoreBgView = ViewBindings.findChildViewById(rootView, id);
      if (coursesScoreBgView == null) {
        break missingId;
      }

      id = R.id.tv_count_score;
      TextView tvCountScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCountScore == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_score;
      TextView tvExamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamScore == null) {
        break missingId;
      }

      id = R.id.tv_exam_title;
      TextView tvExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_score;
      TextView tvOnlineScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineScore == null) {
        break missingId;
      }

      id = R.id.tv_online_title;
      TextView tvOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTitle == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the cast requires the root to be a
      // NestedScrollView, otherwise ClassCastException is thrown.
      return new CoursesDetailFragmentBinding((NestedScrollView) rootView, coursesAboutTv,
          coursesDetailTv, coursesNameTv, coursesScoreBgView, tvCountScore, tvCountTitle,
          tvExamScore, tvExamTitle, tvOnlineScore, tvOnlineTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // The throw replaces the return, so a caller never receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
