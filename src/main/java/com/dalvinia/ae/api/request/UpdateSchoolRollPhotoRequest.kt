/*
 * Holds one photo string, which defaults to empty when no value is passed.
 */
package com.dalvinia.ae.api.request

data class UpdateSchoolRollPhotoRequest(
    val photo: String = ""
)
