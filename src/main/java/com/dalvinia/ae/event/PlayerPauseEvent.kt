package com.dalvinia.ae.event

//播放器暂停事件
data class PlayerPauseEvent(var pause: Boolean = true)
