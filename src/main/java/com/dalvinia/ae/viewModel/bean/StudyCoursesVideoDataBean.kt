package com.dalvinia.ae.viewModel.bean

import com.dalvinia.ae.CoursesScheduleType
import com.tencent.liteav.demo.superplayer.SuperPlayerModel

// 课程视频数据bean
data class StudyCoursesVideoDataBean(
    var coursesType : Int = CoursesScheduleType.OnLive.type,//上课类型
    var itemId : String = "",//上课的id
    var videoId : String = "",//课程的id
    var materialId : String = "",//课程的id
    var coverImg : String = "",//封面
    var videoUrl : String = "",//视频链接
    var multiURLs: MutableList<SuperPlayerModel.SuperPlayerURL> = arrayListOf(),//可供切换的多码率 URL 列表
    var name : String = "",//视频名称
    var isFirstLoadSeconds : Boolean = false,
    var videoLearningSeconds: Int = 0,//直播回放的学习时间
    var filedId: String = "",//课程返回的唯一id
)
