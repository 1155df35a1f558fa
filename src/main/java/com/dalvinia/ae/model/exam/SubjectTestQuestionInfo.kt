/*
 * Holds one test question with its score, sort value and answer options, tied to its test and type
 * by id strings.
 */
package com.dalvinia.ae.model.exam

data class SubjectTestQuestionInfo(
    val questionsContent: String,
    val questionsId: String,
    val questionsTitle: String,
    val score: Int,
    val sort: Int,
    val testAnswerList: List<SubjectTestQuestionAnswerInfo>,
    val subjectQuestionsId: String,
    val subjectTestId: String,
    val subjectTypeId: String
)
