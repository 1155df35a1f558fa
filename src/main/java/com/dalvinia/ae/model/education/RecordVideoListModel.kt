package com.dalvinia.ae.model.education

/**
 * 直播回放 返回体数据
 */
data class RecordVideoListModel(
      val endTime: Long? = null,
      val id: String? = null,
      var livePlaybackAppVoList: ArrayList<LivePlaybackAppVo>? = arrayListOf(),
      val liveTimeId: String? = null,
      val startTime: Long? = null
)
