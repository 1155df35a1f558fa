// Stand-in for the LiteAV player UI kit (com.tencent.liteav.demo.superplayer), a renderer not run here: only
// the members this app calls.
package com.tencent.liteav.demo.superplayer;

/** A cloud VOD file, played by id (with SuperPlayerModel.appId). */
public class SuperPlayerVideoId {

    public String fileId = "";
}
