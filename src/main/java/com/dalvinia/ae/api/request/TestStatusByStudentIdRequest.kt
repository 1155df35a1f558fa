/*
 * Wraps one required student id; it has no default, so callers must supply it.
 */
package com.dalvinia.ae.api.request

data class TestStatusByStudentIdRequest(
    val studentId: String
)
