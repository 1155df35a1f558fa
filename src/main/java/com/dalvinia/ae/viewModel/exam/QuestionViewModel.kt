/*
 * Holds one exam paper in questionData and keeps it current as the student answers, grades and
 * reviews it. getQuestion parses the paper JSON and stores it, and the answer setters then change
 * the stored questions in place and post that same bean back so observers redraw. checkExam grades
 * the stored paper and writes the isRight flags that getExamErrorList reads, so it has to run
 * first. saveExam turns the answers into a ConfirmExamRequest, and the pause and in-progress flags
 * live in the user info kept by UserDefaultsManager.
 */
package com.dalvinia.ae.viewModel.exam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvinia.ae.data
import com.dalvinia.ae.QuestionType
import com.dalvinia.ae.api.request.ConfirmExamRequest
import com.dalvinia.ae.api.request.ExamAnswerInfo
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.viewModel.bean.QuestionDataBean
import com.dalvinia.ae.viewModel.bean.QuestionInfo
import com.google.gson.Gson

class QuestionViewModel : ViewModel() {
    /**
     * The single paper bean that nearly every method below reads through requireQuestionData and
     * changes in place.
     */
    var questionData = MutableLiveData<QuestionDataBean>()
    var errorQuestionsIndex = MutableLiveData<Int>()
    /**
     * Set to false once every third option tap made through setAnswerSelect, and never set to true
     * in this class.
     */
    var questionProgressData = MutableLiveData<Boolean>()
    /**
     * Counts option taps since the last time questionProgressData was set; setProgress keeps it
     * below 3.
     */
    private var progress = 0

    //获取试卷
    fun getQuestion(questionJsonString: String): QuestionDataBean {
        // Gson fills the bean straight from the server JSON, and the list is read without a null
        // check.
        val bean = Gson().fromJson(questionJsonString, QuestionDataBean::class.java)
        if(bean.list.isNotEmpty()){
            // Only the final question is flagged, and checkIsLastQuestion reads this flag instead
            // of comparing indexes.
            bean.list[bean.list.size-1].isLast = true
        }
        //保存数据
        questionData.value = bean
        return bean
    }


    //获取试卷不判空
    fun requireQuestionData(): QuestionDataBean {
        // Throws if getQuestion has not stored a paper yet.
        return questionData.value!!
    }

    //获取试卷（重做 答案重置 ）
    fun getQuestionResetData(): QuestionDataBean {
        val bean = QuestionDataBean()
        val questionArray = arrayListOf<QuestionInfo>()
        // With no stored paper, the result is an empty bean with the defaults of QuestionDataBean.
        questionData.value?.let {
            bean.coursesTitle = it.coursesTitle
            // The same QuestionInfo objects are cleared and reused, so the paper in questionData
            // is reset as well.
            it.list.forEach { questionInfo ->
                questionInfo.answerSelectContentList = arrayListOf()
                questionInfo.isAnswer = false
                questionInfo.isRight = false
                questionInfo.isNoScore = false
                questionInfo.isNoScore = false
                // Every option loses its select, right and error marks, which getExamErrorList and
                // setAnswerSelect had set.
                questionInfo.answerList.forEachIndexed { index, _ ->
                    questionInfo.answerList[index].isSelect = false
                    questionInfo.answerList[index].isRight = false
                    questionInfo.answerList[index].isError = false
                }
                questionArray.add(questionInfo)
            }
            bean.list = questionArray
        }

        return bean
    }

    private fun setProgress(index: Int) {
        progress = index
        // Example: starting from 0, three calls of setQuestionProgress raise the count to 3, which
        // sets false and goes back to 0.
        if (progress >= 3) {
            questionProgressData.value = false
            progress = 0

        }
    }

    //获取错误的
    fun getExamErrorList(): QuestionDataBean {
        val bean = requireQuestionData()
        val errorBean = QuestionDataBean()
        val questionArray = arrayListOf<QuestionInfo>()
        // Only questions with isRight false are kept, so this needs the flags that checkExam
        // writes.
        bean.list.forEach { questionInfo ->
            if (!questionInfo.isRight && (questionInfo.type == QuestionType.Blank.type
                        || questionInfo.type == QuestionType.Subjective.type)
            ) {
                // Blank and subjective questions have no options to mark, so they are added
                // unchanged.
                questionArray.add(questionInfo)
            } else if (!questionInfo.isRight) {
                val answerList = questionInfo.answerList
                //正确答案
                answerList.forEachIndexed { index, answerInfo ->
                    if (answerInfo.isRightAnswer) {
                        // Marks every correct option, so the review shows the right answer even
                        // when it was not chosen.
                        answerList[index].isRight = true
                    }
                }
                //选择的答案
                answerList.forEachIndexed { index, answerInfo ->
                    if (answerInfo.isSelect && !answerInfo.isRightAnswer) {
                        // A chosen option that is wrong is shown as an error. A chosen correct
                        // option keeps isRight true from the loop above.
                        answerList[index].isRight = false
                        answerList[index].isError = true
                    }
                }
                questionInfo.answerList = answerList
                questionArray.add(questionInfo)
            }

        }
        errorBean.coursesTitle = bean.coursesTitle
        errorBean.list = questionArray
        return errorBean
    }

