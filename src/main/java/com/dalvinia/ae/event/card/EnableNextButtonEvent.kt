package com.dalvinia.ae.event.card

//学籍卡引导模式：页签 index（StudentCardType.value）的"下一步"按钮是否可用
class EnableNextButtonEvent(var index: Int, var isEnable: Boolean)
