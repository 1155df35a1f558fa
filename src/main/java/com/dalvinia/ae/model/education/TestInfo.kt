/*
 * Paper summary in which every field is nullable and defaults to null, so TestInfo() with no
 * arguments is valid.
 */
package com.dalvinia.ae.model.education

data class TestInfo(
    val courseId: String? = null,
    val examinationTime: Int? = null,
    val groupList: List<Group>? = null,
    val id: String? = null,
    val paperType: Int? = null,
    val questionsTotal: Int? = null,
    val scoreTotal: Int? = null
)
