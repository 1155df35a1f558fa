package com.dalvinia.ae.event

//当前开始播放的视频，id 为视频id，用于课程表中高亮正在播放的条目
class VideoPlayingInfo(var id: String)
