/*
 * Bundles the record, student and subject test identifiers. All three are required non-null
 * strings.
 */
package com.dalvinia.ae.api.request

data class StartTestRequest(
    val recordId: String,
    val studentId: String,
    val subjectTestId: String,
)
