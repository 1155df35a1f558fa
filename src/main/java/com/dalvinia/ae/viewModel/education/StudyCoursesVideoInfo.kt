package com.dalvinia.ae.viewModel.education

/**
 * 视频在线学习课程信息
 * */
class StudyCoursesVideoInfo : ArrayList<StudyCoursesScheduleInfo>()
