package com.dalvinia.ae.event.card

//视频播放完成：index 为播放列表中的下标，id 为视频id
class VideoPlayerEnd(var index: Int, var id: String)
