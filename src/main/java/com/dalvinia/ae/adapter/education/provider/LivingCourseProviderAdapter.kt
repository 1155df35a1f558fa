/*
 * Binds one live-course row of a multi-type course list and handles taps on it. convert refreshes
 * nowTime, resets the recycled buttons, then compares nowTime and the examStatus codes of a
 * CourseInfo against its study, exam, makeup and live-room times to fill in the scores, the exam
 * button, the makeup deadline and the live/replay labels. setExamStyle and setSupplementTimeStyle
 * are helpers that convert calls in a fixed order. onChildClick and onClick read the same nowTime
 * and status codes to choose between a tips dialog, the listener's toExam callback, or routing to
 * the study screen with a StudyCoursesDataBean.
 */
package com.dalvinia.ae.adapter.education.provider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.widget.ConfirmView.ConfirmViewOnClick
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.viewModel.bean.StudyCoursesDataBean
import com.dalvinia.ae.view_type.CourseItemType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sunhapper.gifdrawable.drawable.TextGifDrawable
import com.sunhapper.x.spedit.gif.span.GifIsoheightImageSpan

/**
 * 直播课
 */
class LivingCourseProviderAdapter : CommCourseProvider() {

    /**
     * Row type key that ties CourseInfo rows of the live kind to this provider and to the layout
     * below.
     */
    override val itemViewType: Int
        get() = CourseItemType.LIVE_ITEM.value

    override val layoutId: Int
        get() = R.layout.item_course_live

    /**
     * Receives toExam calls from onChildClick. If it is never set, exam taps that pass every check
     * do nothing.
     */
    private var listener: CourseChildClickListener? = null

    fun setOnChildItemClickListener(listener: CourseChildClickListener) {
        this.listener = listener
    }

