/*
 * Tells the bind-phone flow whether it was reached normally or after a WeChat login.
 */
package com.dalvinia.ae

/**
 * 绑定手机号的来源：普通绑定，或微信登录后发现账号未绑定手机号
 */
enum class UserBindMobileType {
    Normal,
    Wechat
}
