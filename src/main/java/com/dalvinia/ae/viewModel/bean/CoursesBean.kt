/*
 * Mutable course item holding title, ids, subject, scores, cover and live time, plus flags for
 * exam state and whether it is the last item.
 */
package com.dalvinia.ae.viewModel.bean

import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.LiveStatus

class CoursesBean {
    var isExamCourse: Int = 0
    var isExamCheck: Boolean = false
    var isLastItem: Boolean = false
    var isHasExam: Boolean = false
    /**
     * Stores the Int type code of CoursesScheduleType, defaulting to OnLive's; liveStatus likewise
     * stores LiveStatus's code, defaulting to NoStart's.
     */
    var coursesType: Int = CoursesScheduleType.OnLive.type
    var title = ""
    var coursesId = ""
    var onLiveScore = ""
    var examScore = ""
    var liveStatus = LiveStatus.NoStart.type
    var itemId = ""
    var subjectId = ""
    var subjectName = ""
    var coverUrl = ""
    var isCanExam: Boolean = false
    var liveTime = ""

}
