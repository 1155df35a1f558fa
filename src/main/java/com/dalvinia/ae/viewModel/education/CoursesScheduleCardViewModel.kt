/*
 * Turns a schedule card model into one flat, sectioned list for display. Each current-term and
 * overall course becomes an item entry flagged false. Each non-empty group is preceded by a header
 * entry flagged true, which carries only a section title.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.ViewModel
import com.dalvinia.ae.data
import com.dalvinia.ae.model.education.StudentTeachCoursesScheduleCardModel
import com.dalvinia.ae.viewModel.bean.CoursesScheduleCardBean
import com.dalvinia.ae.viewModel.bean.CoursesScheduleCardSectionEntity

class CoursesScheduleCardViewModel : ViewModel() {
    /**
     * Current-term courses always come before the full course list. An empty group gets no header,
     * so two empty groups give an empty list. Example: two current courses and none overall give
     * three entries, a header followed by the two items.
     */
    fun getDataByModel(studentTeachCoursesScheduleCardModel: StudentTeachCoursesScheduleCardModel): MutableList<CoursesScheduleCardSectionEntity> {
        val dataList=ArrayList<CoursesScheduleCardSectionEntity>()
        val allList=ArrayList<CoursesScheduleCardSectionEntity>()
        val nowList = ArrayList<CoursesScheduleCardSectionEntity>()
        studentTeachCoursesScheduleCardModel.allList.forEach {
            allList.add(
                CoursesScheduleCardSectionEntity(
                    false,
                    CoursesScheduleCardBean().apply {
                        semesterNum=data(it.semesterNo)
                        coursesName=data(it.subjectName)
                    })
            )
        }
        studentTeachCoursesScheduleCardModel.nowList.forEach {
            nowList.add(
                CoursesScheduleCardSectionEntity(
                    false,
                    CoursesScheduleCardBean().apply {
                        semesterNum=data(it.semesterNo)
                        coursesName=data(it.subjectName)
                    })
            )
        }
        // The header is added before its items so that each section's title sits directly above
        // them.
        if (nowList.size>0){
            dataList.add(
                CoursesScheduleCardSectionEntity(
                    true,
                    CoursesScheduleCardBean().apply {
                        semesterName="本学期课表"
                    }
                )
            )
            dataList.addAll(nowList)
        }
        if (allList.size>0){
            dataList.add(
                CoursesScheduleCardSectionEntity(
                    true,
                    CoursesScheduleCardBean().apply {
                        semesterName="所有课程"
                    }
                )
            )
            dataList.addAll(allList)
        }
        return dataList
    }
}
