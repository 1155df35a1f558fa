/*
 * Holds required live, record and room ids, the same fields as StudentLiveSignRequest.
 */
package com.dalvinia.ae.api.request

data class StudentLivePlayBackSignRequest(
    val liveId: String,
    val recordId: String,
    val roomId: String,
)
