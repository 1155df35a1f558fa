/*
 * Holds one course entry with its ids, image, name, total and completed class hours, and study
 * status.
 */
package com.dalvinia.ae.viewModel.bean

class PreCoursesBean {
    var id = ""
    var coursesId = ""
        var coursesImage = ""
    var coursesName = ""
    var classHour = 0
    var studyStatus = 1  //0是未购买 1是学习中 2是完成
    var completeClassHour:Int = 0

    /**
     * Lists every field by name so the whole entry can be logged at once.
     */
    override fun toString(): String {
        return "PreCoursesBean(id='$id', coursesId='$coursesId', coursesImage='$coursesImage', coursesName='$coursesName', classHour=$classHour, studyStatus=$studyStatus, completeClassHour=$completeClassHour)"
    }


}
