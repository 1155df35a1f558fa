/*
 * Sends error messages to XLog at error level, unchanged.
 */
package com.dalvinia.ae.extend.manager

import com.elvishew.xlog.XLog

/**
 * 日志封装，输出走 XLog（App.onCreate 中初始化）
 */
object MyLogManager {

    fun e(msg: String) {
        XLog.e(msg)
    }
}
