package com.dalvinia.ae

/**
 * 登录方式
 */
enum class LoginType(val type: Int) {
    /** 账号密码登录 */
    Pwd(0),

    /** 手机验证码登录 */
    Code(1)
}
