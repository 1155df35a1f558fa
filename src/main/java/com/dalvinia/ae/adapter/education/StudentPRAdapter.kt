/*
 * Lists a student's reward and punishment records as date, grade, record type name and remark. It
 * reuses the status-change empty layout and replaces that layout's tip text with a message for
 * this list.
 */
package com.dalvinia.ae.adapter.education

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.card.PRInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StudentPRAdapter :
    BaseQuickAdapter<PRInfo, BaseViewHolder>(R.layout.item_student_pr) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.view_change_empty, recyclerView, false)
        // The tip is replaced because view_change_empty is shared with the status change list.
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        tvTip.text = "暂无任何惩处信息呀～"
        setEmptyView(view)
    }

    override fun convert(holder: BaseViewHolder, item: PRInfo) {
        item?.run {
            // time is treated as milliseconds and shown as year-month-day.
            holder.setText(R.id.tv_time, TimeUtils.millisYMDString(data(time)))
            holder.setText(R.id.tv_grade, data(grade))
            holder.setText(R.id.tv_change_number, data(rewardsAndPunishmentTypeName))
            holder.setText(R.id.tv_name, data(remark))
        }

    }
}
