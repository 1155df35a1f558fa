/*
 * A question with its RandomAnswer list; all properties default to null.
 */
package com.dalvinia.ae.model.exam

data class RandomQuestion(
    val content: String? = null,
    val id: String? = null,
    val randomAnswer: List<RandomAnswer>? = null,
    val title: String? = null
)
