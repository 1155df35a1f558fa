/*
 * Drives the student education home screen. It shows the student card, the semester picker and the
 * course list for the chosen semester, and leads the student through a chain of dialogs that can
 * end on an exam screen. Loading starts in onResume: initData fetches the card and the course
 * list, and getUserInfo refreshes the cached student plan. Posting the card to studentTopCardInfo
 * fires the observer, which either starts the card-confirmation path or goes straight to
 * getExamInfo. Both exam paths fill the shared model, turn it into JSON with Gson and route to the
 * question screen.
 */
package com.dalvinia.ae.controller.education

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.App
import com.dalvinia.ae.ExamModel
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.education.provider.CourseChildClickListener
import com.dalvinia.ae.adapter.education.provider.CourseListProviderAdapter
import com.dalvinia.ae.api.request.ContinueExamRequest
import com.dalvinia.ae.api.request.ExamDurationRequest
import com.dalvinia.ae.api.request.ExamInfoRequest
import com.dalvinia.ae.api.request.QueryExamRequest
import com.dalvinia.ae.api.request.StudentCourseListRequest
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.EducationSaasFragmentBinding
import com.dalvinia.ae.event.UserPhotoEvent
import com.dalvinia.ae.event.UserStatusChangeEvent
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.DividerItemDecoration
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.model.education.StudentCardTopInfoModel
import com.dalvinia.ae.model.education.StudentCourseModel
import com.dalvinia.ae.view.DialogOnClick
import com.dalvinia.ae.view.widget.StudentConfirmView
import com.dalvinia.ae.view_type.CourseItemType
import com.dalvinia.ae.view_type.RollStatus
import com.dalvinia.ae.viewModel.bean.QuestionDataBean
import com.dalvinia.ae.viewModel.education.EducationSaasViewModel
import com.dalvinia.ae.viewModel.exam.QuestionViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.bugly.crashreport.CrashReport
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EducationSaasFragment : BasicFragment() {
    private var _binding: EducationSaasFragmentBinding? = null
    /**
     * Non-null view binding, valid only between onCreateView, which inflates it, and
     * onDestroyView, which clears _binding. Reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Exam payload shared by startSupplementExam and starExam. Both write ids and times into it in
     * place before it becomes JSON. starExam never sets endTime, so a value left by the continue
     * path stays on it.
     */
    var model = QuestionDataBean()
    lateinit var viewModel: EducationSaasViewModel
    private lateinit var questionViewModel: QuestionViewModel
    /**
     * Held from onAttach to onDetach. showSupplementDialog uses it as the dialog context and falls
     * back to requireContext when it is null.
     */
    private var mContext: Context? = null

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters here. The view models and the binding must exist before initView,
        // initListener and initObserver, which all read viewModel.userInfo or binding.
        viewModel = ViewModelProvider(this).get(EducationSaasViewModel::class.java)
        questionViewModel = ViewModelProvider(this).get(QuestionViewModel::class.java)
        _binding = EducationSaasFragmentBinding.inflate(inflater, container, false)
        initView()
        initListener()
        initObserver()
        return binding.root
    }

    private fun initObserver() {
        // Fires each time getStudentCardInfo posts a card. With the enrollment card setting at 1,
        // the confirmation chain runs and may later reach getExamInfo through
        // showSupplementDialog. Otherwise the unfinished-exam check runs at once.
        viewModel.studentTopCardInfo.observe(viewLifecycleOwner) { model ->
            updateStudentCardInfo(model)
            //学生卡确认绑定信息弹窗
            var userInfo = viewModel.userInfo
            if (userInfo.schoolConfig?.enrollCardConfig == 1) {
                showStudentCardConfirmDialog(model)
            } else {
                getExamInfo()
            }
        }
    }


    /**
     * Runs on every resume and on every UserStatusChangeEvent, so the card, the semester label and
     * the course list are reloaded each time. The card entry is hidden when there is no student
     * plan, even if initView made it visible.
     */
    private fun initData() {
        if (viewModel.userInfo.studentPlanModel == null) {
            binding.tvStudentCard.visibility = View.GONE
        }
        getStudentCardInfo()
        this.setStudentSemesterInfo()
        //获取课程列表
        getCourseList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //用户状态变化,刷新数据
    fun onUserInfoMessageEvent(event: UserStatusChangeEvent) {
        initData()
    }

    /**
     * initData and getUserInfo both run before super.onResume. Their requests do not depend on
     * each other, so their callbacks can finish in either order.
     */
    override fun onResume() {
        initData()
        getUserInfo()
        super.onResume()
    }

    /**
     * Stores the returned plan through UserDefaultsManager.initStudentInfo. When the enrollment
     * card setting is 1, it shows the supplement row only for isRequired 0. It then tags crash
     * reports with the student info id.
     */
    private fun getUserInfo() {
        API
            .getInstance()
            .apiService
            .initStudentPlan()
            .runRxFragment(this, false, { t ->
                UserDefaultsManager.initStudentInfo(t)
                //修改补全提示
                val userInfo = viewModel.userInfo
                if (userInfo.schoolConfig?.enrollCardConfig == 1) {
                    binding.rlSupplementInfo.visibility =
                        if (t.student?.isRequired.data() == 0) View.VISIBLE
                        else View.GONE
                }
                CrashReport.setUserId(t.student?.studentInfoId.data())
            })
    }


    /**
     * Fetches the confirmation details first. If the card's confirmStatus is anything but 1, the
     * confirm dialog opens, and only its confirm button continues the chain. A confirmed card
     * skips to showSupplementDialog, and so does the second callback, which has no confirmation
     * data.
     */
    private fun showStudentCardConfirmDialog(value: StudentCardTopInfoModel) {
        API
            .getInstance()
            .apiService
            .getStudentCardConfirmInfo()
            .runRxFragment(this, false, { t ->
                if (value.confirmStatus.data() != 1) {
                    //显示确认学生卡信息
                    DialogManager.showStudentInfoConfirmView(
                        requireContext(),
                        t,
                        object : DialogOnClick<StudentConfirmView> {
                            override fun onConfirm(data: StudentConfirmView) {
                                setConfirmStudentInfo()
                            }
                        })
                } else {
                    showSupplementDialog()
                }
            }, {
                showSupplementDialog()
            })
    }


    @SuppressLint("SetTextI18n")
    internal fun showSupplementDialog() {
        // Nothing runs when the student plan is null, not even getExamInfo. Students that
        // CommHelper.isStudentAbnormal flags by rollStatus also stop below without the exam check.
        viewModel.userInfo.studentPlanModel?.let { studentPlanModel ->
            val schoolConfig = viewModel.userInfo.schoolConfig
            if (schoolConfig?.enrollCardConfig == 1) {
                binding.rlSupplementInfo.visibility =
                    if (studentPlanModel.isRequired.data() == 0) View.VISIBLE
                    else View.GONE
            }

            if (CommHelper.isStudentAbnormal(studentPlanModel.rollStatus.data())) {
                //异常学员无需弹窗
                return
            }

            // How the message is chosen: an empty photo with isRequired 0 asks for both the info
            // and the photo. An empty photo with isRequired 1 asks for the photo only. With a
            // photo present, the info-only text is used, and it is shown only when isRequired is
            // 0.
            val message: String
            val photoIsEmpty = studentPlanModel.photo.data().isEmpty()
            message = if (photoIsEmpty && studentPlanModel.isRequired.data() == 0) {
                "请你在第一学期结束之前完善好你的学籍信息以及上传你的学籍照片！"
            } else if (photoIsEmpty && studentPlanModel.isRequired.data() != 0) {
                "请你上传你的学籍照片！"
            } else {
                "请你在第一学期结束之前完善好你的学籍信息！"
            }

            // With a photo present and isRequired not 0, no tip appears and the exam check runs
            // directly.
            if (photoIsEmpty || studentPlanModel.isRequired.data() == 0) {
                // App-wide flag, so the tip appears at most once per App instance and later calls
                // go straight to getExamInfo. The flag is set before the dialog opens, so a second
                // call while the dialog is up opens no second one.
                if (App.getInstance().showSupplementDialog) {
                    getExamInfo()
                } else {
                    App.getInstance().showSupplementDialog = true
                    val topActivity = mContext ?: requireContext()
                    //学籍信息弹窗
                    DialogManager.showTipsView(
                        topActivity,
                        message,
                        "去完善",
                        object : ConfirmView.ConfirmViewOnClick {
                            // Opens the student info screen with the current card model. This
                            // button does not call getExamInfo; only the other button does.
                            override fun onConfirmClick() {
                                ARouter
                                    .getInstance()
                                    .build("/education/student_info")
                                    .withParcelable(
                                        "studentCardInfo",
                                        viewModel.studentTopCardInfo.value
                                    )
                                    .navigation()
                            }
                        },
                        object : ConfirmView.ConfirmViewOnClick {
                            override fun onConfirmClick() {
                                getExamInfo()
                            }
                        }
                    )
                }
            } else {
                //获取补考提示相关数据
                getExamInfo()
            }
        }
    }


    /**
     * Sets up the status bar and the list once per view creation. The student card entry starts
     * visible only when the enrollment card setting is 1.
     */
    private fun initView() {
        //状态栏 titleBar
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        val schoolConfig = viewModel.userInfo.schoolConfig
        binding.tvStudentCard.visibility =
            if (schoolConfig?.enrollCardConfig == 1)
                View.VISIBLE
            else View.GONE

        //总课程的条目
        binding.rvContent.apply {
            // Vertical list with a 10 dp divider between course items.
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL,
                    SizeUtil.dp2px(10f, context).toInt(),
                    0
                )
            )
            // 设置动画
            itemAnimator = DefaultItemAnimator()
            // This is the first access to the lazy adapter, so it is built here with its child
            // click ids registered.
            binding.rvContent.initView(requireActivity(), this@EducationSaasFragment.adapter)
        }

    }

    private fun initListener() {
        // Read once when the listeners are set up. The score and schedule clicks check this
        // snapshot, not the list as it is at click time.
        val studentSemesterInfoList =
            UserDefaultsManager.userInfo.semesterList?.teachPlanSemesterVos
        //学期点击：选择学期
        binding.tvSemester.singleClick {
            showSemesterPopupWindow()
        }
        //跳转学生信息
        binding.rlSupplementInfo.singleClick {
            ARouter
                .getInstance()
                .build("/education/student_info")
                .withParcelable(
                    "studentCardInfo",
                    viewModel.studentTopCardInfo.value
                )
                .navigation()
        }
        //学生卡点击：跳转学生信息
        binding.tvStudentCard.singleClick(3000) {
            ARouter
                .getInstance()
                .build("/education/student_info")
                .withParcelable(
                    "studentCardInfo",
                    viewModel.studentTopCardInfo.value
                )
                .navigation()
        }
        //跳转分数
        binding.tvStudentScore.singleClick {
            // Passes the whole semester list together with selectSemesterIndex, which the semester
            // picker sets as a 1-based position.
            if (studentSemesterInfoList != null) {
                ARouter
                    .getInstance()
                    .build("/education/courses_score")
                    .withObject("semesterListData", studentSemesterInfoList)
                    .withInt("selectIndex", viewModel.selectSemesterIndex)
                    .navigation()
            } else {
                ToastManager.showError("无法获取当前学期信息~")
            }
        }
        //我的课表
        binding.tvStudentCourse.singleClick {
            //课程表
            if (studentSemesterInfoList != null) {
                // The schedule screen gets no extras; only the snapshot check gates it.
                Helper.route("/education/courses_schedule")
            } else {
                ToastManager.showError("无法获取当前学期信息~")
            }
        }

        //补考 & 课程进入学习
        adapter.setOnChildItemClickListener(object : CourseChildClickListener {
            /**
             * @param courseInfo:CourseInfo
             * @param position:Int
             * @param isSupplementExam:Boolean =  是否是补考
             * */
            override fun toExam(courseInfo: CourseInfo, position: Int, isSupplementExam: Boolean) {
                //入口
                if (courseInfo.subjectTestId.isNullOrEmpty()) {
                    // A blank subjectTestId means no paper is configured, so only a tip is shown
                    // and no request is made.
                    DialogManager.showTipsView(
                        requireContext(),
                        "当前课程没有配置试卷", "确认",
                        object : ConfirmView.ConfirmViewOnClick {
                            override fun onConfirmClick() {

                            }
                        })
                    return
                }
                // isSupplementExam decides which start dialog getExamDuration opens in the end.
                getExamDuration(courseInfo, isSupplementExam)
            }
        })
        //刷新
        binding.refreshLayout.setOnRefreshListener {
            // Pull to refresh reloads the current semester. getCourseList ends the refresh on
            // every early return as well as after the request.
            getCourseList()
        }
    }

    /**
     * Offers the semester names from the cached user info. A missing or empty list only shows a
     * toast.
     */
    internal fun showSemesterPopupWindow() {
        //选择学期PopupWindow
        val semesterNames = viewModel.userInfo.semesterList?.teachPlanSemesterVos?.map {
            it.name
        } ?: emptyList()
        if (semesterNames.isEmpty())
            ToastManager.showError("学期数据为空")
        else {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .atView(binding.tvSemester)
                .asAttachList(semesterNames.toTypedArray(), intArrayOf()
                )
                { position, text ->
                    viewModel.selectSemesterIndex = position + 1
                    // selectSemesterIndex was just set 1-based as position + 1, while the id is
                    // read at the 0-based position. Tapping the first entry stores index 1 and the
                    // id of item 0; a missing id becomes an empty string.
                    viewModel.currentSelectSemesterId =
                        viewModel.userInfo.semesterList?.teachPlanSemesterVos?.get(position)?.id
                            ?: ""
                    binding.tvSemester.text = text
                    // Reloads the courses for the new index. getCourseList skips the request while
                    // the index is 0 or less.
                    getCourseList()
                }
                .show()

        }
    }

    /**
     * The label comes from viewModel.getCurrentSemester. Each initData call writes that value over
     * any text the picker set.
     */
    private fun setStudentSemesterInfo() {
        //当前选择学期
        binding.tvSemester.text = viewModel.getCurrentSemester()
    }


    /**
     * Built on first use. It registers the study entrance and supplement exam views as child click
     * targets.
     */
    private val adapter by lazy {
        CourseListProviderAdapter()    //总分类课程列表
            .apply {
                //设置子view点击
                addChildClickViewIds(R.id.tv_study_entrance, R.id.tv_supplement_exam)
            }
    }

    /**
     * Courses are requested only when the user is cooperating, the cached semester list is
     * non-empty and selectSemesterIndex is above 0. Each early exit still calls finishRefresh, so
     * the refresh is ended on every path.
     */
    private fun getCourseList() {
        //不合作的在线课堂没有学期数据.直接返回
        if (!viewModel.userInfo.cooperation.data()) {
            binding.refreshLayout.finishRefresh()
            return
        }
        val studentSemesterInfoList =
            UserDefaultsManager.userInfo.semesterList?.teachPlanSemesterVos
        if (studentSemesterInfoList.isNullOrEmpty()) {
            ToastManager.showError("学期数据为空")
            binding.refreshLayout.finishRefresh()
            return
        } else {
            if (viewModel.selectSemesterIndex <= 0) {
                binding.refreshLayout.finishRefresh()
                return
            }
        }
        API
            .getInstance()
            .apiService
            .getStudentCourseList(StudentCourseListRequest(viewModel.selectSemesterIndex))
            .runRxFragment(this, true, { t ->
                if (adapter.hasHeaderLayout()) {
                    adapter.removeAllHeaderView()
                }
                recycleViewAddHeaderView(t)
                // doExecCourseData turns the response into the adapter's item list. finishRefresh
                // runs before setList, and the second callback also ends the refresh.
                val listCourseInfo = viewModel.doExecCourseData(t)
                binding.refreshLayout.finishRefresh()
                adapter.setList(listCourseInfo)
            }, {
                binding.refreshLayout.finishRefresh()
            })

    }

    /**
     * Writes the study period and the exam period as "start - end" text. Each bound is formatted
     * with TimeUtils.millisYMDString.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun recycleViewAddHeaderView(t: StudentCourseModel) {
        //学习时间
        binding.tvStudyTime.text =
            String.format(
                "%s - %s",
                TimeUtils.millisYMDString(t.studyStartTime),
                TimeUtils.millisYMDString(t.studyEndTime)
            )
        //考试时间
        binding.tvExamTime.text =
            String.format(
                "%s - %s",
                TimeUtils.millisYMDString(t.examStartTime),
                TimeUtils.millisYMDString(t.examEndTime)
            )
    }

    /**
     * Visibility here reads UserDefaultsManager.userInfo, while the supplement-row guard below
     * reads viewModel.userInfo. When that guard is off, the row keeps whatever visibility it
     * already had.
     */
    private fun updateStudentCardInfo(model: StudentCardTopInfoModel) {
        var userInfo = UserDefaultsManager.userInfo
        val schoolConfig = userInfo.schoolConfig
        val isEnrolled = schoolConfig?.enrollCardConfig == 1
        binding.tvStudentCard.visibility = if (isEnrolled) View.VISIBLE else View.GONE

        val isShowSupplement =
            if (isEnrolled) {
                userInfo.studentPlanModel?.isRequired.data() == 0
            } else {
                false
            }

        if (viewModel.userInfo.schoolConfig?.enrollCardConfig == 1) {
            binding.rlSupplementInfo.visibility =
                if (isShowSupplement) View.VISIBLE else View.GONE
        }

        ImageLoaderManager.loadImageDefault(
            requireActivity(), model.photo.data(),
            binding.ivStudentRoll,
            R.mipmap.student_roll_default_img,
            SizeUtil.dp2px(4f).toInt()
        )
        // Only the three roll statuses listed set an icon. Any other status leaves ivRollStatus as
        // it was.
        when (model.status) {
            RollStatus.ACADEMIC_DISMISSAL.value -> {
                binding.ivRollStatus.setBackgroundResource(
                    R.mipmap.icon_academic_dismissal
                )
            }
            RollStatus.QUIT_SCHOOL.value -> {   //劝退
                binding.ivRollStatus.setBackgroundResource(
                    R.mipmap.icon_quit_school
                )
            }
            RollStatus.DROPOUT.value -> {   //退学
                binding.ivRollStatus.setBackgroundResource(
                    R.mipmap.icon_dropout
                )
            }
        }

        //姓名
        binding.tvName.text = model.name
        //几级
        binding.tvGrade.text = String.format("%s级", model.batchName)
        //联系电话
        binding.tvPhone.text = userInfo.studentPlanModel?.phone ?: ""
        //学籍地
        binding.tvSchoolAddress.text = model.schoolName
        //学号
        binding.tvStudentId.text = model.schoolRollNumber
        //专业
        binding.tvMajor.text = model.specialitiesName
        //层次:专升本
        binding.tvEdu.text = model.levelLabel.data()
    }


    /**
     * Once the server accepts the confirmation, the chain moves on to showSupplementDialog.
     * confirmStatus 1 is then written to the cached user info and saved, so the stored copy
     * matches the server.
     */
    internal fun setConfirmStudentInfo() {
        API
            .getInstance()
            .apiService
            .setConfirmStudentInfo()
            .runRxFragment(this, {
                showSupplementDialog()
                viewModel.userInfo.studentPlanModel?.confirmStatus = 1
                UserDefaultsManager.saveInfo(viewModel.userInfo)
            })

    }


    /**
     * Last step of the card chain. Status 1 or 2 means an exam is still in progress and brings up
     * the continue prompt; any other status does nothing.
     */
    private fun getExamInfo() {
        API
            .getInstance()
            .apiService
            .getStudentExamStatus()
            .runRxFragment(this, {
                if (it.status == 1 || it.status == 2) {
                    startSupplementExam(it.studentTestId, it.recordId, it.endTime.data())
                }
            })
    }

    //继续考试
    private fun startSupplementExam(studentTestId: String?, recordId: String?, endTime: Long) {
        // The prompt cannot be cancelled. endTime is checked against the local clock only on
        // confirm, so an exam that ran out while the dialog was open is refused before any
        // request.
        DialogManager.showNoCancelCloseTipsView(
            requireActivity(),
            "您还有一门考试正在进行中，请尽快继续考试",
            "继续考试",
            object : ConfirmView.ConfirmViewOnClick {
                override fun onConfirmClick() {
                    if (TimeUtils.getTimeZoneMillisecond() > endTime) {
                        DialogManager.showNoCancelTipsView(
                            requireActivity(),
                            "本次考试已结束", "确定",
                            object : ConfirmView.ConfirmViewOnClick {
                                override fun onConfirmClick() {
                                }
                            })
                        return
                    }
                    // Continues with the studentTestId from getExamInfo. The recordId from that
                    // same status is copied into model below.
                    API
                        .getInstance()
                        .apiService
                        .continueExam(ContinueExamRequest(studentTestId))
                        .runRxFragment(
                            this@EducationSaasFragment,
                            true,
                            {
                                // The server reply is checked again. Missing test info, no
                                // question groups, or an end time already past all end with the
                                // same notice and no navigation.
                                if (it.testInfo == null || it.testInfo.groupList.isNullOrEmpty() || TimeUtils.getTimeZoneMillisecond() > it.endTime.data()) {
                                    DialogManager.showNoCancelTipsView(
                                        requireActivity(),
                                        "本次考试已结束", "确定",
                                        object : ConfirmView.ConfirmViewOnClick {
                                            override fun onConfirmClick() {
                                            }
                                        })
                                    return@runRxFragment
                                }
                                model.studentTestId = it.id.data()
                                model.recordId = recordId.data()
                                model.coursesTitle = it.subjectName.data()
                                // Both times go through integer division by 1000, so 90500 becomes
                                // 90. The end-time check above uses the undivided value.
                                model.startTime = it.startTime.data() / 1000
                                model.endTime = it.endTime.data() / 1000
                                //初始化题型分数,顺便把试卷的分数,名字,id等拿到
                                model =
                                    viewModel.getQuestionDataBySubjectTestModel(
                                        it.testInfo,
                                        model
                                    )
                                //获取用户的作答
                                model =
                                    viewModel.getQuestionDataBySubjectContinueTestModel(
                                        it.list,
                                        model
                                    )
                                // By this point model holds the paper layout from the first view
                                // model call, with the saved answers from it.list merged in by the
                                // second. The second call must run after the first, because it
                                // works on the first one's result.
                                val questionJson = Gson().toJson(model)
                                ARouter
                                    .getInstance()
                                    .build("/exam/question_index")
                                    .withInt(
                                        "examModel", ExamModel.Test.type
                                    )
                                    .withString("questionData", questionJson)
                                    .navigation()
                            })
                }
            }
        )
    }

    /**
     * Exam-type items fetch the duration at once. Other items first query getStudentProgress with
     * the course id and fetch the duration only when isCanExam is true.
     */
    private fun getExamDuration(info: CourseInfo, isSupExam: Boolean = false) {
        if (info.itemType == CourseItemType.EXAM_ITEM.value) {
            API
                .getInstance()
                .apiService
                .getExamDuration(
                    ExamDurationRequest(
                        subjectTestId = info.subjectTestId
                    )
                )
                .runRxFragment(this, false, { t ->
                    if (isSupExam) {
                        showSupStartExamDialog(info, t)
                    } else {
                        showStartExamDialog(info, t)
                    }
                })
        } else {
            API
                .getInstance()
                .apiService
                .getStudentProgress(
                    QueryExamRequest(info.id.data())
                )
                .runRxFragment(this, false, { t ->
                    if (t.isCanExam == true) {
                        API
                            .getInstance()
                            .apiService
                            .getExamDuration(
                                ExamDurationRequest(
                                    subjectTestId = info.subjectTestId
                                )
                            )
                            .runRxFragment(
                                this@EducationSaasFragment,
                                { duration ->
                                    if (isSupExam) {
                                        showSupStartExamDialog(info, duration)
                                    } else {
                                        showStartExamDialog(info, duration)
                                    }
                                })

                    } else {
                        // Example: needNum 10 and withoutNum 4 says that 10 lesson videos are
                        // required and 4 more must be watched before the exam.
                        DialogManager.showTipsView(
                            requireActivity(),
                            "本次课程考试需观看"
                                    + t.needNum.data()
                                    + "个课时视频，还需观看"
                                    + t.withoutNum.data()
                                    + "个课时方可考试。",
                            "确定",
                            object : ConfirmView.ConfirmViewOnClick {
                                override fun onConfirmClick() {
                                }
                            })

                        ToastManager.showError("")
                    }
                })
        }


    }

    /**
     * Fetches the paper for the course and stamps model with the returned studentTestId, the
     * course id as recordId, the course title and a fresh start time. It then routes to the
     * question screen with the JSON.
     */
    @SuppressLint("SetTextI18n")
    private fun starExam(isSupplementExam: Boolean, info: CourseInfo) {
        API
            .getInstance()
            .apiService
            .getExamInfo(
                ExamInfoRequest(info.id, info.subjectTestId)
            )
            .runRxFragment(this, true, {
                model.studentTestId = it.studentTestId.data()
                model.recordId = info.id.data()
                model.coursesTitle = info.subjectName.data()
                model.startTime = Helper.getTimeStamp()
                //初始化题型分数,顺便把试卷的分数,名字,id等拿到
                val questionData = viewModel.getQuestionDataBySubjectTestModel(it.testInfo, model)

                // Only the paper layout is applied here. No saved answers are merged, unlike in
                // startSupplementExam.
                val questionJson = Gson().toJson(questionData)
                ARouter
                    .getInstance()
                    .build("/exam/question_index")
                    .withInt(
                        "examModel",
                        ExamModel.Test.type
                    )
                    .withString("questionData", questionJson)
                    .navigation()
            })
    }


    /**
     * Example: duration 90 gives a notice of 90 minutes. Only the confirm button starts the exam.
     */
    internal fun showStartExamDialog(info: CourseInfo, duration: Int? = 0) {
        DialogManager.showTipsView(
            requireActivity(),
            "即将开始本次考试,考试时间为" + duration + " 分钟,中途请勿退出,否则可能会导致考试结束并记录成绩",
            "确认",
            object : ConfirmView.ConfirmViewOnClick {
                override fun onConfirmClick() {
                    starExam(false, info)
                }
            })
    }

    /**
     * Remaining makeup attempts are makeupExamTimes minus this course's makeupExamNum. With 3
     * allowed and 1 used, 2 remain and the start dialog opens; with 3 and 3, the result is 0 and
     * only a refusal is shown.
     */
    internal fun showSupStartExamDialog(info: CourseInfo, duration: Int? = 0) {
        val examTimes = viewModel.userInfo.studyConfig?.makeupExamTimes.data()
        val supExamTimes = examTimes - info.makeupExamNum.data()
        if (supExamTimes <= 0) {
            DialogManager.showNoCancelTipsView(
                requireActivity(),
                "补考次数剩余0次,无法补考", "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {
                    }
                })
        } else {
            // The remaining count sits inside an HTML font tag, and the text is passed through
            // CommHelper.htmlText before it is shown.
            val text =
                "即将开始本次补考,考试时间为" + duration + " 分钟,中途请勿退出,否则可能会导致考试结束并记录成绩(剩余补考次数:<font color=#5291FF>" + supExamTimes + "</font>)"
            DialogManager.showTipsView(
                requireActivity(),
                CommHelper.htmlText(text).toString(),
                "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {
                        starExam(true, info)
                    }
                })
        }
    }


    //头像更改,刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoMessageEvent(event: UserPhotoEvent) {
        // A new photo reloads the card. Posting it refires the observer, which runs its dialog
        // chain again.
        getStudentCardInfo()
    }

    /**
     * Skipped for users who are not cooperating, as in getCourseList. Otherwise the card is posted
     * to studentTopCardInfo, which drives the observer set in initObserver.
     */
    private fun getStudentCardInfo() {
        //不合作的在线课堂没有学期数据.直接返回
        if (!viewModel.userInfo.cooperation.data()) {
            return
        }
        API
            .getInstance()
            .apiService
            .getStudentCardTopInfo()
            .runRxFragment(this, { t ->
                viewModel.studentTopCardInfo.value = t
            })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears _binding after the view is gone, so binding must not be read after this point.
        _binding = null
    }

}
