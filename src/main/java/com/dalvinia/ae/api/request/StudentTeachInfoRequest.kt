package com.dalvinia.ae.api.request

/**
 * The teach record whose course detail is asked for.
 */
data class StudentTeachInfoRequest(
    val recordId: String,
)