    /**
     * Every bind first sets nowTime here. The click handlers below read nowTime without refreshing
     * it, so they use the time of the latest bind.
     */
    override fun convert(helper: BaseViewHolder, item: CourseInfo) {
        nowTime = TimeUtils.getTimeZoneMillisecond()
        val cover = helper.getView<ImageView>(R.id.iv_cover)
        ImageLoaderManager.loadImageWithError(
            context,
            item.coverUrl.data(),
            cover,
            R.mipmap.icon_error
        )
        // Rows are recycled, and setExamStyle only ever shows or selects this button. So it is
        // hidden, enabled and unselected here first, or a previous row's state would leak into
        // this one.
        val replayButton = helper.getView<TextView>(R.id.tv_supplement_exam)
        replayButton.isVisible = false
        replayButton.isEnabled = true
        replayButton.isSelected = false
        helper.getView<TextView>(R.id.tv_replay).isSelected = false
        helper.setText(R.id.tv_title, item.subjectName)
        helper.setText(R.id.tv_replay, "查看回放")
        helper.setText(R.id.tv_online_score, item.peacetimeScore.data().toString())

        // The branch works on the integer part. For example, 0.4 or 0 becomes "0.0" and 75.5
        // prints as "75.5". The status block below may overwrite this text.
        helper.setText(
            R.id.tv_exam_score,
            if (item.examScore.data().toInt() == 0) "0.0" else item.examScore.data().toString()
        )
        helper.setText(
            R.id.tv_score,
            if (item.totalScore.data().toInt() == 0) "0.0" else item.totalScore.data().toString()
        )
        // Status 2 shows a results-pending label and status 1 shows a not-taken label. In both
        // cases the total becomes "-" and both texts use the neutral dark colour. Any other status
        // keeps the numbers and colours them by score.
        if (item.examStatus.data() == 2) {
            helper.setText(R.id.tv_exam_score, "待出成绩")
            helper.setText(R.id.tv_score, "-")
            helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
            helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
        } else if (item.examStatus.data() == 1) {
            helper.setText(R.id.tv_exam_score, "未考试")
            helper.setText(R.id.tv_score, "-")
            helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
            helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
        } else {
            // Scores in the range 0 up to but not including 60 turn red. For example, 59.5 is red
            // while 60.0 or a negative value stays dark.
            if (item.examScore.data() < 60.0 && item.examScore
                    .data() >= 0.0
            ) {
                helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FFFD6565"))
            } else {
                helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
            }
            if (item.totalScore.data() < 60.0 && item.totalScore
                    .data() >= 0.0
            ) {
                helper.setTextColor(R.id.tv_score, Color.parseColor("#FFFD6565"))
            } else {
                helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
            }
        }

        // setExamStyle sets the button's visibility, text and selected state first, so the
        // abnormal-status check below can still force the selected (grey) look. Reversing the
        // order would let setExamStyle clear it.
        setExamStyle(item, helper)
        //补考截止时间
        setSupplementTimeStyle(item, helper)
        //判断当前学籍状态是否正常
        val studentInfo = UserDefaultsManager.getUserInfo().studentPlanModel
        // When CommHelper reports an abnormal roll status, the exam button is marked selected even
        // if setExamStyle enabled it. A hidden button stays hidden.
        if (CommHelper.isStudentAbnormal(studentInfo?.rollStatus.data())
        ) {
            val supplementExam = helper.getView<TextView>(R.id.tv_supplement_exam)
            supplementExam.isSelected = true
        }

        //直播结束条件： 直播/回放
        val replayTv = helper.getView<TextView>(R.id.tv_replay)
        // Each room is checked in order, and every iteration starts by hiding the status and
        // replay views. The row therefore shows the last room processed, unless a room that is
        // live right now stops the loop. For example, with rooms 10:00–11:00 and 14:00–15:00 at
        // 12:00, the first room shows the replay, then the second hides it again and shows not
        // started.
        if (!item.liveRoomList.isNullOrEmpty()) {
            //尝试判断是否回放
            val liveRoomList = item.liveRoomList
            liveRoomList?.let {
                for (liveBean in it) {
                    helper.setGone(R.id.tv_live_status, true)
                    helper.setGone(R.id.tv_replay, true)
                    // The three tests use strict comparisons. A nowTime exactly equal to a room's
                    // start or end matches none of them, and that iteration leaves both views
                    // hidden.
                    if (nowTime < liveBean.startTime.data()) {
                        //未开始
                        helper.setText(R.id.tv_live_status, "未开始")
                        helper.setVisible(R.id.tv_live_status, true)
                        helper.setText(
                            R.id.tv_live_time, String.format(
                                "%s %s - %s", "直播时间:",
                                TimeUtils.millis2String(liveBean.startTime.data(), "yyyy-MM-dd HH:mm"),
                                TimeUtils.millis2String(liveBean.endTime.data(), "HH:mm")
                            )
                        )
                        continue
                    } else if (nowTime > liveBean.endTime.data()) {
                        //已结束
                        helper.setGone(R.id.tv_live_status, true)
                        replayTv.visibility = View.VISIBLE
                        helper.setText(R.id.tv_live_time, "直播时间已全部结束～")
                        // Only statuses 4, 5 and 6 enter the makeup text choice. The button keeps
                        // the replay text unless nowTime is inside the relevant window, with both
                        // ends inclusive.
                        if (item.examStatus == 4 || item.examStatus == 5 || item.examStatus == 6) {
                            replayTv.text = "查看回放"
                            replayTv.visibility = View.VISIBLE
                            //补考
                            if (CommHelper.isNullOrEmpty(item.makeupEndTime)) {
                                if (nowTime >= item.studyStartTime.data() && nowTime <= item.studyEndTime.data()) {
                                    replayTv.text = "补考学习"
                                }
                            } else {
                                if (nowTime >= item.makeupStartTime.data() && nowTime <= item.makeupEndTime.data()) {
                                    replayTv.text = "补考学习"
                                }
                            }
                        }
                        continue
                    }
                    if (nowTime > liveBean.startTime.data() && nowTime < liveBean.endTime.data()) {
                        // The dash inserted at position 0 is the single character covered by the
                        // image span, so it is drawn as the living.gif image. The two spaces that
                        // follow separate the image from the subject name.
                        val d: Drawable = TextGifDrawable(context.assets, "living.gif")
                        val span = GifIsoheightImageSpan(d)
                        val text = item.subjectName.data()
                        val spannableString = SpannableStringBuilder(text)
                        spannableString.insert(0, "-  ")
                        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        helper.setText(R.id.tv_title, spannableString)
                        //直播中
                        helper.setText(R.id.tv_live_status, "直播中")
                        helper.setVisible(R.id.tv_live_status, true)
                        helper.setText(
                            R.id.tv_live_time, String.format(
                                "%s %s - %s", "直播时间:",
                                TimeUtils.millis2String(liveBean.startTime.data(), "yyyy-MM-dd HH:mm"),
                                TimeUtils.millis2String(liveBean.endTime.data(), "HH:mm")
                            )
                        )
                        // A room that is live wins, so the loop stops and later rooms cannot
                        // overwrite the live state.
                        break
                    }
                }
            }
        } else {
            // No rooms at all is treated the same as every room having ended: the replay is shown,
            // the ended text is set, and the makeup text is chosen.
            helper.setGone(R.id.tv_live_status, true)
            replayTv.visibility = View.VISIBLE
            helper.setText(R.id.tv_live_time, "直播时间已全部结束～")
            //直播结束   且是补考状态 判断
            if (item.examStatus == 4 || item.examStatus == 5 || item.examStatus == 6) {
                replayTv.text = "查看回放"
                //补考
                if (CommHelper.isNullOrEmpty(item.makeupEndTime)) {
                    if (nowTime >= item.studyStartTime.data() && nowTime <= item.studyEndTime.data()) {
                        replayTv.text = "补考学习"
                    }
                } else {
                    if (nowTime >= item.makeupStartTime.data() && nowTime <= item.makeupEndTime.data()) {
                        replayTv.text = "补考学习"
                    }
                }
            }
        }
    }

