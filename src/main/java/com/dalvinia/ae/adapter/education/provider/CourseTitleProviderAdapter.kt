/*
 * Renders header rows of the course list. Its view type is HEADER, and it puts the subject name
 * into tv_title.
 */
package com.dalvinia.ae.adapter.education.provider

import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.view_type.CourseItemType
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseTitleProviderAdapter : BaseItemProvider<CourseInfo>() {
    override val itemViewType=CourseItemType.HEADER.value
    override val layoutId= R.layout.item_course_title
    override fun convert(helper: BaseViewHolder, item: CourseInfo) {
        helper.setText(R.id.tv_title,item.subjectName.data())
    }
}
