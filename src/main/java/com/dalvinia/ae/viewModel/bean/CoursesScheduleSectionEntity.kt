/*
 * Wraps a CoursesScheduleBean as a section-list entry. The constructor's header flag is kept in a
 * private field and reported unchanged by isHeader.
 */
package com.dalvinia.ae.viewModel.bean

import com.chad.library.adapter.base.entity.SectionEntity

class CoursesScheduleSectionEntity(isHeader: Boolean, var model: CoursesScheduleBean) :
    SectionEntity{
    private val header: Boolean
    init {
        this.header = isHeader
    }

    override val isHeader: Boolean get() = header


}
