package com.dalvinia.ae.event

//课程视频播放完成事件
class CoursesVideoFinishEvent(val recordId: String, val videoId: String, val materialId: String)
