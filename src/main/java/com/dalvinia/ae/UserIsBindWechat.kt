/*
 * Server flag for WeChat binding: 0 means not bound, 1 means bound.
 */
package com.dalvinia.ae

/**
 * 账号是否已绑定微信
 */
enum class UserIsBindWechat(val type: Int) {
    No(0),
    Yes(1)
}
