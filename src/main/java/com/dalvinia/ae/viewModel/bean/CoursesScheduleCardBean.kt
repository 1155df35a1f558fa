/*
 * Mutable holder for a semester name, a semester number and a course name, each defaulting to an
 * empty string.
 */
package com.dalvinia.ae.viewModel.bean

class CoursesScheduleCardBean {
    var semesterName = ""
    var coursesName = ""
    var semesterNum = ""
}
