/*
 * Describes one video material with its cover, length, id, three MP4 quality links, name and size.
 */
package com.dalvinia.ae.model.preEducation

/**
 * Marked deprecated, so every use raises a compiler warning.
 */
@Deprecated("过时")
data class StudentCoachVideoMaterialModel(
    val coverImg: String,
    val length: Int,
    val materialId: String,
    val mp4FhdUrl: String,
    val mp4HdUrl: String,
    val mp4SdUrl: String,
    val name: String,
    val size: Int
)
