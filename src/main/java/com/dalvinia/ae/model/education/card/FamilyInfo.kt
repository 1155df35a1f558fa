/*
 * Holds one family member entry of a student card; every field is a mutable var.
 */
package com.dalvinia.ae.model.education.card

import com.dalvinia.ae.view_type.StudentCardType

/**
 * guideStep defaults to StudentCardType.FAMILY_INFO's value.
 */
data class FamilyInfo(
    var age: String? = null,
    var duty: String? = null,
    var id: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var politicsStatus: String? = null,
    var relation: Int? = null,
    var schoolRollId: String? = null,
    var workUnit: String? = null,
    var guideStep: Int = StudentCardType.FAMILY_INFO.value
)
