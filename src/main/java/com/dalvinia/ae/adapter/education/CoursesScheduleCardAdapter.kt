/*
 * Binds a sectioned schedule card list from each entity's model. Headers show the semester name,
 * and items show the course name and semester number. Rows are filled from model fields alone,
 * with no state kept between binds.
 */
package com.dalvinia.ae.adapter.education

import com.dalvinia.ae.R
import com.dalvinia.ae.viewModel.bean.CoursesScheduleCardSectionEntity
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoursesScheduleCardAdapter :
    BaseSectionQuickAdapter<CoursesScheduleCardSectionEntity, BaseViewHolder>
        (R.layout.courses_schedule_card_section_view,
    R.layout.courses_schedule_card_item) {

    override fun convert(holder: BaseViewHolder, item: CoursesScheduleCardSectionEntity) {
        val model = item.model
        holder.setText(R.id.courses_name_tv, model.coursesName)
        holder.setText(R.id.semester_num_tv,model.semesterNum)
    }

    override fun convertHeader(helper: BaseViewHolder, item: CoursesScheduleCardSectionEntity) {
        helper.setText(R.id.semester_name_tv,item.model.semesterName)
    }

}
