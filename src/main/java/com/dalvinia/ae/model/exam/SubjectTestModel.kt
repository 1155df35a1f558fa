/*
 * Holds a subject test's time, question and score totals, its ids and its list of type entries.
 */
package com.dalvinia.ae.model.exam

data class SubjectTestModel(
    val examinationTime: Int,
    val questionsTotal: Int,
    val scoreTotal: Int,
    val subjectId: String,
    val subjectTestId: String,
    val subjectTestTypeVos: List<SubjectTestTypeInfo>
)
