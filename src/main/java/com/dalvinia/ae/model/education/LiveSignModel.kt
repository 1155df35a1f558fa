package com.dalvinia.ae.model.education

/**
 * 远程获取签名
 */
data class LiveSignModel(
        val room_id: String,
        val user_role: Int, // 3
        val user_avatar: String,
        val user_name: String,
        val sign: String,
        val user_number: String
)
