package com.dalvinia.ae.event

//点击"下一题"按钮 触发事件，position 为当前题目的下标
class ClickNextQuestionEvent(var position: Int)
