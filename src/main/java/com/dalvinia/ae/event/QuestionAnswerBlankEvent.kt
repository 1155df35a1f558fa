package com.dalvinia.ae.event

//完形填空或填空题输入文字 触发事件
data class QuestionAnswerBlankEvent(var questionIndex: Int, var answerIndex: Int, val content: String)
