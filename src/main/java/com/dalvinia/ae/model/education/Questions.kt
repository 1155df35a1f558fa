/*
 * Holds one exam question with its answer options, text, grouping and ordering fields; every field
 * defaults to null, so partly filled data still builds.
 */
package com.dalvinia.ae.model.education

/**
 * score is typed Number, so whole or fractional values both fit, and callers must convert it
 * before doing arithmetic.
 */
data class Questions(
      val answerList: List<Answer>? = null,
      val content: String? = null, //第1题（共30题）：患者男，50岁。因患消化性溃疡病，5年前行幽门梅奇80手术，手术经过顺利，术后胃肠道通畅，3年前溃疡病复发又行毕I式胃大部切除术，术后2年稍有吞咽困难，进流食，经检查，诊断为吻合口狭窄，拟行扩开手术。该手术前术前谈话中应注意避免哪类字句对患者过度刺激与紧张A. 注明谈话对象B. 车明谈话内容C. 语言精炼D. 语言含混E. 大多数情况下谈话宜在术前2日进行
      val groupId: String? = null,
      val id: String? = null,
      val schoolId: String? = null,
      val score: Number? = null, //5
      val sort: Int? = null, //1
      val title: String? = null //该手术前术前谈话中应注意避免哪类字句对患者过度刺激与紧张
)
