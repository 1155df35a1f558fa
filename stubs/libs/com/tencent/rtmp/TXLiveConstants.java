// Stand-in for the LiteAV SDK's constants (com.tencent.rtmp.TXLiveConstants), native-only and not run here:
// only the constants this app reads, with the values the SDK's documentation gives.
package com.tencent.rtmp;

public class TXLiveConstants {

    /** Playback has started (the first frame is shown). */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Periodic progress report; the Bundle carries EVT_PLAY_PROGRESS_MS and EVT_PLAY_DURATION_MS. */
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    /** Playback reached the end of the media. */
    public static final int PLAY_EVT_PLAY_END = 2006;

    /** Bundle key (int): position in milliseconds. */
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    /** Bundle key (int): media duration in milliseconds. */
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";
}