    /**
     * The deadline label appears only for statuses 4 to 6 with a positive makeupEndTime, formatted
     * as month/day. Otherwise it is hidden, so a recycled row never keeps another row's deadline.
     */
    private fun setSupplementTimeStyle(item: CourseInfo, helper: BaseViewHolder) {
        val timeView = helper.getView<TextView>(R.id.tv_supplement_time)
        val isVisible =
            item.examStatus.data() in 4..6 && (item.makeupEndTime.data()) > 0
        timeView.isVisible = isVisible
        if (isVisible) {
            val timeText = String.format(
                "补考截止 %s",
                TimeUtils.millis2String((item.makeupEndTime.data()), TimeUtils.getSafeDateFormat("MM/dd"))
            )
            timeView.text = timeText
        }
    }

    /**
     * Only ever shows the exam button, selects it, or sets its text; the reset happens in convert.
     * Each early return leaves the button in that reset state (hidden, unselected) unless an
     * earlier step here changed it.
     */
    private fun setExamStyle(item: CourseInfo, helper: BaseViewHolder) {
        val examStatus = helper.getView<TextView>(R.id.tv_supplement_exam)
        //如果当前时间小于课程开始时间 不处理
        if (nowTime < item.studyStartTime.data()) return

        // Statuses 2, 3 and 5 get no exam entry at all.
        if (item.examStatus == 2 || item.examStatus == 3 || item.examStatus == 5) return

        //补考考试入口
        if (item.examStatus == 4 || item.examStatus == 6) {
            examStatus.isVisible = false
            if (CommHelper.isNullOrEmpty(item.makeupEndTime)) {
                if (nowTime >= item.examStartTime.data() && nowTime <= item.examEndTime.data()) {
                    examStatus.isVisible = true
                    examStatus.isSelected = false
                    examStatus.text = "补考考试"
                }

                if (nowTime > item.examEndTime.data()) {
                    examStatus.isVisible = true
                    examStatus.isSelected = true
                    examStatus.text = "补考考试"
                }

            } else {
                if (nowTime >= item.makeupStartTime.data() && nowTime <= item.makeupEndTime.data()) {
                    examStatus.isVisible = true
                    examStatus.isSelected = false
                    examStatus.text = "补考考试"
                }

                if (nowTime > item.makeupEndTime.data()) {
                    examStatus.isVisible = true
                    examStatus.isSelected = true
                    examStatus.text = "补考考试"
                }
            }
            return
        }
        //当前时间在课程结束时间与考试开始时间之间 显示灰色考试入口
        if (nowTime > item.studyEndTime.data() && nowTime < item.examStartTime.data()) {
            val text = helper.getView<TextView>(R.id.tv_supplement_exam)
            text.isSelected = true
            text.visibility = View.VISIBLE
            text.text = "考试"
            return
        }
        //考试时间已过 显示灰色考试入口
        if (item.examStatus == 1 && nowTime > (item.examEndTime.data())) {
            val text = helper.getView<TextView>(R.id.tv_supplement_exam)
            text.visibility = View.VISIBLE
            text.isSelected = true
            text.text = "考试"
            return
        }
        // Inside the inclusive exam window with status 1, the button stays unselected from the
        // reset in convert, so it is active.
        if (nowTime >= item.examStartTime.data() && nowTime <= item.examEndTime.data()) {
            if (item.examStatus == 1) {
                val text = helper.getView<TextView>(R.id.tv_supplement_exam)
                text.visibility = View.VISIBLE
                text.text = "考试"
                return
            }
        }
        if (nowTime > item.examStartTime.data()) {
            if (item.examStatus == 1) {
                val text = helper.getView<TextView>(R.id.tv_supplement_exam)
                text.visibility = View.VISIBLE
                text.text = "考试"
                return
            }
        }
    }

