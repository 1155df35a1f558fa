/*
 * Mutable score record for a course. The three scores are typed Number, so they can hold integer
 * or decimal values.
 */
package com.dalvinia.ae.viewModel.bean

class CoursesScoreBean {
    var coursesName = ""
    var totalScore:Number = 0
    var coursesScore:Number = 0
    var examScore:Number = 0
    var examStatus = 0
    var examStatusName = ""
    var ordinaryPercent = 0
    var examPercent = 0
}
