/*
 * Summarises one order for a list, with fewer fields than OrderDetailInfo; each defaults to null.
 */
package com.dalvinia.ae.model.me

data class OrdersInfo(
    val batchName: String? = null,
    val id: String? = null,
    val levelLabel: String? = null,
    val orderTime: Long? = null,
    val platformOrderNo: String? = null,
    val price: String? = null,
    val specialitiesName: String? = null,
    val studyYear: String? = null
)
