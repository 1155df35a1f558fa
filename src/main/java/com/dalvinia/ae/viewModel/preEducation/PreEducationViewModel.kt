/*
 * Turns server models into the view-layer beans that the pre-education screens show.
 * getDataByModel maps each coach study entry to a PreCoursesBean and keeps the list in a LiveData,
 * which getCourseList reads back, so getCourseList returns null until getDataByModel has run once.
 * getQuestionDataByMockTestModel flattens a mock exam's question groups into one QuestionDataBean
 * list. It tags each question with a type taken from its group's name and records which options
 * are correct.
 */
package com.dalvinia.ae.viewModel.preEducation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.QuestionType
import com.dalvinia.ae.QuestionTypeString
import com.dalvinia.ae.data
import com.dalvinia.ae.model.exam.MockExamEntity
import com.dalvinia.ae.model.preEducation.StudentCoachModel
import com.dalvinia.ae.viewModel.bean.AnswerInfo
import com.dalvinia.ae.viewModel.bean.PreCoursesBean
import com.dalvinia.ae.viewModel.bean.QuestionDataBean
import com.dalvinia.ae.viewModel.bean.QuestionInfo

class PreEducationViewModel : ViewModel() {
    /**
     * Lazily created holder for the last mapped course list; it starts with no value.
     */
    private val modelData: MutableLiveData<List<PreCoursesBean>> by lazy { MutableLiveData<List<PreCoursesBean>>() }

    fun getCourseList(): List<PreCoursesBean>? {
        return modelData.value
    }

    /**
     * des: 将model转成VM的数据结构
     */
    fun getDataByModel(data: StudentCoachModel): List<PreCoursesBean> {

        val coaches = data.coachStudyList

        val preCourses = arrayListOf<PreCoursesBean>()
        coaches.forEach {
            val coursesBean = PreCoursesBean()
            coursesBean.id = it.id
            // Both id and coursesId take the entry's id, so the two fields match for every bean
            // built here.
            coursesBean.coursesId = it.id
            coursesBean.coursesImage = it.coverUrl
            coursesBean.coursesName = it.subjectName
            coursesBean.classHour = it.classHour
            coursesBean.studyStatus = it.studyStatus
            coursesBean.completeClassHour = it.completeClassHour
            preCourses.add(coursesBean)
        }

        // Setting value requires the main thread; the cached list is what getCourseList later
        // returns.
        modelData.value = preCourses
        return preCourses
    }

    fun getQuestionDataByMockTestModel(data: MockExamEntity, coursesModel: PreCoursesBean): QuestionDataBean {
        val modelBean = QuestionDataBean()
        modelBean.coursesTitle = coursesModel.coursesName
        val contentList = arrayListOf<QuestionInfo>()
        // Each element is a question group; its name sets the type shared by every question in it.
        data.forEach { item ->
            val paperType = when (item.name) {
                QuestionTypeString.Multiple.title -> QuestionType.Multiple.type
                QuestionTypeString.Blank.title -> QuestionType.Blank.type
                QuestionTypeString.Subjective.title -> QuestionType.Subjective.type
                else -> QuestionType.Single.type
            }
            // An empty group is skipped; the groups after it are still read.
            if (item.randomQuestions.isNullOrEmpty()) {
                return@forEach
            }
            item.randomQuestions.forEach {
                val questions = QuestionInfo()
                questions.id = data(it?.id)
                questions.title = data(it?.content)
                questions.type = paperType
                questions.typeString = data(item.name)
                val answers = arrayListOf<AnswerInfo>()
                // 正确答案：选项下标 -> 选项标题
                val contentMap = mutableMapOf<Int, String>()
                // count advances for every option, whether correct, wrong or null, so a map key is
                // the option's position in randomAnswer: options [A wrong, B right, C right] give
                // {1: B, 2: C}.
                var count = 0
                it?.randomAnswer?.forEach {
                    val answer = AnswerInfo()
                    if (it?.title != null) {
                        answer.iconTitle = it.title
                    }
                    // The option's content is preferred as its display text; the title is used
                    // only when content is null.
                    if (it?.content != null) {
                        answer.title = it.content
                    } else if (it?.title != null) {
                        answer.title = it.title
                    }
                    answer.isRightAnswer = it?.isTrue ?: false
                    if (data(it?.isTrue)) {
                        contentMap[count] = data(it?.title)
                    }
                    count++
                    answers.add(answer)
                }
                questions.answerReferContentMap = contentMap
                questions.answerList = answers
                contentList.add(questions)
            }
        }
        modelBean.list = contentList
        return modelBean
    }
}
