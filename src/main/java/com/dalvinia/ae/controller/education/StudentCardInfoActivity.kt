/*
 * Shows a student's record card: a header with photo, major, class and a completion percentage,
 * above a tab strip that drives a ViewPager2 of pages, and runs a step-by-step first-time guide
 * through those tabs. onCreate reads the routed studentCardInfo, decides whether the first-time
 * overlay shows, and wires LiveData observers that carry most of the control:
 * mCurrentTabGuideIndex picks the tab and the bottom buttons, isEditorModel switches editing, and
 * localImagePath starts a photo upload. A chosen photo flows from local path to an upload policy
 * request, then the bucket upload, then uploadImagePath, then a server update call. While
 * isGuideTabModel is set, tab clicks, the edit button and Back are blocked until finishGuideModel
 * clears it. EventBus events enable the Next button or refresh the card; the subscription lasts
 * from initData to onDestroy.
 */
package com.dalvinia.ae.controller.education

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.App
import com.dalvinia.ae.Config
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.education.StudentCardPageAdapter
import com.dalvinia.ae.api.request.UpdateSchoolRollPhotoRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityStudentCardBinding
import com.dalvinia.ae.event.UserPhotoEvent
import com.dalvinia.ae.event.card.EnableNextButtonEvent
import com.dalvinia.ae.extend.manager.CosManager
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.manager.upload
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.extend.utils.md5
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.model.education.StudentCardTopInfoModel
import com.dalvinia.ae.model.me.UploadPolicyModel
import com.dalvinia.ae.view.TabCustomItem
import com.dalvinia.ae.view.widget.HeadImageView
import com.dalvinia.ae.viewModel.education.StudentCardViewModel
import com.dalvinia.ae.view_type.CameraType
import com.dalvinia.ae.view_type.StudentCardType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through ARouter by this path; ARouter.inject in onCreate runs before studentCardInfo is
 * read.
 */
@Route(path = "/education/student_info")
class StudentCardInfoActivity : BasicActivity(), TabLayout.OnTabSelectedListener, HeadImageView.OnItemSelectListener {
    /**
     * Set in onCreate and cleared in onDestroy; the binding getter uses !!, so it may only be read
     * between those two points.
     */
    private var _binding: ActivityStudentCardBinding? = null
    private val binding get() = _binding!!

    /**
     * Created before super.onCreate and configured there with a navigation bar color that depends
     * on isShowGuide; the overlay click reuses it to reset that color.
     */
    private lateinit var immersionBar: ImmersionBar
    /**
     * Scoped to this activity through ViewModelProvider(this); holds every LiveData the observers
     * in initViewObservable react to.
     */
    internal lateinit var viewModel: StudentCardViewModel

    /**
     * Card data passed in on launch; when it is null, getStudentInfo does nothing and no guide
     * index is ever set.
     */
    @JvmField
    var studentCardInfo: StudentCardTopInfoModel? = null

    //判断是否已经完成首次学籍指引操作
    private var isShowGuide: Boolean = false

    /**
     * Left empty because onCreate configures the bar itself, after isShowGuide is known.
     */
    override fun initImmersionBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so routed fields are filled before studentCardInfo is copied
        // into the view model below.
        ARouter.getInstance().inject(this)
        immersionBar = ImmersionBar.with(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StudentCardViewModel::class.java]
        _binding = ActivityStudentCardBinding.inflate(layoutInflater)
        viewModel.studentCardInfo.value = studentCardInfo
        // The flag defaults to true and is saved as false once the overlay is tapped, so the
        // overlay can appear at most until that first tap.
        val isFirstGuide = KvManager.getBoolean("bc_guide", true)
        // All three must hold: flag still true, completion exactly 0 and no photo. A card at 30%
        // completion, or one with a photo, never shows the overlay.
        isShowGuide =
            isFirstGuide && studentCardInfo?.percentageComplete.data() == 0 && studentCardInfo?.photo.isNullOrEmpty()
        // The guide overlay and the normal screen use different navigation bar colors.
        if (isShowGuide) {
            immersionBar.navigationBarColor(R.color.apl_bg_color).keyboardEnable(true).init()
        } else {
            immersionBar.navigationBarColor(R.color.main_bg_color).keyboardEnable(true).init()
        }
        // The edit button is shown only when currentSemesterIndex is below 2; an index of 0 or 1
        // shows it, 2 or more hides it.
        binding.tvEditor.setVisibility(if (UserDefaultsManager.userInfo.currentSemesterIndex.data() < 2) View.VISIBLE else View.GONE)
        // Hides the bottom bar while the keyboard is open; on close it comes back unless edit mode
        // is exactly false, so a null edit state also restores it.
        immersionBar.setOnKeyboardListener { isPopup, keyboardHeight ->
            if (isPopup && keyboardHeight > 0) {
                binding.llBottom.setVisibility(View.GONE)
            } else {
                if (viewModel.isEditorModel.value != false) {
                    binding.llBottom.setVisibility(View.VISIBLE)
                }
            }
        }

