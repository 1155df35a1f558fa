package com.dalvinia.ae.model.education

//房间id
data class LiveRoom(
      val endTime: Long? = null,
      val id: String? = null,
      val startTime: Long? = null
)
