/*
 * Request body holding one optional id that stays null when not supplied.
 */
package com.dalvinia.ae.api.request

data class UploadCourseDataClickRequest(
    val id: String? = null   // 当前课程的数据id
)
