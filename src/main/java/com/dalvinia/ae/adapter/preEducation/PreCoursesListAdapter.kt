/*
 * Binds PreCoursesBean rows for a course list. Each row shows the name, a cover image with an
 * error placeholder, a start or continue label chosen by studyStatus, and a progress line. The
 * progress line has three states, picked from completeClassHour and classHour. The first two
 * states build their text with getRichText and call resetTimeText, which undoes the color and icon
 * that the finished state sets, because a recycled row may still carry them.
 */
package com.dalvinia.ae.adapter.preEducation

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.viewModel.bean.PreCoursesBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.util.XPopupUtils

class PreCoursesListAdapter :
    BaseQuickAdapter<PreCoursesBean, BaseViewHolder>(R.layout.pre_courses_list_item) {
    override fun convert(holder: BaseViewHolder, item: PreCoursesBean) {
        holder.setText(R.id.courses_name_tv, data(item.coursesName))

        ImageLoaderManager.loadImageWithError(
            context, data(item.coursesImage),
            holder.getView(R.id.courses_image_iv), R.mipmap.icon_error
        )

        // 开始学习，继续学习
        if (item.studyStatus == 1) {
            // Any studyStatus other than 1 shows the continue label.
            holder.setText(R.id.tv_study_entrance, "开始学习")
        } else {
            holder.setText(R.id.tv_study_entrance, "继续学习")
        }
        holder.setText(R.id.tv_supplement_exam, "模拟考试")

        val screenWidth = XPopupUtils.getAppWidth(context).toDouble()
        val layoutParams = holder.getView<ImageView>(R.id.courses_image_iv).layoutParams
        // The cover width is set to 30% of the app width, truncated; for example, a width of 1080
        // px gives 324.
        layoutParams.width = (screenWidth * 0.3).toInt()


        val tv = holder.getView<TextView>(R.id.courses_time_tv)
        // Keyed by the view's own id, this tag keeps the layout's original text colors. It is
        // stored only once per view, so a later bind cannot cache a color that the finished state
        // changed.
        if (tv.getTag(R.id.courses_time_tv) == null) tv.setTag(R.id.courses_time_tv, tv.textColors)
        // Either count being 0 picks the first color, for example 0 of 12. Counts from 1 to
        // classHour-1 pick the second, for example 5 of 12. Anything else, for example 12 of 12,
        // is shown as finished.
        if (data(item.completeClassHour) == 0 || data(item.classHour) == 0) {
            resetTimeText(tv)
            holder.setText(R.id.courses_time_tv, getRichText(item, "#FFFD6565"))
        } else if (data(item.completeClassHour) > 0 && data(item.completeClassHour) < data(item.classHour)) {
            resetTimeText(tv)
            holder.setText(R.id.courses_time_tv, getRichText(item, "#FF737EFA"))
        } else {
            // The finished branch sets a color and drawable that the other branches reset to the
            // layout defaults.
            tv.text = String.format("已学完%s课时", item.classHour)
            tv.setTextColor(Color.parseColor("#FF48CA8E"))
            tv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(tv.context, R.mipmap.icon_study_finish), null, null, null
            )
        }
    }

    /**
     * Restores the cached colors when the tag holds a ColorStateList and removes any start
     * drawable left by the finished state.
     */
    private fun resetTimeText(tv: TextView) {
        (tv.getTag(R.id.courses_time_tv) as? ColorStateList)?.let { tv.setTextColor(it) }
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Builds 已学<done>/<total>课时 and places spans by character offset. For example, 3 and 12 give
     * 已学3/12课时: the color span and the 1.2x size span cover index 2 to 3 ("3"), and the dark span
     * covers 4 to 6 ("12"). The offsets hold only while each toString length matches what append
     * wrote.
     */
    private fun getRichText(item: PreCoursesBean, color: String): SpannableString {

        val stringBuilder = StringBuilder()
        stringBuilder.append("已学")
        stringBuilder.append(item.completeClassHour)
        stringBuilder.append("/")
        stringBuilder.append(item.classHour)
        stringBuilder.append("课时")

        val spanString = SpannableString(stringBuilder.toString())
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
        val sizeSpan = RelativeSizeSpan(1.2f)

        spanString.setSpan(foregroundColorSpan, 2, 2 + item.completeClassHour.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(sizeSpan, 2, 2 + item.completeClassHour.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val foregroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#FF262626"))
        spanString.setSpan(foregroundColorSpan2, 2 + 1 + item.completeClassHour.toString().length, 2 + 1 + item.completeClassHour.toString().length + item.classHour.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spanString
    }
}
