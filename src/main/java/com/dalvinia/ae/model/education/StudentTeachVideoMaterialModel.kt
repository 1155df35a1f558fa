/*
 * Describes one video material by id, name, cover image, length, size and three MP4 URLs; no field
 * is nullable.
 */
package com.dalvinia.ae.model.education

data class StudentTeachVideoMaterialModel(
    val coverImg: String,
    val length: Int,
    val materialId: String,
    val mp4FhdUrl: String,
    val mp4HdUrl: String,
    val mp4SdUrl: String,
    val name: String,
    val size: Int
)
