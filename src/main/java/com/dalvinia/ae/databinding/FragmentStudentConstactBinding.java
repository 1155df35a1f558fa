/*
 * Binds the student contact layout, rooted at a NestedScrollView, to typed fields: five editable
 * inputs, three label views and a phone TextView. Either inflate overload creates the view tree
 * and hands its root to bind. bind looks up all nine children by ID in a fixed order and passes
 * them to the private constructor, so each instance holds non-null references from the moment it
 * exists. A layout lacking any of these IDs makes bind throw instead of returning a partial
 * binding.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class FragmentStudentConstactBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText editFamilyAddress;

  @NonNull
  public final AppCompatEditText editFamilyPhone;

  @NonNull
  public final AppCompatEditText editPostalCode;

  @NonNull
  public final AppCompatEditText editWorkAddress;

  @NonNull
  public final AppCompatEditText editWorkPhone;

  @NonNull
  public final AppCompatTextView tvKeyFamilyAddress;

  @NonNull
  public final AppCompatTextView tvKeyFamilyPhone;

  @NonNull
  public final AppCompatTextView tvKeyPostalCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private FragmentStudentConstactBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText editFamilyAddress, @NonNull AppCompatEditText editFamilyPhone,
      @NonNull AppCompatEditText editPostalCode, @NonNull AppCompatEditText editWorkAddress,
      @NonNull AppCompatEditText editWorkPhone, @NonNull AppCompatTextView tvKeyFamilyAddress,
      @NonNull AppCompatTextView tvKeyFamilyPhone, @NonNull AppCompatTextView tvKeyPostalCode,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.editFamilyAddress = editFamilyAddress;
    this.editFamilyPhone = editFamilyPhone;
    this.editPostalCode = editPostalCode;
    this.editWorkAddress = editWorkAddress;
    this.editWorkPhone = editWorkPhone;
    this.tvKeyFamilyAddress = tvKeyFamilyAddress;
    this.tvKeyFamilyPhone = tvKeyFamilyPhone;
    this.tvKeyPostalCode = tvKeyPostalCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentConstactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and LayoutInflater
    // ignores the root element's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentConstactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the parent only
    // supplies layout params here and addView below does the attaching. When attachToParent is
    // true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_student_constact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentConstactBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each lookup, so after a break it
    // still holds the ID whose lookup returned null.
    int id;
    // A break skips the return and falls through to the error path below, while finishing every
    // lookup returns from inside the block.
    missingId: {
      id = R.id.edit_family_address;
      AppCompatEditText editFamilyAddress = ViewBindings.findChildViewById(rootView, id);
      if (editFamilyAddress == null) {
        break missingId;
      }

      id = R.id.edit_family_phone;
      AppCompatEditText editFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (editFamilyPhone == null) {
        break missingId;
      }

      id = R.id.edit_postal_code;
      AppCompatEditText editPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editPostalCode == null) {
        break missingId;
      }

      id = R.id.edit_work_address;
      AppCompatEditText editWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (editWorkAddress == null) {
        break missingId;
      }

      id = R.id.edit_work_phone;
      AppCompatEditText editWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (editWorkPhone == null) {
        break missingId;
      }

      id = R.id.tv_key_family_address;
      AppCompatTextView tvKeyFamilyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyFamilyAddress == null) {
        break missingId;
      }

      id = R.id.tv_key_family_phone;
      AppCompatTextView tvKeyFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyFamilyPhone == null) {
        break missingId;
      }

      id = R.id.tv_key_postal_code;
      AppCompatTextView tvKeyPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPostalCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a NestedScrollView; any other root type
      // throws ClassCastException here, after all child lookups have passed.
      return new FragmentStudentConstactBinding((NestedScrollView) rootView, editFamilyAddress,
          editFamilyPhone, editPostalCode, editWorkAddress, editWorkPhone, tvKeyFamilyAddress,
          tvKeyFamilyPhone, tvKeyPostalCode, tvPhone);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // Lookups stop at the first miss, so only one ID is reported: if edit_postal_code is absent,
    // the two earlier lookups succeed and the message names edit_postal_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
