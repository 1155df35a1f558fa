/*
 * Holds one required materials identifier string. It has no default, so every caller must supply
 * it.
 */
package com.dalvinia.ae.api.request

data class StudentCoachMaterialInfoRequest(
    val materialsId: String,
)
