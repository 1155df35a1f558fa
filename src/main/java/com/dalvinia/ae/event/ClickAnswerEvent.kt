package com.dalvinia.ae.event

//点击选择题的选项触发事件
class ClickAnswerEvent(var questionIndex: Int, var answerIndex: Int)
