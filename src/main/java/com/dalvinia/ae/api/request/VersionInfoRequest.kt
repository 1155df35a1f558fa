package com.dalvinia.ae.api.request

/**
 * 获取版本信息 请求
 */
data class VersionInfoRequest(
    val platform: String = "1"
)
