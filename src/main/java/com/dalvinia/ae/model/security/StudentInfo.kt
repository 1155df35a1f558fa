/*
 * Groups ten optional values into one immutable record.
 */
package com.dalvinia.ae.model.security

/**
 * Every property defaults to null, so callers may set any subset and leave the rest empty.
 */
data class StudentInfo(
    val firstLogin: Int? = null,
    val headImg: String? = null,
    val id: String? = null,
    val name: String? = null,
    val nation: String? = null,
    val politicsStatus: String? = null,
    val sex: String? = null,
    val wechatAppOpenId: String? = null,
    val wechatUnionId: String? = null,
    val wechatWebOpenId: String? = null
)
