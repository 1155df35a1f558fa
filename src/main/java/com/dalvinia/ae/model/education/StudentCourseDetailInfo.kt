/*
 * Carries one course's detail for a student: study and exam time windows, scores, status codes and
 * descriptive text.
 */
package com.dalvinia.ae.model.education

/**
 * Every property defaults to null, so any subset may be supplied; scores are Number to admit
 * integer or fractional values.
 */
data class StudentCourseDetailInfo(
        val classHour:Int? = null,
        val courseId:String? = null,
        val coverUrl:String? = null,
        val details:String? = null,
        val examEndTime:Long? = null,
        val examScore:Number? = null,
        val examStartTime:Long? = null,
        val examStatus:Int? = null,
        val id:String? = null,
        val introduction:String? = null,
        val peacetimeScore:Number? = null,
        val recentLearning:String? = null,
        val studyEndTime:Long? = null,
        val studyStartTime:Long? = null,
        val studyStatus:Int? = null,
        val subjectName:String? = null,
        val subjectTestId:String? = null,
        val totalScore:Number? = null,
)
