/*
 * Describes one answer with all fields nullable, each defaulting to null.
 */
package com.dalvinia.ae.model.exam

data class RandomAnswer(
    val content: String? = null,
    val id: String? = null,
    val isTrue: Boolean? = null,
    val sort: Int? = null,
    val testQuestionsId: String? = null,
    val title: String? = null
)
