/*
 * Shows one courseware attachment. Images load straight into an ImageView. Any other file opens in
 * the TBS file reader from a local cached copy, which is downloaded first if it does not exist
 * yet. settingUI injects the routed resourceData and chooses the path from the type's extension.
 * downloadFile streams the response body to storage and passes the saved path to openFile on the
 * main thread. Both the cache check and the download use localFileName for the name. destroyTbs
 * tears the reader down once, whether it is reached from onPause while finishing or from
 * onDestroy.
 */
package com.dalvinia.ae.controller.common

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.RouterPath
import com.dalvinia.ae.data
import com.dalvinia.ae.api.APIResponseCode
import com.dalvinia.ae.api.CustomException
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityPreviewAttachmentBinding
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.FileUtil
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.engine.GlideEngine
import com.dalvinia.ae.viewModel.bean.StudyCoursewareDataBean
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody

@Route(path = RouterPath.Common.PreviewAttachment)
class PreviewAttachmentActivity : BasicActivity() {

    private  var _binding: ActivityPreviewAttachmentBinding?=null
    /**
     * Throws if read while _binding is null; here _binding is set in onCreate before settingUI
     * runs and is never cleared.
     */
    private val binding get() = _binding!!
    /**
     * Makes destroyTbs run its teardown only once, because it can be reached from both onPause and
     * onDestroy.
     */
    private var isTbsDestroyed = false
    /**
     * Holds the download subscription so that onComplete and onDestroy can dispose it.
     */
    private var result: Disposable? = null

    /**
     * Filled from the "resourceData" extra by the injection in settingUI; without a serialization
     * service the empty default bean stays.
     */
    @JvmField
    @Autowired(name = "resourceData")
    var resourceInfo: StudyCoursewareDataBean = StudyCoursewareDataBean()
    /**
     * The type with every dot removed, for example ".pdf" becomes "pdf"; it decides image versus
     * file and is handed to the reader as fileExt.
     */
    private var extensionName="";
    private var fileUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPreviewAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        settingUI()
    }

    override fun settingUI() {
        // Injection must come before any read of resourceInfo below.
        ARouter.getInstance().inject(this)
        binding.toolbarView.toolbarTitle.text = "课件浏览"
        // With an empty name the fixed title stays; otherwise name and type are joined, for
        // example "Lesson1" and ".pdf" give "Lesson1.pdf".
        if (resourceInfo.name.isNotEmpty()){
            binding.toolbarView.toolbarTitle.text = String.format("%s%s",data(resourceInfo.name),data(resourceInfo.type))
        }
        binding.toolbarView.backBtn.singleClick {
           finish()
        }
        extensionName =data(resourceInfo.type).replace(".","")
        fileUrl =resourceInfo.materialsUrl

        // Image files are shown from their URL directly, with no download or cache step here.
        if (FileUtil.isImageSuffix(data(extensionName))){
            addImageView(fileUrl)
        }else{
            // 判断文件是否已经存储在本地
            val fileFullPath = FileUtil.getCachePath() + localFileName()
            val localFile = File(fileFullPath)
            if (localFile.exists()) {
                openFile(fileFullPath)
            } else {
                downloadFile()
            }
        }
    }

    private fun openFile(filePath:String) {
        // Logs every reader event; the screen closes only on action type 7000 whose args are a
        // Bundle with typeId 1.
        val callback = ITbsReaderCallback { actionType, args, actionResult ->
            Log.i(this@PreviewAttachmentActivity::class.java.simpleName,
                "actionType=" + actionType
                        + "，args=" + args + "，result=" + actionResult)
            if (null != actionType && 7000 == actionType
                && args is Bundle && 1 == args.getInt("typeId")
            ) {
                finish()
            }
        }
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        bundle.putString("fileExt", extensionName)
        bundle.putString("tempPath", FileUtil.getCachePath()+ File.separator+"TbsResTemp")
        // Posting waits until content has been laid out, so the height put into the bundle is the
        // measured one before the reader opens inside content.
        binding.content.post {
            bundle.putInt("set_content_view_height", binding.content.height)
            TbsFileInterfaceImpl.getInstance().openFileReader(
                this@PreviewAttachmentActivity,
                bundle,
                callback,
                binding.content
            )
        }
    }

    private fun downloadFile() {
        ToastManager.showProgress(this@PreviewAttachmentActivity,"文件下载中")
        // bindUntilEvent(PAUSE) ends the stream when the activity pauses. subscribeOn runs the
        // request on io, and observeOn moves the callbacks to main. doFinally dismisses the
        // progress dialog on success, error or disposal.
        API.getInstance().getApiService()
            .downloadFile(Helper.getCndUrl(fileUrl!!))
            .compose(bindUntilEvent(ActivityEvent.PAUSE))
            .subscribeOn(Schedulers.io())
            .map { FileUtil.copyBigDataToSD(localFileName(), it.byteStream()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                ToastManager.dismissProgress()
            }
            .subscribe(object : Observer<String> {
                // Kept so that onComplete and onDestroy can dispose the request.
                override fun onSubscribe(d: Disposable) {
                    result = d
                }

                // Copying the body runs on the io thread in map, before observeOn switches for
                // onNext.
                override fun onNext(t: String) {
                    openFile(t)
                }

                // Errors are mapped through CustomException. Codes that need a login route to the
                // login screen; every other error only shows a toast, with no retry.
                override fun onError(e: Throwable) {
                    val customException = CustomException.handleException(e)
                    val isNeedLogin = APIResponseCode.isNeedLoginCode(customException.code)
                    if (isNeedLogin){
                        Helper.route("/security/login")
                    }else{
                        ToastManager.showError("文件打开失败,请重新尝试")
                    }
                }
                override fun onComplete() {
                    // Releases the stored subscription once the stream has finished.
                    result?.dispose()
                }
            })
    }

    /**
     * The cache name is data(name) followed by data(id), with '/' and '\' turned into '_' so the
     * name cannot form sub-paths; for example "a/b" and "7" give "a_b7".
     */
    private fun localFileName(): String =
        (data(resourceInfo.name) + data(resourceInfo.id))
            .replace('/', '_')
            .replace('\\', '_')

    /**
     * Adds a full-size ImageView to content, then loads filePath into that same view through both
     * GlideEngine and ImageLoaderManager.
     */
    private fun addImageView(filePath:String){
        val imageView = ImageView(this)
        imageView.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        binding.content.addView(imageView)
        val imageEngine = GlideEngine.createGlideEngine()
        imageEngine.loadImage(this@PreviewAttachmentActivity, filePath, imageView)
        ImageLoaderManager.loadImage(this@PreviewAttachmentActivity, filePath, imageView)
    }

    /**
     * Only a finishing activity tears the reader down; a pause for another screen keeps it open.
     */
    override fun onPause() {
        super.onPause()
        // 判断当前的 activity 是否正在销毁
        if (this.isFinishing) {
            destroyTbs()
        }
    }

    /**
     * Views are removed from content before the reader is closed, and the flag is set last.
     */
    private fun destroyTbs() {
        if (isTbsDestroyed) {
            return
        }
        binding.content.removeAllViews()
        TbsFileInterfaceImpl.getInstance().closeFileReader()
        isTbsDestroyed = true
    }

    override fun onDestroy() {
        // Disposes the download before teardown and before super, so binding is still usable.
        result?.dispose()
        destroyTbs()
        super.onDestroy()
    }
}
