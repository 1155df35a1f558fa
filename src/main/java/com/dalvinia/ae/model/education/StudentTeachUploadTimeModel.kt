/*
 * Holds two add-score success flags and a score; every field defaults to null.
 */
package com.dalvinia.ae.model.education

data class StudentTeachUploadTimeModel(
    val addScoreIsSuccess: Boolean? = null,
    val thisAddScoreIsSuccess: Boolean? = null,
    val score: Number? = null,
)
