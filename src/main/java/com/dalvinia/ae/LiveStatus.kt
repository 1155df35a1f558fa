package com.dalvinia.ae

/**
 * 直播状态。The server's live status starts at 0 and CoursesScheduleViewModel adds one, so the
 * app's values start at 1.
 */
enum class LiveStatus(val type: Int) {
    /** 未开始 */
    NoStart(1),

    /** 直播中 */
    Doing(2),

    /** 已结束 */
    End(3)
}
