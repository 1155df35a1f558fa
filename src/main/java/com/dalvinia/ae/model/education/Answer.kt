/*
 * One answer option with content, title, sort order and a nullable correctness flag.
 */
package com.dalvinia.ae.model.education

data class Answer(
    val content: String? = null,
    val sort: Int? = null,
    val title: String? = null,
    val isTrue:Boolean? = null
)
