package com.dalvinia.ae.event

//题目作答上传图片 触发事件
data class QuestionAnswerImgEvent(var questionIndex: Int, var imgPath: String)
