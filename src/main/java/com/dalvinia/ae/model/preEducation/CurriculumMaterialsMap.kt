/*
 * Describes one material by id, name, cover and link, with all four fields required.
 */
package com.dalvinia.ae.model.preEducation

data class CurriculumMaterialsMap(
    val coverUrl: String,
    val materialsUrl: String,
    val name: String,
    val materialsId: String
)
