/*
 * Request body that pairs a record id with a video id, both empty by default.
 */
package com.dalvinia.ae.api.request

data class VideoLearningTimeRequest(
    var recordId: String = "",   // 记录id
    var videoId: String = ""      // 视频id
)
