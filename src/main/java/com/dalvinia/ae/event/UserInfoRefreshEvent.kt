package com.dalvinia.ae.event

//用户信息刷新触发事件
data class UserInfoRefreshEvent(val boolean: Boolean)
