/*
 * Request holding an answer list, two ids and a submit flag; every property is nullable and
 * mutable.
 */
package com.dalvinia.ae.api.request

data class ConfirmExamRequest(
    var list: MutableList<ExamAnswerInfo>? = arrayListOf(),
    var studentTestId: String? = null,
    var recordId: String? = null,
    var isSubmitTest: Boolean? = false
)
