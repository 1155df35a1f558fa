/*
 * Gives the article detail screen typed references to its eight required views. inflate creates
 * the tree and passes the root to bind. bind resolves the toolbar include, the five header texts
 * and the web_view container in a fixed order, and calls the private constructor only when all of
 * them are present. The first absent id ends the lookups and is reported by name, so a returned
 * instance never holds a null field.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

/**
 * Binds R.layout.activity_article_detail: the back toolbar, the article's header texts and the
 * web_view container. Unlike ActivityWebViewBinding, web_view here is a plain FrameLayout: the
 * activity creates its WebView in code and adds it to (and later removes it from) this container.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding; the toolbar's own views are reached through it, not through fields here.
   */
  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  /**
   * tvAuthor through tvTitle are bound as TextView, so each of their ids in the layout must be a
   * TextView or subclass.
   */
  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webView;

  /**
   * Private; bind is the only caller and passes only values it has checked, so every argument is
   * non-null.
   */
  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BasicBackToolbarViewBinding toolbarView, @NonNull TextView tvAuthor,
      @NonNull TextView tvName, @NonNull TextView tvSeeCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvSeeCount = tvSeeCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false so the root gets parent's layout
    // params but is not added yet; adding it by hand below keeps the root usable by bind in both
    // cases.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before checking, so a break out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.toolbar_view;
      // The toolbar is looked up as a plain View and then wrapped in its own binding, so a missing
      // child inside the toolbar fails in that binding's bind, not here.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      // The header texts are checked after the toolbar and before the container; if several are
      // missing, the first in this order is named.
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see_count;
      TextView tvSeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Typed as FrameLayout because the activity only uses it as a container (addView and
      // removeAllViews); the layout must declare a FrameLayout or subclass here.
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type in the layout
      // makes this throw ClassCastException.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, binding_toolbarView,
          tvAuthor, tvName, tvSeeCount, tvTime, tvTitle, webView);
    }
    // Reached only after a break; the message carries the resource name of the missing view, which
    // is easier to trace than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without tv_time but with every view checked before it throws naming
    // tv_time, and the lookups of tv_title and web_view never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
