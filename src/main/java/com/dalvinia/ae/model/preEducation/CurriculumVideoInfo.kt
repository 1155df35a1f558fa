/*
 * Describes one video by id, name and length, linked to a material id.
 */
package com.dalvinia.ae.model.preEducation

data class CurriculumVideoInfo(
    val length: Int, //视频时长
    val materialId: String ,
    val name: String, // 视频名称
    val videoId: String
)
