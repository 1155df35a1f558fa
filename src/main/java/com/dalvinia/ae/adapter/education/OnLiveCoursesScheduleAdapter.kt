/*
 * Shows a sectioned course schedule list: header rows show a title, and item rows show a name, a
 * selected state for the video now playing, and a status icon. The icon depends on the schedule
 * type passed to setList and, for the OnLive type, on orderUnlockConfig, which is read from the
 * user's study settings. setCurrentPlayUrl finds the playing video by id, stores that id for
 * convert to compare against, marks it played and refreshes the old and new rows. The
 * setCurrentPlayFinish overloads mark a row as watched, and the no-argument one relies on the
 * index saved by the last setCurrentPlayUrl call.
 */
package com.dalvinia.ae.adapter.education

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.viewModel.bean.CoursesScheduleSectionEntity
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OnLiveCoursesScheduleAdapter :
    BaseSectionQuickAdapter<CoursesScheduleSectionEntity, BaseViewHolder>(
        R.layout.onlive_courses_schedule_section_view, R.layout.onlive_courses_schedule_item) {

    /**
     * Data index of the previously playing row, kept so its highlight can be refreshed when
     * playback moves on.
     */
    private var oldPlayIndex: Int = 0
    /**
     * Data index of the row found by the last setCurrentPlayUrl call; it stays 0 until a match is
     * found.
     */
    private var currentPlayIndex: Int = 0
    private var orderUnlockConfig: Int? = 2//1课程顺解锁
    /**
     * Schedule type that decides which icon rules convert applies; setList replaces it.
     */
    private var type: Int = 0
    /**
     * Video id last matched in setCurrentPlayUrl; convert compares each row's videoId against it.
     */
    private var id: String = ""

    init {
        // Falls back to 2 when the user has no study config or no value, so sequential locking
        // stays off by default.
        orderUnlockConfig =
            UserDefaultsManager.getUserInfo().studyConfig?.orderUnlockConfig ?:2//1课程顺解锁
        type = CoursesScheduleType.OnLive.type
        id = ""
    }

    override fun convert(holder: BaseViewHolder, item: CoursesScheduleSectionEntity) {
        item.model.run {
            val nameTv = holder.getView<TextView>(R.id.schedule_name_tv)
            // The name and the play icon are both selected only on the row whose videoId equals
            // the stored playing id.
            nameTv.isSelected = videoId == getDefaultVideoId()
            val playIcon = holder.getView<ImageView>(R.id.play_icon_iv)
            playIcon.isSelected = videoId == getDefaultVideoId()
            holder.setText(R.id.schedule_name_tv, name)
            // Pre schedules only show the watched icon, with no locking.
            if (type == CoursesScheduleType.Pre.type) {
                if (isLooked) {
                    holder.setVisible(R.id.read_icon_iv, true)
                    holder.setImageResource(R.id.read_icon_iv, R.mipmap.edu_filecatalogue_ficon_watched)
                } else {
                    holder.setVisible(R.id.read_icon_iv, false)
                }
            } else if (type == CoursesScheduleType.OnLive.type) {
                // When sequential unlock is on, a row that was never played shows a lock unless it
                // is the current video, and a played row shows the watched icon only once it has
                // been looked at.
                if (orderUnlockConfig == 1) {
                    if (isPlayed) {
                        // Hidden first so a recycled holder does not keep a lock icon from another
                        // row.
                        holder.setVisible(R.id.read_icon_iv, false)
                        if (isLooked) {
                            holder.setVisible(R.id.read_icon_iv, true)
                            holder.setImageResource(R.id.read_icon_iv, R.mipmap.edu_filecatalogue_ficon_watched)
                        }
                    } else {
                        //是否可以播放
                        if (videoId == getDefaultVideoId()) {
                            holder.setVisible(R.id.read_icon_iv, false)
                        } else {
                            holder.setVisible(R.id.read_icon_iv, true)
                            holder.setImageResource(R.id.read_icon_iv, R.mipmap.icon_video_lock)
                        }

                    }
                } else {
                    // When sequential unlock is off, the icon just reflects whether the row was
                    // watched.
                    if (isLooked) {
                        holder.setVisible(R.id.read_icon_iv, true)
                        holder.setImageResource(R.id.read_icon_iv, R.mipmap.edu_filecatalogue_ficon_watched)
                    } else {
                        holder.setVisible(R.id.read_icon_iv, false)
                    }

                }
            }

        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: CoursesScheduleSectionEntity) {
        helper.setText(R.id.schedule_title_tv, item.model.title)
    }

    /**
     * The type is stored before super.setList, so the rebind triggered by the new list already
     * uses the new rules.
     */
    fun setList(list: Collection<CoursesScheduleSectionEntity>?, type: Int) {
        this.type = type
        super.setList(list)
    }


    fun setCurrentPlayUrl(id: String) {
        run lit@ {
            // Stops at the first row whose videoId, passed through data, equals id. If no row
            // matches, id and currentPlayIndex keep their old values.
            data.forEachIndexed { index, coursesScheduleSectionEntity ->
                if (data(coursesScheduleSectionEntity.model.videoId) == id) {
                    Log.e("TAG", "setCurrentPlayUrl:--------" + data[index].model.name + "---------------------------")
                    this.id = id
                    data[index].model.isPlayed = true
                    currentPlayIndex = index
                    return@lit
                }
            }
        }

        // Adapter positions are data index plus one here. Example: moving from index 0 to index 3
        // refreshes positions 1 and 4, then oldPlayIndex becomes 3.
        notifyItemChanged(oldPlayIndex + 1)
        notifyItemChanged(currentPlayIndex + 1)
        oldPlayIndex = currentPlayIndex
    }

    /**
     * position must be a valid data index, because the log line reads data[position] before the
     * loop runs.
     */
    fun setCurrentPlayFinish(position: Int) {
        Log.e("TAG", "setCurrentPlayFinish--------" + data[position].model.name + "-----------" + position + "----------------")
        run lit@ {
            data.forEachIndexed { ind, coursesScheduleSectionEntity ->
                if (position == ind) {
                    data[ind].model.isLooked = true
                    notifyItemChanged(position + 1)
                    return@lit
                }

            }
        }


    }

    fun setCurrentPlayFinish() {
        // Marks the row from the last setCurrentPlayUrl call, or index 0 if none has matched yet.
        data[currentPlayIndex].model.isLooked = true
        Log.e("TAG", data[currentPlayIndex].model.name + "---------------------------------------------->")
        notifyItemChanged(currentPlayIndex + 1)
    }

    fun getDefaultVideoId(): String {
        return id
    }


}
