/*
 * Declared in value order from -1 to 8, so each ordinal is its value plus one; BASE_INFO through
 * NOTE_INFO are nine consecutive page indices.
 */
package com.dalvinia.ae.view_type

/**
 * 学籍卡的页签，value 即 StudentCardPageAdapter 中的页码，也是引导步骤 guideStep 的取值。
 * [CURRENT] is the intro step before the first tab (the server's guideStep defaults to -1).
 */
enum class StudentCardType(val value: Int) {
    CURRENT(-1),

    /** 基本信息 */
    BASE_INFO(0),

    /** 学籍信息 */
    STUDENT_INFO(1),

    /** 联系方式 */
    CONTACT_INFO(2),

    /** 家庭成员 */
    FAMILY_INFO(3),

    /** 个人简历 */
    RESUME_INFO(4),

    /** 学籍异动 */
    STUDENT_INFO_ANOMALY(5),

    /** 奖惩信息 */
    RP_INFO(6),

    /** 毕业信息 */
    COMPLETION_INFO(7),

    /** 备注 */
    NOTE_INFO(8)
}
