/*
 * Binds the fragment_base_info layout, whose root is cast to NestedScrollView, to fifteen typed
 * child views. inflate builds the tree from R.layout.fragment_base_info without attaching it, adds
 * it to a parent by hand if asked, and then calls bind. bind looks the views up by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a binding it
 * returns has every field set.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class FragmentBaseInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as AppCompatEditText, so the view with id edit_name2 must be of that class or a
   * subclass. The lookup assigns through a generic type, so a view of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatEditText editName2;

  @NonNull
  public final AppCompatEditText editNativePlace;

  @NonNull
  public final LinearLayout llNational;

  @NonNull
  public final LinearLayout llPolitics;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEntranceTime;

  @NonNull
  public final TextView tvExamNumber;

  @NonNull
  public final TextView tvHighScoreMonth;

  /**
   * Like tvNational and tvPoliticsStatus, this is typed as AppCompatTextView, so the layout ids
   * for these three must name views of that class or a subclass, not plain TextViews.
   */
  @NonNull
  public final AppCompatTextView tvKeyItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvNational;

  @NonNull
  public final AppCompatTextView tvPoliticsStatus;

  @NonNull
  public final TextView tvRollCard;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudentId;

  /**
   * The parameter order mirrors the field list, and bind passes the views in that same order.
   * Several parameters share a type, so reordering them compiles but stores views in the wrong
   * fields.
   */
  private FragmentBaseInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText editName2, @NonNull AppCompatEditText editNativePlace,
      @NonNull LinearLayout llNational, @NonNull LinearLayout llPolitics,
      @NonNull TextView tvBirthday, @NonNull TextView tvEntranceTime,
      @NonNull TextView tvExamNumber, @NonNull TextView tvHighScoreMonth,
      @NonNull AppCompatTextView tvKeyItem, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvNational, @NonNull AppCompatTextView tvPoliticsStatus,
      @NonNull TextView tvRollCard, @NonNull TextView tvScore, @NonNull TextView tvStudentId) {
    this.rootView = rootView;
    this.editName2 = editName2;
    this.editNativePlace = editNativePlace;
    this.llNational = llNational;
    this.llPolitics = llPolitics;
    this.tvBirthday = tvBirthday;
    this.tvEntranceTime = tvEntranceTime;
    this.tvExamNumber = tvExamNumber;
    this.tvHighScoreMonth = tvHighScoreMonth;
    this.tvKeyItem = tvKeyItem;
    this.tvName = tvName;
    this.tvNational = tvNational;
    this.tvPoliticsStatus = tvPoliticsStatus;
    this.tvRollCard = tvRollCard;
    this.tvScore = tvScore;
    this.tvStudentId = tvStudentId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_base_info, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseInfoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Every lookup that returns null breaks straight to the error path, so the constructor runs
    // only when all fifteen views are present. For example, if tv_birthday is absent, id holds
    // R.id.tv_birthday, the ten later lookups are skipped, and the message names tv_birthday.
    missingId: {
      id = R.id.edit_name2;
      AppCompatEditText editName2 = ViewBindings.findChildViewById(rootView, id);
      if (editName2 == null) {
        break missingId;
      }

      id = R.id.edit_native_place;
      AppCompatEditText editNativePlace = ViewBindings.findChildViewById(rootView, id);
      if (editNativePlace == null) {
        break missingId;
      }

      id = R.id.ll_national;
      LinearLayout llNational = ViewBindings.findChildViewById(rootView, id);
      if (llNational == null) {
        break missingId;
      }

      id = R.id.ll_politics;
      LinearLayout llPolitics = ViewBindings.findChildViewById(rootView, id);
      if (llPolitics == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // This id is camelCase tvEntranceTime while most ids here are snake_case, and the same holds
      // for tvName below, so each constant must match the layout's exact spelling.
      id = R.id.tvEntranceTime;
      TextView tvEntranceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_number;
      TextView tvExamNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNumber == null) {
        break missingId;
      }

      id = R.id.tv_high_score_month;
      TextView tvHighScoreMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHighScoreMonth == null) {
        break missingId;
      }

      id = R.id.tv_key_item;
      AppCompatTextView tvKeyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_national;
      AppCompatTextView tvNational = ViewBindings.findChildViewById(rootView, id);
      if (tvNational == null) {
        break missingId;
      }

      id = R.id.tv_politics_status;
      AppCompatTextView tvPoliticsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticsStatus == null) {
        break missingId;
      }

      id = R.id.tv_roll_card;
      TextView tvRollCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCard == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_student_id;
      TextView tvStudentId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentId == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView, which throws ClassCastException if the layout's root
      // is another class.
      return new FragmentBaseInfoBinding((NestedScrollView) rootView, editName2, editNativePlace,
          llNational, llPolitics, tvBirthday, tvEntranceTime, tvExamNumber, tvHighScoreMonth,
          tvKeyItem, tvName, tvNational, tvPoliticsStatus, tvRollCard, tvScore, tvStudentId);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
