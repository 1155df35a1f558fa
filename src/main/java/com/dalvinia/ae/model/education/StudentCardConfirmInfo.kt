/*
 * Holds one record of student, school, batch and speciality values, where every property is
 * nullable and defaults to null, so any subset of fields can be given.
 */
package com.dalvinia.ae.model.education

/**
 * As a data class, equality, hashCode, copy and toString cover all seventeen properties.
 */
data class StudentCardConfirmInfo(
    val batchId: String? = null,
    val batchName: String? = null,
    val certificateId: String? = null,
    val classNumber: String? = null,
    val confirmStatus: Int? = null,
    val enrollmentDate: Long? = null,
    val id: String? = null,
    val level: Int? = null,
    val levelLabel: String? = null,
    val name: String? = null,
    val nation: String? = null,
    val schoolId: String? = null,
    val schoolName: String? = null,
    val schoolRollNumber: String? = null,
    val specialitiesId: String? = null,
    val specialitiesName: String? = null,
    val studentInfoId: String? = null
)
