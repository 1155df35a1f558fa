/*
 * Holds a saved answer, as nullable answer strings and a URL, keyed to a question and student
 * test.
 */
package com.dalvinia.ae.model.education

import java.util.ArrayList

data class AlreadyAnswer(
    val answer: ArrayList<String>? = null,
    val answerUrl: String? = null,
    val id: String? = null,
    val questionsId: String? = null,
    val studentTestId: String? = null
)
