/*
 * Holds a semester number and a subject name, both required non-null strings.
 */
package com.dalvinia.ae.model.education

data class TeachCoursesScheduleCardInfo(
    val semesterNo: String,
    val subjectName: String,
)
