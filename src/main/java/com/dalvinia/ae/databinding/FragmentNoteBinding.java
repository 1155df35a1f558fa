/*
 * Binds the fragment_note layout, which has a RelativeLayout root, to three child views. inflate
 * creates the tree from R.layout.fragment_note and hands its root to bind. bind resolves the three
 * ids in order and throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id rl_note_empty must be a LinearLayout, or the
   * generic assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlNoteEmpty;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  private FragmentNoteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rlNoteEmpty,
      @NonNull TextView tvContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rlNoteEmpty = rlNoteEmpty;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // For example, if tv_content is absent, id is left as R.id.tv_content, tv_tip is never looked
    // up, and the thrown message names tv_content.
    missingId: {
      id = R.id.rl_note_empty;
      LinearLayout rlNoteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlNoteEmpty == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a RelativeLayout root.
      return new FragmentNoteBinding((RelativeLayout) rootView, rlNoteEmpty, tvContent, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
