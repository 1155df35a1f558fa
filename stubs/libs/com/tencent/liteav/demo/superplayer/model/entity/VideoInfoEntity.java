// Stand-in for the LiteAV player UI kit (com.tencent.liteav.demo.superplayer), a renderer not run here: only
// the members this app calls.
package com.tencent.liteav.demo.superplayer.model.entity;

import java.util.ArrayList;

/**
 * One group of the episode picker (VodSelectionView): a title and its videos. videoList is an ArrayList
 * because VodSelectionView keeps the groups' lists as ArrayList&lt;ArrayList&lt;VideoInfo&gt;&gt;.
 */
public class VideoInfoEntity {

    public String title = "";
    public String courseName = "";
    public ArrayList<VideoInfo> videoList = new ArrayList<>();

    public ArrayList<VideoInfo> getVideoList() {
        return videoList;
    }
}
