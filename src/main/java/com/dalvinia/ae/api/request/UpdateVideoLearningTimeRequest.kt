/*
 * Request body reporting one video's accumulated learning time within a record, with empty ids and
 * zero seconds by default.
 */
package com.dalvinia.ae.api.request

data class UpdateVideoLearningTimeRequest(
    var recordId: String = "",
    var videoId: String = "",
    // 用户在当前视频的累积学习时长（建议单位：秒）
    var videoLearningSeconds: Int = 0
)
