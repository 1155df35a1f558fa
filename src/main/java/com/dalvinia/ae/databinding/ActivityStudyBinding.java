/*
 * Wraps the study screen's views in one object, with a final field for each of eight required
 * views plus the LinearLayout root. Callers either inflate R.layout.activity_study through one of
 * the two inflate overloads, which both end in bind, or call bind on a view tree they already
 * have. bind looks up each id below the root in a fixed order and fails fast on the first one it
 * cannot find. Only then does it build the instance through the private constructor, so every view
 * field of a returned binding is non-null.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.dalvinia.ae.extend.widget.UserCenterViewPager;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Study activity binding implementation.
 */
public final class ActivityStudyBinding implements ViewBinding {

    /**
     * Root of the inflated tree, kept private and exposed through getRoot so callers can attach it
     * or set it as the content view.
     */
    private final LinearLayout rootView;

    public final ImageView backBtn;

    public final LinearLayout communityContainerTabContainer;

    public final TabLayout communityContainerTabLayout;

    public final RelativeLayout toolbar;

    public final TextView toolbarTitle;

    public final ImageView videoCoverIv;

    public final SuperPlayerView videoPlayer;

    public final UserCenterViewPager vpBody;

    /**
     * Private, so bind is the only caller and calls it only after all lookups have succeeded; it
     * stores the references as given without checking them.
     */
    private ActivityStudyBinding(LinearLayout rootView,
            ImageView backBtn,
            LinearLayout communityContainerTabContainer,
            TabLayout communityContainerTabLayout,
            RelativeLayout toolbar,
            TextView toolbarTitle,
            ImageView videoCoverIv,
            SuperPlayerView videoPlayer,
            UserCenterViewPager vpBody) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.communityContainerTabContainer = communityContainerTabContainer;
        this.communityContainerTabLayout = communityContainerTabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.videoCoverIv = videoCoverIv;
        this.videoPlayer = videoPlayer;
        this.vpBody = vpBody;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to, so
     * callers need no cast of their own.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * and the caller decides where the returned root goes.
     */
    @NonNull
    public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only for layout params and always with attachToRoot false,
     * then adds the root by hand only when asked. With attachToParent true, a null parent fails at
     * addView with a NullPointerException.
     */
    @NonNull
    public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_study, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view below rootView by id and throws on the first one missing. For
     * example, if community_container_tab_layout is absent, the first two lookups pass, the third
     * throws with that resource name in the message, and the last five are never tried. The root
     * cast to LinearLayout comes last, so a root of another type fails with ClassCastException
     * only after all eight lookups pass.
     */
    @NonNull
    public static ActivityStudyBinding bind(@NonNull View rootView) {
        // Reused for every lookup so that each error message names the id being searched when the
        // lookup came back null.
        int id;
        id = R.id.back_btn;
        ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.community_container_tab_container;
        LinearLayout communityContainerTabContainer = ViewBindings.findChildViewById(rootView, id);
        if (communityContainerTabContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.community_container_tab_layout;
        TabLayout communityContainerTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (communityContainerTabLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.toolbar;
        RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.toolbar_title;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.video_cover_iv;
        ImageView videoCoverIv = ViewBindings.findChildViewById(rootView, id);
        if (videoCoverIv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.video_player;
        SuperPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
        if (videoPlayer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.vpBody;
        UserCenterViewPager vpBody = ViewBindings.findChildViewById(rootView, id);
        if (vpBody == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ActivityStudyBinding((LinearLayout) rootView,
                backBtn,
                communityContainerTabContainer,
                communityContainerTabLayout,
                toolbar,
                toolbarTitle,
                videoCoverIv,
                videoPlayer,
                vpBody);
    }
}
