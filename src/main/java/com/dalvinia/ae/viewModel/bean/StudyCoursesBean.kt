/*
 * Holds one course's descriptive text, scores, and study and exam time windows in a mutable data
 * class.
 */
package com.dalvinia.ae.viewModel.bean

import com.dalvinia.ae.CoursesScheduleType

/**
 * Every parameter has a default, so StudyCoursesBean() yields an OnLive course with empty strings,
 * zero scores and zero times.
 */
data class StudyCoursesBean (
    var coursesType:Int = CoursesScheduleType.OnLive.type,//	课程类型
    var coverUrl:String ="",
    var coursesId:String ="",
    var coursesName:String ="",//课程名称
    var coursesAbout:String ="",//	课程简介
    var coursesDetail:String ="",//课程详情
    var coursesScore:Number = 0, //学习分数
    var coursesExamScore:Number = 0, //考试分数
    var coursesCountScore:Number = 0, //总分数
    var studyStartTime:Long = 0, //学习开始时间
    var studyEndTime:Long = 0, //学习结束时间
    var examStartTime:Long = 0, //考试开始时间
    var examEndTime:Long = 0, //考试结束时间
)
