/*
 * Binds the sectioned courseware list. Headers show the section's name, and each item shows its
 * name directly followed by its type, with the cover loaded into the icon through
 * ImageLoaderManager.loadAvatarImage.
 */
package com.dalvinia.ae.adapter.education

import com.dalvinia.ae.R
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.viewModel.bean.CoursesResourcesSectionEntity
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 * 课件资料
 *
 */
class CoursewareAdapter :
    BaseSectionQuickAdapter<CoursesResourcesSectionEntity, BaseViewHolder>(
        R.layout.onlive_courses_schedule_section_view,
        R.layout.courseware_list_item
    ) {

    override fun convert(holder: BaseViewHolder, item: CoursesResourcesSectionEntity) {
        // "%s%s" joins the two strings with no separator, so "Unit1" and "pdf" give "Unit1pdf".
        holder.setText(R.id.courseware_name_tv, String.format("%s%s", item.model.name, item.model.type))
        ImageLoaderManager.loadAvatarImage(context,item.model.coverUrl,holder.getView(R.id.icon_iv))
    }

    override fun convertHeader(helper: BaseViewHolder, item: CoursesResourcesSectionEntity) {
        helper.setText(R.id.schedule_title_tv, item.model.name)
    }

}
