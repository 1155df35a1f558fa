/*
 * Holds an id and optional personal details. Each is mutable and starts as null until the caller
 * sets it.
 */
package com.dalvinia.ae.api.request

import com.dalvinia.ae.view_type.StudentCardType

data class StudentBaseInfoRequest(
    var formerName: String? = null,
    var id: String? = null,
    var nation: String?= null,
    var nativePlace: String?= null,
    var politicsStatus: String?= null,
    val guideStep: Int = StudentCardType.BASE_INFO.value,
    )
