/*
 * Binds the answer_card_view_item layout, a LinearLayout root with a RelativeLayout and a TextView
 * inside. The two lookups in bind run in field order, so when both views are absent the error
 * names answer_card_item_bg. The binding is built only when both are found.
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

public final class AnswerCardViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout answerCardItemBg;

  @NonNull
  public final TextView answerCardItemTv;

  private AnswerCardViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout answerCardItemBg, @NonNull TextView answerCardItemTv) {
    this.rootView = rootView;
    this.answerCardItemBg = answerCardItemBg;
    this.answerCardItemTv = answerCardItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCardViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerCardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new view tree, and the returned binding holds references into that tree
    // only.
    View root = inflater.inflate(R.layout.answer_card_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCardViewItemBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block for the error below.
    int id;
    missingId: {
      RelativeLayout answerCardItemBg = ViewBindings.findChildViewById(rootView, R.id.answer_card_item_bg);
      if (answerCardItemBg == null) {
        id = R.id.answer_card_item_bg;
        break missingId;
      }

      TextView answerCardItemTv = ViewBindings.findChildViewById(rootView, R.id.answer_card_item_tv);
      if (answerCardItemTv == null) {
        id = R.id.answer_card_item_tv;
        break missingId;
      }

      // The root cast happens last, after both child lookups succeed.
      return new AnswerCardViewItemBinding((LinearLayout) rootView, answerCardItemBg,
          answerCardItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
