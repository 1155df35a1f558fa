package com.dalvinia.ae.model.education

/**
 * 在线培训-课程
 *progress    number    课程学习进度
 *
 * needNum    integer($int32)
 *
 *可选字段，考试方案中今日仍可尝试的题目数量（司法考试不出现该字段）
 *
 * withoutNum    integer($int32)
 *
 *可选字段，考试方案中未做的题目数量（司法考试不出现该字段）
 *
 * isCanExam    boolean
 *可选字段，考试方案中是否能够进入考试，true：可以，false：否（病例分析不出现该字段）
 */
data class QueryExamInfo(
      val isCanExam: Boolean? = null,
      val needNum: Int? = null,
      val progress: Number? = null,
      val withoutNum: Int? = null
)
