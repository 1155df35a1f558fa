// Stand-in for the LiteAV player UI kit (com.tencent.liteav.demo.superplayer), a renderer not run here: only
// the members this app calls.
package com.tencent.liteav.demo.superplayer;

import com.tencent.liteav.demo.superplayer.model.entity.VideoInfo;

import java.util.List;

/** What SuperPlayerView.playWithModelNeedLicence plays: a url (with optional multiURLs) or a cloud videoId. */
public class SuperPlayerModel {

    public int appId;
    public String url = "";
    public String title = "";
    public String coverPictureUrl = "";
    /** Cloud file to play; null when the model plays by url. */
    public SuperPlayerVideoId videoId;
    /** The same video in several qualities. */
    public List<SuperPlayerURL> multiURLs;
    public int playAction = SuperPlayerDef.PLAY_ACTION_AUTO_PLAY;
    /** The course's videos; SuperPlayerView reads the playing one's length from here. */
    public List<VideoInfo> videoInfo;

    public static class SuperPlayerURL {

        public String url;
        public String qualityName;

        public SuperPlayerURL(String url, String qualityName) {
            this.url = url;
            this.qualityName = qualityName;
        }
    }
}
