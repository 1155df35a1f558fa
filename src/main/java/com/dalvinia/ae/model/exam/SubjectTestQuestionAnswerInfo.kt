/*
 * Holds one answer option, tied to its question by questionsId; content and title may be null.
 */
package com.dalvinia.ae.model.exam

data class SubjectTestQuestionAnswerInfo(
    val answerId: String,
    val content: String?,
    val isTrue: Boolean,
    val title: String?,
    val questionsId: String,
    val sort: Int
)
