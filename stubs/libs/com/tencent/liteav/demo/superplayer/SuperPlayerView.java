// Stand-in for the LiteAV player UI kit (com.tencent.liteav.demo.superplayer), a renderer not run here: only
// the members this app calls.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfoEntity;
import com.tencent.liteav.demo.superplayer.ui.view.VodSelectionView;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A player that decodes nothing: it shows the title and the play state in a TextView and "plays" by
 * advancing a position on the main looper, one second of media per second, reporting to the listeners as a
 * player would.
 *
 * <p>After {@link #playWithModelNeedLicence} (on the next turn of the main looper, so listeners set just
 * after the call still hear it): ISuperPlayerListener.onVodPlayEvent(PLAY_EVT_PLAY_BEGIN) then
 * OnSuperPlayerViewCallback.onPlaying(); each second onVodPlayEvent(PLAY_EVT_PLAY_PROGRESS) with
 * TXLiveConstants.EVT_PLAY_PROGRESS_MS / EVT_PLAY_DURATION_MS (ints, ms) in the Bundle; at the end
 * onVodPlayEvent(PLAY_EVT_PLAY_END) then onPlayEnd(). An rtmp:// url is a live stream: it gets
 * onLivePlayEvent(PLAY_EVT_PLAY_BEGIN) and then plays on without events or end.
 *
 * <p>Duration: the model carries none, so it is the {@link VideoInfo#length} (seconds) of the playing video
 * when the app has given it, found in the model's videoInfo list and the episode data
 * ({@link #setSelectionData}): first the entry whose filedId or videoId is the model's videoId.fileId, else
 * the entry whose videoId was last passed to {@link #setSelectionDefault}. Otherwise
 * {@link #DEFAULT_DURATION_SECONDS}.
 *
 * <p>To jump (tests too): {@code getControllerCallback().onSeekTo(seconds)}, clamped to [0, duration]; a seek
 * to the duration or beyond ends playback at the next tick.
 */
public class SuperPlayerView extends FrameLayout {

    /** Duration used when the app gives no length for the playing video. */
    public static final int DEFAULT_DURATION_SECONDS = 60;

    private static final long TICK_MS = 1000;

    public interface OnSuperPlayerViewCallback {

        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onShowCacheListClick();

        void onPlaying();

        void onPlayEnd();

        void onPlayPause();

        void onPlayResume();

        void onError(int code);

        /** A video was chosen in the episode picker. Default: nothing (LivingActivity, which has no picker, leaves it out). */
        default void onSelection(VideoInfo videoInfo) {
        }
    }

    /** The player controls' actions (what the control bar would call). */
    public interface Controller {

        /** Moves the playing position to {@code position} seconds. */
        void onSeekTo(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView stateView;
    private final VodSelectionView selectionView;
    private final TXVodPlayer vodPlayer;

    private OnSuperPlayerViewCallback viewCallback;
    private ISuperPlayerListener playerListener;

    private SuperPlayerModel model;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    /** Counts models played and resets, so callbacks of an earlier play that are still queued do nothing. */
    private int session;
    /** The begin of the current model has not been reported yet (it waits for its looper turn, or for onResume). */
    private boolean beginPending;
    private boolean live;
    private int position;
    private int duration;
    private boolean needToPause;

    private List<VideoInfoEntity> selectionData = new ArrayList<>();
    private String selectionDefault = "";

    private final Controller controller = new Controller() {
        @Override
        public void onSeekTo(int seconds) {
            if (model == null) {
                return;
            }
            position = Math.max(0, Math.min(seconds, duration));
            showState();
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This TXVodPlayer is never given a url or started; it only fills the player argument of
        // onVodPlayEvent, unlike the kit, whose events come from the player that decodes the
        // video.
        vodPlayer = new TXVodPlayer(context);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The kit's episode picker; kept hidden (the control bar that opens it is not rebuilt). A choice in it
        // reaches OnSuperPlayerViewCallback.onSelection.
        selectionView = new VodSelectionView(context);
        selectionView.setVisibility(View.GONE);
        selectionView.setCallback(info -> {
            if (viewCallback != null) {
                viewCallback.onSelection(info);
            }
        });
        addView(selectionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        viewCallback = callback;
    }

    public void setSuperPlayerListener(ISuperPlayerListener listener) {
        playerListener = listener;
    }

    /** Plays the model from the start, replacing whatever was playing. */
    public void playWithModelNeedLicence(SuperPlayerModel model) {
        stop();
        this.model = model;
        position = 0;
        String url = model.url;
        live = url != null && url.startsWith("rtmp://");
        duration = live ? Integer.MAX_VALUE : resolveDuration();
        beginPending = true;
        // In the background (setNeedToPause(true)) the begin waits for onResume.
        playerState = needToPause ? SuperPlayerDef.PlayerState.PAUSE : SuperPlayerDef.PlayerState.PLAYING;
        final int mySession = session;
        handler.post(() -> {
            if (mySession == session && beginPending && playerState == SuperPlayerDef.PlayerState.PLAYING) {
                begin();
            }
        });
        showState();
    }

    /** Stops playback; the model is kept for {@link #reStart}. */
    public void resetPlayer() {
        stop();
        position = 0;
        showState();
    }

    /** Plays the last model again from the start. */
    public void reStart() {
        if (model != null) {
            playWithModelNeedLicence(model);
        }
    }

    public void onPause() {
        if (playerState != SuperPlayerDef.PlayerState.PLAYING) {
            return;
        }
        handler.removeCallbacks(tick);
        playerState = SuperPlayerDef.PlayerState.PAUSE;
        showState();
        if (!beginPending && viewCallback != null) {
            viewCallback.onPlayPause();
        }
    }

    public void onResume() {
        if (playerState != SuperPlayerDef.PlayerState.PAUSE) {
            return;
        }
        playerState = SuperPlayerDef.PlayerState.PLAYING;
        showState();
        if (beginPending) {
            begin();
            return;
        }
        handler.postDelayed(tick, TICK_MS);
        if (viewCallback != null) {
            viewCallback.onPlayResume();
        }
    }

    /** Stops playback and lets go of the listeners. */
    public void release() {
        stop();
        viewCallback = null;
        playerListener = null;
    }

    /**
     * While true (the screen is in the background), a model's begin waits: playback shows as PAUSE and
     * begins at {@link #onResume}.
     */
    public void setNeedToPause(boolean needToPause) {
        this.needToPause = needToPause;
        if (needToPause && beginPending && playerState == SuperPlayerDef.PlayerState.PLAYING) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
            showState();
        }
    }

    /**
     * Only records the mode and tells the callback; unlike the kit's view, nothing is resized to
     * full screen or moved into a floating window.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == null || mode == playerMode) {
            return;
        }
        SuperPlayerDef.PlayerMode old = playerMode;
        playerMode = mode;
        if (viewCallback == null) {
            return;
        }
        if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            viewCallback.onStopFullScreenPlay();
        }
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            viewCallback.onStartFullScreenPlay();
        } else if (mode == SuperPlayerDef.PlayerMode.FLOAT) {
            viewCallback.onStartFloatWindowPlay();
        }
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    /** Playing position in seconds. */
    public float getCurrentProgress() {
        return position;
    }

    public Controller getControllerCallback() {
        return controller;
    }

    /** The episode picker's groups; also where the playing video's length is looked up. */
    public void setSelectionData(List<VideoInfoEntity> list) {
        selectionData = list == null ? new ArrayList<>() : list;
        selectionView.setVideoSpeedList(list);
    }

    /** Marks the video with this videoId as the playing one in the episode picker. */
    public void setSelectionDefault(String videoId) {
        selectionDefault = videoId == null ? "" : videoId;
        selectionView.setDefaultSelectedSelection(videoId);
    }

    // Settings of controls the stand-in does not draw: accepted and ignored.

    public void setQualityVisible(boolean visible) {
    }

    public void setFullModel(boolean fullModel) {
    }

    public void setEnableSpeed(boolean enable) {
    }

    public void setEnableProgress(boolean enable) {
    }

    public void showOrHideBackBtn(boolean show) {
    }

    public void hidePlayerController(boolean hide) {
    }

    /** The stand-in has no paid-content (VIP) overlay. */
    public boolean isShowingVipView() {
        return false;
    }

    private void stop() {
        session++;
        handler.removeCallbacks(tick);
        beginPending = false;
        playerState = SuperPlayerDef.PlayerState.END;
    }

    private void begin() {
        beginPending = false;
        playerState = SuperPlayerDef.PlayerState.PLAYING;
        // Looked up again: the app may have given the episode data after playWithModelNeedLicence.
        duration = live ? Integer.MAX_VALUE : resolveDuration();
        position = Math.min(position, duration);
        int mySession = session;
        showState();
        if (playerListener != null) {
            if (live) {
                playerListener.onLivePlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            } else {
                playerListener.onVodPlayEvent(vodPlayer, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        }
        if (mySession != session || playerState != SuperPlayerDef.PlayerState.PLAYING) {
            return;
        }
        if (viewCallback != null) {
            viewCallback.onPlaying();
        }
        if (mySession == session && playerState == SuperPlayerDef.PlayerState.PLAYING) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void onTick() {
        if (playerState != SuperPlayerDef.PlayerState.PLAYING || model == null) {
            return;
        }
        int mySession = session;
        if (position < duration) {
            position++;
        }
        showState();
        if (live) {
            handler.postDelayed(tick, TICK_MS);
            return;
        }
        if (playerListener != null) {
            Bundle progress = new Bundle();
            progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, position * 1000);
            progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, duration * 1000);
            playerListener.onVodPlayEvent(vodPlayer, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        }
        // The listener may have reset the player or started another model.
        if (mySession != session || playerState != SuperPlayerDef.PlayerState.PLAYING) {
            return;
        }
        if (position < duration) {
            handler.postDelayed(tick, TICK_MS);
            return;
        }
        playerState = SuperPlayerDef.PlayerState.END;
        showState();
        if (playerListener != null) {
            playerListener.onVodPlayEvent(vodPlayer, TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        }
        if (mySession == session && viewCallback != null) {
            viewCallback.onPlayEnd();
        }
    }

    private int resolveDuration() {
        List<VideoInfo> videos = new ArrayList<>();
        if (model.videoInfo != null) {
            videos.addAll(model.videoInfo);
        }
        for (VideoInfoEntity entity : selectionData) {
            if (entity != null && entity.videoList != null) {
                videos.addAll(entity.videoList);
            }
        }
        String fileId = model.videoId == null ? null : model.videoId.fileId;
        VideoInfo found = null;
        if (fileId != null && !fileId.isEmpty()) {
            for (VideoInfo v : videos) {
                if (v != null && (fileId.equals(v.filedId) || fileId.equals(v.videoId))) {
                    found = v;
                    break;
                }
            }
        }
        if (found == null && !selectionDefault.isEmpty()) {
            for (VideoInfo v : videos) {
                if (v != null && selectionDefault.equals(v.videoId)) {
                    found = v;
                    break;
                }
            }
        }
        return found != null && found.length > 0 ? found.length : DEFAULT_DURATION_SECONDS;
    }

    private void showState() {
        String title = model == null || model.title == null ? "" : model.title.trim();
        String state;
        switch (playerState) {
            case PLAYING:
                state = beginPending ? "Loading" : "Playing";
                break;
            case PAUSE:
                state = "Paused";
                break;
            default:
                state = model == null ? "No video" : (position > 0 && position >= duration ? "Ended" : "Stopped");
                break;
        }
        String time = model == null || beginPending ? "" : live ? "  LIVE " + clock(position) : "  " + clock(position) + " / " + clock(duration);
        stateView.setText(title.isEmpty() ? state + time : title + "\n" + state + time);
    }

    private static String clock(int seconds) {
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}
