package com.dalvinia.ae.api.request

/**
 * 学前辅导模拟测试。recordId is the coach record id (PreCoursesBean.coursesId), the same id the
 * other studentCoachRecord endpoints take.
 */
data class MockTestRequest(
    val recordId: String,
)
