/*
 * Two parallel enums for question kinds: QuestionType holds the numeric codes and
 * QuestionTypeString the group titles. Their entries share names and order, so one can be found
 * from the other by name.
 */
package com.dalvinia.ae

/**
 * 题目类型
 */
enum class QuestionType(val type: Int) {
    /** 单选题 */
    Single(1),

    /** 多选题 */
    Multiple(2),

    /** 填空题 */
    Blank(3),

    /** 主观题 */
    Subjective(4)
}

/**
 * 服务端题组名称与题型的对应。Callers match a group's name against [title]; any name that
 * matches none of them is treated as [QuestionType.Single].
 */
enum class QuestionTypeString(val title: String) {
    Single("单选题"),
    Multiple("多选题"),
    Blank("填空题"),
    Subjective("主观题")
}
