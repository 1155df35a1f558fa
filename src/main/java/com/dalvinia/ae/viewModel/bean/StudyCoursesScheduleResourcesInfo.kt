/*
 * Describes one resource with its links, type and sort value, defaulting to empty or zero.
 */
package com.dalvinia.ae.viewModel.bean

data class StudyCoursesScheduleResourcesInfo(
    var id: String = "",
    var name: String = "",
    var coverUrl: String = "",
    var materialsUrl: String = "",
    var type: String = "",
    var sort: Int = 0
)
