package com.dalvinia.ae.event

//点击答题卡或错题详情快速定位题目
class ClickAnswerCardEvent(var questionIndex: Int)
