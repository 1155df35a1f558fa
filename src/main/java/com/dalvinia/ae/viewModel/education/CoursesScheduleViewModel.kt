/*
 * Maps live-session records into schedule beans, one per record in the same order. The result is
 * stored in LiveData and also returned.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvinia.ae.viewModel.bean.CoursesScheduleBean
import com.dalvinia.ae.viewModel.bean.StudyCoursesScheduleLiveInfo

class CoursesScheduleViewModel : ViewModel() {
    private var liveCoursesScheduleData = MutableLiveData<List<CoursesScheduleBean>>()
    fun getLiveDataByStudyModel(coursesScheduleLiveList: MutableList<StudyCoursesScheduleLiveInfo>): List<CoursesScheduleBean> {
        val coursesScheduleData = mutableListOf<CoursesScheduleBean>()
        coursesScheduleLiveList.forEach {
            val coursesScheduleBean=CoursesScheduleBean()
            coursesScheduleBean.liveId=it.liveId
            coursesScheduleBean.itemId=it.itemId
            coursesScheduleBean.roomId=it.roomId
            coursesScheduleBean.liveRecordId=it.liveStreamingId
            // The display name is the start time, a space, then the end time.
            coursesScheduleBean.name=it.startTime+" "+it.endTime
            // liveStatus is the source status plus one, so a status of 0 becomes 1.
            coursesScheduleBean.liveStatus=it.status+1
            coursesScheduleData.add(coursesScheduleBean)
        }
        // Assigning value directly must happen on the main thread.
        liveCoursesScheduleData.value=coursesScheduleData
        return coursesScheduleData
    }
}
