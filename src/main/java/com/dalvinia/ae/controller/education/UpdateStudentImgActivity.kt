/*
 * Lets the user pick a school-roll photo from the camera or gallery, preview it, upload it to
 * Tencent COS and then report it to the backend. A choice made in onSelected goes into the view
 * model's localImagePath, and that field's observer previews the image. The confirm button runs
 * uploadFile, which fetches an upload policy and passes its temporary credentials to uploadToCos.
 * A successful upload writes the result into uploadImagePath, whose observer sends a derived file
 * name to updateSchoolRollPhoto, posts UserPhotoEvent from the request callback and closes the
 * screen.
 */
package com.dalvinia.ae.controller.education

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvinia.ae.App
import com.dalvinia.ae.R
import com.dalvinia.ae.Config
import com.dalvinia.ae.data
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.api.request.UpdateSchoolRollPhotoRequest
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityUpdateStudentImgBinding
import com.dalvinia.ae.event.UserPhotoEvent
import com.dalvinia.ae.extend.manager.CosManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.upload
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.utils.md5
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.model.me.UploadPolicyModel
import com.dalvinia.ae.view.widget.HeadImageView
import com.dalvinia.ae.viewModel.education.StudentUpdateImgViewModel
import com.dalvinia.ae.view_type.CameraType
import com.gyf.immersionbar.ImmersionBar
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult

import java.io.File
import java.util.UUID

import org.greenrobot.eventbus.EventBus

@Route(path = "/education/update_student_img")
class UpdateStudentImgActivity : BasicActivity(), HeadImageView.OnItemSelectListener {
    private val isShowGuide: Boolean = true
    private lateinit var viewModel: StudentUpdateImgViewModel

