/*
 * Holds one student's base card record as read-only nullable properties. Each defaults to null, so
 * any subset can be supplied when constructing it.
 */
package com.dalvinia.ae.model.education.card

/**
 * birthday, enrollDate and enrollmentDate are Long values while score is a String; equals,
 * hashCode and copy cover all fifteen properties.
 */
data class StudentCardBaseInfo(
    val birthday: Long?= null,
    val candidateNumber: String?= null,
    val certificateId: String?= null,
    val certificateType: String?= null,
    val enrollDate: Long?= null,
    val enrollmentDate: Long?= null,
    val formerName: String?= null,
    val id: String?= null,
    val name: String?= null,
    val nation: String?= null,
    val nativePlace: String?= null,
    val politicsStatus: String?= null,
    val schoolRollNumber: String?= null,
    val score: String?= null,
    val studentInfoId: String?= null
)
