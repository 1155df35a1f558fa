/*
 * Bundles an exam record's times, subject, test info, save flag and AlreadyAnswer list; every
 * field defaults to null.
 */
package com.dalvinia.ae.model.education

data class ContinueExamInfoEntity(
    val endTime: Long? = null,
    val id: String? = null,
    val subjectName: String? = null,
    val isHaveSave: Boolean? = null,
    val list: List<AlreadyAnswer>? = null,
    val testInfo: TestInfo? = null,
    val startTime: Long? = null
)
