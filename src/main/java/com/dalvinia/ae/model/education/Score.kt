package com.dalvinia.ae.model.education

/**
 *学生考试成绩信息
 */
data class Score (
    /**
     * 课程名称
     */
    val courseName :String? = null,
    /**
     * 考试成绩
     */
    val examScore :Number? = null,
    /**
     * 考试状态名称
     */
    val examStatusName :String? = null,
    /**
     * 平时分
     */
    val peacetimeScore :Number? = null,
    /**
     * 学期序号
     */
    val semesterNo :Int? = null,
    /**
     * 科目排序
     */
    val sort :Int? = null,
    /**
     * 考试状态
     */
    val status :Int? = null,
    /**
     * 总分
     */
    val totalScore :Number? = null,
    )
