/*
 * One answer option, tied to its question by questionsId. Its title and content may be null.
 */
package com.dalvinia.ae.model.exam

data class MockAnswerInfo(
    val answerId: String,
    val content: String?,
    /**
     * true：正确答案
     */
    val isTrue: Boolean,
    val questionsId: String,
    val title: String?
)
