// Stand-in for the LiteAV player UI kit (com.tencent.liteav.demo.superplayer), a renderer not run here: only
// the members this app calls.
package com.tencent.liteav.demo.superplayer.model;

import android.os.Bundle;

import com.tencent.rtmp.TXVodPlayer;

/** Player events passed on by SuperPlayerView (see setSuperPlayerListener); event codes are TXLiveConstants'. */
public interface ISuperPlayerListener {

    void onVodPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onVodNetStatus(TXVodPlayer player, Bundle status);

    void onLivePlayEvent(int event, Bundle param);

    void onLiveNetStatus(Bundle status);
}
