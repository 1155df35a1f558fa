/*
 * Carries one live session's time strings, room, ids and integer status, all mutable with
 * defaults.
 */
package com.dalvinia.ae.viewModel.bean

data class StudyCoursesScheduleLiveInfo(
    var itemId: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var roomId: String = "",
    var status: Int = 0,
    var liveStreamingId: String = "",
    var liveId: String = ""
)