    private var _binding: ActivityUpdateStudentImgBinding? = null
    /**
     * Only usable after onCreate has inflated the layout; reading it before _binding is set throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun initImmersionBar() {
        if(isShowGuide){
            ImmersionBar.with(this)
                .navigationBarColor(R.color.apl_bg_color)
                .statusBarColor(R.color.confirm_btn_color)
                .fitsSystemWindows(false)
                .init()
        }else{
            ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.confirm_btn_color)
                .fitsSystemWindows(false)
                .init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(StudentUpdateImgViewModel::class.java)
        _binding = ActivityUpdateStudentImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // settingUI, the listeners and the observers all read binding, so these calls must come
        // after setContentView.
        settingUI()
        initData()
        initListener()
        initViewObservable()
    }

    private fun initViewObservable() {
        // Null values are ignored. A non-null path is loaded into ivImg and makes llBottom
        // visible.
        viewModel.localImagePath.observe(this) {
            it?.let {
                ImageLoaderManager.loadCardImage(this,it,binding.ivImg)
                binding.llBottom.visibility = View.VISIBLE
            }
        }
        // Runs whenever uploadToCos stores a COS result, which happens only on a successful
        // upload.
        viewModel.uploadImagePath.observe(this) {
            // The backend receives the name produced by Config.getUploadFilName from the COS
            // result, not the raw value.
            val realName = Config.getUploadFilName(it)
            API.getInstance().apiService.updateSchoolRollPhoto(UpdateSchoolRollPhotoRequest(realName)).runRx(this) {
                EventBus.getDefault().post(UserPhotoEvent())
            }
            finish()
        }
    }

    private fun initData() {
    }

    override fun onStart() {
        // Stores false under "bc_guide" each time the screen starts, before the base onStart runs.
        KvManager.save("bc_guide",false)
        super.onStart()
    }

    override fun settingUI() {
        // The immersion bar uses fitsSystemWindows(false), so content draws under the status bar.
        // Pushing the toolbar down by the status bar height keeps it visible.
        val toolbarParams: ViewGroup.MarginLayoutParams = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        toolbarParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        binding.toolbar.layoutParams = toolbarParams

        binding.tvTip.text = CommHelper.htmlText("学籍照片将会上传至您的<font color=#5291FF>【学籍信息表】</font>内，请按照规定上传您的学籍照片")

        if(isShowGuide){
            initGuideView()
        }
    }

    private fun initGuideView() {
        val toolbarParams: ViewGroup.MarginLayoutParams = binding.rlTip.layoutParams as ViewGroup.MarginLayoutParams
        // Places rlTip below the toolbar at the status bar height plus 45dp in pixels. For
        // example, a 24px bar on a density-3 screen gives 24 + 135 = 159px.
        toolbarParams.topMargin = (ImmersionBar.getStatusBarHeight(this) +  SizeUtil.dp2px(45f,App.getInstance())).toInt()
        binding.rlTip.layoutParams = toolbarParams

        val typeface = Typeface.createFromAsset(assets, "font/guide.ttf")
        binding.tvGuideTip.typeface = typeface
        binding.tvGuideTip2.typeface = typeface
        binding.tvGuideClose.typeface = typeface

        // FROM_HTML_OPTION_USE_CSS_COLORS and the two-argument fromHtml exist only from API 24, so
        // older devices fall back to the one-argument form.
        binding.tvGuideTip2.text =  if (Build.VERSION.SDK_INT >= 24) Html.fromHtml("点击<font color=#FF955F>“照片框”</font>选择上传的方式，可进行上传学籍照操作哟～",Html.FROM_HTML_OPTION_USE_CSS_COLORS) else Html.fromHtml("点击<font color=#FF955F>“照片框”</font>选择上传的方式，可进行上传学籍照操作哟～")
    }



    private fun initListener() {

        binding.backBtn.singleClick { finish() }
        binding.ivCamera.singleClick {
            DialogManager.showHeadImageView(this,this)
        }
        binding.tvConfirm.singleClick {
            uploadFile()
        }
        binding.ivCameraTip.singleClick {
            DialogManager.showImageTipView(this)
        }
        binding.tvGuideClose.singleClick {
            // Hides the guide overlay; nothing else on this screen shows it again.
            binding.clGlide.visibility = View.GONE
        }
        // Swallows clicks so they don't reach the views under the guide overlay
        binding.clGlide.singleClick {

        }


    }

    fun uploadFile(){
        // Stops a confirm before any photo was chosen, so no upload policy is requested.
        if(viewModel.localImagePath.value.isNullOrEmpty()){
            ToastManager.showError("上传失败")
            return
        }
        // A new policy is fetched for every upload, so the COS client is built each time with
        // fresh temporary keys and times.
        API.getInstance().apiService.getUploadPolicy().runRx(this) {
            uploadToCos(File(viewModel.localImagePath.value.data()), it)
        }
    }

    private fun uploadToCos(it: File,model: UploadPolicyModel) {
        ToastManager.showProgress(this, "上传中")
        val userInfo = UserDefaultsManager.getUserInfo()

        // Defaults to the MD5 of a random UUID. When the user has a studentPlanModel, the key
        // becomes studentStatusPhotos/ followed by its schoolRollNumber, so repeat uploads for
        // that student use the same key.
        var cosPath: String = Config.fileName + "/studentStatusPhotos/${UUID.randomUUID().toString().md5()}"
        userInfo.studentPlanModel?.let {
            cosPath = Config.fileName + "/studentStatusPhotos/${it.schoolRollNumber}"
        }
        // Progress updates are ignored. The success and failure callbacks switch to the UI thread
        // because they change LiveData and show toasts.
        CosManager.initCosService(this@UpdateStudentImgActivity, model.credentials.tmpSecretId, model.credentials.tmpSecretKey, model.credentials.sessionToken, model.startTime, model.expiredTime)
            .upload(it, cosPath, Config.cos_image_bucket, { complete: Long, target: Long -> },
                { _: CosXmlRequest, _: CosXmlResult, s: String  ->
                    runOnUiThread {
                        // Setting the value on the main thread triggers the uploadImagePath
                        // observer right away.
                        viewModel.uploadImagePath.value = s
                        ToastManager.dismissProgress()
                        ToastManager.showSuccess("上传成功")
                    }
                }, { _: CosXmlRequest, cosXmlClientException: CosXmlClientException?, cosXmlServiceException: CosXmlServiceException? ->
                    runOnUiThread {
                        ToastManager.dismissProgress()
                        var clientMessage = "未知错误"
                        if (cosXmlClientException?.toString() != null) {
                            clientMessage = "客户端错误:$cosXmlClientException"
                        }
                        // Only one message is shown. A service exception replaces the client text,
                        // so with both present only the service error appears, and with neither
                        // the default unknown-error text is used.
                        var serviceMessage = clientMessage
                        if (cosXmlServiceException?.toString() != null) {
                            serviceMessage = " 服务端错误:$cosXmlServiceException"
                        }
                        ToastManager.showError("上传失败:$serviceMessage")
                    }
                }
            )
    }

    /**
     * Both branches write the picked path into localImagePath, which drives the preview observer.
     */
    override fun onSelected(type: CameraType) {
        if (type === CameraType.Camera) { //相机
             CommHelper.openCamera(this) { url ->
                 viewModel.localImagePath.value = url.data()
            }
        }
        if (type === CameraType.Gallery) { // 相册
            CommHelper.openSelectSingleGallery(this){ url ->
                viewModel.localImagePath.value = url.data()
            }
        }
    }
}
