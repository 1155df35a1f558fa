/*
 * Only liveId is required. Times, room and stream ids default to empty strings, and status
 * defaults to 0.
 */
package com.dalvinia.ae.model.preEducation

data class TeachLiveTimeEntity constructor(
    val liveId: String,
    val startTime: String ="",
    val endTime: String ="",
    val roomId: String="",
    val liveStreamingId: String="",
    val status:Int=0
)
