/*
 * Wraps the coach study entries; the list reference is fixed but its contents stay mutable.
 */
package com.dalvinia.ae.model.preEducation

data class StudentCoachModel(
    val coachStudyList: ArrayList<StudentCoachInfo>
)
