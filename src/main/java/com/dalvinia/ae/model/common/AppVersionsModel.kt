package com.dalvinia.ae.model.common

/**
 * 描述：APP更新信息
 */
data class AppVersionsModel(
    //终端(1 学生端 2教师端)
    var terminal: Int = 1,
    //类型( 1 android 2 ios)
    var platform: Int = 1,
    //序号
    var iterationNo: Int = 1,
    //发布版本
    var version: String = "",
    //是否强制更新
    var forceUpdateStatus:Boolean = false
)
