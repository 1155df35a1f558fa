/*
 * Binds one normal video-course row and handles its taps, with all rules driven by the course's
 * status codes and time windows. convert stores the current time in the inherited nowTime field.
 * It then resets the reused views and applies score, class-hour, makeup-deadline, study-entrance
 * and exam-entrance styles in a fixed order, so later steps can override earlier ones. The tap
 * handlers compare the same nowTime against those windows. Each tap then shows a tip dialog,
 * routes to login or the study screen, or passes exam entry to the CourseChildClickListener set
 * through setOnChildItemClickListener.
 */
package com.dalvinia.ae.adapter.education.provider

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.viewModel.bean.StudyCoursesDataBean
import com.dalvinia.ae.view_type.CourseItemType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

/**
 * Provider for rows whose item view type is CourseItemType.NORMAL_ITEM, inflated from
 * item_course_normal.
 */
class VideoCourseProviderAdapter : CommCourseProvider() {
    override val itemViewType: Int = CourseItemType.NORMAL_ITEM.value
    override val layoutId: Int = R.layout.item_course_normal

    /**
     * Binds one row. defaultStyle must run before the style helpers because view holders are
     * reused and would otherwise keep the visibility, selection and text of a previously bound
     * course.
     */
    override fun convert(helper: BaseViewHolder, item: CourseInfo) {
        // Captured once per bind so every helper below, and the later tap handlers, compare
        // against one instant rather than several slightly different clocks.
        nowTime = TimeUtils.getTimeZoneMillisecond()
        ImageLoaderManager.loadImageWithError(
            context,
            item.coverUrl.data(),
            helper.getView(R.id.iv_cover),
            R.mipmap.icon_error
        )
        helper.setText(R.id.tv_title, item.subjectName)
        // Hides both entrances and clears selection, so each helper only has to turn on what
        // applies; a helper that returns early leaves its entrance hidden.
        defaultStyle(helper)

        //设置成绩样式
        setScoreStyle(helper, item)

        //设置课时样式
        setCourseStyle(item, helper)
        //设置补考截止时间样式
        setSupplementTimeStyle(item, helper)
        //设置学习样式
        setStudyStyle(item, helper)
        //最后计算考试的样式
        setExamStyle(item, helper)


        // Runs after all style helpers so that, for an abnormal roll status, the selected (greyed)
        // state overrides whatever setStudyStyle and setExamStyle chose; visibility and text are
        // left as those helpers set them.
        val studentPlanModel = UserDefaultsManager.getUserInfo().studentPlanModel
        studentPlanModel?.rollStatus.data().let {
            // 学籍异常时入口置灰
            val isStudentAbnormal = CommHelper.isStudentAbnormal(it)
            if (isStudentAbnormal) {
                helper.getView<View>(R.id.tv_study_entrance).isSelected = true
                helper.getView<View>(R.id.tv_supplement_exam).isSelected = true

            }
        }

        // Centres whichever entrance buttons ended up visible inside the flexbox row.
        helper.getView<FlexboxLayout>(R.id.ll_enter).justifyContent = JustifyContent.CENTER
    }

