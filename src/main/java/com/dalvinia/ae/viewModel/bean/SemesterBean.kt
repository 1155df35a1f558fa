/*
 * One selectable semester, with study and exam periods stored as strings, tuition payment status
 * and tips, and open, current and started flags.
 */
package com.dalvinia.ae.viewModel.bean

class SemesterBean {
    var isSelect = false
    var id = ""
    var name = ""
    var studyTime = ""
    var examTime = ""
    var studyStartTime = ""
    var studyEndTime = ""
    var examStartTime = ""
    var examEndTime = ""
    var paySchoolYear = 0
    var isOpen = false
    var isPayTuition = false
    var isNow = false
    var payTuitionTips = ""
    var isStart = false
}
