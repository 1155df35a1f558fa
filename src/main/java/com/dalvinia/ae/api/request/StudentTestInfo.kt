/*
 * Holds one question's type, sort order, score and correct answer, plus the student's answer, for
 * one test; SubmitTestRequest gathers a list of these.
 */
package com.dalvinia.ae.api.request

data class StudentTestInfo(
    val classification: Int,
    val questionsAnswer: String,
    val questionsId: String,
    val questionsName: String,
    val questionsScore: Int,
    val questionsSort: Int,
    val studentAnswer: String,
    val testId: String,
    val typeId: String,
    val typeName: String,
    val typeSort: Int
)
