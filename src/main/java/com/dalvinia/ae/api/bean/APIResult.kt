package com.dalvinia.ae.api.bean

/**
 * 接口返回的统一包装：code 200 为成功，data 为业务数据。
 *
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson then
 * builds the object through it and a key missing from the JSON keeps its default instead of
 * becoming null behind a non-null type.
 */
data class APIResult<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null
)
