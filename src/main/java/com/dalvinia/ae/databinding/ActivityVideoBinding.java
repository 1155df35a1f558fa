/*
 * Binds the video screen: its RelativeLayout root, which also serves as activityPlay, and one
 * CoursesVideoPlayer found by id. bind casts the root first, then checks for the player and throws
 * if it is missing.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.dalvinia.ae.extend.widget.CoursesVideoPlayer;

/**
 * Video activity binding implementation.
 */
public final class ActivityVideoBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RelativeLayout activityPlay;

    public final CoursesVideoPlayer videoPlayer;

    private ActivityVideoBinding(RelativeLayout rootView,
            RelativeLayout activityPlay,
            CoursesVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.activityPlay = activityPlay;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached with addView only when attachToParent is true; parent must then be
     * non-null.
     */
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // activityPlay is the root itself, so this field and getRoot return the same object. This
        // cast runs before any lookup, so a root of another type fails with ClassCastException
        // before the player is searched for.
        RelativeLayout activityPlay = (RelativeLayout) rootView;

        int id;
        id = R.id.video_player;
        CoursesVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
        if (videoPlayer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ActivityVideoBinding((RelativeLayout) rootView,
                activityPlay,
                videoPlayer);
    }
}
