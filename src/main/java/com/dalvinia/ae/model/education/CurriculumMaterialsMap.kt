/*
 * Immutable record tying a materials id and name to cover and materials URLs.
 */
package com.dalvinia.ae.model.education

data class CurriculumMaterialsMap(
	val coverUrl: String,
	val materialsUrl: String,
	val name: String,
	val materialsId: String
)
