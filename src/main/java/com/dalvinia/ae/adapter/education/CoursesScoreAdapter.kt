/*
 * Binds one row per course score: the course name, total and course scores, the two weighting
 * percentages, and either the exam score or the exam status name. Each numeric score is coloured
 * by whether it is below 60.
 */
package com.dalvinia.ae.adapter.education

import android.graphics.Color
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.viewModel.bean.CoursesScoreBean
import com.dalvinia.ae.view_type.CourseStatus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoursesScoreAdapter :
    BaseQuickAdapter<CoursesScoreBean, BaseViewHolder>(R.layout.courses_score_list_item) {

    override fun convert(holder: BaseViewHolder, item: CoursesScoreBean) {
        holder.setText(R.id.courses_name_tv, item.coursesName)
        holder.setText(R.id.total_score_tv, item.totalScore.toString())
        holder.setText(R.id.courses_score_tv, item.coursesScore.toString())
        // Percentages are inserted as they are, so an ordinaryPercent of 40 gives "平时分占比( 40%):".
        holder.setText(R.id.tv_ordinary_percent, "平时分占比( " + item.ordinaryPercent + "%):")
        holder.setText(R.id.tv_exam_percent, "考试分占比(" + item.examPercent + "%):")

        // Below 60.0 uses one colour and 60.0 or more the other, so 59.5 and 60 land on different
        // sides.
        if (item.totalScore.data() < 60.0) {
            holder.setTextColor(R.id.total_score_tv, Color.parseColor("#FFFD6565"))
        } else {
            holder.setTextColor(R.id.total_score_tv, Color.parseColor("#FF5291FF"))
        }
        if (item.coursesScore.toDouble() < 60.0) {
            holder.setTextColor(R.id.courses_score_tv, Color.parseColor("#FFFD6565"))
        } else {
            holder.setTextColor(R.id.courses_score_tv, Color.parseColor("#FF5291FF"))
        }

        // The numeric exam score is shown, and coloured by the 60 threshold below, only when
        // examStatus equals CourseStatus.REJECT.value. Any other status shows examStatusName in a
        // fixed colour.
        if (item.examStatus == CourseStatus.REJECT.value) {
            holder.setText(R.id.exam_score_tv, item.examScore.toString())
        } else {
            holder.setText(R.id.exam_score_tv, item.examStatusName)
        }

        if (item.examStatus == CourseStatus.REJECT.value) {
            if (item.examScore.toDouble() < 60.0) {
                holder.setTextColor(R.id.exam_score_tv, Color.parseColor("#FFFD6565"))
            } else {
                holder.setTextColor(R.id.exam_score_tv, Color.parseColor("#FF5291FF"))
            }
        } else {
            holder.setTextColor(R.id.exam_score_tv, Color.parseColor("#FF262626"))
        }

    }
}
