/*
 * Starts the file-reader engine asynchronously and opens coursework files only after its callback
 * has reported a successful start. Supported files go to the attachment preview page; other cases
 * show a toast.
 */
package com.dalvinia.ae.hepler

import android.content.Context
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.utils.FileUtil
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.viewModel.bean.StudyCoursewareDataBean
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl

object TbsHelper {

    /**
     * Set only by the callback, so openFile refuses files until the asynchronous start has
     * finished with status 0.
     */
    private var tbsIsInit = false;

    private val callback: ITbsReaderCallback = object : ITbsReaderCallback {
        override fun onCallBackAction(actionType: Int?, args: Any?, actionResult: Any?) {
            when (actionType) {
                // 引擎初始化结果回调
                7002 -> {
                    val status = args as Int
                    tbsIsInit = status == 0
                    if (status != 0) {
                        ToastManager.showToast("初始化失败")
                    }
                }
                else -> {}
            }
        }
    }

    fun initTbs(context: Context){
        // 设置授权key
        TbsFileInterfaceImpl.setLicenseKey("YOUR_TBS_LICENSE_KEY")
        // Starts again when the engine is not loaded or the last attempt failed, so repeated calls
        // can retry.
        if (!TbsFileInterfaceImpl.isEngineLoaded()||!tbsIsInit){
            TbsFileInterfaceImpl.initEngineAsync(context,callback)
        }
    }

    fun openFile(data: StudyCoursewareDataBean) {
        // Removes every dot, so ".pdf" becomes "pdf" before the support check.
        val extension = data.type.replace(".","")
        if (tbsIsInit){
            if (TbsFileInterfaceImpl.canOpenFileExt(extension)||FileUtil.isImageSuffix(com.dalvinia.ae.data(extension))){
                Helper.routeWithObject("/common/preview_attachment","resourceData",data)
            }else{
                ToastManager.showToast("暂不支持打开该类型文件")
            }
        }else{
            ToastManager.showToast("文档浏览服务加载失败，无法打开文件")
        }
    }
}