    /**
     * Shows the makeup deadline only for exam statuses 4, 5 or 6 with a positive makeupEndTime,
     * formatted as month/day; e.g. status 5 with a positive end time shows the line, status 3
     * hides it whatever the time.
     */
    private fun setSupplementTimeStyle(item: CourseInfo, helper: BaseViewHolder) {
        var view = helper.getView<TextView>(R.id.tv_supplement_time)
        var isVisible =
            item.examStatus.data() in 4..6 && item.makeupEndTime.data() > 0
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            var makeupEndTime = item.makeupEndTime.data()
            view.text = String.format(
                "补考截止 %s",
                TimeUtils.millis2String(makeupEndTime, TimeUtils.getSafeDateFormat("MM/dd"))
            )
        }
    }

    /**
     * Study status 1 gets rich class-hour text in red; any other status picks blue rich text while
     * hours remain, or the green "finished" text with an icon otherwise.
     */
    private fun setCourseStyle(item: CourseInfo, helper: BaseViewHolder) {
        when (item.studyStatus) {
            1 -> {
                helper.setText(
                    R.id.tv_course_count,
                    getRichText(item, "#FFFD6565")
                )
            }

            else -> {

                // Example: 3 of 10 hours completed takes the blue branch; 10 of 10, or more, falls
                // to the finished branch, and so does a negative completed count because the first
                // check fails.
                if (item.completeClassHour.data() >= 0 && item.completeClassHour.data() < item.classHour.data()) {
                    helper.setText(
                        R.id.tv_course_count,
                        getRichText(item, "#FF737EFA")
                    )
                } else {
                    // 已学完全部课时
                    with(helper.getView<TextView>(R.id.tv_course_count)) {
                        // Formats the raw classHour property, not its data() value, into the
                        // finished text.
                        text = String.format("已学完%s课时", item.classHour)
                        setTextColor(Color.parseColor("#FF48CA8E"))
                        setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                this.context,
                                R.mipmap.icon_study_finish
                            ), null, null, null
                        )
                    }
                }
            }
        }
    }

    /**
     * Restores the baseline state for a recycled row: both entrances gone, enabled and unselected,
     * class-hour text empty in dark grey with no left icon.
     */
    private fun defaultStyle(helper: BaseViewHolder) {
        // 默认隐藏入口并重置课时文本
        with(helper.getView<TextView>(R.id.tv_study_entrance)) {
            visibility = View.GONE
            isEnabled = true
            isSelected = false
        }
        with(helper.getView<TextView>(R.id.tv_supplement_exam)) {
            visibility = View.GONE
            isEnabled = true
            isSelected = false
        }
        with(helper.getView<TextView>(R.id.tv_course_count)) {
            text = ""
            helper.setTextColor(R.id.tv_course_count, Color.parseColor("#FF262626"))
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Fills the regular, exam and total score views, then replaces the exam and total texts for
     * statuses 2 and 1 and picks red or dark colours otherwise.
     */
    private fun setScoreStyle(helper: BaseViewHolder, item: CourseInfo) {
        // 重置学习课时文本
        with(helper.getView<TextView>(R.id.tv_course_count)) {
            text = ""
            helper.setTextColor(R.id.tv_course_count, Color.parseColor("#FF262626"))
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // 默认显示平时、考试成绩和总分
        helper.setText(R.id.tv_online_score, item.peacetimeScore.data().toString())
        // The zero check truncates first, so any exam score below 1, such as 0.4, is shown as
        // "0.0" rather than its real value.
        helper.setText(
            R.id.tv_exam_score,
            if (item.examScore.data()
                    .toInt() == 0
            ) "0.0" else item.examScore.data().toString()
        )
        // Same truncation as the exam score; a total below 1 shows " 0.0 " with surrounding
        // spaces.
        helper.setText(
            R.id.tv_score,
            if (item.totalScore.data()
                    .toInt() == 0
            ) " 0.0 " else item.totalScore.data().toString()
        )

        // 待出成绩,- - 不显示
        if (item.examStatus.data() == 2) {
            // Status 2 shows the pending-results text and a dash total, and status 1 shows the
            // not-taken text; both force dark text, so red from a previous bind cannot remain.
            helper.setText(R.id.tv_exam_score, "待出成绩")
            helper.setText(R.id.tv_score, "-")
            helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
            helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
        } else if (item.examStatus.data() == 1) { // 未考试,未考试 - - 的文本不显示颜色
            helper.setText(R.id.tv_exam_score, "未考试")
            helper.setText(R.id.tv_score, "-")
            helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
            helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
        } else {
            // 分数 <60 显示红色，>= 60 显示黑色
            if (item.examScore.data() < 60 && item.examScore.data() >= 0
            ) helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FFFD6565"))
            else helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
            // Scores in the range 0 to below 60 turn red; e.g. 59.5 is red, 60 and any negative
            // value stay dark.
            if (item.totalScore.data() < 60 && item.totalScore.data() >= 0
            ) helper.setTextColor(R.id.tv_score, Color.parseColor("#FFFD6565"))
            else helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
        }
    }

    /**
     * Decides the makeup/exam button. The checks are ordered and most return early, so a course
     * before its study start, or in status 2, 3 or 5, keeps the hidden default. Because it runs
     * after setStudyStyle, several branches hide the study entrance that step may have shown.
     */
    private fun setExamStyle(item: CourseInfo, helper: BaseViewHolder) {

        with(helper.getView<TextView>(R.id.tv_supplement_exam)) {
            if (nowTime < item.studyStartTime.data()) return
            if (item.examStatus.data() == 2 || item.examStatus.data() == 3 || item.examStatus.data() == 5) return //不显示考试入口
            // Statuses 4 and 6 use the exam window when makeupEndTime is empty and the makeup
            // window otherwise. Inside the window the button is active; after it the button shows
            // selected (greyed); before it the button stays gone.
            if (item.examStatus.data() == 4 || item.examStatus.data() == 6) {
                this.visibility = View.GONE
                if (CommHelper.isNullOrEmpty(item.makeupEndTime)) {//补考课程
                    if (nowTime >= item.examStartTime.data() && nowTime <= item.examEndTime.data()) {
                        this.visibility = View.VISIBLE
                        this.isSelected = false
                        this.text = "补考考试"
                    }
                    if (nowTime > item.examEndTime.data()) {
                        this.visibility = View.VISIBLE
                        this.isSelected = true
                        this.text = "补考考试"
                    }
                } else {//补考补课
                    if (nowTime >= item.makeupStartTime.data() && nowTime <= item.makeupEndTime.data()) {
                        this.visibility = View.VISIBLE
                        this.isSelected = false
                        this.text = "补考考试"
                    }
                    if (nowTime > item.makeupEndTime.data()) {
                        this.visibility = View.VISIBLE
                        this.isSelected = true
                        this.text = "补考考试"
                    }
                }
                return
            }

            // Between study end and exam start the exam button shows greyed and the study entrance
            // is hidden.
            if (nowTime > item.studyEndTime.data() && nowTime < item.examStartTime.data()) {
                // 考试未开始，考试入口置灰
                helper.setVisible(R.id.tv_study_entrance, false)
                this.isSelected = true
                this.visibility = View.VISIBLE
                this.text = "考试"
                return
            }

            // The status check here uses the raw examStatus property. After exam start, status 1
            // shows the button unselected from defaultStyle; there is no return, so the exam-end
            // check below can still grey it.
            if (nowTime > item.examStartTime.data()) {
                if (item.examStatus == 1) {
                    helper.setVisible(R.id.tv_study_entrance, false)
                    this.visibility = View.VISIBLE
                    this.text = "考试"
                }
            }

            // After exam end any status that reached this point shows a greyed exam button and no
            // study entrance; e.g. status 1 past examEndTime ends here selected.
            if (nowTime > item.examEndTime.data()) {
                helper.setVisible(R.id.tv_study_entrance, false)
                this.visibility = View.VISIBLE
                this.text = "考试"
                this.isSelected = true
                return
            }
        }
    }

    /**
     * Decides the study-entrance button. Before study start it is always shown greyed; a course
     * with every class hour done, or in status 2 or 3, keeps the hidden default.
     */
    private fun setStudyStyle(item: CourseInfo, helper: BaseViewHolder) {
        with(helper.getView<TextView>(R.id.tv_study_entrance)) {
            if (nowTime < item.studyStartTime.data()) {
                this.visibility = View.VISIBLE
                this.text = "进入学习"
                this.isSelected = true
                return
            }

            // 已完成课时等于总课时,学习入口隐藏
            if (item.completeClassHour.data() == item.classHour.data()) return

            if (item.examStatus.data() == 2 || item.examStatus.data() == 3) return //不显示学习入口
            // Makeup statuses 4, 5 and 6 show the makeup-study text, then hide it outside the
            // relevant window; both bounds are exclusive, so nowTime equal to a start or end time
            // also hides it.
            if (item.examStatus.data() == 4 || item.examStatus.data() == 6 || item.examStatus.data() == 5) {//补考学习入口
                this.visibility = View.VISIBLE
                this.isSelected = false
                this.text = "补考学习"
                if (CommHelper.isNullOrEmpty(item.makeupEndTime))  {//补考课程
                    if (nowTime <= item.studyStartTime.data() || nowTime >= item.studyEndTime.data()) {
                        this.visibility = View.GONE
                    }
                } else {//补考补课
                    if (nowTime <= item.makeupStartTime.data() || nowTime >= item.makeupEndTime.data()) {
                        this.visibility = View.GONE
                    }
                }
                return
            }

            // Regular courses show "enter study" for study status 1 and "continue study" for 2;
            // any other study status leaves the entrance hidden.
            when (item.studyStatus) {
                1 -> {
                    this.visibility = View.VISIBLE
                    this.text = "进入学习"

                }

                2 -> {
                    this.visibility = View.VISIBLE
                    this.text = "继续学习"
                }
            }
        }
    }

    /**
     * Handles taps on the two entrance buttons; nowTime here is the value stored by the latest
     * convert call, not a fresh reading.
     */
    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CourseInfo,
        position: Int
    ) {
        when (view.id) {
            R.id.tv_supplement_exam -> {

                // Each branch stops when isStudentInfoError returns true for the course.
                if (isStudentInfoError(data)) return

                // Status 1 opens the regular exam and statuses 4 and 6 the makeup exam, each only
                // inside its window; outside it a tip dialog with an empty confirm action is
                // shown. Other statuses do nothing, and nothing is opened when no listener was
                // set.
                when (data.examStatus) {
                    1 -> {
                        if (nowTime > data.examEndTime.data()) {
                            DialogManager.showTipsView(
                                context,
                                "考试时间已过",
                                "确认",
                                object : ConfirmView.ConfirmViewOnClick {
                                    override fun onConfirmClick() {
                                    }
                                })
                            return
                        }
                        if (nowTime < data.examStartTime.data()) {
                            DialogManager.showTipsView(
                                context,
                                "未到考试时间",
                                "确认",
                                object : ConfirmView.ConfirmViewOnClick {
                                    override fun onConfirmClick() {
                                    }
                                })
                            return
                        }
                        listener?.toExam(data, position, false)
                    }

                    4, 6 -> {
                        // The last argument to toExam marks a makeup exam; the window checked is
                        // the exam window when makeupEndTime is empty and the makeup window
                        // otherwise, matching setExamStyle.
                        if (CommHelper.isNullOrEmpty(data.makeupEndTime)) {//补考课程
                            if (nowTime > data.examEndTime.data()) {
                                DialogManager.showTipsView(
                                    context,
                                    "考试时间已过",
                                    "确认",
                                    object : ConfirmView.ConfirmViewOnClick {
                                        override fun onConfirmClick() {
                                        }
                                    })
                                return
                            }
                            if (nowTime < data.examStartTime.data()) {
                                DialogManager.showTipsView(
                                    context,
                                    "未到考试时间",
                                    "确认",
                                    object : ConfirmView.ConfirmViewOnClick {
                                        override fun onConfirmClick() {
                                        }
                                    })
                                return
                            }
                            listener?.toExam(data, position, true)
                        } else {//补考补课
                            if (nowTime > data.makeupEndTime.data()) {
                                DialogManager.showTipsView(
                                    context,
                                    "考试时间已过",
                                    "确认",
                                    object : ConfirmView.ConfirmViewOnClick {
                                        override fun onConfirmClick() {
                                        }
                                    })
                                return
                            }
                            if (nowTime < data.makeupStartTime.data()) {
                                DialogManager.showTipsView(
                                    context,
                                    "未到考试时间",
                                    "确认",
                                    object : ConfirmView.ConfirmViewOnClick {
                                        override fun onConfirmClick() {
                                        }
                                    })
                                return
                            }
                            listener?.toExam(data, position, true)
                        }
                    }
                }
            }

            // Order of checks: student info, then the not-yet-started tip, then a missing study
            // plan sends the user to the login route instead of the study screen.
            R.id.tv_study_entrance -> {

                if (isStudentInfoError(data)) return

                if (nowTime < data.studyStartTime.data()) {
                    DialogManager.showTipsView(
                        context,
                        "当前学期未开课,暂时无法学习！",
                        "确认",
                        object : ConfirmView.ConfirmViewOnClick {
                            override fun onConfirmClick() {
                            }
                        })
                    return
                }
                if (UserDefaultsManager.getUserInfo().studentPlanModel == null) {

                    Helper.route("/security/login")
                    return
                }

                // This path passes isContinueStudy. The row tap in onClick does not set it.
                // isSupplementExamStatus covers statuses 4, 5 and 6.
                Helper.routeWithObject(
                    "/education/study",
                    "studyCoursesDataBean",
                    StudyCoursesDataBean(
                        CoursesScheduleType.OnLive.type,
                        data.id.data(),
                        data.courseId.data(),
                        studyStartTime = data.studyStartTime.data(),
                        studyEndTime = data.studyEndTime.data(),
                        examStartTime = data.examStartTime.data(),
                        examEndTime = data.examEndTime.data(),
                        isContinueStudy = data.studyStatus == 2,
                        isSupplementExamStatus = data.examStatus == 4 || data.examStatus == 6 || data.examStatus == 5,
                        supplementEndTime = data.makeupEndTime.data(),
                        supplementStartTime = data.makeupStartTime.data()
                    )
                )
            }
        }
    }

    /**
     * Row tap. It runs the same checks as the study entrance but tests for a missing study plan
     * before the start time, so a user without a plan reaches login even before the term starts.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: CourseInfo,
        position: Int
    ) {

        if (isStudentInfoError(data)) return


        if (UserDefaultsManager.getUserInfo().studentPlanModel == null) {

            Helper.route("/security/login")
            return
        }
        if (nowTime < data.studyStartTime.data()) {
            DialogManager.showTipsView(
                context,
                "当前学期未开课,暂时无法学习！",
                "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {
                    }
                })
            return
        }
        // Builds the same study bean as the study-entrance tap, except that isContinueStudy is
        // left to the constructor default.
        Helper.routeWithObject(
            "/education/study",
            "studyCoursesDataBean",
            StudyCoursesDataBean(
                CoursesScheduleType.OnLive.type,
                data.id.data(),
                data.courseId.data(),
                studyStartTime = data.studyStartTime.data(),
                studyEndTime = data.studyEndTime.data(),
                examStartTime = data.examStartTime.data(),
                examEndTime = data.examEndTime.data(),
                isSupplementExamStatus = data.examStatus == 4 || data.examStatus == 6 || data.examStatus == 5,
                supplementEndTime = data.makeupEndTime.data(),
                supplementStartTime = data.makeupStartTime.data()
            )
        )
    }

    /**
     * Receives exam-entry requests from onChildClick; while null, exam taps that pass every check
     * open nothing.
     */
    private var listener: CourseChildClickListener? = null

    /**
     * Replaces any listener set earlier; only one is held at a time.
     */
    fun setOnChildItemClickListener(listener: CourseChildClickListener) {
        this.listener = listener
    }
}
