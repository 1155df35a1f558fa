/*
 * A plain data holder for one playable video: its ids, display name, length and two watched/played
 * flags, each exposed through public fields and matching getters and setters. Strings start empty
 * and flags false, so an unset item reads as blank rather than null. In VodSelectionView, name and
 * length fill a list row and isLooked switches the row to a finished icon.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

public class VideoInfo {

    public String id = "";
    public String name = "";           // 名字
    public String videoId = "";        // 视频id
    public String materialId = "";     //素材ID
    public String filedId = "";
    /**
     * Read by VodSelectionView to show the finished icon in place of the duration.
     */
    public boolean isLooked = false;
    /**
     * Seconds: VodSelectionView passes it to TimeUtils, which splits by 60 and 3600.
     */
    public int length = 0;
    public boolean isPlayed = false;

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }


    public String getFiledId() {
        return filedId;
    }

    public void setFiledId(String filedId) {
        this.filedId = filedId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public boolean isLooked() {
        return isLooked;
    }

    public void setLooked(boolean looked) {
        isLooked = looked;
    }

    /**
     * The int field is widened to double on return; the setter still takes an int.
     */
    public double getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
