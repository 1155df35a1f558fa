/*
 * Lets the user pick one profile image and compresses it before publishing it. openPhoto opens a
 * single-pick image picker that hides GIFs and shows a camera button. Its completion callback
 * passes the chosen path to compression, which runs Luban and posts a StudentPhotoBean on
 * photoData once the compressed file is ready.
 */
package com.dalvinia.ae.viewModel.me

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
import com.ypx.imagepicker.data.OnImagePickCompleteListener

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 个人资料的Model
 *
 */
class ProfileViewModel : ViewModel() {
    // Define a LiveData variable for the profile image
    val photoData: MutableLiveData<StudentPhotoBean> by lazy {
        MutableLiveData<StudentPhotoBean>()
    }


    var localImagePath = MutableLiveData<String>() // 本地头像地址
    var uploadImagePath = MutableLiveData<String>() // 触发上传头像

    /**
     * 打开图库
     */
    fun openPhoto(context: Activity){
        // setMaxCount(1) allows at most one image to be chosen, so the callback reads only
        // items[0].
        ImagePicker
            .withMulti(WeChatPresenter())//指定presenter
            .setMaxCount(1)
            .setColumnCount(3)
            .mimeTypes(MimeType.ofImage()) //设置要加载的文件类型，可指定单一类型
            .filterMimeTypes(MimeType.GIF) //设置要过滤的文件类型
            .showCamera(true)              //显示拍照按钮
            .setPreview(true)     //是否开启预览
            .setPreviewVideo(true)
            .setVideoSinglePick(true)      //视频无法多选，打开时将切换成单选模式
            .setSinglePickImageOrVideoType(true)
            .setSinglePickWithAutoComplete(false)
            .setOriginal(true)             //启动原图切换功能，压缩图的功能默认交给调用者去处理
            .setSelectMode(0)//设置图片默认选中模式
            .setMaxVideoDuration(2000)
            .setMinVideoDuration((1000L * 60))
            .pick(context, OnImagePickCompleteListener { items -> //item就是选中的图片，是一个可序列化的ImageItem实体类
                val path = items[0].path
                // Compression runs asynchronously, so photoData is not yet updated when openPhoto
                // returns.
                compression(context, path)
            })
    }

    // Function to handle compression logic
    fun compression(context: Activity, path: String) {
        // filePath keeps the original picked path. The file field gets the compressed copy only on
        // success.
        val dbImageBean = StudentPhotoBean()
        dbImageBean.filePath = path
        // ignoreBy(100) leaves images under 100 KB uncompressed. Output goes to the directory
        // returned by FileUtil.getImagePath().
        Luban.with(context)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(FileUtil.getImagePath()) //设置保存路径
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(index: Int, compressFile: File?) {
                    dbImageBean.file = compressFile
                    // postValue delivers the bean to observers on the main thread, whatever thread
                    // this callback runs on.
                    photoData.postValue(dbImageBean)
                    Log.e("TAG", "文件大小 压缩：" + FileSizeUtil.FormatFileSize(FileSizeUtil.getFileSize(compressFile!!)))


                }

                // On failure only a log line is written, so photoData keeps its previous value and
                // the UI gets no signal.
                override fun onError(index: Int, e: Throwable?) {
                    Log.e("TAG", "文件大小 错误：" + e?.localizedMessage)

                }
            }).launch()
    }
}
