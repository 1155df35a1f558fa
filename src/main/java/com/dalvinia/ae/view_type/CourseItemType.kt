package com.dalvinia.ae.view_type

/**
 * 课程列表的条目类型（BRVAH 的 itemType）
 */
enum class CourseItemType(val value: Int) {
    /** 分组标题 */
    HEADER(0),

    /** 录播课程 */
    NORMAL_ITEM(1),

    /** 考试课程 */
    EXAM_ITEM(2),

    /** 直播课程 */
    LIVE_ITEM(3),

    /** 补考课程，按课程类型由录播或直播的条目绘制 */
    SUP_EXAM_ITEM(4)
}
