/*
 * Describes one student course entry. Every field is non-null, and the scores and live times are
 * held as strings.
 */
package com.dalvinia.ae.model.education

data class StudentTeachInfo(
    val classHour: Int,
    val courseType: Int,
    val coverUrl: String,
    val curriculumId: String,
    val examScore: String,
    val liveEndTime: String,
    val liveStartTime: String,
    val peacetimeScore: String,
    val recordId: String,
    val subjectId: String,
    val subjectName: String,
    val isExamCourse:Int
)
