/*
 * Semester record whose exam and study start and end times are kept as unparsed strings.
 */
package com.dalvinia.ae.model.education

data class TeachSemesterInfo(
    val examEndTime: String,
    val examStartTime: String,
    val name: String,
    val semesterId: String,
    val studyEndTime: String,
    val studyStartTime: String,
    val teachId: String
)
