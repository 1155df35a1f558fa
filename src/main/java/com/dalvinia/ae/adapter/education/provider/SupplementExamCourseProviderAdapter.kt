/*
 * Registers a row type for makeup-exam items that reuses the exam row layout; its convert writes
 * nothing, so these rows show the layout's default content.
 */
package com.dalvinia.ae.adapter.education.provider

import com.dalvinia.ae.R
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.view_type.CourseItemType
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SupplementExamCourseProviderAdapter:BaseItemProvider<CourseInfo>() {
    override val itemViewType = CourseItemType.SUP_EXAM_ITEM.value
    override val layoutId = R.layout.item_course_exam
    override fun convert(helper: BaseViewHolder, item: CourseInfo) {
    }
}
