package com.dalvinia.ae.event

//主观题输入文字 触发事件
data class QuestionAnswerSubjectiveEvent(var questionIndex: Int, val content: String)
