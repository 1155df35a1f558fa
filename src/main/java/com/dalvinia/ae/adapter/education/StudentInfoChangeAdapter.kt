/*
 * Lists a student's enrollment status changes: the operation date as year-month-day, grade,
 * approval document number and reason label. A status image is chosen from the operation type. An
 * empty-state layout is installed when the adapter attaches to its RecyclerView.
 */
package com.dalvinia.ae.adapter.education

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.card.StudentRollChangeInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StudentInfoChangeAdapter :
    BaseQuickAdapter<StudentRollChangeInfo, BaseViewHolder>(R.layout.item_student_info_change) {

    /**
     * The empty view is inflated against the attached RecyclerView so its layout params match that
     * parent.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.view_change_empty, recyclerView, false)
        setEmptyView(view)
    }

    override fun convert(holder: BaseViewHolder, item: StudentRollChangeInfo) {
        item?.run {
            // operationTime is treated as milliseconds and formatted to a year-month-day string.
            holder.setText(R.id.tv_time, TimeUtils.millisYMDString(data(operationTime)))
            holder.setText(R.id.tv_grade, data(grade))
            holder.setText(R.id.tv_change_number, data(approvalDocumentNumber))
            holder.setText(R.id.tv_name, data(reasonLabel))

            // Only types 1, 2 and 5 set an image here. For any other type, iv_roll_status keeps
            // whatever image the layout or a previous bind left in it.
            if (operationType == 1) {
                holder.setImageResource(R.id.iv_roll_status, R.mipmap.icon_roll_transform)
            }
            if (operationType == 2) {
                holder.setImageResource(R.id.iv_roll_status, R.mipmap.icon_roll_pause)
            }
            if (operationType == 5) {
                holder.setImageResource(R.id.iv_roll_status, R.mipmap.icon_roll_cancel)
            }
        }

    }
}
