/*
 * Pairs a record id with a subject test id; both are nullable and default to null.
 */
package com.dalvinia.ae.api.request

data class ExamInfoRequest(
    val recordId: String? = null,
    val subjectTestId: String? = null
)
