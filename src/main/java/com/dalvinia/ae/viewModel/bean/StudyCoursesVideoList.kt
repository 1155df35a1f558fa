package com.dalvinia.ae.viewModel.bean

import com.dalvinia.ae.viewModel.education.StudyCoursesScheduleInfo

//课程视频数据
data class StudyCoursesVideoList(
    var courseRecordedVideoList : MutableList<StudyCoursesScheduleInfo> = arrayListOf(),//录播课件
    var coursesScheduleLiveList : MutableList<StudyCoursesScheduleLiveInfo> = arrayListOf(),//直播课件
)