    //检查是否有未完成的考试
    fun checkIsHasPauseExam(): Boolean {
        // Both checks and resets read the stored user info on each call. Nothing is cached here.
        return UserDefaultsManager.getUserInfo().isPauseExam
    }

    //重置未完成考试状态
    fun resetPauseExam() {
        val userInfo = UserDefaultsManager.getUserInfo()
        userInfo.isPauseExam = false
        userInfo.pauseTime = 0
        // Clears pauseTime as well as the flag before writing the user info back.
        UserDefaultsManager.saveInfo(userInfo)
    }//检查是否有未完成的考试

    fun checkIsHasExamIng(): Boolean {
        return UserDefaultsManager.getUserInfo().isExamIng
    }

    //重置未完成考试状态
    fun resetExamIng() {
        val userInfo = UserDefaultsManager.getUserInfo()
        userInfo.isExamIng = false
        userInfo.pauseTime = 0
        UserDefaultsManager.saveInfo(userInfo)
    }

    fun setQuestionProgress() {
        setProgress(progress + 1)
    }

    //检查试卷（考试结束）
    fun checkExam(): QuestionDataBean {
        // Grades the stored questions in place and returns the same bean.
        val bean = requireQuestionData()
        bean.list.forEachIndexed { index, questionInfo ->
            if (!questionInfo.isAnswer) {
                // An unanswered question is always wrong, whatever its type.
                bean.list[index].isRight = false
            } else if (questionInfo.type == QuestionType.Single.type) {
                questionInfo.answerList.forEach { answerInfo ->
                    if (answerInfo.isSelect && answerInfo.isRightAnswer) {
                        // A single-choice question is marked right when any chosen option is a
                        // correct one. Nothing in this branch sets it to false.
                        bean.list[index].isRight = true
                    }
                }
            } else {
                if (questionInfo.type == QuestionType.Multiple.type) {
                    // Starts right and turns wrong on any mismatch. Example: correct options A and
                    // C; choosing A and C stays right, while choosing only A, or A, B and C, is
                    // wrong.
                    bean.list[index].isRight = true
                    questionInfo.answerList.forEach { answerInfo ->
                        if (answerInfo.isRightAnswer && !answerInfo.isSelect) {
                            bean.list[index].isRight = false
                        } else if (answerInfo.isSelect && !answerInfo.isRightAnswer) {
                            bean.list[index].isRight = false
                        }
                    }

                }
                if (questionInfo.type == QuestionType.Subjective.type) {
                    // Subjective answers are only flagged as having no score here, and their
                    // isRight flag is left as it was.
                    bean.list[index].isNoScore = true
                }

            }
        }


        return bean
    }

    //考试过程中保存答案
    fun saveExam(isFinish: Boolean): ConfirmExamRequest {
        val confirmExam = ConfirmExamRequest()
        // With no paper stored, recordId, studentTestId and submitTest keep their defaults, yet
        // the loop below still throws through requireQuestionData.
        questionData.value?.let {
            confirmExam.recordId = it.recordId.data()
            confirmExam.studentTestId = it.studentTestId.data()
            confirmExam.isSubmitTest = isFinish
        }

        val list = arrayListOf<ExamAnswerInfo>()
        // One ExamAnswerInfo for each question, in paper order, carrying the chosen option titles
        // or text and the image path.
        requireQuestionData().list.forEach {
            val item = ExamAnswerInfo()
            item.questionsId = it.id.data()
            item.studentAnswerUrl = it.answerUrl.data()
            item.studentAnswer = it.answerSelectContentList
            list.add(item)
        }
        confirmExam.list = list
        return confirmExam

    }

