/*
 * Shows the logged-in student's profile and their course scores for one semester at a time.
 * onCreate gets the view model and inflates the binding before settingUI runs, because settingUI
 * and the score callback use both. settingUI fills the student details and loads the current
 * semester's scores. The semester popup can load another semester. Each load sends a 1-based
 * semester index to the API, and the view model turns the response into the list that replaces the
 * adapter's contents. The binding is only valid between onCreate and onDestroy.
 */
package com.dalvinia.ae.controller.education

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.education.CoursesScoreAdapter
import com.dalvinia.ae.api.request.StudentAllTeachListRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityCoursesScoreBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.model.security.SemesterInfo
import com.dalvinia.ae.viewModel.bean.WebViewBean
import com.dalvinia.ae.viewModel.education.CoursesScoreViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 *《课程成绩》
 */
@Route(path = "/education/courses_score")
class CoursesScoreActivity : BasicActivity() {

    private var _binding: ActivityCoursesScoreBinding? = null
    /**
     * Throws if read before inflate or after onDestroy has cleared _binding, so late callbacks
     * must not touch views through it.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: CoursesScoreViewModel
    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.transparent)
            fitsSystemWindows(false)
            statusBarDarkFont(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CoursesScoreViewModel::class.java]
        _binding = ActivityCoursesScoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {
        // Fills semesterListData and selectIndex from the launching intent's extras through the
        // generated injector class.
        ARouter.getInstance().inject(this)
        // With fitsSystemWindows(false) the layout draws under the transparent status bar, so the
        // toolbar is pushed down by the status bar height.
        binding.toolbar.layoutParams = (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = ImmersionBar.getStatusBarHeight(this@CoursesScoreActivity)
        }
        binding.backBtn.singleClick {
            finish()
        }
        binding.semesterBgView.singleClick {
            //展示学期列表
            showSemesterList()
        }
        setStudentInfo()
        //当前学期
        binding.semesterTv.text = UserDefaultsManager.userInfo.currentSemester?.name.data
        //1 默认一进入学生考试成绩，就是 当前学期对应的，学期成绩对应的 index 从1 开始
        val tSemesterIndex = UserDefaultsManager.userInfo.currentSemesterIndex.data
        // The stored current-semester index is 0-based and the request is 1-based, so a stored 0
        // asks for semester 1.
        getStudentScoreList(tSemesterIndex + 1)
        // This first access to coursesScoreAdapter creates it, and the list is attached after the
        // request starts.
        binding.rlList.initView(this, coursesScoreAdapter)
        //帮助
        binding.questionIv.singleClick {
            Helper.routeWithObject(
                "/common/web_view",
                "webViewBean",
                WebViewBean("file:///android_asset/CoursesScore.html", "")
            )
        }
    }

    //学期列表
    var semesterListData: List<SemesterInfo> = listOf()

    //选中的学期序号
    var selectIndex = 1

    private fun setStudentInfo() {
        val userInfo = UserDefaultsManager.userInfo
        val tStudentInformation =
            userInfo.studentPlanModel ?: run {
                Helper.route("/security/login")
                return
            }

        binding.run {
            studentNameTv.text = tStudentInformation.name
            // 年级(入学年度)
            studyYearTv.text = String.format(
                "%s级", tStudentInformation.batchName
            )
            //学号
            numberTv.text = tStudentInformation.schoolRollNumber
            //专业
            majorsTv.text = tStudentInformation.rollSpecialitiesName
            //入学院校
            tvSchoolName.text = tStudentInformation.rollSchoolName
            //学习中心
            schoolNameTv.text = tStudentInformation.applySiteName
            //学习类型(1:高起专，2：专升本)
            studyTypeTv.text = when (userInfo.studentPlanModel?.level) {
                // Only levels 1 and 2 have labels, and any other level, including null, shows
                // empty text.
                1 -> {
                    "高起专"
                }

                2 -> {
                    "专升本"
                }

                else -> {
                    ""
                }
            }
        }
    }


    //展示学期列表
    fun showSemesterList() {
        val tSemesterList =
            UserDefaultsManager.userInfo.semesterList?.teachPlanSemesterVos?.map { it.name }
        // Covers both a missing semester list and one with no entries, so the popup never opens
        // with nothing in it.
        if (tSemesterList.isNullOrEmpty()) {
            ToastManager.showError("学期数据为空")
            return
        }

        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) //依附于所点击的View，内部会自动判断在上方或者下方显示
            .atView(binding.semesterBgView)
            .asAttachList(
                tSemesterList.toTypedArray(), intArrayOf()
            ) { position, text ->
                val info =
                    UserDefaultsManager.userInfo.semesterList?.teachPlanSemesterVos?.get(position)
                val time = System.currentTimeMillis()
                // A semester whose start time is later than now is refused, and the shown name and
                // loaded scores stay as they were.
                if (time < info?.studyStartTime.data) {//未开始学习，如果开始时间未到 不允许选择
                    ToastManager.showToast("该学期还未开始学习")
                    return@asAttachList
                }
                binding.semesterTv.text = tSemesterList[position]
                // Popup positions are 0-based, so tapping the third entry (position 2) requests
                // semester 3.
                getStudentScoreList(position + 1)
            }
            .show()
    }

    private val coursesScoreAdapter: CoursesScoreAdapter by lazy {
        CoursesScoreAdapter()
    }

    /**
     * 获取指定学期的学业成绩，chooseSemesterIndex 从1开始
     */
    private fun getStudentScoreList(chooseSemesterIndex: Int) {
        // Same login guard as setStudentInfo, checked again so no request is sent without a study
        // plan.
        UserDefaultsManager.userInfo.studentPlanModel ?: run {
            Helper.route("/security/login")
            return
        }
        // On success the view model converts the response and setNewInstance replaces the whole
        // list rather than appending to it.
        API.instance.apiService.getStudentAllTeachList(
                StudentAllTeachListRequest(chooseSemesterIndex)
            ).runRx(this,
            next = {
                val dataByModel = viewModel.getDataByModel(it)
                coursesScoreAdapter.setNewInstance(dataByModel)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed activity's views are not kept alive.
        _binding = null
    }
}
