package com.dalvinia.ae.event

//程序版本更新
class AppVersionEvent(var isShowCancel: Boolean)
