/*
 * Wraps a single required materialsId string that has no default value.
 */
package com.dalvinia.ae.api.request

data class StudentTeachMaterialInfoRequest(
    val materialsId: String,
)
