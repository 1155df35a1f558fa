/*
 * Request body carrying a student's head image value, which defaults to an empty string.
 */
package com.dalvinia.ae.api.request

data class UpdateStudentHeadImgRequest(
    val headImg: String = ""
)
