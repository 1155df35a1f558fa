/*
 * Mirrors TeachSemesterInfo's seven string fields, but as a distinct type that cannot stand in for
 * it.
 */
package com.dalvinia.ae.model.education

data class TeachSemesterNow(
    val examEndTime: String,
    val examStartTime: String,
    val name: String,
    val semesterId: String,
    val studyEndTime: String,
    val studyStartTime: String,
    val teachId: String
)
