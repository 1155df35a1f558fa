package com.dalvinia.ae.model.education

/**
 * Every field is non-null with no default, so each value must be supplied when an instance is
 * built.
 */
data class StudentAllTeachScoreInfo(
    val courseType: Int,
    /**考试分数 */
    val examScore: String,
    /** 平时成绩 */
    val peacetimeScore: String,
    /**学期 名字 */
    val semesterName: String,
    /** 课程名称 */
    val subjectName: String,
    /**成绩id */
    val testId: String,
    /**总成绩 */
    val totalScore: String,
    /** 进度  */
    val progress: String
)
