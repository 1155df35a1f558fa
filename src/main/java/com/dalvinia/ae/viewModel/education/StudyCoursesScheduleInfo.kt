/*
 * Holds one catalogue entry with its name, default video id and list of videos, and every field
 * defaults to empty.
 */
package com.dalvinia.ae.viewModel.education

import com.tencent.liteav.demo.superplayer.model.entity.VideoInfo

data class StudyCoursesScheduleInfo(
    var catalogueId: String = "",
    var name: String = "",
    var defaultVideId: String = "",  //默认播放视频id
    //    视频播放集合
    var videoList: ArrayList<VideoInfo> = ArrayList(),
)
