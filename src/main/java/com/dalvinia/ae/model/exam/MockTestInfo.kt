/*
 * Pairs a name with its list of MockRandomQuestionInfo entries.
 */
package com.dalvinia.ae.model.exam

data class MockTestInfo (
    val name:String,
    val randomQuestions:List<MockRandomQuestionInfo>)
