/*
 * Carries one nullable subject test id, which is null unless given.
 */
package com.dalvinia.ae.api.request

data class ExamDurationRequest(
    val subjectTestId: String? = null
)
