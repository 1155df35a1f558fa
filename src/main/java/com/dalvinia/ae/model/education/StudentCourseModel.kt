/*
 * Groups a student's exam, live, record and makeup course lists for one semester with payment and
 * time-window flags and the study and exam window bounds.
 */
package com.dalvinia.ae.model.education

/**
 * Lists default to empty and numbers to zero, so no property is ever null.
 */
data class StudentCourseModel(
        val examList: List<CourseInfo> = emptyList(),
        val isExamTime:Boolean = false,
        val isPay:Boolean = false,
        val isStudyTime:Boolean = false,
        val liveList:List<CourseInfo> = emptyList(),
        val recordList:List<CourseInfo> = emptyList(),
        val makeupList:List<CourseInfo> = emptyList(),
        val semesterNo:Int = 0,
        val examStartTime: Long = 0,
        val examEndTime: Long = 0,
        val studyEndTime:Long = 0,
        val studyStartTime:Long = 0,
)
