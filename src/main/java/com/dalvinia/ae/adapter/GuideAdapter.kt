/*
 * Shows guide pages from integer items 1 to 3, each with its own image and title. Only page 3
 * shows an enter button. Taps on that button go through a one-second throttle and are then passed
 * to the adapter's child-click handling, with the item's position.
 */
package com.dalvinia.ae.adapter

import android.view.View
import android.widget.Checkable

import com.dalvinia.ae.R
import com.dalvinia.ae.basic.BasicBindingViewHolder
import com.dalvinia.ae.databinding.ItemGuideViewBinding
import com.dalvinia.ae.extend.utils.lastClickTime
import com.chad.library.adapter.base.BaseQuickAdapter

class GuideAdapter :
    BaseQuickAdapter<Int, BasicBindingViewHolder<ItemGuideViewBinding>>(R.layout.item_guide_view) {

    override fun onItemViewHolderCreated(
        viewHolder: BasicBindingViewHolder<ItemGuideViewBinding>,
        viewType: Int
    ) {
        // The binding is created once per holder here, so convert can read holder.viewBinding on
        // every bind.
        viewHolder.viewBinding = ItemGuideViewBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BasicBindingViewHolder<ItemGuideViewBinding>, item: Int) {
        val guideEnterBtn = holder.viewBinding.guideEnterBtn
        // The button is hidden first because holders are recycled. Only item 3 makes it visible
        // again, and values outside 1 to 3 keep the previous image and title.
        guideEnterBtn.visibility = View.GONE
        when (item) {
            1 -> {
                holder.viewBinding.guideImageIv.setImageResource(R.mipmap.guide_1)
                holder.viewBinding.guideTitleTv.setText("高质量 教学视频")
            }
            2 -> {
                holder.viewBinding.guideImageIv.setImageResource(R.mipmap.guide_2)
                holder.viewBinding.guideTitleTv.setText("优秀 辅导老师")
            }
            3 -> {
                holder.viewBinding.guideImageIv.setImageResource(R.mipmap.guide_3)
                holder.viewBinding.guideTitleTv.setText("轻松 提高学历")
                guideEnterBtn.visibility = View.VISIBLE
            }
        }
        // The position is read at bind time and captured by the listener. With duplicate values,
        // indexOf returns the first match.
        val itemPosition=getItemPosition(item)
        guideEnterBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Ignore repeated taps within one second
                val currentTimeMillis = System.currentTimeMillis()
                // Checkable buttons skip the throttle and fire on every tap.
                if (currentTimeMillis - guideEnterBtn.lastClickTime > 1000 || guideEnterBtn is Checkable) {
                    guideEnterBtn.lastClickTime = currentTimeMillis
                    setOnItemChildClick(guideEnterBtn,itemPosition)
                }
            }
        })

    }

}
