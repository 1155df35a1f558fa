// Stand-in for the LiteAV player UI kit (com.tencent.liteav.demo.superplayer), a renderer not run here: only
// the members this app calls.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    /** SuperPlayerModel.playAction: start playing as soon as the model is given (the stand-in always does). */
    public static final int PLAY_ACTION_AUTO_PLAY = 0;

    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }

    public enum PlayerState {
        PLAYING,
        PAUSE,
        /** Not playing: before the first model, after the end of the media, and after resetPlayer/release. */
        END
    }
}
