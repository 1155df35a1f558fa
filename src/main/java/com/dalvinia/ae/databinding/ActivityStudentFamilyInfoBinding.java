/*
 * Holds typed references to the views of the activity_student_family_info layout, so callers reach
 * them as fields instead of calling findViewById. Callers either use an inflate method, which
 * inflates the layout and then calls bind, or hand an already inflated root to bind directly. bind
 * looks up each id under the root in a fixed order. On the first view it cannot find, it throws a
 * NullPointerException that names that resource id. Otherwise it passes all views to the private
 * constructor, whose fields are final and assigned once.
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

public final class ActivityStudentFamilyInfoBinding implements ViewBinding {
  /**
   * Private root of the layout, exposed only through getRoot. It is typed LinearLayout because
   * bind casts the given root to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before reaching
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatEditText editAge;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editWorkPlace;

  @NonNull
  public final AppCompatEditText editWorkPosition;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlPolitical;

  @NonNull
  public final RelativeLayout rlRelation;

  @NonNull
  public final RelativeLayout rlWorkPlace;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPolitical;

  @NonNull
  public final TextView tvPoliticalContent;

  @NonNull
  public final AppCompatTextView tvPrev;

  @NonNull
  public final AppCompatTextView tvRelation;

  @NonNull
  public final TextView tvRelationContent;

  @NonNull
  public final TextView tvSchoolNameHint;

  @NonNull
  public final AppCompatTextView tvWorkPlace;

  @NonNull
  public final AppCompatTextView tvWorkPosition;

  /**
   * Only bind calls this, after all lookups succeeded. Arguments are stored by position, and
   * several share a type (editAge, editName and editPhone are all AppCompatEditText), so swapping
   * two of them in the call inside bind would still compile but would bind the wrong view.
   */
  private ActivityStudentFamilyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatEditText editAge,
      @NonNull AppCompatEditText editName, @NonNull AppCompatEditText editPhone,
      @NonNull AppCompatEditText editWorkPlace, @NonNull AppCompatEditText editWorkPosition,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlAge,
      @NonNull RelativeLayout rlPolitical, @NonNull RelativeLayout rlRelation,
      @NonNull RelativeLayout rlWorkPlace, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvName, @NonNull TextView tvNext,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPolitical,
      @NonNull TextView tvPoliticalContent, @NonNull AppCompatTextView tvPrev,
      @NonNull AppCompatTextView tvRelation, @NonNull TextView tvRelationContent,
      @NonNull TextView tvSchoolNameHint, @NonNull AppCompatTextView tvWorkPlace,
      @NonNull AppCompatTextView tvWorkPosition) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.editAge = editAge;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editWorkPlace = editWorkPlace;
    this.editWorkPosition = editWorkPosition;
    this.llBottom = llBottom;
    this.rlAge = rlAge;
    this.rlPolitical = rlPolitical;
    this.rlRelation = rlRelation;
    this.rlWorkPlace = rlWorkPlace;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvPolitical = tvPolitical;
    this.tvPoliticalContent = tvPoliticalContent;
    this.tvPrev = tvPrev;
    this.tvRelation = tvRelation;
    this.tvRelationContent = tvRelationContent;
    this.tvSchoolNameHint = tvSchoolNameHint;
    this.tvWorkPlace = tvWorkPlace;
    this.tvWorkPosition = tvWorkPosition;
  }

  /**
   * Returns the same LinearLayout that bind received, so a caller can set it as content or add it
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityStudentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view the layout's own root rather than
   * the parent, which bind needs for its lookups and its cast. Attaching is then done by hand with
   * addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityStudentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all views or throws; it never returns a partly filled object.
   */
  @NonNull
  public static ActivityStudentFamilyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, with id still holding
    // the identifier that failed.
    missingId: {
      id = R.id.back_btn;
      // The generic lookup's result is cast at this assignment, so a view of another class under
      // this id throws ClassCastException here instead of producing the missing-view error.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if edit_age and tv_name were both absent, id would hold
      // edit_age at the break and only that name would be reported.
      id = R.id.edit_age;
      AppCompatEditText editAge = ViewBindings.findChildViewById(rootView, id);
      if (editAge == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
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

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_political;
      RelativeLayout rlPolitical = ViewBindings.findChildViewById(rootView, id);
      if (rlPolitical == null) {
        break missingId;
      }

      id = R.id.rl_relation;
      RelativeLayout rlRelation = ViewBindings.findChildViewById(rootView, id);
      if (rlRelation == null) {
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

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_political;
      AppCompatTextView tvPolitical = ViewBindings.findChildViewById(rootView, id);
      if (tvPolitical == null) {
        break missingId;
      }

      id = R.id.tv_political_content;
      TextView tvPoliticalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticalContent == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      AppCompatTextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      AppCompatTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_relation_content;
      TextView tvRelationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationContent == null) {
        break missingId;
      }

      id = R.id.tv_school_name_hint;
      TextView tvSchoolNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolNameHint == null) {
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

      // Reached only when every lookup above returned non-null. The cast assumes the layout root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityStudentFamilyInfoBinding((LinearLayout) rootView, backBtn, editAge,
          editName, editPhone, editWorkPlace, editWorkPosition, llBottom, rlAge, rlPolitical,
          rlRelation, rlWorkPlace, title, toolbar, tvAge, tvName, tvNext, tvPhone, tvPolitical,
          tvPoliticalContent, tvPrev, tvRelation, tvRelationContent, tvSchoolNameHint, tvWorkPlace,
          tvWorkPosition);
    }
    // Turns the numeric id left by the failed lookup into a readable "package:id/entry" style
    // name. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this when binding the layout, rather than a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
