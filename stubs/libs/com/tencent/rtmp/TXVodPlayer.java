// Stand-in for the LiteAV SDK's VOD player (com.tencent.rtmp.TXVodPlayer), native-only and not run here: the
// app only receives it as the first argument of ISuperPlayerListener.onVodPlayEvent/onVodNetStatus and never
// calls it, so it has no members.
package com.tencent.rtmp;

import android.content.Context;

public class TXVodPlayer {

    /**
     * The context is ignored and nothing is built, whereas the SDK's constructor sets up a working
     * VOD player.
     */
    public TXVodPlayer(Context context) {
    }
}
