package com.dalvinia.ae.viewModel.bean

import com.dalvinia.ae.LiveStatus

/**
 * itemId .课表Id,
 * title .名称,
 * name .子项名称,
 * isLooked .文件观看状态,
 * isPlayed .视频播放状态,
 * liveStatus .直播状态,
 * liveRecordId .直播录制id,
 * liveId .直播id,
 * roomId .直播房间ID,
 * videoId .视频ID,
 * materialId .文件ID
 */
class CoursesScheduleBean() {
    var itemId = ""
    var title = ""
    var name = ""
    var isLooked: Boolean = false
    var isPlayed: Boolean = false
    /**
     * Stores the raw LiveStatus type value; a new bean starts as NoStart.
     */
    var liveStatus = LiveStatus.NoStart.type
    var liveRecordId = ""
    var liveId = ""
    var roomId = ""
    var videoId = ""
    var materialId = ""



    /**
     * Lists every field, with strings quoted so empty ids stay visible in logs.
     */
    override fun toString(): String {
        return "CoursesScheduleBean(itemId='$itemId', title='$title', name='$name', isLooked=$isLooked, isPlayed=$isPlayed, liveStatus=$liveStatus, liveRecordId='$liveRecordId', liveId='$liveId', roomId='$roomId', videoId='$videoId', materialId='$materialId')"
    }


}
