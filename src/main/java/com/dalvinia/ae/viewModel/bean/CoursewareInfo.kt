/*
 * Data class holding a courseware item's id, name and URL, each defaulting to an empty string.
 */
package com.dalvinia.ae.viewModel.bean

data class CoursewareInfo(var materialsId: String="",
                          var name:String="",
                          var materialsUrl:String=""
                          )
