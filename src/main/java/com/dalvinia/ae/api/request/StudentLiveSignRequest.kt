/*
 * Holds required live, record and room ids, the same fields as StudentLivePlayBackSignRequest.
 */
package com.dalvinia.ae.api.request

data class StudentLiveSignRequest(
    val liveId: String,
    val recordId: String,
    val roomId: String,
)
