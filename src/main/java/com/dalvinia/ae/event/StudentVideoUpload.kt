package com.dalvinia.ae.event

//学生上传录屏视频
data class StudentVideoUpload(var score: Number = 0.0)
