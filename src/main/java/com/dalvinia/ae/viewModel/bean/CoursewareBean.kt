/*
 * A courseware entry that extends JSectionEntity itself rather than wrapping a model. The header
 * flag defaults to false, so plain items need no argument.
 */
package com.dalvinia.ae.viewModel.bean

import com.chad.library.adapter.base.entity.JSectionEntity

class CoursewareBean (isHeader: Boolean = false):JSectionEntity(){
    private val header : Boolean
    var name = ""
    var materialsId = ""
    init {
        this.header = isHeader
    }

    override val isHeader: Boolean get() {
        return header
    }
}
