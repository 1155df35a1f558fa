/*
 * A question with its answer options. Every field is non-null with no default, so callers must
 * supply each one.
 */
package com.dalvinia.ae.model.exam

data class MockRandomQuestionInfo(
    val answerList: List<MockAnswerInfo>,
    val content: String,
    val questionsId: String,
    val title: String
)
