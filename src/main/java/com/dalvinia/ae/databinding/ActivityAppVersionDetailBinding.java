/*
 * Wraps the release-notes screen. inflate produces the tree, and bind resolves the toolbar include
 * and then the web view, building the instance only after both are found. Any missing id breaks
 * out and becomes a NullPointerException naming it, so a returned binding has no null fields.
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

/**
 * Binds R.layout.activity_app_version_detail: the back toolbar and the X5 (com.tencent.smtt) web
 * view that shows one release's HTML notes, as in ActivityWebViewBinding.
 */
public final class ActivityAppVersionDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicBackToolbarViewBinding toolbarView;

  /**
   * Bound as the X5 WebView type itself, so callers get its API without a cast.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind, after its checks, can create an instance.
   */
  private ActivityAppVersionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BasicBackToolbarViewBinding toolbarView, @NonNull WebView webView) {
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
  public static ActivityAppVersionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params. Adding the view by
    // hand afterwards keeps the return value the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_app_version_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionDetailBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block for the error below.
    int id;
    missingId: {
      // The toolbar is resolved first, so a layout missing both ids reports toolbar_view.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar include must match the BasicBackToolbarViewBinding layout; if one of its own
      // ids is missing, that bind throws first.
      BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

      id = R.id.web_view;
      // The layout must declare com.tencent.smtt.sdk.WebView here; an android.webkit.WebView
      // would fail the generic cast with ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivityAppVersionDetailBinding((LinearLayout) rootView, binding_toolbarView,
          webView);
    }
    // id still holds the lookup that failed when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
