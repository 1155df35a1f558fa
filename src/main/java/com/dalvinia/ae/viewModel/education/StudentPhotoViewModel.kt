/*
 * Lets the user pick one image, compresses it with Luban and posts the result to photoData.
 * openPhoto starts the picker, and its callback passes the chosen path to compression. The
 * compression listener then publishes a bean holding both the original path and the compressed
 * file. A failed compression is only logged, so observers see no update.
 */
package com.dalvinia.ae.viewModel.education

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.extend.utils.FileSizeUtil
import com.dalvinia.ae.extend.utils.FileUtil
import com.dalvinia.ae.extend.utils.WeChatPresenter
import com.dalvinia.ae.viewModel.bean.StudentPhotoBean
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**选择一张照片并压缩，压缩结果通过 photoData 发布
 * */
class StudentPhotoViewModel:ViewModel() {

    /**
     * Created on first access, so the LiveData exists only once something reads or observes it.
     */
    val photoData by lazy {
        MutableLiveData<StudentPhotoBean>()
    }

    fun openPhoto(context: Activity) {
        ImagePicker
            .withMulti(WeChatPresenter())
            .setMaxCount(1)
            .setColumnCount(3)
            .mimeTypes(MimeType.ofImage())
            .filterMimeTypes(MimeType.GIF)
            .showCamera(true)
            .setPreview(true)
            .setPreviewVideo(true)
            .setVideoSinglePick(true)
            .setSinglePickImageOrVideoType(true)
            .setSinglePickWithAutoComplete(false)
            .setOriginal(true)
            .setSelectMode(0)
            .setMaxVideoDuration(2 * 1000L)
            .setMinVideoDuration(60 * 1000L)
            .pick(context) {
                // Only the first picked item is used, in line with the picker's maximum of one.
                val path = it[0].path
                compression(context, path)
            }
    }

    private fun compression(context: Activity, path: String){
        val bean=StudentPhotoBean()
        bean.filePath=path
        Log.e("TAG", "源文件：${path}")
        Log.e("TAG", "文件大小：${FileSizeUtil.getAutoFileOrFilesSize(path)}")
        // ignoreBy(100) tells Luban to leave files under 100 KB uncompressed, and the output goes
        // to FileUtil.getImagePath().
        Luban.with(context)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(FileUtil.getImagePath())
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(index: Int, compressFile: File?) {
                    bean.file=compressFile
                    // postValue, unlike setValue, may be called from any thread.
                    photoData.postValue(bean)
                }

                override fun onError(index: Int, e: Throwable?) {
                    Log.e("TAG", "文件大小 错误：${e?.localizedMessage}")
                }
            })
            .launch()
    }
}
