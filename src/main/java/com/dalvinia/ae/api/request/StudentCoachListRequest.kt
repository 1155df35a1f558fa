/*
 * Holds one required student identifier. It has no default, so callers must supply it.
 */
package com.dalvinia.ae.api.request

data class StudentCoachListRequest(
    val studentId: String,
)
