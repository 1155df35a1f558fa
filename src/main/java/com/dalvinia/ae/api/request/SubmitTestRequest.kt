/*
 * Bundles a test id with its per-question StudentTestInfo entries, which may be empty.
 */
package com.dalvinia.ae.api.request

data class SubmitTestRequest(
    val studentTestInfoVos: List<StudentTestInfo>,
    val testId: String
)
