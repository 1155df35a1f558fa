/*
 * Holds one question type within a subject test, with its score totals and its list of questions.
 */
package com.dalvinia.ae.model.exam

data class SubjectTestTypeInfo(
    val classification: Int,
    val typeName: String?,
    val name: String,
    val questionsTotal: Int,
    val score: Int,
    val scoreTotal: Int,
    val sort: Int,
    val subjectTestQuestionsVos: List<SubjectTestQuestionInfo>,
    val typeId: String
)
