/*
 * Pairs a list of teaching semesters with an optional current one.
 */
package com.dalvinia.ae.model.education

data class StudentSemesterModel(
    val teachSemesterList: List<TeachSemesterInfo>,
    val teachSemesterNow: TeachSemesterNow?
)
