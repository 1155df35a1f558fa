/*
 * Converts a score model into one bean per score entry, passing each course, score and status
 * field through data().
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.ViewModel
import com.dalvinia.ae.data
import com.dalvinia.ae.model.education.StudentTeachScoreModel
import com.dalvinia.ae.viewModel.bean.CoursesScoreBean

class CoursesScoreViewModel : ViewModel() {
    fun getDataByModel(data: StudentTeachScoreModel): MutableList<CoursesScoreBean> {
        val dataList = mutableListOf<CoursesScoreBean>()
        // A null scoreList yields an empty list. A null entry still yields a bean, with each of
        // its fields taken from data(null).
        data.scoreList?.forEach { score ->
            val coursesScoreBean = CoursesScoreBean()
            coursesScoreBean.let {
                it.coursesName = data(score?.courseName)
                it.totalScore = data(score?.totalScore)
                it.coursesScore = data(score?.peacetimeScore)
                it.examScore = data(score?.examScore)
                it.examStatus = data(score?.status)
                it.examStatusName = data(score?.examStatusName)
                // Both percentages come from the model rather than the entry, so every bean shares
                // them. Each fraction is scaled by 100 and truncated to an Int; for example, 0.4
                // gives 40.
                it.ordinaryPercent = (data(data.peacetimePercent) * 100).toInt()
                it.examPercent = (data(data.examPercent) * 100).toInt()
            }
            dataList.add(coursesScoreBean)
        }
        return dataList
    }
}
