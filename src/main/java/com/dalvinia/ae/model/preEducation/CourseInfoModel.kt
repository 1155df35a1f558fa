/*
 * Holds one course record for a student; every field has a default, so an instance can be built
 * with no arguments.
 */
package com.dalvinia.ae.model.preEducation

data class CourseInfoModel(
    val classHour: Int=0,
    val courseId: String="",
    val coverUrl: String="",
    val details: String="",
    val id: String="",
    val introduction: String="",
    val recentLearning: String="",
    val studentId: String="",
    val studyStatus: Int=0,
    val subjectName: String="",
)