        // Content is set before settingUI, which reads layout params and builds the tabs from the
        // bound views.
        setContentView(binding.root)
        settingUI()
        // initData sets the guide index before initViewObservable adds observers; LiveData hands
        // the latest value to each new observer once the activity is started, so the tab switch
        // still happens.
        initData()
        initListener()
        initViewObservable()
    }

    /**
     * Registers every observer; most screen changes come from these rather than from the click
     * handlers directly.
     */
    private fun initViewObservable() {
        // A null completion is skipped; 45 fills the ring and shows "45%".
        viewModel.studentUserInfoCompletion.observe(this) { event ->
            event?.let {
                binding.rpv.setProgress(it)
                binding.tvProgressVale.text = "$it%"
            }
        }
        // The emitted path is ignored; uploadFile reads the current value from the view model
        // again.
        viewModel.localImagePath.observe(this) { imagePath ->
            uploadFile()
        }
        // Receives the remote path from the upload success callback; the preview is drawn from the
        // local file path, and the remote name is sent to the server.
        viewModel.uploadImagePath.observe(this) {
            val uploadFileName = Config.getUploadFilName(it)
            if (it != null) {
                ImageLoaderManager.loadCardImage(
                    this,
                    viewModel.localImagePath.value.data(),
                    binding.ivStudentRoll,
                    SizeUtil.dp2px(4f).toInt()
                )
                binding.tvImgDesc.setVisibility(View.GONE)
            }
            // The response is ignored; only the request matters here.
            API.instance.apiService
                .updateSchoolRollPhoto(UpdateSchoolRollPhotoRequest(uploadFileName))
                .runRx(this) { }
        }
        // Every fold click toggles the header; the arrow points down while folded and up while
        // expanded.
        viewModel.guideOrNotEvent.observe(this) {
            val fold = binding.clTop.visibility == View.VISIBLE
            binding.clTop.setVisibility(if (fold) View.GONE else View.VISIBLE)
            binding.ivFold.setBackgroundResource(if (fold) R.mipmap.icon_arrow_down else R.mipmap.icon_arrow_up)
        }
        // The save button lights up only while editing; a null change flag counts as false.
        viewModel.isChange.observe(this) { changeEvent ->
            if (viewModel.isEditorModel.value == true) {
                binding.tvSaveConfirm.setSelected(changeEvent ?: false)
            }
        }
        // In guide mode edit toggles are ignored entirely, so the guide keeps control of the
        // bottom buttons.
        viewModel.isEditorModel.observe(this) { editorModelEvent ->
            if (viewModel.isGuideTabModel) {
                return@observe
            }
            binding.tvEditor.text = if (editorModelEvent) "取消编辑" else "编辑"
            if (editorModelEvent) {
                binding.tvNext.setVisibility(View.GONE)
                binding.tvPrev.setVisibility(View.GONE)
                // While editing, the family and resume pages get no shared save bar and no
                // tab-click interception; every other page gets both.
                if (viewModel.tabSelectIndex.value != StudentCardType.FAMILY_INFO.value && viewModel.tabSelectIndex.value != StudentCardType.RESUME_INFO.value) {
                    binding.tvSaveConfirm.setVisibility(View.VISIBLE)
                    binding.llBottom.setVisibility(View.VISIBLE)
                    binding.tab.setInterpretTabClick(true)
                } else {
                    binding.tvSaveConfirm.setVisibility(View.GONE)
                    binding.llBottom.setVisibility(View.GONE)
                    binding.tab.setInterpretTabClick(false)
                }
            }
            // Leaving edit mode hides every bottom control, whatever the tab.
            if (!editorModelEvent) {
                binding.tvNext.setVisibility(View.GONE)
                binding.tvPrev.setVisibility(View.GONE)
                binding.tvSaveConfirm.setVisibility(View.GONE)
                binding.llBottom.setVisibility(View.GONE)
                binding.tab.setInterpretTabClick(false)
            }
        }
        // A trigger with no payload: senders post null, and this handler rereads
        // guideModelBottomStatus for the current index, defaulting to enabled.
        viewModel.guideModelBottomEvent.observe(this) {
            val bottomEnable =
                viewModel.guideModelBottomStatus.get(viewModel.mCurrentTabGuideIndex.value.data(), true)
            // On the family step the button stays usable and only its label changes: "跳过" while
            // enabled, "下一步" otherwise.
            if (viewModel.mCurrentTabGuideIndex.value.data() == StudentCardType.FAMILY_INFO.value) {
                binding.tvNext.text = if (bottomEnable) "跳过" else "下一步"
            } else {
                binding.tvNext.setSelected(bottomEnable)
            }
        }
        // Redraws the header whenever new card data arrives, from launch or from
        // getStudentCardInfo.
        viewModel.studentCardInfo.observe(this) { studentCardInfo ->
            studentCardInfo?.let {
                // With no photo the description is hidden and no image is loaded.
                if (TextUtils.isEmpty(studentCardInfo.photo)) {
                    binding.tvImgDesc.setVisibility(View.GONE)
                } else {
                    val userInfo = UserDefaultsManager.userInfo
                    // In this branch photo is non-empty, so the description is shown only when
                    // currentSemesterIndex is 0.
                    if (studentCardInfo.photo.isEmpty() || userInfo.currentSemesterIndex == 0) {
                        binding.tvImgDesc.setVisibility(View.VISIBLE)
                    }
                    ImageLoaderManager.loadCardImage(
                        this,
                        studentCardInfo.photo,
                        binding.ivStudentRoll,
                        SizeUtil.dp2px(4f).toInt()
                    )
                }

                binding.tvMajor.text = studentCardInfo.specialitiesName.data()
                // For batch "B1" and class "3" this reads "B1级 3班".
                binding.tvClass.text = String
                    .format(
                        "%s级 %s班",
                        studentCardInfo.batchName.data(), studentCardInfo.classNumber.data()
                    )
                binding.tvType.text = studentCardInfo.levelLabel.data()
                // Type 1 shows "函授"; any other value shows "业余".
                binding.tvShape.text = if (studentCardInfo.specialitiesType.data() == 1) "函授" else "业余"
                // educationalSystem is formatted as is: 3 gives "3年".
                binding.tvEduSystem.text = String.format("%s年", studentCardInfo.educationalSystem)
                binding.tvStudentNumber.text = studentCardInfo.schoolRollNumber.data()
                // Feeds the progress observer so the ring matches the new card.
                viewModel.studentUserInfoCompletion.value = studentCardInfo.percentageComplete.data()
            }
        }
        // Maps the current index to a tab and to the bottom buttons. Editable pages select the
        // edit button and read-only pages unselect it and force edit mode off; in guide mode each
        // guided step shows Prev and Next with its own label.
        viewModel.mCurrentTabGuideIndex.observe(this) {
            // Unlike the bottom-event handler, an index with no recorded status defaults to
            // disabled here.
            val bottomEnable =
                viewModel.guideModelBottomStatus.get(viewModel.mCurrentTabGuideIndex.value.data(), false)
            when (it) {
                StudentCardType.BASE_INFO.value -> {
                    binding.llTip.setVisibility(View.GONE)
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(true)
                    }
                    if (viewModel.isGuideTabModel) {
                        binding.tvSaveConfirm.setVisibility(View.GONE)
                        binding.tvPrev.setVisibility(View.VISIBLE)
                        binding.tvPrev.setSelected(true)
                        binding.tvPrev.text = "上一步"
                        binding.tvNext.setVisibility(View.VISIBLE)
                        binding.tvNext.text = getString(R.string.text_save_next)
                        binding.tvNext.setSelected(bottomEnable)
                    }
                    // Only the base, student and contact branches reset the save bar through this
                    // helper.
                    setEditorBottomViewVisibility()
                    setTabSelect(StudentCardType.BASE_INFO.value)
                }
                StudentCardType.STUDENT_INFO.value -> {
                    binding.llTip.setVisibility(View.GONE)
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(false)
                    }
                    // Entering a read-only page ends editing, which reruns the isEditorModel
                    // observer and hides the save bar.
                    if (viewModel.isEditorModel.value == true) {
                        viewModel.isEditorModel.value = false
                    }
                    if (viewModel.isGuideTabModel) {
                        binding.tvSaveConfirm.setVisibility(View.GONE)
                        binding.tvPrev.setVisibility(View.VISIBLE)
                        binding.tvPrev.setSelected(true)
                        binding.tvPrev.text = "上一步"
                        binding.tvNext.setVisibility(View.VISIBLE)
                        // The student step needs no input, so Next is always enabled and labelled
                        // plain next instead of save and next.
                        binding.tvNext.setSelected(true)
                        binding.tvNext.text = getString(R.string.text_next)
                    }
                    setEditorBottomViewVisibility()
                    setTabSelect(StudentCardType.STUDENT_INFO.value)
                }
                StudentCardType.CONTACT_INFO.value -> {
                    binding.llTip.setVisibility(View.GONE)
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(true)
                    }
                    if (viewModel.isGuideTabModel) {
                        binding.tvSaveConfirm.setVisibility(View.GONE)
                        binding.tvPrev.setVisibility(View.VISIBLE)
                        binding.tvPrev.setSelected(true)
                        binding.tvPrev.text = "上一步"
                        binding.tvNext.setVisibility(View.VISIBLE)
                        binding.tvNext.text = getString(R.string.text_save_next)
                        binding.tvNext.setSelected(bottomEnable)
                    }
                    setEditorBottomViewVisibility()
                    setTabSelect(StudentCardType.CONTACT_INFO.value)
                }
                StudentCardType.FAMILY_INFO.value -> {
                    binding.llTip.setVisibility(View.GONE)
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(true)
                    }
                    // Family and resume never show the shared save button, matching the
                    // isEditorModel observer.
                    binding.tvSaveConfirm.setVisibility(View.GONE)
                    if (viewModel.isGuideTabModel) {
                        binding.tvPrev.setVisibility(View.VISIBLE)
                        binding.tvPrev.setSelected(true)
                        binding.tvPrev.text = "上一步"
                        binding.tvNext.setVisibility(View.VISIBLE)
                        binding.tvNext.setSelected(true)
                        // Family is optional, so Next is enabled and labelled skip.
                        binding.tvNext.text = getString(R.string.text_jump)
                    }
                    setTabSelect(StudentCardType.FAMILY_INFO.value)
                }
                StudentCardType.RESUME_INFO.value -> {
                    binding.llTip.setVisibility(View.GONE)
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(true)
                    }
                    binding.tvSaveConfirm.setVisibility(View.GONE)
                    if (viewModel.isGuideTabModel) {
                        binding.tvPrev.setVisibility(View.VISIBLE)
                        binding.tvPrev.setSelected(true)
                        binding.tvPrev.text = "上一步"
                        binding.tvNext.setVisibility(View.VISIBLE)
                        // The Next label is confirm; whether this step ends the guide depends on
                        // showEndIndex in the Next handler.
                        binding.tvNext.text = getString(R.string.text_confirm)
                        binding.tvNext.setSelected(bottomEnable)
                    }
                    setTabSelect(StudentCardType.RESUME_INFO.value)
                }
                StudentCardType.STUDENT_INFO_ANOMALY.value -> {
                    binding.llTip.setVisibility(View.GONE)
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(false)
                    }
                    binding.tvSaveConfirm.setVisibility(View.GONE)
                    // Anomaly, RP, completion and note pages are read-only: editing is forced off
                    // and no guide buttons are set.
                    if (viewModel.isEditorModel.value == true) {
                        viewModel.isEditorModel.value = false
                    }
                    setTabSelect(StudentCardType.STUDENT_INFO_ANOMALY.value)
                }
                StudentCardType.RP_INFO.value -> {
                    if (viewModel.isEditorModel.value == true) {
                        viewModel.isEditorModel.value = false
                    }
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(false)
                    }
                    binding.llTip.setVisibility(View.GONE)
                    binding.tvSaveConfirm.setVisibility(View.GONE)
                    setTabSelect(StudentCardType.RP_INFO.value)
                }
                StudentCardType.COMPLETION_INFO.value -> {
                    binding.llTip.setVisibility(View.GONE)
                    if (viewModel.isEditorModel.value == true) {
                        viewModel.isEditorModel.value = false
                    }
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(false)
                    }
                    binding.tvSaveConfirm.setVisibility(View.GONE)
                    setTabSelect(StudentCardType.COMPLETION_INFO.value)
                }
                StudentCardType.NOTE_INFO.value -> {
                    binding.llTip.setVisibility(View.GONE)
                    if (viewModel.isEditorModel.value == true) {
                        viewModel.isEditorModel.value = false
                    }
                    if (!viewModel.isGuideTabModel) {
                        binding.tvEditor.setSelected(false)
                    }
                    binding.tvSaveConfirm.setVisibility(View.GONE)
                    setTabSelect(StudentCardType.NOTE_INFO.value)
                }
                else -> {
                    // Any index not listed above: the intro state with the tip block, no Prev or
                    // Next, and a highlighted save button labelled for the next card.
                    binding.llTip.setVisibility(View.VISIBLE)
                    binding.tvPrev.setVisibility(View.GONE)
                    binding.tvNext.setVisibility(View.GONE)

                    binding.tvSaveConfirm.setVisibility(View.VISIBLE)
                    binding.tvSaveConfirm.setSelected(true)
                    binding.tvSaveConfirm.text = getString(R.string.text_next_card)

                    // Clearing tab 0's custom view and calling setTabUnselect leaves no tab
                    // looking selected.
                    binding.tab.getTabAt(0)?.setCustomView(null)
                    setTabUnselect()
                }
            }
        }
        // The contact page reports whether its required fields are filled; only the contact step
        // reflects that on Next, and saveStudentContactInfo checks it too.
        viewModel.contactNext.observe(this) {
            if (viewModel.mCurrentTabGuideIndex.value == StudentCardType.CONTACT_INFO.value) {
                binding.tvNext.setSelected(it)
            }
        }
    }

    /**
     * A null edit state returns without touching the buttons. Otherwise the save label is reset
     * and dimmed, then shown or hidden with the bottom bar by edit mode.
     */
    private fun setEditorBottomViewVisibility() {
        if (viewModel.isEditorModel.value == null) return
        binding.tvSaveConfirm.text = "保存并确定"
        binding.tvSaveConfirm.setSelected(false)
        if (viewModel.isEditorModel.value == true) {
            binding.tvSaveConfirm.setVisibility(View.VISIBLE)
            binding.llBottom.setVisibility(View.VISIBLE)
            // Clearing the change flag keeps save dimmed until a page reports an edit.
            viewModel.isChange.value = false
        }
        if (viewModel.isEditorModel.value == false) {
            binding.tvSaveConfirm.setVisibility(View.GONE)
            binding.llBottom.setVisibility(View.GONE)
        }
    }

    //确认后打开拨号盘，填好客服电话
    private val rlPhoneClick = object : ConfirmView.ConfirmViewOnClick {
        override fun onConfirmClick() {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${CommHelper.customerPhone}")))
        }
    }

    private fun initListener() {
        // Ignored in guide mode; otherwise flips edit mode and lets the observer rearrange the
        // buttons.
        binding.tvEditor.singleClick {
            if (viewModel.isGuideTabModel) {
                return@singleClick
            }
            viewModel.isEditorModel.value = !viewModel.isEditorModel.value!!
        }
        // In guide mode this saves the current step or, at CURRENT, starts the guide; outside it,
        // while editing, it signals the selected page by setting that page's editor flag to true.
        binding.tvSaveConfirm.singleClick {
            if (viewModel.isGuideTabModel) {
                when (viewModel.mCurrentTabGuideIndex.value) {
                    StudentCardType.BASE_INFO.value -> {
                        //学籍基础信息
                        saveStudentBaseInfo()
                    }

                    StudentCardType.CONTACT_INFO.value -> {
                        //学籍联系方式
                        saveStudentContactInfo()
                    }

                    StudentCardType.CURRENT.value -> {
                        getStudentCardInfo()
                        // Starting the guide jumps to the base step, which the index observer
                        // turns into the first guided tab.
                        viewModel.mCurrentTabGuideIndex.value = StudentCardType.BASE_INFO.value
                        // Copies the completion from the card held now; the fetch above is
                        // asynchronous and updates the header only when it returns.
                        viewModel.studentUserInfoCompletion.value = viewModel.studentCardInfo.value?.percentageComplete
                    }
                }
                return@singleClick
            }
            if (viewModel.isEditorModel.value == true) {
                when (viewModel.tabSelectIndex.value) {
                    StudentCardType.BASE_INFO.value -> {
                        viewModel.studentUserInfoEditor.value = true
                    }

                    StudentCardType.STUDENT_INFO.value -> {
                        viewModel.studentUserInfoEditor2.value = true
                    }

                    StudentCardType.CONTACT_INFO.value -> {
                        viewModel.contactEditor.value = true
                    }

                    StudentCardType.FAMILY_INFO.value -> {
                        viewModel.familyEditor.value = true
                    }

                    StudentCardType.RESUME_INFO.value -> {
                        viewModel.resumeEditor.value = true
                    }
                }
                return@singleClick
            }
        }
        // Prev works only while selected, and the 500 ms guard drops rapid repeat taps; stepping
        // back by one index lets the observer pick the tab.
        binding.tvPrev.singleClick(500) {
            if (binding.tvPrev.isSelected) {
                viewModel.mCurrentTabGuideIndex.value = viewModel.mCurrentTabGuideIndex.value!! - 1
            }
        }
        binding.tvNext.singleClick(500) {
            if (binding.tvNext.isSelected) {
                // “保存并下一步”: the base and contact steps save first; their saves move the guide on.
                if (viewModel.mCurrentTabGuideIndex.value == StudentCardType.BASE_INFO.value) return@singleClick saveStudentBaseInfo()
                if (viewModel.mCurrentTabGuideIndex.value == StudentCardType.CONTACT_INFO.value) return@singleClick saveStudentContactInfo()
                // At the last guided index Next ends the guide instead of stepping forward.
                if (viewModel.mCurrentTabGuideIndex.value == viewModel.showEndIndex) {
                    finishGuideModel()
                    return@singleClick
                }
                // Steps forward by one; disabled steps leave Next unselected, so this branch is
                // skipped until the page enables it.
                viewModel.mCurrentTabGuideIndex.value = viewModel.mCurrentTabGuideIndex.value!! + 1
            }
        }

        binding.llFoldView.singleClick {
            // Each click sends true unless the current value is exactly false. The observer folds or
            // unfolds the header and flips the arrow.
            viewModel.guideOrNotEvent.value = viewModel.guideOrNotEvent.value != false
        }
        // Blocked in guide mode when the card started without a photo; otherwise shows the camera
        // dialog, whose choice returns through onSelected.
        binding.ivStudentRoll.singleClick {
            if (viewModel.isGuideTabModel && viewModel.isChangeStudentCardPhoto) {
                return@singleClick
            }
            DialogManager.showStudentCardCamera(this, studentCardInfo?.photo)
        }
        // Tapping the overlay opens the photo update page, restores the normal bar color, asks
        // subscribers to refresh, hides the overlay and saves the flag so it never shows again.
        binding.clGlide.singleClick {
            Helper.route("/education/update_student_img")
            immersionBar.navigationBarColor(R.color.main_bg_color).init()
            EventBus.getDefault().post(UserPhotoEvent())
            it.setVisibility(View.GONE)
            isShowGuide = false
            KvManager.save("bc_guide", false)
        }
        binding.backBtn.singleClick {
            onBackPressed()
        }
        binding.rlPhone.singleClick {
            DialogManager.showTipsView(this, "即将拨打电话: ${CommHelper.customerPhone}?", confirmViewOnClick = rlPhoneClick)
        }
        // Handles clicks on tabs the strip intercepts. Guide mode only shows a reminder dialog.
        // With no unsaved change the tab switches at once; while editing with changes, and only if
        // the edit button is selected, a confirm dialog is shown first.
        binding.tab.setDisableClickPositionListener { tab ->
            if (viewModel.isGuideTabModel) {
                //弹框提示
                App.instance.openDialog = false
                DialogManager.showNoCancelTipsView(
                    this,
                    "首次需要跟着指引操作哦！",
                    "确定",
                    GuideTipConfirmClick()
                )
                return@setDisableClickPositionListener
            }
            if (viewModel.isChange.value != true) {
                viewModel.mCurrentTabGuideIndex.value = tab?.position.data()
                setSelectTabItem(tab)
            }
            if (viewModel.isEditorModel.value == true) {
                if (viewModel.isChange.value == true) {
                    if (binding.tvEditor.isSelected) {
                        DialogManager.showTipsView(
                            this,
                            "此操作会使填写的信息被清空，是否继续？",
                            "确认", TabChangeConfirmClick(tab, this)
                        )
                    }
                }
            }
        }
    }

    /**
     * 首次交互结束模式
     */
    internal fun finishGuideModel() {
        // The guide flag is cleared before edit mode is set below, so the isEditorModel observer
        // no longer returns early and hides the bottom bar.
        viewModel.isGuideTabModel = false
        binding.tvEditor.setSelected(true)
        binding.tab.setInterpretTabClick(false)
        binding.tvPrev.setVisibility(View.GONE)
        binding.tvNext.setVisibility(View.GONE)
        viewModel.isEditorModel.value = false
    }

    private fun initData() {
        // Registration must come before any event can arrive; onDestroy unregisters.
        Helper.registerEvent(this)
        getStudentInfo()
    }

    /**
     * Called from onCreate after the content view is set and before initData, so the guide state
     * it reads is still the view model's initial one.
     */
    override fun settingUI() {
        binding.tvTip1.text =
            CommHelper.htmlText("1、<font color=#FD6565>“*”</font>星号标注的表示<font color=#FD6565>【必填】</font>，<font color=#48CA8E>“绿色字体”</font>标注的表示可填选项，<font color=#48CA8E>【非必填】</font>;如果有【必填】项未完成的，则无法进行下一步操作;")
        // The toolbar is pushed below the status bar because the bar settings draw the layout
        // under it.
        val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = ImmersionBar.getStatusBarHeight(this)
        binding.toolbar.layoutParams = params
        // The up arrow means the header starts expanded, matching the fold observer's rule.
        binding.ivFold.setBackgroundResource(R.mipmap.icon_arrow_up)
        initTabAndViewPager()
        // Starts selected; getStudentInfo unselects it when the guide is active.
        binding.tvEditor.setSelected(true)
        if (isShowGuide) {
            initGuideView()
        }
    }

    /**
     * Shows the first-time overlay and moves the phone row down by the status bar height plus 46
     * dp, e.g. a 24 px bar plus 46 dp at density 2 gives 116 px.
     */
    private fun initGuideView() {
        binding.clGlide.setVisibility(View.VISIBLE)
        val params = binding.rlPhone.layoutParams
        (params as ViewGroup.MarginLayoutParams).topMargin =
            (ImmersionBar.getStatusBarHeight(this) + SizeUtil.dp2px(46f, App.instance)).toInt()
        binding.rlPhone.layoutParams = params
        // The typeface is loaded from the app's assets each time the overlay is built.
        val tf = Typeface.createFromAsset(assets, "font/guide.ttf")
        binding.tvGuideTip.setTypeface(tf)
        binding.tvGuideTip.text =
            CommHelper.htmlText("点击<font color=#FF955F>“照片”</font>可上传学籍照片， 学籍照片将用于学籍卡内")
        binding.tvGuideTip2.setTypeface(tf)
        binding.tvGuideTip2.text =
            CommHelper.htmlText("这里的<font color=#FF955F>“导航栏”</font>可切换进行查看想要的信息，前提是完成第一次指引操作哟～")
    }

    /**
     * getStudentInfo runs after this and sets the same guide flag and tab interception itself.
     * Swiping is off, so pages change only through tabs and the guide buttons.
     */
    private fun initTabAndViewPager() {
        if (viewModel.isGuideTabModel) {
            binding.tab.setInterpretTabClick(true)
        }
        binding.tab.addOnTabSelectedListener(this)
        binding.viewpager.setUserInputEnabled(false);
        // The adapter's page count and the tab titles both come from tabData, so its size decides
        // how many pages exist.
        binding.viewpager.adapter =
            StudentCardPageAdapter(supportFragmentManager, lifecycle, viewModel.tabData.size)
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            tab.setText(viewModel.tabData[position])
        }.attach()
        // Keeping every page offscreen keeps each page alive when the tab changes.
        binding.viewpager.setOffscreenPageLimit(viewModel.tabData.size)
        binding.tab.setTabMode(TabLayout.MODE_SCROLLABLE)
    }

    /**
     * While the guide sits at CURRENT, a selection only clears the selection look and leaves the
     * index unchanged.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (viewModel.isGuideTabModel && viewModel.mCurrentTabGuideIndex.value == StudentCardType.CURRENT.value) {
            setTabUnselect()
            return
        }
        // The index observer calls back into setTabSelect, which skips reselecting a tab already
        // recorded, so this does not loop.
        viewModel.mCurrentTabGuideIndex.value = tab?.position.data()
        setSelectTabItem(tab)
    }

    /**
     * Removing the custom view restores the default look of a tab that loses selection.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView = null
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Applies the custom selected look, scrolls the pager to the tab, then records the strip's
     * selected position rather than the given tab's.
     */
    internal fun setSelectTabItem(tab: TabLayout.Tab?) {
        TabCustomItem.instance.setTab(this, tab)
        binding.viewpager.setCurrentItem(tab?.position.data(), true)
        viewModel.tabSelectIndex.value = binding.tab.selectedTabPosition
    }

    /**
     * Both text colors are the same, so selected and unselected tabs look alike.
     */
    private fun setTabUnselect() {
        binding.tab.getTabAt(binding.tab.selectedTabPosition)?.customView = null
        binding.tab.setSelectedTabIndicatorColor(Color.parseColor("#00FFFFFF"))
        binding.tab.setTabTextColors(Color.parseColor("#FF595959"), Color.parseColor("#FF595959"))
    }

    /**
     * Restores the indicator color, then reselects only when the recorded index differs; index 0
     * is always reapplied.
     */
    private fun setTabSelect(i: Int) {
        binding.tab.setSelectedTabIndicatorColor(Color.parseColor("#FF5291FF"))
        if (viewModel.tabSelectIndex.value != i || i == 0) {
            setSelectTabItem(binding.tab.getTabAt(i))
        }
    }

    /**
     * Sets the mode from the routed card. An empty photo marks the photo as not yet set. A
     * guideStep below 4 starts the guide at that step: 2 opens index 2, while 5 opens the base tab
     * in normal mode with editing off.
     */
    private fun getStudentInfo() {
        studentCardInfo?.let {
            viewModel.isChangeStudentCardPhoto = TextUtils.isEmpty(it.photo)
            if (studentCardInfo?.guideStep.data() < 4) {
                viewModel.isGuideTabModel = true
                binding.tvEditor.setSelected(false)
                binding.tab.setInterpretTabClick(true)
                viewModel.mCurrentTabGuideIndex.value =
                    studentCardInfo?.guideStep ?: StudentCardType.CURRENT.value
            } else {
                viewModel.isGuideTabModel = false
                viewModel.isEditorModel.value = false
                viewModel.mCurrentTabGuideIndex.value = StudentCardType.BASE_INFO.value
            }
        }
    }

    //保存学籍信息
    internal fun saveStudentBaseInfo() {
        // A missing native place sets the hint and stops before any request is sent.
        if (viewModel.studentUploadBaseInfo.nativePlace.isNullOrEmpty()) {
            // 提示必填
            viewModel.nativePlaceHint.value = true
            return
        }
        // On success in guide mode the pager and index move to the student step and the bottom
        // button is refreshed; in both modes the response becomes the new completion value.
        API.instance.apiService.saveStudentBaseInfo(viewModel.studentUploadBaseInfo)
            .runRx(this, false) {
                if (viewModel.isGuideTabModel) {
                    binding.viewpager.setCurrentItem(StudentCardType.STUDENT_INFO.value, true)
                    viewModel.mCurrentTabGuideIndex.value = StudentCardType.STUDENT_INFO.value
                    viewModel.guideModelBottomEvent.value = null
                }
                viewModel.studentUserInfoCompletion.value = it
            }
    }

    //保存学籍联系信息
    internal fun saveStudentContactInfo() {
        // Only an explicit false blocks; a null value still lets the save go through.
        if (viewModel.contactNext.value == false) {
            // 提示必填
            viewModel.contactHint.value = true
            return
        }
        // On success in guide mode the guide moves on to the family step; the response updates the
        // completion ring.
        API.instance.apiService.saveStudentContactInfo(viewModel.studentUploadContactInfo)
            .runRx(this, false) {
                if (viewModel.isGuideTabModel) {
                    binding.viewpager.setCurrentItem(StudentCardType.FAMILY_INFO.value, true)
                    viewModel.mCurrentTabGuideIndex.value = StudentCardType.FAMILY_INFO.value
                    viewModel.guideModelBottomEvent.value = null
                }
                viewModel.studentUserInfoCompletion.value = it
            }
    }

    /**
     * Callback from the camera dialog; the path picked by camera or gallery goes into
     * localImagePath, whose observer starts the upload.
     */
    override fun onSelected(type: CameraType) {
        if (type == CameraType.Camera) {
            CommHelper.openCamera(this@StudentCardInfoActivity) {
                viewModel.localImagePath.value = it.data()
            }
        }
        if (type == CameraType.Gallery) { ///选择照片
            CommHelper.openSelectSingleGallery(this) {
                viewModel.localImagePath.value = it.data()
            }
        }
    }

    /**
     * The fetched card replaces the current one, and its observer redraws the header.
     */
    private fun getStudentCardInfo() {
        API.instance.apiService.getStudentCardTopInfo().runRx(this) {
            viewModel.studentCardInfo.value = it
        }
    }

    /**
     * Pages post this to enable or disable Next for their index; the null post makes the bottom
     * observer reread the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EnableNextButtonEvent) {
        viewModel.guideModelBottomStatus.put(event.index, event.isEnable)
        viewModel.guideModelBottomEvent.value = null
    }

    /**
     * Refreshes the header after the photo may have changed elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoMessageEvent(event: UserPhotoEvent) {
        getStudentCardInfo()
    }

    /**
     * An empty path shows an error toast and stops; otherwise an upload policy is fetched and the
     * local file is uploaded with its temporary credentials.
     */
    private fun uploadFile() {
        if (viewModel.localImagePath.value.isNullOrEmpty()) {
            ToastManager.showError("上传失败")
            return
        }
        API.instance.apiService.getUploadPolicy().runRx(this) {
            uploadToCos(File(viewModel.localImagePath.value.data()), it)
        }
    }

    private fun uploadToCos(file: File, model: UploadPolicyModel) {
        ToastManager.showProgress(this, "上传中")
        val student = UserDefaultsManager.userInfo.studentPlanModel
        // The random name is an md5 of a fresh UUID, so every upload without student data gets its
        // own key.
        val randomId = Config.getFileName() + "/studentStatusPhotos/" + UUID.randomUUID().toString().md5()
        // With student data the key ends in the school roll number, so each upload for that
        // student goes to the same key.
        val fileName = if (student != null) "${Config.getFileName()}/studentStatusPhotos/${student.schoolRollNumber}" else randomId
        // The progress callback is ignored; the success and failure callbacks switch to the UI
        // thread before touching LiveData and toasts.
        CosManager.initCosService(
            this,
            model.credentials.tmpSecretId,
            model.credentials.tmpSecretKey,
            model.credentials.sessionToken,
            model.startTime,
            model.expiredTime
        ).upload(
            file,
            fileName,
            Config.cos_image_bucket,
            { _, _ -> },
            { req, path, cosPath ->
                runOnUiThread {
                    viewModel.uploadImagePath.value = cosPath
                    ToastManager.dismissProgress()
                    ToastManager.showSuccess("上传成功")
                }
            }, { req, cosException, serviceException ->
                runOnUiThread {
                    ToastManager.dismissProgress()
                    var error =
                        if (cosException != null) "客户端错误:${cosException}" else "未知错误"
                    // When both exceptions are present only the server text is shown, since this
                    // assignment replaces the client message.
                    error =
                        if (serviceException != null) " 服务端错误:${serviceException}" else error
                    ToastManager.showError("上传失败:${error}")
                }
            }
        )
    }

    override fun onDestroy() {
        // The binding is cleared first, so code running after this point must not read it.
        _binding = null
        Helper.unRegisterEvent(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back does nothing while the guide or the first-time overlay is active. Dismissing the
        // overlay clears isShowGuide.
        if (!viewModel.isGuideTabModel && !isShowGuide) {
            super.onBackPressed()
        }
    }

    /**
     * Posted while this activity is still registered, so it also triggers getStudentCardInfo here
     * as well as in other subscribers.
     */
    override fun finish() {
        EventBus.getDefault().post(UserPhotoEvent())
        super.finish()
    }
}
