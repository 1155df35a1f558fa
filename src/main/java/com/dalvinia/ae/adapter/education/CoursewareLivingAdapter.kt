/*
 * Binds courseware items as a flat list with no headers, using the same row layout, text and cover
 * loading as the sectioned courseware list.
 */
package com.dalvinia.ae.adapter.education

import com.dalvinia.ae.R
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.viewModel.bean.CoursesResourcesSectionEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 * 课件资料
 *
 */
class CoursewareLivingAdapter :
    BaseQuickAdapter<CoursesResourcesSectionEntity, BaseViewHolder>(R.layout.courseware_list_item) {

    override fun convert(holder: BaseViewHolder, item: CoursesResourcesSectionEntity) {

        // The name and type are joined with no separator between them.
        holder.setText(R.id.courseware_name_tv, String.format("%s%s", item.model.name, item.model.type))
        ImageLoaderManager.loadAvatarImage(context,item.model.coverUrl,holder.getView(R.id.icon_iv))
    }
}
