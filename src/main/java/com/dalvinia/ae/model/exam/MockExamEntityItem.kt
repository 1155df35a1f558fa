/*
 * One group of a mock exam: its id, its name and a nullable list of RandomQuestion.
 */
package com.dalvinia.ae.model.exam

data class MockExamEntityItem(
    val groupId: String? = null,
    val name: String? = null,
    val randomQuestions: List<RandomQuestion>? = null
)
