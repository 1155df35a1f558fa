/*
 * Holds a start and a stop time as plain strings, with no parsing or checks.
 */
package com.dalvinia.ae.model.exam

data class SubjectContinueTestTimeInfo(
    val startTime: String,
    val stopTime: String
)
