/*
 * Section-list entry for a CoursesBean that can override the list's view type. A type of 0 keeps
 * SectionEntity's default header or item type, and any other value is returned as the item type.
 */
package com.dalvinia.ae.viewModel.bean

import com.chad.library.adapter.base.entity.SectionEntity

class CoursesSectionEntity (isHeader: Boolean,var model:CoursesBean):SectionEntity {
    /**
     * Set this to TYPE_ONLIVE or TYPE_LIVE to select a custom view type.
     */
    var type:Int = 0
    private val header : Boolean

    init {
        this.header = isHeader
    }

    // A type of 0 falls back to the default header/item type
    override val itemType: Int get() {
        if (type==0){
            return super<SectionEntity>.itemType
        }else{
            return type
        }
    }
    /**
     * These constants are nonzero, so they never clash with the 0 fallback in itemType.
     */
    companion object{
        val TYPE_ONLIVE = 1
        val TYPE_LIVE = 2
    }

    override val isHeader: Boolean get() {
        return header
    }
}
