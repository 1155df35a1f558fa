/*
 * Binds the article_fragment layout, a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout. Callers get it from one of the inflate overloads, or by passing an already
 * inflated root to bind. bind resolves both ids and fails on the first absent one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ArticleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before smartList, so if both ids are absent the message names rl_list.
   */
  @NonNull
  public final RecyclerView rlList;

  /**
   * bind only checks that each id exists somewhere below the root, not how this view and rlList
   * are nested.
   */
  @NonNull
  public final SmartRefreshLayout smartList;

  private ArticleFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlList,
      @NonNull SmartRefreshLayout smartList) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.smartList = smartList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_fragment, parent, false);
    if (attachToParent) {
      // Runs after inflation, so parent gets the root while bind still receives the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block for the error below.
    int id;
    missingId: {
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, R.id.rl_list);
      if (rlList == null) {
        id = R.id.rl_list;
        break missingId;
      }

      SmartRefreshLayout smartList = ViewBindings.findChildViewById(rootView, R.id.smart_list);
      if (smartList == null) {
        id = R.id.smart_list;
        break missingId;
      }

      return new ArticleFragmentBinding((LinearLayout) rootView, rlList, smartList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
