/*
 * Turns exam and course responses into the objects the screens display. A fresh test becomes a
 * QuestionDataBean of typed questions with options and a time limit. A resumed test then lays its
 * saved answers and remaining time onto that same bean, so
 * getQuestionDataBySubjectContinueTestModel needs model.list to be filled by the fresh-test parser
 * first. A student's course model is flattened into one list of header rows and items.
 * getCurrentSemester reads the stored user info and records the chosen semester in
 * currentSelectSemesterId and selectSemesterIndex, and the LiveData fields hold semester, top-card
 * and exam-status data for observers.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.QuestionType
import com.dalvinia.ae.QuestionTypeString
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.manager.UserInfoEntity
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.model.education.AlreadyAnswer
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.model.education.StudentCardTopInfoModel
import com.dalvinia.ae.model.education.StudentCourseModel
import com.dalvinia.ae.model.education.StudentExamStatus
import com.dalvinia.ae.model.education.TestInfo
import com.dalvinia.ae.viewModel.bean.AnswerInfo
import com.dalvinia.ae.viewModel.bean.QuestionDataBean
import com.dalvinia.ae.viewModel.bean.QuestionInfo
import com.dalvinia.ae.viewModel.bean.SemesterBean
import com.dalvinia.ae.view_type.CourseItemType

class EducationSaasViewModel : ViewModel() {
    var semesterData = MutableLiveData<SemesterBean>()
    val studentTopCardInfo = MutableLiveData<StudentCardTopInfoModel>()
    var studentExamStatus = MutableLiveData<StudentExamStatus>()
    /**
     * Captured once when the view model is built; getCurrentSemester reads its semester list and
     * current index.
     */
    val userInfo: UserInfoEntity = UserDefaultsManager.userInfo
    /**
     * Set by getCurrentSemester to the chosen semester's id; it stays empty until then, or when no
     * semester applies.
     */
    var currentSelectSemesterId = ""
    /**
     * One-based position of the chosen semester, so stored index 0 gives 1; it stays 1 when
     * getCurrentSemester finds no semesters.
     */
    var selectSemesterIndex = 1
    /**
     * Fills the given bean in place and returns it, and a null test leaves the bean untouched.
     * Both limit fields get examinationTime times 60, so 90 becomes 5400. Each group that has
     * questions adds them in order, and the result replaces any earlier list.
     */
    fun getQuestionDataBySubjectTestModel(data: TestInfo?,questionDataBean:QuestionDataBean): QuestionDataBean {
        if (data == null){
            return  questionDataBean
        }
        questionDataBean.questionTotalLimitTime = data.examinationTime.data() * 60L
        questionDataBean.questionLimitTime = data.examinationTime.data() * 60L
        val list = ArrayList<QuestionInfo>()
        data.groupList?.forEach { itemGroup ->
            //题目
            if (itemGroup?.questionsList.isNullOrEmpty()) return@forEach
            val  typeQuestionString = itemGroup?.typeName.data()
            // Maps the group's type name to a question type; any name that matches none of the
            // three titles becomes Single.
            val typeQuestion = when(typeQuestionString){
                QuestionTypeString.Multiple.title->QuestionType.Multiple.type
                QuestionTypeString.Blank.title->QuestionType.Blank.type
                QuestionTypeString.Subjective.title->QuestionType.Subjective.type
                else->QuestionType.Single.type
            }
            itemGroup?.questionsList?.forEach { questions ->
                val questionInfo = QuestionInfo()
                questionInfo.id = questions?.id.data()
                questionInfo.questionsScore = questions?.score.data().toInt()
                questionInfo.title = questions?.content.data()
                //组中题目类型
                questionInfo.type = typeQuestion
                questionInfo.typeString = typeQuestionString
               val answerInfoList = ArrayList<AnswerInfo>()
               if (!questions?.answerList.isNullOrEmpty()) {
                   questions!!.answerList!!.forEach {
                       val answerInfo = AnswerInfo()
                       // iconTitle keeps the option label that saved answers are matched against
                       // on resume. The shown title uses content and falls back to that label.
                       it?.title?.let { itemTitle ->
                           answerInfo.iconTitle = itemTitle.data()
                       }
                       if (it?.content != null){
                           answerInfo.title = it.content!!
                       }
                       else{
                           if(it?.title != null){
                               answerInfo.title = it.title!!
                           }
                       }
                       answerInfoList.add(answerInfo)
                   }
               }
                questionInfo.answerList = answerInfoList
               list.add(questionInfo)
            }
        }
        questionDataBean.list = list
        return  questionDataBean
    }

    /***
     * 解析继续考试 答案
     * data list<答案类型>
     * model :QuestionDataBean
     *
     */
     fun getQuestionDataBySubjectContinueTestModel(data: List<AlreadyAnswer>?, model: QuestionDataBean): QuestionDataBean {
         val currentTimeStamp = Helper.getTimeStamp()
         val endTimeStamp = model.endTime.data()/1000//秒
        // Remaining time is end minus now in seconds, so end 1000 and now 400 leaves 600. Once now
        // reaches end, only questionLimitTime is zeroed and the total keeps its old value.
        if (endTimeStamp >= currentTimeStamp){
            model.questionLimitTime = endTimeStamp - currentTimeStamp
            model.questionTotalLimitTime = endTimeStamp - currentTimeStamp
        }
         if (currentTimeStamp >= endTimeStamp) {
             model.questionLimitTime = 0
         }
        // Answers are keyed by question id, so a repeated id keeps the last entry, and
        // studentTestId ends up taken from the last answer.
        val orderedMap: MutableMap<String?, AlreadyAnswer> = LinkedHashMap()
         if (data.isNullOrEmpty())
           return model
        data.forEach {
            model.studentTestId = it.studentTestId.data()
            orderedMap[it.questionsId.data()] = it
        }
        val list =  model.list
        list.forEachIndexed { index, questionInfo ->
         val savedAnswer = orderedMap[questionInfo.id]
            if (savedAnswer != null) {
                // A question counts as answered if it has either a selected answer or a non-empty
                // answer URL.
                if(!savedAnswer.answer.isNullOrEmpty()){
                    model.list[index].isAnswer = true
                }
                if (savedAnswer.answerUrl != null && CommHelper.isNotEmpty(savedAnswer.answerUrl)){
                    model.list[index].isAnswer = true
                }
                model.list[index].answerSelectContentList = savedAnswer.answer ?: ArrayList()
                model.list[index].answerUrl = savedAnswer.answerUrl.data()
                // Multiple choice marks every option whose iconTitle appears in the saved list, so
                // ["A","C"] selects A and C. Other types mark only the option equal to the first
                // saved value.
                if (questionInfo.type == QuestionType.Multiple.type){
                    val answerList = savedAnswer.answer ?: ArrayList()
                    model.list[index].answerSelectContentList = answerList
                    questionInfo.answerList.forEachIndexed { indexChild, answerInfo ->
                        val answerId = answerInfo.iconTitle
                        val indexAnswer = answerList.indexOf(answerId)
                        if(indexAnswer != -1){
                            model.list[index].answerList[indexChild].isSelect = true
                        }
                    }
                }
                else{
                    model.list[index].answerSelectContentList = savedAnswer.answer ?: ArrayList()
                    questionInfo.answerList.forEachIndexed { indexChild, answerInfo ->
                        val answerId = answerInfo.iconTitle
                        if(!savedAnswer.answer.isNullOrEmpty()){
                            if( savedAnswer.answer.first().data()== answerId){
                                model.list[index].answerList[indexChild].isSelect = true
                            }
                        }
                    }
                }
            }
        }
         return model
    }

    /**
     * 设置默认是哪个学期
     */
    fun getCurrentSemester():String{
        // Keeps the default label when there are no semesters or the stored index is negative.
        // Otherwise it takes the name at that index and records the semester's id and one-based
        // position.
        var str = "第一学期"
        val teachPlanSemesters = userInfo.semesterList?.teachPlanSemesterVos ?: mutableListOf()
        if (teachPlanSemesters.isEmpty())return str
        val currentSemesterIndex = userInfo.currentSemesterIndex.data()
        if (currentSemesterIndex >=0){
            currentSelectSemesterId = teachPlanSemesters[currentSemesterIndex].id
            selectSemesterIndex = currentSemesterIndex +1
            str = teachPlanSemesters[currentSemesterIndex].name
        }
        return str
    }
    /**
     * 数据处理
     */
    fun doExecCourseData(model: StudentCourseModel): MutableList<CourseInfo> {
        // Builds one flat list in a fixed order: recorded, exam, live, then make-up, with each
        // section opened by a HEADER row. Items are changed in place: each gets its itemType and a
        // copy of the model's study and exam times. Items with examStatus 6 are left out of the
        // first three sections, while every make-up item is kept.
        val list = mutableListOf<CourseInfo>()
        //在线课程
        if (!model.recordList.isNullOrEmpty()){
            val liveCourseList = model.recordList?.filter {
                it.examStatus != 6
            }?: mutableListOf()
            // The header is added only if at least one item survives the filter.
            if (liveCourseList.isNotEmpty()){
                list.add(CourseInfo(subjectName = "在线课程",itemType = CourseItemType.HEADER.value))
                liveCourseList.forEach {
                    if (it.examStatus != 6){
                        it.itemType = CourseItemType.NORMAL_ITEM.value
                        it.studyStartTime = model.studyStartTime
                        it.studyEndTime = model.studyEndTime
                        it.examStartTime = model.examStartTime
                        it.examEndTime = model.examEndTime
                        list.add(it)
                    }
                }
            }
        }
        //考试课程
        if (!model.examList.isNullOrEmpty()){
            // Unlike the recorded and live sections, this header depends only on examList being
            // non-empty, before any filtering.
            list.add(CourseInfo(subjectName = "考试课程",itemType = CourseItemType.HEADER.value))
            model.examList?.forEach {
                if (it.examStatus != 6){
                    it.itemType = CourseItemType.EXAM_ITEM.value
                    it.studyStartTime = model.studyStartTime
                    it.studyEndTime = model.studyEndTime
                    it.examStartTime = model.examStartTime
                    it.examEndTime = model.examEndTime
                    list.add(it)
                }
            }
        }
        //直播课程
        if (!model.liveList.isNullOrEmpty()){
            val liveCourseList = model.liveList?.filter {
                it.examStatus != 6
            }?: mutableListOf()
            if (liveCourseList.isNotEmpty()){
                list.add(CourseInfo(subjectName = "直播课程",itemType = CourseItemType.HEADER.value))
                liveCourseList.forEach {
                    if (it.examStatus != 6){
                        it.studyStartTime = model.studyStartTime
                        it.studyEndTime = model.studyEndTime
                        it.examStartTime = model.examStartTime
                        it.examEndTime = model.examEndTime
                        it.itemType = CourseItemType.LIVE_ITEM.value
                        list.add(it)
                    }
                }
            }
        }
        //补考课程
        if (!model.makeupList.isNullOrEmpty()){
            list.add(CourseInfo(subjectName = "补考课程",itemType = CourseItemType.HEADER.value))
            model.makeupList?.forEach {
                it.studyStartTime = model.studyStartTime
                it.studyEndTime = model.studyEndTime
                it.examStartTime = model.examStartTime
                it.examEndTime = model.examEndTime
                val isExamCourse = it.isExamCourse.data()
                val courseType =it.courseType.data()
                // The first matching case wins, so an exam course becomes EXAM_ITEM even if its
                // courseType is live.
                when{
                    isExamCourse ->
                        it.itemType = CourseItemType.EXAM_ITEM.value
                    courseType == CoursesScheduleType.Live.type ->
                        it.itemType = CourseItemType.LIVE_ITEM.value
                    else->{
                        it.itemType = CourseItemType.NORMAL_ITEM.value
                    }
                }
                list.add(it)
            }
        }
        return list
    }
}
