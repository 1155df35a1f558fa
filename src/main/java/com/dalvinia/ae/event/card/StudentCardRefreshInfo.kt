package com.dalvinia.ae.event.card

//学籍卡切换页签时 通知页签 index（StudentCardType.value）重新加载数据
class StudentCardRefreshInfo(var index: Int)
