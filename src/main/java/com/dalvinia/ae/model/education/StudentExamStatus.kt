/*
 * Holds one student's exam record. Every field is nullable and defaults to null.
 */
package com.dalvinia.ae.model.education

data class StudentExamStatus(
    val recordId: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val status: Int? = null,
    val studentTestId: String? = null,
    val subjectId: String? = null,
    val subjectName: String? = null,
    val testId: String? = null
)
