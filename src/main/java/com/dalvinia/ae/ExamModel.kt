package com.dalvinia.ae

/**
 * 答题页的模式，作为路由参数 "examModel" 传递。
 */
enum class ExamModel(val type: Int) {
    /** 练习（模拟测试、重做） */
    Normal(0),

    /** 查看错题解析，答案不可编辑 */
    Error(1),

    /** 正式考试 */
    Test(2)
}
