/*
 * Wraps a single, non-null subject id with no default.
 */
package com.dalvinia.ae.api.request

data class SubjectTestRequest(
    val subjectId:String
)
