/*
 * Record of a live session's times, status and play URL, all optional.
 */
package com.dalvinia.ae.viewModel.education

data class  LivingInfo(
    val endTime: Long? = null,
    val id: String? = null,
    val liveStatus: Int? = null,
    val playUrl: String? = null,
    val startTime: Long? = null,
    val status: Any? = null)
