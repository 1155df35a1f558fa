/*
 * Carries a semester number and teach plan id; both are nullable but default to empty strings.
 */
package com.dalvinia.ae.api.request

data class StudentTeachScheduleCardRequest(
    val semesterNo: String? = "",
    val teachPlanId: String? = ""
)
