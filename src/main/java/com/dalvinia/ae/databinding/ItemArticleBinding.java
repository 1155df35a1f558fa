/*
 * Wraps the item_article layout, whose root is a LinearLayout, together with four required child
 * views. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. A built instance therefore always has every field set, and a root that lacks any of
 * the four IDs makes bind throw instead of returning.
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

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleTimeTv;

  @NonNull
  public final TextView articleTitleTv;

  @NonNull
  public final ImageView imageBgView;

  @NonNull
  public final View lineView;

  /**
   * Private, so the only instances are the ones bind builds after each lookup has succeeded.
   */
  private ItemArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView articleTimeTv,
      @NonNull TextView articleTitleTv, @NonNull ImageView imageBgView, @NonNull View lineView) {
    this.rootView = rootView;
    this.articleTimeTv = articleTimeTv;
    this.articleTitleTv = articleTitleTv;
    this.imageBgView = imageBgView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build LayoutParams; the add
    // below is done by hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found and skips the later lookups.
    missingId: {
      id = R.id.article_time_tv;
      TextView articleTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTimeTv == null) {
        break missingId;
      }

      id = R.id.article_title_tv;
      TextView articleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTv == null) {
        break missingId;
      }

      id = R.id.image_bg_view;
      ImageView imageBgView = ViewBindings.findChildViewById(rootView, id);
      if (imageBgView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed in is not a LinearLayout.
      return new ItemArticleBinding((LinearLayout) rootView, articleTimeTv, articleTitleTv,
          imageBgView, lineView);
    }
    // getResourceName returns the package:type/entry form, so a missing line_view gives a message
    // ending in id/line_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
