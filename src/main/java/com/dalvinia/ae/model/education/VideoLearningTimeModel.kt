/*
 * Wraps a count of video learning seconds as a Long, defaulting to 0.
 */
package com.dalvinia.ae.model.education

data class VideoLearningTimeModel(
    val videoLearningSeconds: Long = 0L
)
