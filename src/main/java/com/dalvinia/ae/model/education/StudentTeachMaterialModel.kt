/*
 * Describes one teaching material. All of its fields are non-null strings.
 */
package com.dalvinia.ae.model.education

data class StudentTeachMaterialModel(
    val coverUrl: String,
    val materialsId: String,
    val materialsUrl: String,
    val name: String,
    val type: String
)
