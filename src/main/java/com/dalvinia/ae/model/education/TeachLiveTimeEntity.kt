/*
 * Record of one live session, keyed by liveId.
 */
package com.dalvinia.ae.model.education

/**
 * Fields left out default to empty strings, and status defaults to 0.
 */
data class TeachLiveTimeEntity(
    val liveId: String,
    val startTime: String = "",
    val endTime: String = "",
    val roomId: String = "",
    val liveStreamingId: String = "",
    val status: Int = 0,
)
