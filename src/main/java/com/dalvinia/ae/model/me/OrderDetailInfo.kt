/*
 * Carries one order's full detail: student, school, speciality, batch, study year, payment and
 * price.
 */
package com.dalvinia.ae.model.me

/**
 * Every property is nullable and defaults to null, so any subset of fields may be given.
 */
data class OrderDetailInfo(
    val batchName: String? = null,
    val id: String? = null,
    val levelLabel: String? = null,
    val orderTime: Long? = null,
    val payName: String? = null,
    val platformOrderId: String? = null,
    val price: String? = null,
    val schoolName: String? = null,
    val schoolRollNumber: String? = null,
    val specialitiesName: String? = null,
    val specialitiesTypeLabel: String? = null,
    val studentName: String? = null,
    val studyYear: String? = null
)
