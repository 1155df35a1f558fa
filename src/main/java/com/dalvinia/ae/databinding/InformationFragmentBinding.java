/*
 * Binds the information screen layout, whose root is a CircularRevealCoordinatorLayout holding an
 * app bar with a collapsing toolbar, a banner pager with its indicator, a tab layout and a content
 * pager. The inflate overloads create the tree and pass its root to bind. bind resolves ten
 * children by ID in a fixed order and passes them to the private constructor only when every one
 * is found. The public fields then give callers typed access without repeating findViewById calls.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.dalvinia.ae.extend.widget.UserCenterViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class InformationFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as CircularRevealCoordinatorLayout so callers need no
   * cast.
   */
  @NonNull
  private final CircularRevealCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IndicatorView bannerIndicatorView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout communityContainerTabContainer;

  @NonNull
  public final UserCenterViewPager contentViewPager;

  @NonNull
  public final TabLayout menuTabLayout;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; reached only from bind once all ten lookups have returned non-null views.
   */
  private InformationFragmentBinding(@NonNull CircularRevealCoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull IndicatorView bannerIndicatorView,
      @NonNull BannerViewPager bannerViewPager,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout communityContainerTabContainer,
      @NonNull UserCenterViewPager contentViewPager, @NonNull TabLayout menuTabLayout,
      @NonNull RelativeLayout rlBanner, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerIndicatorView = bannerIndicatorView;
    this.bannerViewPager = bannerViewPager;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.communityContainerTabContainer = communityContainerTabContainer;
    this.contentViewPager = contentViewPager;
    this.menuTabLayout = menuTabLayout;
    this.rlBanner = rlBanner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CircularRevealCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, and its layout params from the
    // layout file are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; when attachToParent is
    // true, addView attaches and parent must be non-null.
    View root = inflater.inflate(R.layout.information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationFragmentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so on a break it holds exactly the ID that was not found.
    int id;
    // Breaking out skips the return and falls through to the exception below; finishing all ten
    // lookups returns from inside the block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_indicator_view;
      IndicatorView bannerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorView == null) {
        break missingId;
      }

      // The IDs mix camelCase and underscore styles, and both map to camelCase field names:
      // bannerViewPager keeps its form, while banner_indicator_view becomes bannerIndicatorView.
      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.community_container_tab_container;
      LinearLayout communityContainerTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityContainerTabContainer == null) {
        break missingId;
      }

      id = R.id.contentViewPager;
      // The lookup is typed as UserCenterViewPager, so the layout must declare that class for this
      // ID; a different view type fails with ClassCastException at this assignment.
      UserCenterViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.menu_tab_layout;
      TabLayout menuTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a CircularRevealCoordinatorLayout; another root type
      // throws ClassCastException after the child lookups have passed.
      return new InformationFragmentBinding((CircularRevealCoordinatorLayout) rootView, appBar,
          bannerIndicatorView, bannerViewPager, collapsingToolbarLayout,
          communityContainerTabContainer, contentViewPager, menuTabLayout, rlBanner, toolbar,
          toolbarTitle);
    }
    // Reports only the first missing view in lookup order: if app_bar is absent, nothing after it
    // is checked and the message names app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
