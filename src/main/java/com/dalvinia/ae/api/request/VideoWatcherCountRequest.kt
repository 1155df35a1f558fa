/*
 * Request body adding seconds to a record's watch count, with both fields null unless set.
 */
package com.dalvinia.ae.api.request

data class VideoWatcherCountRequest(
    val recordId: String? = null,   // 课程记录id
    val addSeconds: Int? = null   //新增秒数
)
