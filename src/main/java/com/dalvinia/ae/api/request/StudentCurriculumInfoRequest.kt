package com.dalvinia.ae.api.request

/**
 * The record id (teach or coach record) whose course info, video, live or material list is asked
 * for.
 */
data class StudentCurriculumInfoRequest(
    val recordId: String,
)
