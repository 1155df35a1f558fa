package com.dalvinia.ae.event

//题目的图片 触发事件
data class QuestionImageClickEvent(var imageUrl: String?)
