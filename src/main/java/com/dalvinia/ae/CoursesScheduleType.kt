package com.dalvinia.ae

/**
 * 课程类型。Live and OnLive match the server's courseType (1 = 直播, 2 = 录播, see
 * EducationSaasViewModel and CourseListProviderAdapter); Pre is the app's own value for the
 * pre-education coaching courses.
 */
enum class CoursesScheduleType(val type: Int) {
    /** 直播课 */
    Live(1),

    /** 录播（在线）课 */
    OnLive(2),

    /** 学前辅导课 */
    Pre(3)
}
