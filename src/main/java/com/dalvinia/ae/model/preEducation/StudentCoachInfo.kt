package com.dalvinia.ae.model.preEducation

/**
 * Cover, course id and subject name are required. Study status starts at 1, and status and
 * completed hours stay mutable.
 */
data class StudentCoachInfo(
    val id: String = "",
    val classHour: Int = 0, //课程节数
    val coverUrl: String, //课程封面
    val courseId: String, //课程id
    val subjectName: String, // 课程名称
    var studyStatus: Int = 1,//学习状态
    var completeClassHour: Int = 0 //完成节数
)
