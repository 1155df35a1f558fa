/*
 * Lists a student's resume entries, showing the unit and a start-to-end year-month range, with
 * edit and delete buttons that one flag can hide. When the list is empty, an empty view with an
 * add button is shown. Taps on that button are throttled to one per second and forwarded to the
 * listener set through setOnEmptyClickListener.
 */
package com.dalvinia.ae.adapter.education

import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.ListEmptyChildClickListener
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.card.ResumeInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StudentResumeAdapter :
    BaseQuickAdapter<ResumeInfo, BaseViewHolder>(R.layout.item_student_resume_info) {
    /**
     * Optional; if it is never set, taps on the empty view's add button do nothing.
     */
    private var onEmptyClickListener: ListEmptyChildClickListener? = null
    fun setOnEmptyClickListener(listener: ListEmptyChildClickListener) {
        this.onEmptyClickListener = listener

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.view_resume_empty, recyclerView, false)
        val tv = view.findViewById<View>(R.id.tv_add)
        // Ignore repeated clicks within one second
        tv.setOnClickListener {
            val t = System.currentTimeMillis()
            // A tap counts only if more than 1000 ms have passed since the last accepted one, or
            // if the view is Checkable.
            if (t - tv.getLastClickTime() > 1000 || tv is Checkable) {
                tv.setLastClickTime(t)
                onEmptyClickListener?.onClick()
            }
        }
        setEmptyView(view)
    }

    override fun convert(holder: BaseViewHolder, item: ResumeInfo) {
        item?.run {
            holder.setText(R.id.tv_name, data(unit))
            // Both ends are formatted as year-month from millisecond values and joined into one
            // "start 至 end" string.
            holder.setText(
                R.id.tv_time,
                String.format("%s 至 %s", TimeUtils.millisYMString(data(startTime)), TimeUtils.millisYMString(data(endTime)))
            )

            holder.setVisible(R.id.btn_edit, !hideEditorView)
            holder.setVisible(R.id.btn_delete, !hideEditorView)
        }

    }


    private var hideEditorView = false
    /**
     * Passing true hides edit and delete on every row, so the whole list is rebound.
     */
    fun setHideEditView(visibility: Boolean) {
        hideEditorView = visibility
        notifyDataSetChanged()

    }
}
