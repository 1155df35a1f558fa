/*
 * Pairs a required record id with a video id, neither having defaults.
 */
package com.dalvinia.ae.api.request

data class StudentCoachVideoMaterialInfoRequest(
    val recordId: String,
    val videoId: String,
)
