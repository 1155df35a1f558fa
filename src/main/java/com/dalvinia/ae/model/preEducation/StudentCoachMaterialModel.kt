/*
 * Holds one coach material's cover, id, link, name and type as immutable fields.
 */
package com.dalvinia.ae.model.preEducation

data class StudentCoachMaterialModel(
    val coverUrl: String,
    val materialsId: String,
    val materialsUrl: String,
    val name: String,
    val type: String
)
