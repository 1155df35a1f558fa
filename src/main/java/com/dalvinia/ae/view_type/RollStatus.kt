package com.dalvinia.ae.view_type

/**
 * 异常学籍状态（学籍卡上的角标）。Values follow the student's rollStatus:
 * 4 休学, 5 退学, 6 取消学籍 (see CommHelper.isStudentAbnormal).
 */
enum class RollStatus(val value: Int) {
    /** 休学 */
    QUIT_SCHOOL(4),

    /** 退学 */
    DROPOUT(5),

    /** 取消学籍 */
    ACADEMIC_DISMISSAL(6)
}
