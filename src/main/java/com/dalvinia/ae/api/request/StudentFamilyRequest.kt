/*
 * Wraps one optional student id, which is null unless one is passed.
 */
package com.dalvinia.ae.api.request

data class StudentFamilyRequest(// 学生id
    var id: String? = null
)
