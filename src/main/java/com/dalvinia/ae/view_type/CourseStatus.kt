/*
 * The constants are declared in value order, so each constant's ordinal is exactly one less than
 * its value.
 */
package com.dalvinia.ae.view_type

/**
 * 课程的学习状态（studyStatus）与考试状态（examStatus）共用的取值，数值递增表示进度向前，
 * 调用方会用 `examStatus > FIRST.value` 判断是否已开始考试。
 *
 * studyStatus: 1 未开始, 2 学习中, 3 已学完.
 * examStatus: 1 未考试, 2 待出成绩, 3 已出成绩, 4 补考 (4..6 are the make-up states).
 */
enum class CourseStatus(val value: Int) {
    FIRST(1),
    AGREE(2),
    REJECT(3),
    SUPPLEMENT(4)
}
