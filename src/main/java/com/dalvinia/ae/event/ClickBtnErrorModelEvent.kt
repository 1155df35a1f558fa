package com.dalvinia.ae.event

//点击分析题目 触发事件
class ClickBtnErrorModelEvent(var questionIndex: Int = 0, var isPre: Boolean = false, var isNext: Boolean = false)
