/*
 * Request with two required, read-only string ids; neither has a default value.
 */
package com.dalvinia.ae.api.request

data class ContinueTestRequest(
    val studentId: String,
    val subjectTestId: String
)
