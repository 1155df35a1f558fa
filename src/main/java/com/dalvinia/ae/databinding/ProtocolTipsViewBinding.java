/*
 * Binds the protocol_tips_view layout: a divider view and six text views under a LinearLayout
 * root. inflate creates the tree and calls bind. bind looks up all seven children in a fixed order
 * and returns a binding only when every one is found. On the first absent id it throws a
 * NullPointerException naming that id, so later children are not checked.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ProtocolTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, since only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnLineView;

  @NonNull
  public final TextView privateProtocolTv;

  @NonNull
  public final TextView tipsContentTv;

  @NonNull
  public final TextView tipsTitleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView userProtocolTv;

  private ProtocolTipsViewBinding(@NonNull LinearLayout rootView, @NonNull View btnLineView,
      @NonNull TextView privateProtocolTv, @NonNull TextView tipsContentTv,
      @NonNull TextView tipsTitleTv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView userProtocolTv) {
    this.rootView = rootView;
    this.btnLineView = btnLineView;
    this.privateProtocolTv = privateProtocolTv;
    this.tipsContentTv = tipsContentTv;
    this.tipsTitleTv = tipsTitleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.userProtocolTv = userProtocolTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the check below does it.
    View root = inflater.inflate(R.layout.protocol_tips_view, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolTipsViewBinding bind(@NonNull View rootView) {
    // Every missing view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.btn_line_view;
      // A lookup returns null when no descendant has this id, and that sends control to the shared
      // error.
      View btnLineView = ViewBindings.findChildViewById(rootView, id);
      if (btnLineView == null) {
        break missingId;
      }

      id = R.id.private_protocol_tv;
      TextView privateProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (privateProtocolTv == null) {
        break missingId;
      }

      id = R.id.tips_content_tv;
      TextView tipsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsContentTv == null) {
        break missingId;
      }

      id = R.id.tips_title_tv;
      TextView tipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      // tv_cancel is checked before tv_confirm, so a layout missing both reports tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.user_protocol_tv;
      TextView userProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root has to be a LinearLayout for the
      // cast.
      return new ProtocolTipsViewBinding((LinearLayout) rootView, btnLineView, privateProtocolTv,
          tipsContentTv, tipsTitleTv, tvCancel, tvConfirm, userProtocolTv);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
