/*
 * Binds dialog_block_puzzle: a LinearLayout root with a DragImageView, a ProgressBar, a TextView
 * and an ImageView. bind looks up drag_view, rl_pb, tv_delete and tvRefresh in that order and
 * builds the binding only if all four are present; otherwise it throws with the first missing
 * resource name. Both inflate overloads create the tree from the layout and then call bind.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.dalvinia.ae.view.widget.DragImageView;

public final class DialogBlockPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DragImageView comes from the app's own widget package; the lookup result is cast to it on
   * assignment.
   */
  @NonNull
  public final DragImageView dragView;

  @NonNull
  public final ProgressBar rlPb;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed as ImageView; the assignment in bind fails with ClassCastException if the layout
   * declares another view class under tvRefresh.
   */
  @NonNull
  public final ImageView tvRefresh;

  private DialogBlockPuzzleBinding(@NonNull LinearLayout rootView, @NonNull DragImageView dragView,
      @NonNull ProgressBar rlPb, @NonNull TextView tvDelete, @NonNull ImageView tvRefresh) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.rlPb = rlPb;
    this.tvDelete = tvDelete;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned view is the dialog content root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_block_puzzle, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed; for example, if drag_view and rl_pb are
    // found but tv_delete is not, the message names tv_delete and tvRefresh is never searched.
    missingId: {
      id = R.id.drag_view;
      DragImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      ProgressBar rlPb = ViewBindings.findChildViewById(rootView, id);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      ImageView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for this cast.
      return new DialogBlockPuzzleBinding((LinearLayout) rootView, dragView, rlPb, tvDelete,
          tvRefresh);
    }
    // Reports the failed ID by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
