/*
 * Lets a student pick a photo, upload it to cloud object storage and then submit the stored object
 * path as their school roll photo. Tapping the upload area requests storage and camera permissions
 * and then calls the view model's openPhoto. The photoData result fetches an upload policy, and
 * its temporary credentials drive the upload. On success showImage records the local and remote
 * paths, which the confirm button passes to updateSchoolRollPhoto. If the saved user info already
 * has a student photo, the screen shows it and hides or disables both actions.
 */
package com.dalvinia.ae.controller.education

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.Config
import com.dalvinia.ae.api.request.UpdateSchoolRollPhotoRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityStudentPhotoBinding
import com.dalvinia.ae.extend.manager.CosManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.manager.upload
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.md5
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.model.me.UploadPolicyModel
import com.dalvinia.ae.viewModel.bean.StudentPhotoBean
import com.dalvinia.ae.viewModel.education.StudentPhotoViewModel
import com.haoge.easyandroid.easy.EasyPermissions
import java.io.File
import java.util.UUID

class StudentPhotoActivity : BasicActivity() {

    lateinit var viewModel: StudentPhotoViewModel
    /**
     * Local path of the last uploaded image; only showImage sets it, and on confirmation it is
     * saved as the user's studentPhoto.
     */
    var nowFilePath = ""
    /**
     * Remote object path returned by a successful upload; this is the value sent in the update
     * request.
     */
    var nowCosFileName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StudentPhotoViewModel::class.java]
        // LiveData delivers only once the activity is at least started, so the binding inflated
        // below exists before selectImageOnSuccess runs.
        viewModel.photoData.observe(this, ::selectImageOnSuccess)
        _binding = ActivityStudentPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {
        binding.toolbarView.toolbarTitle.text = "上传学籍照片"
        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        binding.uploadBgView.singleClick {
            EasyPermissions.create(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA
            ).callback { permission_ok ->
                if (permission_ok) {
                    viewModel.openPhoto(this)
                } else {
                    ToastManager.showError("没有权限操作,请前往设置页将其打开")
                }
            }.request(this)
        }

        binding.confirmBtn.singleClick {
            // Both values stay empty until an upload succeeds, so confirming before that only
            // prompts the user to upload a photo first.
            if (nowCosFileName.isEmpty() || nowFilePath.isEmpty()) {
                ToastManager.showError("请先上传照片")
            } else {
                updateSchoolRollPhoto(nowFilePath, nowCosFileName)
            }
        }


        // A non-empty studentPhoto means a photo was already submitted, so the screen becomes
        // read-only and shows that image.
        val userInfo = UserDefaultsManager.getUserInfo()
        if (userInfo.studentPhoto.isNotEmpty()) {
            binding.photoTipsTv.visibility = View.GONE
            binding.photoIconIv.visibility = View.GONE
            binding.photoIv.visibility = View.VISIBLE
            binding.confirmBtn.visibility = View.GONE
            ImageLoaderManager.loadImage(this, userInfo.studentPhoto, binding.photoIv)
          binding.uploadBgView.isClickable = false
        }
    }

    private fun selectImageOnSuccess(model: StudentPhotoBean){
        if(model.file!=null){
            // The policy must be fetched before every upload because it supplies the temporary
            // credentials and validity window that CosManager is initialised with.
            API.instance.apiService.getUploadPolicy().runRx(this, { policy ->
                uploadToCos(model.file!!,model.filePath, policy)
            })
        }else{
            ToastManager.showError("上传失败")
        }
    }

    private fun showImage(filePath:String,cosFileName:String) {
        binding.photoTipsTv.visibility = View.GONE
        binding.photoIconIv.visibility = View.GONE
        binding.photoIv.visibility = View.VISIBLE
        ImageLoaderManager.loadImage(this, filePath, binding.photoIv)
        nowFilePath = filePath
        nowCosFileName = cosFileName
    }

    /**
     * The request is sent only when the student plan has a school roll number; otherwise the
     * confirm tap does nothing.
     */
    fun updateSchoolRollPhoto(filePath:String,cosFileName:String){
        val userInfo = UserDefaultsManager.getUserInfo()
        if(userInfo.studentPlanModel?.schoolRollNumber != null){
            ToastManager.dismissProgress()
            API.instance.apiService.updateSchoolRollPhoto(UpdateSchoolRollPhotoRequest(cosFileName)).runRx(this, {
                ToastManager.showSuccess("修改成功")
                // The local path, not the remote one, is stored, so a later visit loads the photo
                // from this device's file.
                userInfo.studentPhoto = filePath
                UserDefaultsManager.saveInfo(userInfo)
                binding.confirmBtn.visibility = View.GONE
            })
        }

    }


    private fun uploadToCos(file: File,filePath: String,model: UploadPolicyModel){
        ToastManager.showProgress(this,"上传中")
        val userInfo = UserDefaultsManager.getUserInfo()
        val studentPlanModel = userInfo?.studentPlanModel
        // This random-hash name is used only when the user has no student plan; otherwise the
        // school roll number names the object.
        val fileName = "${Config.fileName}/studentStatusPhotos/" + md5(UUID.randomUUID().toString())
        // Prefer the school roll number as the object name; fall back to a random hash
        val cosFileName = if(studentPlanModel != null){
           "${Config.fileName}/studentStatusPhotos/"+studentPlanModel.schoolRollNumber
        }else{
            fileName
        }
        // The upload takes three callbacks in order: progress (ignored here), success and failure.
        CosManager.initCosService(this,model.credentials.tmpSecretId,model.credentials.tmpSecretKey,model.credentials.sessionToken,model.startTime,model.expiredTime).upload(
            file,
            cosFileName,
            Config.cos_image_bucket,
            { _, _ ->
            },
            {
                // The path from the success callback becomes nowCosFileName, and the view updates
                // run on the UI thread.
                _,body,cosPath -> runOnUiThread { showImage(filePath,cosPath)
                ToastManager.dismissProgress()
                ToastManager.showSuccess("上传成功")}
            },
            {
                _,clientException,serviceException -> runOnUiThread {
                ToastManager.dismissProgress()
                var messageTip: String
                messageTip = if (clientException != null) {
                    "客户端错误:$clientException"
                } else {
                    "未知错误"
                }

                // A service error replaces any client message, so if both exist only the server
                // text appears, for example "上传失败: 服务端错误:…".
                if (serviceException != null) {
                    messageTip = " 服务端错误:$serviceException"
                }
                ToastManager.showError("上传失败:$messageTip")
            }

            }
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference makes the binding getter throw if a late callback touches views
        // after destruction.
        _binding = null
    }

    private var _binding: ActivityStudentPhotoBinding? = null

    /**
     * This is valid only between the inflate in onCreate and onDestroy.
     */
    private val binding get() = _binding!!
}
