/*
 * Holds one required integer semester number. It has no default, so every caller must pass it.
 */
package com.dalvinia.ae.api.request

data class StudentAllTeachListRequest(
    val semesterNo: Int,
)
