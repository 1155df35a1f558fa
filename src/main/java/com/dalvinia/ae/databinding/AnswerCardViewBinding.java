/*
 * Binds the answer_card_view layout: a LinearLayout root holding one RecyclerView. The no-parent
 * inflate passes null and false to the full overload. That overload inflates, optionally adds the
 * root to parent, and hands it to bind for the id lookup.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class AnswerCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questionAnswerCardList;

  private AnswerCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionAnswerCardList) {
    this.rootView = rootView;
    this.questionAnswerCardList = questionAnswerCardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the resource are not applied, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.answer_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCardViewBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block for the error below.
    int id;
    missingId: {
      RecyclerView questionAnswerCardList = ViewBindings.findChildViewById(rootView, R.id.question_answer_card_list);
      if (questionAnswerCardList == null) {
        id = R.id.question_answer_card_list;
        break missingId;
      }

      return new AnswerCardViewBinding((LinearLayout) rootView, questionAnswerCardList);
    }
    // Reached only through the break, so id is always set; getResourceName turns the int into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
