/*
 * Holds typed references to the views of the activity_web_view layout: a nested toolbar binding
 * and a web view, under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each required child by id and builds the binding, or throws naming the first id it could not
 * find.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicNoBackToolbarViewBinding toolbarView;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull BasicNoBackToolbarViewBinding toolbarView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, or the addView call below throws.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block for the error below.
    int id;
    missingId: {
      View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar_view);
      if (toolbarView == null) {
        id = R.id.toolbar_view;
        break missingId;
      }
      // The nested bind runs before the web view is looked up, so a toolbar missing one of its own
      // children throws from there first.
      BasicNoBackToolbarViewBinding binding_toolbarView = BasicNoBackToolbarViewBinding.bind(toolbarView);

      WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        id = R.id.web_view;
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, binding_toolbarView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
