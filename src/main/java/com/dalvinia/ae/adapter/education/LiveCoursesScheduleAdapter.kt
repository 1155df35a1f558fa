/*
 * Binds live sessions, working out each row's status label and icon by comparing the current time
 * with startTime and endTime in milliseconds. The row whose id matches the stored id gets its
 * texts selected. setCurrentPlayUrl changes that id and refreshes the old and new rows. A null
 * item binds nothing.
 */
package com.dalvinia.ae.adapter.education

import android.widget.ImageView
import android.widget.TextView
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.viewModel.education.LivingInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 * 直播课程列表
 *
 */
class LiveCoursesScheduleAdapter :
    BaseQuickAdapter<LivingInfo?, BaseViewHolder>(R.layout.live_courses_schedule_item) {

    /**
     * Id of the selected session. It is set only by setCurrentPlayUrl and compared with each
     * item's id during binding.
     */
    private var id = ""

    override fun convert(holder: BaseViewHolder, item: LivingInfo?) {
        if (item != null) {
            val currentTimeMillis = Helper.getTimeStampMilli()
            // Clearing Glide first cancels any GIF request left on the recycled icon, so it cannot
            // later paint over the static placeholder.
            if (currentTimeMillis < item.startTime.data()) {
                Glide.with(context).clear(holder.getView<ImageView>(R.id.icon_iv))
                holder.setText(R.id.live_status_tv, "未开始").setImageResource(
                    R.id.icon_iv,
                    R.mipmap.icon_living_hold
                )
            }

            // Start is inclusive and end exclusive: with start 1000 and end 2000, a time of 1000
            // is live. The static image is cleared before the GIF is loaded from assets.
            if (currentTimeMillis >= item.startTime.data() && currentTimeMillis < item.endTime.data()) {
                holder.setText(R.id.live_status_tv, "直播中")
                    .getView<TextView>(R.id.live_status_tv).setSelected(id == item.id)

                holder.setImageResource(R.id.icon_iv, 0)
                Glide.with(context).asGif().load("file:///android_asset/living.gif")
                    .error(R.mipmap.edu_bclasscatalogue_dicon_video)
                    .placeholder(R.mipmap.edu_bclasscatalogue_dicon_video)
                    .into(holder.getView(R.id.icon_iv) as ImageView)

            }
            if (currentTimeMillis > item.endTime.data()) {
                Glide.with(context).clear(holder.getView<ImageView>(R.id.icon_iv))
                holder.setText(R.id.live_status_tv, "已结束")
                    .getView<TextView>(R.id.live_status_tv).setSelected(id == item.id)
                holder.setImageResource(
                    R.id.icon_iv,
                    R.mipmap.edu_bclasscatalogue_dicon_nostarted
                )
            }
            // The time text joins the start, formatted by millisYMDHMString, and the end,
            // formatted by millisHMString.
            holder.setText(
                R.id.live_time_tv, "直播时间: " +
                        TimeUtils
                            .millisYMDHMString(item.startTime.data())
                        + "-" + TimeUtils
                    .millisHMString(item.endTime.data())
            ).getView<TextView>(R.id.live_time_tv).setSelected(id == item.id)
        }
    }
    fun setCurrentPlayUrl(id:String){
        // Both notifications add 1 to the data index, so an old selection at index 2 refreshes
        // position 3. If no item matches the new id, the stored id is kept and only the old row is
        // refreshed.
        val oldIndex = data.indexOfFirst { it?.id.data() == this.id }
        if (oldIndex >= 0) notifyItemChanged(oldIndex + 1)
        for ((index, livingInfo) in data.withIndex()) {
            if (livingInfo?.id.data()==id){
                this.id=id
                notifyItemChanged(index+1)
                break
            }
        }

    }
}
