/*
 * Shows the signed-in student's stored profile details and lets them replace their avatar. A tap
 * on the avatar opens a picker dialog, and the chosen camera or gallery path is written into the
 * view model's localImagePath. That observer wraps the path in a StudentPhotoBean and starts a
 * chain: request an upload policy, upload the file to COS with the policy's temporary credentials,
 * then send the new head image name to the server, save it locally and show the picture. Beans
 * emitted on photoData enter the same chain.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.Config
import com.dalvinia.ae.api.request.UpdateStudentHeadImgRequest
import com.dalvinia.ae.api.request.UploadPolicyRequest
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityProfileBinding
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.extend.manager.CosManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.manager.upload
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.md5
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.model.me.UploadPolicyModel
import com.dalvinia.ae.view.widget.HeadImageView
import com.dalvinia.ae.view_type.CameraType
import com.dalvinia.ae.viewModel.bean.StudentPhotoBean
import com.dalvinia.ae.viewModel.me.ProfileViewModel
import java.io.File
import java.util.UUID

@Route(path = "/me/profile")
class ProfileActivity : BasicActivity(), HeadImageView.OnItemSelectListener  {

    private var _binding: ActivityProfileBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreate inflates it or after onDestroy
     * clears it.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityProfileBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]

        with(viewModel) {
            // Every bean emitted here goes straight into the upload chain, with no check for a
            // repeated file.
            photoData.observe(this@ProfileActivity) {
                selectImageOnSuccess(it)
            }
            // Null paths are ignored; each non-null path becomes a bean holding both the File and
            // the raw path string, then starts an upload.
            localImagePath.observe(this@ProfileActivity) {localImagePath ->
                if(localImagePath != null){
                    val model = StudentPhotoBean()
                    model.file = File(localImagePath)
                    model.filePath = localImagePath
                    selectImageOnSuccess(model)
                }
            }

            // When a non-null value arrives, the avatar is reloaded from the current local path,
            // not from the uploaded one.
            uploadImagePath.observe(this@ProfileActivity){
                if(it != null){
                    ImageLoaderManager.loadCardImage(this@ProfileActivity,localImagePath.value.data(), binding.avatarImageView)
                }
            }
            // The content view is set only after all observers are registered, and settingUI then
            // fills the inflated views.
            setContentView(binding.root)
            settingUI()
        }
    }

    override fun settingUI() {
        with(binding) {
            toolbarView.toolbarTitle.text = "个人信息"

            toolbarView.backBtn.singleClick {
                finish()
            }

            var userInfo = UserDefaultsManager.getUserInfo()

            studentNameTv.text = userInfo.studentPlanModel?.name.data()
            studentMobileTv.text = userInfo.studentPlanModel?.phone.data()

            // A roll number that is null or empty shows the placeholder text instead.
            studentNumberTv.text = if(userInfo.studentPlanModel?.schoolRollNumber.isNullOrEmpty()) "暂无学籍" else userInfo.studentPlanModel?.schoolRollNumber.data()
            schoolNameTv.text = userInfo.studentPlanModel?.applySchoolName.data()
            siteNameTv.text = userInfo.studentPlanModel?.applySiteName.data()

            // An enrollment date equal to 0 shows "-"; any other value is formatted by
            // TimeUtils.millisYString.
            studyYearTv.text = if( userInfo.studentPlanModel?.enrollmentDate.data() == 0L) "-" else TimeUtils.millisYString(userInfo.studentPlanModel?.enrollmentDate.data())
            majorsTv.text = userInfo.studentPlanModel?.applySpecialitiesName.data()

            // Only levels 1 and 2 have labels; any other value, or a missing plan, leaves the
            // field blank.
            studyTypeTv.text = when(userInfo.studentPlanModel?.level){
                1 -> "高起专"
                2 -> "专升本"
                else -> ""
            }


            if(CommHelper.isNotEmpty(userInfo.headImg)){
                ImageLoaderManager.loadAvatarImage(this@ProfileActivity, userInfo.headImg, binding.avatarImageView)
            }
            avatarImageView.singleClick {
                // This activity is passed as the listener, so the dialog's choice comes back
                // through onSelected.
                DialogManager.showHeadImageView(this@ProfileActivity,this@ProfileActivity)
            }
        }
    }

    /**
     * Without a file, no request is sent and only an error toast is shown. Otherwise the policy is
     * requested for the "web" bucket type and the avatar prefix, and its result drives
     * uploadToCos.
     */
    private fun selectImageOnSuccess(model: StudentPhotoBean) {
        if (model.file != null) {
            API.getInstance().apiService.getUploadPolicy(
                UploadPolicyRequest(
                    bucketType = "web",
                    allowPrefixes = listOf("avatar/userAvatar/")
                )
            ).runRx(this) { uploadPolicy ->
                uploadToCos(model.file!!, model.filePath, uploadPolicy)
            }
        } else {
            ToastManager.showError("上传失败")
        }
    }

    private fun showImage(filePath: String) {
        ImageLoaderManager.loadAvatarImage(this@ProfileActivity, filePath, binding.avatarImageView)
    }

    /**
     * The progress indicator is closed before the server call. On success, the saved head image
     * lets settingUI show it on the next visit, and the local file is displayed rather than
     * downloaded again.
     */
    private fun updateStudentHeadImg(filePath:String, cosFileName: String) {
        ToastManager.dismissProgress()
        API.getInstance().apiService.updateStudentHeadImg(UpdateStudentHeadImgRequest(headImg = cosFileName)).runRx(this) { _->
            runOnUiThread {
                UserDefaultsManager.saveHeadImage(cosFileName)

                showImage(filePath)
                ToastManager.dismissProgress()
                ToastManager.showSuccess("上传成功")
            }
        }
    }

    private fun uploadToCos(file: File,filePath:String, model: UploadPolicyModel) {
        ToastManager.showProgress(this, "上传中")

        val studentInfo = UserDefaultsManager.getUserInfo().studentPlanModel
        // Object key uses the school roll number, or a random hash when there is none
        val studentId = if (CommHelper.isNotEmpty(
                studentInfo?.schoolRollNumber
            )
        ) "${studentInfo?.schoolRollNumber}" else UUID.randomUUID()
            .toString().md5()
        // For roll number 2021001 the key is Config.fileName + "/avatar/userAvatar/2021001", so
        // the same student always gets the same key; without a roll number each upload gets a
        // fresh random key.
        val objectKey = "${Config.fileName}/avatar/userAvatar/${studentId}"
        // The client is built from the policy's temporary credentials and its start and expiry
        // times.
        val cosService = CosManager.initCosService(
            this,
            model.credentials.tmpSecretId,
            model.credentials.tmpSecretKey,
            model.credentials.sessionToken,
            model.startTime,
            model.expiredTime
        )

        // On success the returned file name, prefixed with COS_PREFIX_AVATAR, is what gets stored
        // on the server and locally.
        cosService.upload(
            file,
            key = objectKey,
            bucket = Config.cos_avatar_bucket,
            progressCallback = { _, _ -> },
            successCallback = { _, _, cosFileName:String->
                updateStudentHeadImg(filePath,Config.COS_PREFIX_AVATAR+cosFileName)
            },
            errorCallback = { _, clientException, serviceException ->
                    runOnUiThread {
                        // A service exception is reported in preference to a client exception; if
                        // there is neither, an unknown-error text is used.
                        ToastManager.dismissProgress()
                        val errorMessage = StringBuilder()
                        when{
                            serviceException != null -> errorMessage.append(" 服务端错误:$serviceException")
                            clientException != null -> errorMessage.append("客户端错误:$clientException")
                            else-> errorMessage.append("未知错误")
                        }
                        ToastManager.showError("上传失败:$errorMessage")
                    }
                },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view binding; any later read of binding throws.
        _binding = null
    }

    /**
     * Camera and gallery both write the picked path into localImagePath, which triggers the upload
     * observer; other CameraType values do nothing.
     */
    override fun onSelected(type: CameraType) {
        if (type == CameraType.Camera) {
            CommHelper.openCameraNoCrop(this) {
                viewModel.localImagePath.value = it.data()
            }
        }
        if (type == CameraType.Gallery) {
            CommHelper.openSelectSingleGalleryNoCrop(this) {
                viewModel.localImagePath.value = it.data()
            }
        }
    }
}
