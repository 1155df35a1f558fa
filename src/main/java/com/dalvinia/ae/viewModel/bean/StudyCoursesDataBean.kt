/*
 * Holds one student's record for a course item: its semester, study and exam windows, and flags
 * for supplementary study, supplementary exam, replay, continued study and application.
 */
package com.dalvinia.ae.viewModel.bean

import com.dalvinia.ae.CoursesScheduleType

/**
 * The supplement times are nullable Long but default to 0, so they are null only when a caller
 * sets null explicitly.
 */
data class StudyCoursesDataBean(
    var coursesType: Int = CoursesScheduleType.OnLive.type,//课程类型
    var itemId: String = "",  //	课程条目ID
    var coursesId: String = "",  //	课程ID
    var semesterName: String = "", // 学期
    var studentId: String = "", // 学员ID
    var studyStartTime: Long = 0,//	学习开始时间
    var studyEndTime: Long = 0,//	学习结束时间
    var examStartTime: Long = 0,//	考试开始时间
    var examEndTime: Long = 0,//	考试结束时间
    var isSupplementStudy: Boolean = false,//	是否需要补学
    var isSupplementExamStatus: Boolean = false,//  补考状态
    var supplementEndTime: Long? = 0,//	补学结束时间
    var supplementStartTime: Long? = 0,//	补学开始时间
    var isReplay: Boolean = false,
    var isContinueStudy: Boolean = false,
    var isApply: Boolean = false,
)
