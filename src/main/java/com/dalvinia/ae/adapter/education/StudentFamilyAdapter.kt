/*
 * Lists a student's family members, showing name, relation and phone for each, with edit and
 * delete buttons that one flag can hide. When the list is empty, an empty view with an add button
 * is shown instead. Taps on that button are throttled and forwarded to the listener set through
 * setOnEmptyClickListener.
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
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.model.education.card.FamilyInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StudentFamilyAdapter :
    BaseQuickAdapter<FamilyInfo, BaseViewHolder>(R.layout.item_student_family_info) {
    /**
     * Optional; if it is never set, taps on the empty view's add button do nothing.
     */
    private var onEmptyClickListener: ListEmptyChildClickListener? = null
    fun setOnEmptyClickListener(listener: ListEmptyChildClickListener) {
        this.onEmptyClickListener = listener

    }

    /**
     * The empty view is inflated against the attached RecyclerView so its layout params match that
     * parent.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.view_family_empty, recyclerView, false)
        val tv = view.findViewById<View>(R.id.tv_add)
        // Ignore repeated clicks within one second
        tv.setOnClickListener {
            val t = System.currentTimeMillis()
            // Example: a last click at 1000 ms and a tap at 1500 ms give 500, which is not over
            // 1000, so the tap is dropped. A Checkable view skips the throttle entirely.
            if (t - tv.getLastClickTime() > 1000 || tv is Checkable) {
                tv.setLastClickTime(t)
                onEmptyClickListener?.onClick()
            }
        }
        setEmptyView(view)
    }

    override fun convert(holder: BaseViewHolder, item: FamilyInfo) {
        item?.run {
            holder.setText(R.id.tv_name, data(name))
            // The raw relation value is turned into display text by CommHelper.getFamilyRelation.
            holder.setText(R.id.tv_relation, CommHelper.getFamilyRelation(data(relation)))
            holder.setText(R.id.tv_phone, data(phone))

            // Both buttons follow the same flag, so they always show or hide together.
            holder.setVisible(R.id.btn_edit, !hideEditorView)
            holder.setVisible(R.id.btn_delete, !hideEditorView)
        }

    }

    private var isEditor = true
    fun setList(list: Collection<FamilyInfo>?, isEditor: Boolean = true) {
        this.isEditor = isEditor
        super.setList(list)
    }

    private var hideEditorView = false
    /**
     * Passing true hides the edit controls. Every visible row depends on the flag, so the whole
     * list is rebound.
     */
    fun setHideEditView(visibility: Boolean) {
        hideEditorView = visibility
        notifyDataSetChanged()

    }

}
