/*
 * Ties the activity_living layout to typed fields: a TextView and a SuperPlayerView under a
 * FrameLayout root. Inflating leads to bind, which looks up both children by ID and builds the
 * binding only if both are found. Otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ActivityLivingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPlayEnd;

  @NonNull
  public final SuperPlayerView videoPlayer;

  private ActivityLivingBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPlayEnd,
      @NonNull SuperPlayerView videoPlayer) {
    this.rootView = rootView;
    this.tvPlayEnd = tvPlayEnd;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // tv_play_end is looked up before video_player, so it is the one reported when both are
      // absent.
      id = R.id.tv_play_end;
      TextView tvPlayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayEnd == null) {
        break missingId;
      }

      id = R.id.video_player;
      SuperPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityLivingBinding((FrameLayout) rootView, tvPlayEnd, videoPlayer);
    }
    // id still names the failed lookup, since the block is left only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
