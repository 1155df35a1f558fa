/*
 * Ties the views of the activity_exam_result layout to typed fields under a LinearLayout root: an
 * ImageView, two TextViews and a nested BasicNoBackToolbarViewBinding. Inflating builds the tree,
 * and bind resolves every child before the private constructor runs. A missing child ends bind
 * with a NullPointerException carrying its resource name, and no partial binding is returned.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultBgView;

  @NonNull
  public final TextView resultScoreTv;

  @NonNull
  public final TextView resultTipsTv;

  @NonNull
  public final BasicNoBackToolbarViewBinding toolbarView;

  private ActivityExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resultBgView, @NonNull TextView resultScoreTv,
      @NonNull TextView resultTipsTv, @NonNull BasicNoBackToolbarViewBinding toolbarView) {
    this.rootView = rootView;
    this.resultBgView = resultBgView;
    this.resultScoreTv = resultScoreTv;
    this.resultTipsTv = resultTipsTv;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters and the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.result_bg_view;
      ImageView resultBgView = ViewBindings.findChildViewById(rootView, id);
      if (resultBgView == null) {
        break missingId;
      }

      id = R.id.result_score_tv;
      TextView resultScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (resultScoreTv == null) {
        break missingId;
      }

      id = R.id.result_tips_tv;
      TextView resultTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTipsTv == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View, and only its presence is checked here; turning
      // it into a BasicNoBackToolbarViewBinding is left to that class's bind.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BasicNoBackToolbarViewBinding binding_toolbarView = BasicNoBackToolbarViewBinding.bind(toolbarView);

      return new ActivityExamResultBinding((LinearLayout) rootView, resultBgView, resultScoreTv,
          resultTipsTv, binding_toolbarView);
    }
    // id holds the last ID assigned before the break, for example result_tips_tv when the first
    // two lookups succeed and the third fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
