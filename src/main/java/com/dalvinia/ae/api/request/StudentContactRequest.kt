/*
 * Holds a student's contact and work details, each nullable and null by default.
 */
package com.dalvinia.ae.api.request

import com.dalvinia.ae.view_type.StudentCardType

/**
 * guideStep is a val that defaults to the CONTACT_INFO card value, so only a constructor argument
 * can change it.
 */
data class StudentContactRequest(
    // 家庭联系电话
    var homeContactNumber: String? = null,
    // 住址
    var homeMailingAddress: String? = null,
    // 邮政编码
    var postalCode: String? = null,
    // 学生id
    var id: String? = null,
    // 服务单位
    var workUnit: String? = null,
    // 工作單位電話
    var workUnitPhone: String? = null,
    val guideStep: Int = StudentCardType.CONTACT_INFO.value,
)
