/*
 * Binds a sectioned course list in which each course row uses one of two layouts, picked by item
 * type, and headers show a title and an icon. convert fills a row from item.model, sets up the
 * exam button and the live-status views, then draws the row at full or dimmed strength based on
 * isPayTuition and isStart. convertHeader applies the same rule to headers. onMessageEvent
 * replaces both flags and rebinds everything, so the rows only follow the flags when they are
 * changed through it.
 */
package com.dalvinia.ae.adapter.education

import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.dalvinia.ae.LiveStatus
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.extend.utils.extension.setSaturation
import com.dalvinia.ae.viewModel.bean.CoursesSectionEntity
import com.dalvinia.ae.viewModel.bean.SemesterBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.util.XPopupUtils

/**
 *
 * 课程列表
 *
 */
class CoursesListAdapter :
    BaseSectionQuickAdapter<CoursesSectionEntity, BaseViewHolder>(R.layout.item_courses_section_view) {

    /*是否缴纳学费*/
    var isPayTuition = false

    /*是否开始上课*/
    var isStart = false

    /**
     * Registers a layout for TYPE_ONLIVE and for TYPE_LIVE. Both flags are set true here, so rows
     * draw at full strength until onMessageEvent changes them.
     */
    init {
        addItemType(CoursesSectionEntity.TYPE_ONLIVE, R.layout.courses_list_item)
        addItemType(CoursesSectionEntity.TYPE_LIVE, R.layout.live_courses_list_item)
        isPayTuition = true
        isStart = true
    }

    /**
     * Each view this method touches is set in every path, by a reset or by the opposite branch,
     * because holders are recycled and would otherwise keep the previous course's visibility,
     * colour and enabled state.
     */
    override fun convert(holder: BaseViewHolder, item: CoursesSectionEntity) {
        val model = item.model
        val itemPosition = getItemPosition(item)

        if (model.isLastItem)
            holder.setVisible(R.id.line_view, false)
        else
            holder.setVisible(R.id.line_view, true)

        // A click counts only if more than 1000 ms have passed since the last accepted click on
        // this view. For example, clicks at 0 and 600 ms give one event, while clicks at 0 and
        // 1200 ms give two. A Checkable view skips the check. An accepted click is passed to the
        // adapter's item-child click dispatch with the position captured at bind time.
        holder.getView<TextView>(R.id.exam_btn_tv).setOnClickListener {
            val time = System.currentTimeMillis()
            val view = holder.getView<TextView>(R.id.exam_btn_tv)
            if ((time - view.getLastClickTime()) > 1000L || view is Checkable) {
                view.setLastClickTime(time)
                setOnItemChildClick(view, itemPosition)
            }
        }
        holder.setText(R.id.courses_name_tv, model.subjectName)
        holder.setTextColorRes(R.id.exam_score_tv, R.color.descTextColor)
        holder.setGone(R.id.exam_btn_tv, false)
        holder.setEnabled(R.id.exam_btn_tv, true)

        holder.setText(R.id.onLive_score_tv, model.onLiveScore)
        holder.setText(R.id.exam_score_tv, model.examScore)

        val imageView = holder.getView<ImageView>(R.id.courses_image_iv)
        ImageLoaderManager.loadImage(context, model.coverUrl.data(), imageView, 8)
        // The cover width is 30% of the app width, so 1080 px gives 324 px.
        imageView.layoutParams.width =
            (XPopupUtils.getAppWidth(context) * 0.3).toInt()
        // When isHasExam holds, the exam button is gone and isExamCheck recolours the score.
        // Otherwise the button stays visible and is enabled only when isCanExam holds.
        if (model.isHasExam) {
            holder.setGone(R.id.exam_btn_tv, true)
            if (model.isExamCheck)
                holder.setTextColorRes(R.id.exam_score_tv, R.color.BtnBackgroundColor)
        } else {
            if (model.isCanExam)
                holder.setBackgroundResource(R.id.exam_btn_tv, R.drawable.btn_radius_4)
            else {
                holder.setBackgroundResource(R.id.exam_btn_tv, R.drawable.btn_diss_radius_4)
                holder.setEnabled(R.id.exam_btn_tv, false)
            }
        }
        // Live rows first hide both overlays and show the status icon and line. Each liveStatus
        // then turns on its own parts: not started shows the time; in progress shows the time and
        // the in-live overlay; ended shows the review overlay and hides the icon and line.
        if (holder.itemViewType == CoursesSectionEntity.TYPE_LIVE) {
            holder.setGone(R.id.live_in_bg_view, true)
            holder.setGone(R.id.review_bg_view, true)
            holder.setGone(R.id.live_status_iv, false)
            holder.setGone(R.id.live_line_view, false)
            if (model.liveStatus == LiveStatus.NoStart.type)
                holder.setText(R.id.live_time_tv, String.format("直播时间: %s", model.liveTime))
            if (model.liveStatus == LiveStatus.Doing.type) {
                holder.setGone(R.id.live_in_bg_view, false)
                holder.setText(R.id.live_time_tv, String.format("直播时间: %s", model.liveTime))
            }
            if (model.liveStatus == LiveStatus.End.type) {
                holder.setGone(R.id.review_bg_view, false)
                holder.setGone(R.id.live_status_iv, true)
                holder.setGone(R.id.live_line_view, true)
            }
        }

        val onLiveScoreTv = holder.getView<TextView>(R.id.onLive_score_tv)
        val examScoreTv = holder.getView<TextView>(R.id.exam_score_tv)
        // A score that parses as a number, such as "85.5", is drawn at size 14, and any other text
        // at 12.
        onLiveScoreTv.let {
            if (model.onLiveScore.toFloatOrNull() != null)
                it.textSize = 14f
            else
                it.textSize = 12f
        }
        examScoreTv.let {
            if (model.examScore.toFloatOrNull() != null)
                it.textSize = 14f
            else
                it.textSize = 12f
        }
        // When isExamCourse is 1, the on-live score and its title are hidden.
        if (model.isExamCourse == 1) {
            holder.setGone(R.id.onLive_score_title_tv, true)
            holder.setGone(R.id.onLive_score_tv, true)
        } else {
            holder.setGone(R.id.onLive_score_title_tv, false)
            holder.setGone(R.id.onLive_score_tv, false)
        }

        val courseNameTv = holder.getView<TextView>(R.id.courses_name_tv)
        val onLiveScoreTitleTv = holder.getView<TextView>(R.id.onLive_score_title_tv)
        val examScoreTitleTv = holder.getView<TextView>(R.id.exam_score_title_tv)


        // This branch leaves the exam button as set above and enables the review overlay on live
        // rows.
        if (isPayTuition&&isStart) {
            imageView.setSaturation(1f)
            courseNameTv.alpha = 1f
            onLiveScoreTitleTv.alpha = 1f
            examScoreTitleTv.alpha = 1f
            onLiveScoreTv.alpha = 1f
            examScoreTv.alpha = 1f
            if (holder.itemViewType == CoursesSectionEntity.TYPE_LIVE) {
                holder.setBackgroundResource(R.id.review_bg_view, R.drawable.btn_radius_4)
                holder.setEnabled(R.id.review_bg_view, true)
            }
        } else {
            // In the dimmed case, the cover saturation is 0 and the text alpha is 0.6. The exam
            // button, and the review overlay on live rows, are disabled whatever the earlier
            // branches chose.
            imageView.setSaturation(0f)
            courseNameTv.alpha = 0.6f
            courseNameTv.alpha = 0.6f
            onLiveScoreTitleTv.alpha = 0.6f
            examScoreTitleTv.alpha = 0.6f
            onLiveScoreTv.alpha = 0.6f
            examScoreTv.alpha = 0.6f
            holder.setBackgroundResource(R.id.exam_btn_tv, R.drawable.btn_diss_radius_4)
            holder.setEnabled(R.id.exam_btn_tv, false)
            if (holder.itemViewType == CoursesSectionEntity.TYPE_LIVE) {
                holder.setBackgroundResource(R.id.review_bg_view, R.drawable.btn_diss_radius_4)
                holder.setEnabled(R.id.review_bg_view, false)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: CoursesSectionEntity) {
        helper.setText(R.id.section_tv, item.model.title)

        val sectionTv = helper.getView<TextView>(R.id.section_tv)
        val sectionIv = helper.getView<ImageView>(R.id.section_iv)
        // Headers use the full look only when both flags are true, matching the rows.
        if (isPayTuition&&isStart) {
            sectionTv.alpha = 1f
            sectionIv.setSaturation(1f)
        }else{
            sectionTv.alpha = 0.6f
            sectionIv.setSaturation(0f)
        }
    }

    /**
     * Calls notifyDataSetChanged so every header and row is rebound with the new flags.
     */
    fun onMessageEvent(data: SemesterBean) {
        isPayTuition = data.isPayTuition
        isStart = data.isStart
        notifyDataSetChanged()
    }

}