    /**
     * 设置单选/多选
     * @param questionIndex 大题下标
     * @param answerIndex 选项下标
     * @return 是否为单选
     */
    fun setAnswerSelect(questionIndex: Int, answerIndex: Int): Boolean {
        // Assumes a stored paper and valid indexes; a bad index throws.
        val bean = questionData.value!!
        val questionInfo = bean.list[questionIndex]
        // Set before the type check; the multiple-choice branch clears it again if no option ends
        // up chosen.
        bean.list[questionIndex].isAnswer = true
        //单选
        val isSingle = if (questionInfo.type == QuestionType.Single.type) {
            for (i in 0 until questionInfo.answerList.size) {
                // Every option is cleared first, so a single-choice question can hold only the
                // tapped option.
                bean.list[questionIndex].answerList[i].isSelect = false
            }
            bean.list[questionIndex].answerSelectContentList =
                arrayListOf(bean.list[questionIndex].answerList[answerIndex].iconTitle) //只选一个项目
            bean.list[questionIndex].answerList[answerIndex].isSelect = true
            true
        } else {
            //多选
            bean.list[questionIndex].answerSelectContentList.clear()
            // A tap switches the option on or off, so tapping it again takes it back.
            bean.list[questionIndex].answerList[answerIndex].isSelect =
                !bean.list[questionIndex].answerList[answerIndex].isSelect //可以选多个项目
            var isNoSelect = true
            // Rebuilds the chosen titles from scratch in option order, not in tap order. Example:
            // with A chosen, tapping C gives [A, C], and tapping A again then gives [C].
            for (i in 0 until questionInfo.answerList.size) {
                if (bean.list[questionIndex].answerList[i].isSelect) {
                    if (bean.list[questionIndex].answerSelectContentList.isEmpty()) {
                        bean.list[questionIndex].answerSelectContentList =
                            arrayListOf(bean.list[questionIndex].answerList[i].iconTitle)
                    } else {
                        val answerContentArray =
                            bean.list[questionIndex].answerSelectContentList
                        answerContentArray.add(bean.list[questionIndex].answerList[i].iconTitle)
                        bean.list[questionIndex].answerSelectContentList = answerContentArray
                    }
                    isNoSelect = false
                }
            }
            if (isNoSelect) {
                bean.list[questionIndex].isAnswer = false
            }

            false
        }
        // Tells observers to redraw only the changed item, while the text and image setters below
        // set isRefresh to false.
        bean.isRefresh = true
        bean.refreshItem = questionIndex
        // postValue hands the bean to observers later on the main thread, while the changes above
        // are already in the stored bean.
        questionData.postValue(bean)
        setQuestionProgress()
        return isSingle
    }

    //设置主观题文字答案
    fun setAnswerSubjective(questionIndex: Int, content: String) {
        val bean = requireQuestionData()
        bean.list[questionIndex].isAnswer = true
        bean.list[questionIndex].answerSelectContentList = arrayListOf(content)
        // An empty text counts as no answer, though the list still holds that one empty string.
        if (content.isEmpty()) {
            bean.list[questionIndex].isAnswer = false
        }
        bean.isRefresh = false
        bean.refreshItem = 0
        questionData.postValue(bean)
    }

    //设置填空题
    fun setAnswerBlank(questionIndex: Int, content: String) {
        val bean = requireQuestionData()
        // Same rule as the subjective text: the text is stored, then emptied text clears isAnswer.
        bean.list[questionIndex].run {
            isAnswer = true
            answerSelectContentList = arrayListOf(content)
        }
        if (content.isEmpty()) {
            bean.list[questionIndex].isAnswer = false
        }
        bean.isRefresh = false
        bean.refreshItem = 0
        questionData.postValue(bean)
    }

    //设置主观题答案
    fun setAnswerImgPath(questionIndex: Int, imgPath: String) {
        val bean = requireQuestionData()
        bean.list[questionIndex].isAnswer = true
        bean.list[questionIndex].answerUrl = imgPath
        bean.isRefresh = false
        bean.refreshItem = 0
        // Also records which question the image belongs to, in currentIndex.
        bean.currentIndex = questionIndex
        questionData.postValue(bean)
    }

    //设置主观题答案-重置答案
    fun setNoAnswerImgPath(questionIndex: Int) {
        val bean = requireQuestionData()
        bean.list[questionIndex].isAnswer = false
        // Sets the image path to an empty string and clears isAnswer, so the question counts as
        // unanswered again.
        bean.list[questionIndex].answerUrl = ""
        bean.isRefresh = false
        bean.refreshItem = 0
        questionData.postValue(bean)
    }

    //是否是最后一题
    fun checkIsLastQuestion(questionIndex: Int): Boolean {
        val bean = requireQuestionData()
        val questionInfo = bean.list[questionIndex]
        return questionInfo.isLast
    }

    fun getNotAnswerNum(): Int {
        var notAnswerNum = 0
        // Counts questions with isAnswer false, using the same flag the setters above set and
        // clear.
        requireQuestionData().list.forEach { questionInfo ->
            if (!questionInfo.isAnswer) {
                notAnswerNum++
            }
        }
        return notAnswerNum
    }

    fun getQuestionType(questionIndex: Int): Int {
        val bean = requireQuestionData()
        return bean.list[questionIndex].type
    }

    //获取限制时间
    fun getQuestionLimitTime(questionData: QuestionDataBean?): Long {
        // Time left until start plus limit, never below zero. Example: start 1000, limit 600: at
        // 1300 it returns 300, and at 1700 it returns 0.
        val nowTime = Helper.getTimeStamp() //当前时间戳
        //服务器返回的时间戳
        val startTime = questionData?.startTime.data()
        val limitTime = questionData?.questionTotalLimitTime.data()
        val endTime = startTime + limitTime

        //限时
        return if (nowTime >= endTime) {
            0
        } else {
            (endTime - nowTime)
        }
    }

}
