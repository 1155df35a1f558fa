package com.dalvinia.ae.api.request

/**
 * 请求参数
 */
data class StudentCourseListRequest(
    val semesterNo: Int,
)
