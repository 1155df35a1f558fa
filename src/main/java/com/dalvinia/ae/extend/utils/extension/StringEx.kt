package com.dalvinia.ae.extend.utils.extension

private val PHONE_NUMBER = Regex("^1\\d{10}$")

/**
 * 是否为大陆手机号：11 位数字且以 1 开头，例如 "13800138000"。Spaces around the number are not
 * accepted.
 */
fun String.isPhoneNumber(): Boolean = PHONE_NUMBER.matches(this)
