/*
 * Pairs a test id with a list of StudentTestInfo entries. Neither has a default, and neither may
 * be null.
 */
package com.dalvinia.ae.api.request

data class StopTestRequest(
    val studentTestInfoVos: List<StudentTestInfo>,
    val testId: String,
)
