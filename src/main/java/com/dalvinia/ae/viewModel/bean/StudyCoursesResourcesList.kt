/*
 * Holds one catalogue's name and its resource entries; every field has a default value.
 */
package com.dalvinia.ae.viewModel.bean

data class StudyCoursesResourcesList (
    var catalogueId: String = "",
    var name: String = "",
    var materialList: MutableList<StudyCoursesScheduleResourcesInfo> = mutableListOf()
)
