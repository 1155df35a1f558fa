/*
 * Holds one change to a student's school roll. Every field is nullable and defaults to null, so an
 * instance can be built from partial data.
 */
package com.dalvinia.ae.model.education.card

data class StudentRollChangeInfo(
    /**
     * 审批文号
     */
    val approvalDocumentNumber: String? = null,

    val grade: String? = null,
    val id: String? = null,
    val operationTime: Long? = null,
    val operationType: Int? = null,
    val operationTypeLabel: String? = null,
    val reason: Int? = null,
    val reasonLabel: String? = null,
    val remark: String? = null,
    val schoolRollId: String? = null,
    val semesterNo: Int? = null
)
