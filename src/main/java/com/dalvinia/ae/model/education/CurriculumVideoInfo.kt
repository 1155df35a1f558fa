/*
 * Immutable record of a video's id, name, integer length and associated material id.
 */
package com.dalvinia.ae.model.education

data class CurriculumVideoInfo(
	val length: Int,
	val materialId: String,
	val name: String,
	val videoId: String
)
