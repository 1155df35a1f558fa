/*
 * Holds record and live room ids as mutable fields that default to empty strings, so they can be
 * set after construction.
 */
package com.dalvinia.ae.api.request

data class UpdateLivingLearningTimeRequest(
    var recordId: String = "",
    var liveRoomId: String = ""
)