    /**
     * Both branches check isStudentInfoError first and stop if it reports an error. Grey buttons
     * still receive clicks, and for those the time checks below show a tips dialog instead of
     * starting the exam.
     */
    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CourseInfo,
        position: Int
    ) {
        when (view.id) {
            R.id.tv_supplement_exam -> {
                if (isStudentInfoError(data)) return
                // For status 1 the regular exam window applies. Only a time inside it reaches
                // toExam, with false as the makeup flag.
                if (data.examStatus == 1) {
                    //已过考试时间
                    if (nowTime > data.examEndTime.data()) {
                        DialogManager.showTipsView(
                            context,
                            "考试时间已过", "确认",
                            object : ConfirmViewOnClick {
                                override fun onConfirmClick() {}
                            }
                        )
                        return
                    }
                    //未到考试时间
                    if (nowTime < data.examStartTime.data()) {
                        DialogManager.showTipsView(
                            context,
                            "未到考试时间", "确认",
                            object : ConfirmViewOnClick {
                                override fun onConfirmClick() {}
                            }
                        )
                        return
                    }
                    listener?.toExam(data, position, false)
                }

                //补考考试
                if (data.examStatus == 4 || data.examStatus == 6) {
                    //如果不存在补考截止时间，则按原来的方式处理
                    if (CommHelper.isNullOrEmpty(data.makeupEndTime)) {
                        if (nowTime > data.examEndTime.data()) {
                            DialogManager.showTipsView(
                                context,
                                "考试时间已过", "确认",
                                object : ConfirmViewOnClick {
                                    override fun onConfirmClick() {}
                                }
                            )
                            return
                        }
                        //未到考试时间
                        if (nowTime < data.examStartTime.data()) {
                            DialogManager.showTipsView(
                                context,
                                "未到考试时间", "确认",
                                object : ConfirmViewOnClick {
                                    override fun onConfirmClick() {}
                                }
                            )
                            return
                        }
                    } else {
                        if (nowTime > data.makeupEndTime.data()) {
                            DialogManager.showTipsView(
                                context,
                                "考试时间已过", "确认",
                                object : ConfirmViewOnClick {
                                    override fun onConfirmClick() {}
                                }
                            )
                            return
                        }
                        //未到考试时间
                        if (nowTime < data.makeupStartTime.data()) {
                            DialogManager.showTipsView(
                                context,
                                "未到考试时间", "确认",
                                object : ConfirmViewOnClick {
                                    override fun onConfirmClick() {}
                                }
                            )
                            return
                        }
                    }

                    listener?.toExam(data, position, true)
                }
            }
            // This branch checks only that the term has started. It then routes straight to the
            // study screen, unlike the exam branch, which also checks the exam windows.
            R.id.tv_replay -> {
                if (isStudentInfoError(data)) return
                //当前学期未开课
                if (nowTime < data.studyStartTime.data()) {
                    DialogManager.showTipsView(
                        context,
                        "当前学期未开课,暂时无法学习！", "确认",
                        object : ConfirmViewOnClick {
                            override fun onConfirmClick() {}
                        }
                    )
                    return
                }
                // The replay route passes isReplay = true. isSupplementExamStatus covers 4, 5 and 6,
                // which also includes state 5, the one setExamStyle skips.
                Helper.routeWithObject(
                    "/education/study", "studyCoursesDataBean",
                    StudyCoursesDataBean(
                        coursesType = CoursesScheduleType.Live.type,
                        itemId = data.id.data(),
                        coursesId = data.courseId.data(),
                        studyStartTime = data.studyStartTime.data(),
                        studyEndTime = data.studyEndTime.data(),
                        examStartTime = data.examStartTime.data(),
                        examEndTime = data.examEndTime.data(),
                        isReplay = true,
                        isSupplementExamStatus = data.examStatus == 4 || data.examStatus == 6 || data.examStatus == 5,
                        supplementEndTime = data.makeupEndTime.data(),
                        supplementStartTime = data.makeupStartTime.data()
                    )
                )
            }
        }
    }

    /**
     * A tap on the row outside the child views passes the same student-info and term-start checks
     * as the replay button, then opens the detail route.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: CourseInfo,
        position: Int
    ) {
        if (isStudentInfoError(data)) return
        //当前学期未开课
        if (nowTime < data.studyStartTime.data()) {
            DialogManager.showTipsView(
                context,
                "当前学期未开课,暂时无法学习！", "确认",
                object : ConfirmViewOnClick {
                    override fun onConfirmClick() {}
                }
            )
            return
        }
        toCourseDetail(data)
    }

    /**
     * 查看详情页
     */
    private fun toCourseDetail(data: CourseInfo) {
        if (UserDefaultsManager.getUserInfo().studentPlanModel == null) {
            Helper.route("/security/login")
            return
        }
        Helper.routeWithObject(
            "/education/study", "studyCoursesDataBean",
            StudyCoursesDataBean(
                coursesType = CoursesScheduleType.Live.type,
                itemId = data.id.data(),
                coursesId = data.courseId.data(),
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

}
