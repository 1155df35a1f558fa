/*
 * Flattens typed courseware groups into one sectioned list and caches it in LiveData for later
 * reads. It also converts a selected item into the bean used to open it.
 * getCoursewareDataByStudyModel must run before getCoursewareData returns anything but null.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvinia.ae.viewModel.bean.CoursesResourcesList
import com.dalvinia.ae.viewModel.bean.CoursesResourcesSectionEntity
import com.dalvinia.ae.viewModel.bean.StudyCoursesScheduleResourcesInfo
import com.dalvinia.ae.viewModel.bean.StudyCoursewareDataBean

class CoursewareViewModel : ViewModel() {
    private var coursewareData = MutableLiveData<MutableList<CoursesResourcesSectionEntity>>()
    fun getCoursewareDataByStudyModel(coursewareList: CoursesResourcesList): MutableList<CoursesResourcesSectionEntity> {
        // This local variable shadows the field of the same name, which is why the store below
        // goes through this.
        val coursewareData = mutableListOf<CoursesResourcesSectionEntity>()
        // Each group contributes a header entry flagged true that carries only its name, followed
        // by one entry flagged false per material. A group with no materials still gets its
        // header. Example: groups with three and zero materials give five entries.
        coursewareList.forEach {typeData->
            coursewareData.add(
                CoursesResourcesSectionEntity(
                    true,
                    StudyCoursesScheduleResourcesInfo().apply {
                        name = typeData.name
                    }
                )
            )
            typeData.materialList.forEach { courseware ->
                    coursewareData.add(
                        CoursesResourcesSectionEntity(
                            false,
                            StudyCoursesScheduleResourcesInfo().apply {
                                id = courseware.id
                                name = courseware.name
                                coverUrl = courseware.coverUrl
                                materialsUrl = courseware.materialsUrl
                                type = courseware.type
                                sort = courseware.sort
                            }
                        )
                    )
            }
        }
        // Assigning value directly requires the main thread.
        this.coursewareData.value = coursewareData
        return coursewareData
    }
    fun getCoursewareData(): MutableList<CoursesResourcesSectionEntity>? {
        return this.coursewareData.value
    }
    /**
     * Copies only id, materialsUrl, name and type; coverUrl and sort are not carried over.
     */
    fun getStudyCoursewareDataByPre(model: StudyCoursesScheduleResourcesInfo): StudyCoursewareDataBean {
        val studyCoursewareData = StudyCoursewareDataBean()
        studyCoursewareData.id=model.id
        studyCoursewareData.materialsUrl=model.materialsUrl
        studyCoursewareData.name=model.name
        studyCoursewareData.type=model.type
        return studyCoursewareData
    }
}
