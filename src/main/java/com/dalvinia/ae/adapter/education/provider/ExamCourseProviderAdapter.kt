/*
 * Binds a course row of the exam item type in a multi-type course list and reacts to taps on it.
 * convert stamps the shared nowTime, fills the title span and cover, then runs the score,
 * makeup-deadline and exam-button helpers in that order, and each helper reads examStatus and the
 * time fields of CourseInfo. The exam button is hidden and unselected at the start of every bind,
 * so a recycled row does not keep an earlier item's state. onClick and onChildClick compare
 * against the nowTime left by the latest convert, then either show a tip dialog or hand the item
 * to the registered CourseChildClickListener, with a flag telling whether it is a makeup exam.
 */
package com.dalvinia.ae.adapter.education.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.view_type.CourseItemType
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExamCourseProviderAdapter : CommCourseProvider() {

    /**
     * The owning multi-type adapter sends items of the exam view type to this provider.
     */
    override val itemViewType = CourseItemType.EXAM_ITEM.value
    override val layoutId = R.layout.item_course_exam
    /**
     * Receives exam-start requests; while it is unset, taps that pass every time check do nothing.
     */
    private var listener: CourseChildClickListener? = null

    fun setOnChildItemClickListener(listener: CourseChildClickListener) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: CourseInfo) {
        // Refreshed on every bind. The click handlers reuse this value, so they judge against the
        // time of the most recent bind rather than the moment of the tap.
        nowTime = TimeUtils.getTimeZoneMillisecond()
        // The title is the prefix "考试课" plus the subject name, and the same prefix is passed again
        // so getTextSpan can style it apart from the name.
        helper.setText(
            R.id.tv_title, getTextSpan(
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#FFFF9E9E"),
                SizeUtil.dp2px(2f, context).toInt(),
                "考试课" + item.subjectName,
                "考试课"
            )
        )
        // This reset must run before the helpers, because setExamStyle writes the button only in
        // some branches; without it a recycled view could show the previous item's label.
        val tvSupplementExam = helper.getView<TextView>(R.id.tv_supplement_exam)
        tvSupplementExam.visibility = View.GONE
        tvSupplementExam.isSelected = false
        ImageLoaderManager.loadImageWithError(
            context,
            item.coverUrl.data(),
            helper.getView<ImageView>(R.id.iv_cover),
            R.mipmap.icon_error
        )
        setScoreStyle(helper, item)
        setSupplementTimeStyle(item, helper)
        setExamStyle(item, helper)
        // This check runs last, so an abnormal roll status forces the button selected whatever
        // setExamStyle decided, even while the button is hidden.
        val studentPlanModel = UserDefaultsManager.userInfo.studentPlanModel
        val rollStatus = studentPlanModel?.rollStatus.data()
        val isStudentAbnormal = CommHelper.isStudentAbnormal(rollStatus)
        if (isStudentAbnormal) {
            helper.getView<TextView>(R.id.tv_supplement_exam).isSelected = true
        }
    }

    /**
     * 根据考试状态设置考试按钮：2、3、5 不处理，4、6 为补考
     *
     */
    private fun setExamStyle(item: CourseInfo, helper: BaseViewHolder) {
        val tvSupplementExam = helper.getView<TextView>(R.id.tv_supplement_exam)
        // Before the study start the button stays hidden from the reset in convert.
        if (nowTime < item.studyStartTime.data()) {
            return
        }

        // Statuses 2, 3 and 5 leave the button hidden. Every other value, including 0 and 1, falls
        // to the pending-exam branch below unless it is 4 or 6.
        if (item.examStatus.data() == 2 || item.examStatus.data() == 3 || item.examStatus.data() == 5) {

        } else {
            //补考

            if (item.examStatus.data() == 4 || item.examStatus.data() == 6) {
                tvSupplementExam.visibility = View.VISIBLE
                // Without a makeup end time the regular exam window is used. The three checks are
                // not exclusive: they run in order and the last match wins, so at exactly
                // examStartTime the row reads "补考考试" unselected, and at exactly examEndTime it
                // reads "补考考试" selected.
                if (CommHelper.isNullOrEmpty(item.makeupEndTime)) {
                    if (nowTime <= item.examStartTime.data()) {
                        tvSupplementExam.text = "待补考"
                        tvSupplementExam.isSelected = true
                        tvSupplementExam.visibility = View.VISIBLE
                    }
                    if (nowTime >= item.examStartTime.data() && nowTime <= item.examEndTime.data()) {
                        tvSupplementExam.text = "补考考试"
                        tvSupplementExam.isSelected = false
                        tvSupplementExam.visibility = View.VISIBLE
                    }
                    if (nowTime >= item.examEndTime.data()) {
                        tvSupplementExam.text = "补考考试"
                        tvSupplementExam.isSelected = true
                        tvSupplementExam.visibility = View.VISIBLE
                    }

                } else {//有补考时间
                    // Before the makeup window the button is hidden again, but at exactly
                    // makeupStartTime the next check makes it visible and unselected.
                    if (nowTime <= item.makeupStartTime.data()) {
                        tvSupplementExam.visibility = View.GONE
                    }
                    if (nowTime >= item.makeupStartTime.data() && nowTime <= item.makeupEndTime.data()) {//补考
                        tvSupplementExam.text = "补考考试"
                        tvSupplementExam.isSelected = false
                        tvSupplementExam.visibility = View.VISIBLE
                    }
                    if (nowTime >= item.makeupEndTime.data()) {
                        tvSupplementExam.text = "补考考试"
                        tvSupplementExam.isSelected = true
                        tvSupplementExam.visibility = View.VISIBLE
                    }
                }



            } else {
                //待考试
                //是否在考试时间内
                if (nowTime < item.examStartTime.data()) {
                    tvSupplementExam.isSelected = true
                    tvSupplementExam.visibility = View.VISIBLE
                    tvSupplementExam.text = "待考试"
                }
                // The same last-match-wins order applies: with examStartTime 1000 and examEndTime
                // 2000, a nowTime of 500 gives "待考试" selected, 1500 gives "考试" unselected, and
                // 2500 gives "考试" selected.
                if (nowTime >= item.examStartTime.data() && nowTime <= item.examEndTime.data()) {
                    tvSupplementExam.isSelected = false
                    tvSupplementExam.visibility = View.VISIBLE
                    tvSupplementExam.text = "考试"
                }
                if (nowTime > item.examEndTime.data()) {
                    tvSupplementExam.isSelected = true
                    tvSupplementExam.visibility = View.VISIBLE
                    tvSupplementExam.text = "考试"
                }
            }

        }

    }

    /**
     * Fills the three score texts first. For statuses 2 and 1 it then replaces the exam and total
     * texts with placeholder labels and a neutral colour; for other statuses it colours scores
     * below 60 differently.
     */
    private fun setScoreStyle(helper: BaseViewHolder, item: CourseInfo) {
        helper.setText(
            R.id.tv_online_score,
            item.peacetimeScore.data().toString()
        )
        // The zero check uses the integer part, so an exam score of 0.4 truncates to 0 and shows
        // "0.0". A total of 0 shows " 0.0 " with padding spaces.
        helper.setText(
            R.id.tv_exam_score,
            if (item.examScore.data().toInt() == 0) "0.0" else  item.examScore.data()
                .toString()
        )
        helper.setText(
            R.id.tv_score,
            if (item.totalScore.data().toInt() == 0) " 0.0 " else  item.totalScore.data()
                .toString()
        )

        if (item.examStatus.data() == 2) {
            helper.setText(
                R.id.tv_exam_score,
                "待出成绩"
            )
            helper.setText(R.id.tv_score, "-")
            helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
            helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
        } else if (item.examStatus.data() == 1) {
            helper.setText(
                R.id.tv_exam_score,
                "未考试"
            )
            helper.setText(R.id.tv_score, "-")
            helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
            helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
        } else {
            // Scores in [0, 60) get the failing colour: 59.5 gets it and 60 does not, while a
            // negative score takes the passing colour.
            if (item.examScore.data() < 60 && item.examScore.data() >= 0
            ) {
                helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FFFD6565"))
            } else {//及格
                helper.setTextColor(R.id.tv_exam_score, Color.parseColor("#FF262626"))
            }
            if (item.totalScore.data() < 60 && item.totalScore.data() >= 0
            ) {
                helper.setTextColor(R.id.tv_score, Color.parseColor("#FFFD6565"))
            } else {//及格
                helper.setTextColor(R.id.tv_score, Color.parseColor("#FF262626"))
            }
        }

    }

    /**
     * 补考时间
     */
    private fun setSupplementTimeStyle(item: CourseInfo, helper: BaseViewHolder) {
        val tvSupplementTime = helper.getView<TextView>(R.id.tv_supplement_time)

        // The deadline is shown for statuses 4, 5 and 6 only when makeupEndTime is positive. For
        // example, status 5 with a deadline shows the date even though setExamStyle keeps its
        // button hidden.
        val showSupplementTime =
            item.examStatus.data() >= 4 && item.examStatus.data() < 7 && item.makeupEndTime.data() > 0
        tvSupplementTime.visibility = if (showSupplementTime) View.VISIBLE else View.GONE

        if (showSupplementTime) {
            // Only month and day are printed, so the year of the deadline is not shown.
            val string: String = String.format(
                "补考截止 %s",
                TimeUtils.millis2String(item.makeupEndTime.data(), TimeUtils.getSafeDateFormat("MM/dd"))
            )
            tvSupplementTime.text = string
        }
    }


    /**
     * Tapping the row body never opens content. It returns silently when isStudentInfoError holds,
     * shows a dialog before the study start, and otherwise shows a toast.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: CourseInfo,
        position: Int
    ) {
        if (isStudentInfoError(data)) {
            return
        }

        if (nowTime < data.studyStartTime.data()) {
            // The confirm callback is empty, so the dialog only asks for acknowledgement.
            DialogManager.showTipsView(
                context, "当前学期未开课,暂时无法学习！", "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {
                    }
                }
            )
            return
        }
        ToastManager.showError("考试课不需要观看课程")
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CourseInfo,
        position: Int
    ) {
        // Only the exam button is handled; taps on other child views are ignored.
        if (view.id == R.id.tv_supplement_exam) {
            if (isStudentInfoError(data)) {
                return
            }
            // Status 1 opens a regular exam, with the flag false, only inside [examStartTime,
            // examEndTime]. Both bounds are inclusive because the rejecting checks use strict
            // comparisons.
            if (data.examStatus != null && data.examStatus == 1) {
                if (nowTime > data.examEndTime.data()) {
                    DialogManager.showTipsView(context,  "考试时间已过", "确认",
                        object : ConfirmView.ConfirmViewOnClick {
                            override fun onConfirmClick() {
                            }
                        })
                    return
                }
                if (nowTime < data.examStartTime.data()) {
                    DialogManager.showTipsView(context,  "未到考试时间", "确认",
                       object : ConfirmView.ConfirmViewOnClick {
                            override fun onConfirmClick() {

                            }

                        })
                    return
                } else {
                    listener?.toExam(data, position, false)
                }
            }
            // Statuses 4 and 6 start a makeup exam, with the flag true. The makeup window is
            // checked when makeupEndTime is set and the regular exam window otherwise. A tap does
            // nothing for any status other than 1, 4 or 6.
            if (data.examStatus != null && (data.examStatus == 4 || data.examStatus == 6)) {
                if (CommHelper.isNullOrEmpty(data.makeupEndTime)) {
                    if (nowTime > data.examEndTime.data()) {
                        DialogManager.showTipsView(context,  "考试时间已过", "确认",
                            object : ConfirmView.ConfirmViewOnClick {
                                override fun onConfirmClick() {

                                }
                            })
                        return
                    }
                    if (nowTime < data.examStartTime.data()) {
                        DialogManager.showTipsView(context,  "未到考试时间", "确认",
                           object : ConfirmView.ConfirmViewOnClick {
                                override fun onConfirmClick() {
                                }
                            })
                        return
                    } else {
                        listener?.toExam(data, position, true)
                    }

                } else {
                    // The bounds are inclusive: a tap at exactly makeupEndTime still reaches the
                    // listener.
                    if (nowTime > data.makeupEndTime.data()) {
                        DialogManager.showTipsView(context, "考试时间已过", "确认",
                            object : ConfirmView.ConfirmViewOnClick {
                                override fun onConfirmClick() {
                                }
                            })
                        return
                    }
                    if (nowTime < data.makeupStartTime.data()) {
                        DialogManager.showTipsView(context,  "未到考试时间", "确认",
                            object : ConfirmView.ConfirmViewOnClick {
                                override fun onConfirmClick() {

                                }

                            })
                        return
                    } else {
                        listener?.toExam(data, position, true)
                    }
                }

            }

        }
    }


}
