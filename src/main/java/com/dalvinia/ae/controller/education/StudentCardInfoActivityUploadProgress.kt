/*
 * Upload progress callback that receives progress and total values and ignores both.
 */
package com.dalvinia.ae.controller.education

/**
 * 上传文件监听事件
 */
internal object StudentCardInfoActivityUploadProgress : (Long, Long) -> Unit {
    override fun invoke(progress: Long, total: Long) {

    }
}
