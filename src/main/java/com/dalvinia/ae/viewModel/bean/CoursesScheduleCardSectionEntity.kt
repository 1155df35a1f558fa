/*
 * Wraps a CoursesScheduleCardBean as a section-list entry. The header flag is stored once at
 * construction and returned unchanged by isHeader.
 */
package com.dalvinia.ae.viewModel.bean

import com.chad.library.adapter.base.entity.SectionEntity

class CoursesScheduleCardSectionEntity(isHeader: Boolean, var model: CoursesScheduleCardBean) :
    SectionEntity {
    private val header: Boolean

    init {
        this.header = isHeader
    }

    override val isHeader: Boolean get() {
        return header
    }
}
