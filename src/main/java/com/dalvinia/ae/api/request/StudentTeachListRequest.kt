/*
 * Groups three required strings: a student id, a semester name and a teach id.
 */
package com.dalvinia.ae.api.request

data class StudentTeachListRequest(
    val studentId: String,
    val semesterName: String,
    val teachId: String,
)
