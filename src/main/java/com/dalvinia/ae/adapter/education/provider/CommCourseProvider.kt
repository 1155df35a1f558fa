/*
 * Base for course-list item providers that holds shared row helpers. Subclasses use it to build
 * the coloured "已学X/Y课时" progress text and pill-style highlights inside a label. It also checks
 * the stored student's enrolment status before study starts. The status check reads the user info
 * held by UserDefaultsManager and, for a blocked status, shows a one-button tip dialog through the
 * provider's context, so it needs a bound context.
 */
package com.dalvinia.ae.adapter.education.provider

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.model.security.StudentInfoModel
import com.dalvinia.ae.view.widget.RadiusBackgroundSpan
import com.dalvinia.ae.view_type.RollStatus
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class CommCourseProvider : BaseItemProvider<CourseInfo>() {
    /**
     * Read from TimeUtils once, when the provider is created; the shown code never updates it
     * afterwards.
     */
    var nowTime = TimeUtils.getTimeZoneMillisecond()//获取时间戳

    /**
     * The color string goes to Color.parseColor, which throws IllegalArgumentException for formats
     * it cannot parse.
     */
    fun getRichText(item: CourseInfo, color: String): SpannableString {
        val string = SpannableString("已学${item.completeClassHour.data()}"+"/${item.classHour.data()}课时")
        // "已学" is two characters, so the completed count starts at index 2. For example, 3 of 12
        // gives "已学3/12课时", and indices 2..3 take the caller's color.
        string.setSpan(ForegroundColorSpan(Color.parseColor(color)),2, 2+ item.completeClassHour.data().toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This skips the "/" at 2+len(completed) and colors the total dark. In the 3/12 example
        // that covers indices 4..6.
        string.setSpan(ForegroundColorSpan(Color.parseColor("#FF262626")),3+ item.completeClassHour.data().toString().length,3+ item.completeClassHour.data().toString().length+ item.classHour.data().toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    fun getTextSpan(subTextColor: Int, subTextBgColor: Int, radius: Int, text: String, vararg subTextArray: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(text)
        var fromIndex = 0
        for (s in subTextArray) {
            // Each search starts just past the previous match, so repeated substrings mark
            // successive occurrences. For text "A B A" with subs "A","A", the spans are 0..1 and
            // 4..5.
            val sIndex = text.indexOf(s, fromIndex)
            fromIndex = sIndex + s.length
            spannableString.setSpan(
                RadiusBackgroundSpan(
                    subTextColor,
                    subTextBgColor,
                    radius
                ), sIndex, fromIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Returns true and shows a tip when the roll status is suspension, dropout or cancelled
     * enrolment. Only the first matching branch runs, and any other status returns false without a
     * dialog.
     */
    fun isStudentInfoError(data: CourseInfo): Boolean {
        var isAbnormal: Boolean = false
        val studentPlanModel: StudentInfoModel? = UserDefaultsManager.getUserInfo().studentPlanModel
        if (studentPlanModel?.rollStatus.data() == RollStatus.QUIT_SCHOOL.value) {//4、休学
            isAbnormal=true
            // The confirm callback is empty, so the dialog only informs the user and the caller
            // must act on the returned flag.
            DialogManager.showTipsView(context, "您处于休学状态，无法进行课程学习！", "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {

                    }
                })
        } else if (studentPlanModel?.rollStatus.data() == RollStatus.DROPOUT.value) {//5、退学
            isAbnormal=true
            DialogManager.showTipsView(context, "您处于退学状态，无法进行课程学习！", "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {

                    }
                })
        }else if (studentPlanModel?.rollStatus.data() == RollStatus.ACADEMIC_DISMISSAL.value) {//6、取消学籍
            isAbnormal=true
            DialogManager.showTipsView(context, "您处于取消学籍状态，无法进行课程学习！", "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {

                    }
                })
        }
        return  isAbnormal
    }
}
