/*
 * Describes the video a student currently has, with its links, sizes, ids and learning seconds.
 */
package com.dalvinia.ae.model.preEducation

/**
 * Because every field has a default, a no-argument constructor exists and yields empty strings,
 * zeros and false.
 */
data class StudentCurrentVideoInfoModel(
    val cloudFileId: String = "",
    val coverImg: String = "",
    val isRecovery: Boolean = false,
    val length: Int = 0,
    val materialId: String = "",
    val mp4FhdUrl: String = "",
    val mp4HdUrl: String = "",
    val mp4SdUrl: String = "",
    val name: String = "",
    val size: Int = 0,
    val videoId: String = "",
    val videoLearningSeconds: Int = 0
)
