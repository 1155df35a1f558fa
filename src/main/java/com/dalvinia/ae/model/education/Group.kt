/*
 * Record of a question group holding its questions list, counts, scores, sort order and type, with
 * every field nullable.
 */
package com.dalvinia.ae.model.education

/**
 * The score is a Number, so it can hold fractional values while scoreTotal stays an Int.
 */
data class Group(

    val classification: Int? = null,
    val id: String? = null,
    val name: String? = null,
    val questionsList: List<Questions>? = null,
    val questionsTotal: Int? = null,
    val score: Number? = null,
    val scoreTotal: Int? = null,
    val sort: Int? = null,
    val typeId: String? = null,
    val typeName: String? = null
)
