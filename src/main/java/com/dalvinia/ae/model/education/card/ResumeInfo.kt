/*
 * Holds one resume entry of a student card, with its start and end times as Long values.
 */
package com.dalvinia.ae.model.education.card

import com.dalvinia.ae.view_type.StudentCardType

/**
 * guideStep defaults to StudentCardType.RESUME_INFO's value.
 */
data class ResumeInfo(
    var id: String? = null,
    var duty: String? = null,
    var endTime: Long? = null,
    var major: String? = null,
    var schoolRollId: String? = null,
    var startTime: Long? = null,
    var unit: String? = null,
    var guideStep: Int = StudentCardType.RESUME_INFO.value
)
