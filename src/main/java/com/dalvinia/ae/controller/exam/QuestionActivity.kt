/*
 * Runs one question paper in three modes, chosen by the examModel extra. The paper JSON is parsed
 * once by QuestionViewModel, and its LiveData drives page redraws. Answer taps and text arrive
 * from the pages over EventBus and are written back through the view model. A single
 * CountDownTimer drives the clock in either direction. submit() branches three ways: practice is
 * graded locally and sent to the report page, a course exam goes through saveTest, and a tips exam
 * goes through submitTest with the testId and types fetched at start. The stored isExamIng and
 * isPauseExam flags are set here and reset through the view model when the exam or a paused
 * practice ends.
 */
package com.dalvinia.ae.controller.exam

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.ExamModel
import com.dalvinia.ae.QuestionType
import com.dalvinia.ae.adapter.exam.QuestionListAdapter
import com.dalvinia.ae.api.request.StopTestRequest
import com.dalvinia.ae.api.request.StudentTestInfo
import com.dalvinia.ae.api.request.SubjectTestRequest
import com.dalvinia.ae.api.request.SubmitTestRequest
import com.dalvinia.ae.api.request.TestOutRequest
import com.dalvinia.ae.api.request.TestStatusByStudentIdRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityQuestionBinding
import com.dalvinia.ae.event.ClickAnswerCardEvent
import com.dalvinia.ae.event.ClickAnswerEvent
import com.dalvinia.ae.event.ClickBtnErrorModelEvent
import com.dalvinia.ae.event.ClickNextQuestionEvent
import com.dalvinia.ae.event.QuestionAnswerBlankEvent
import com.dalvinia.ae.event.QuestionAnswerImgEvent
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.AnswerCardView
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.model.exam.SubjectTestQuestionInfo
import com.dalvinia.ae.model.exam.SubjectTestTypeInfo
import com.dalvinia.ae.viewModel.exam.QuestionViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 答题：one page per question (QuestionListAdapter in a ViewPager2), previous / next, the answer
 * card, and a clock.
 *
 * - [ExamModel.Test]: a real exam counting down to its time limit, ended by submitting or when the
 *   time runs out. A course exam (the paper carries a studentTestId) saves its answers with
 *   saveTest, every third choice and on leaving, and can be resumed from the education home; it is
 *   submitted with saveTest too, whose answer says whether the score is known yet. An exam started
 *   from the exam tips (the paper carries only its subjectTestId) looks up the student's running
 *   test (getTestStatusByStudentId) and its paper's types (getSubjectTest), and is submitted with
 *   submitTest, or stopped with stopTest when the student leaves it.
 * - [ExamModel.Normal]: practice (mock test, redo), counting up with a pause; at the end the paper
 *   is checked here and shown in the report.
 * - [ExamModel.Error]: the wrong answers of a report, read only.
 */
@Route(path = "/exam/question_index")
class QuestionActivity : BasicActivity() {

    /**
     * Holds an ExamModel.type number, not the enum; every branch compares against .type, and
     * Normal applies when the extra is absent.
     */
    @Autowired @JvmField
    var examModel: Int = ExamModel.Normal.type

    /** The paper as JSON of QuestionDataBean, as every caller builds it. */
    @Autowired @JvmField
    var questionData: String = ""

    private var _binding: ActivityQuestionBinding? = null
    /**
     * Non-null view of _binding, valid from setContentView in onCreate until onDestroy clears it.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: QuestionViewModel
    /**
     * Lazy, so examModel is read only on first use in settingUI, after ARouter injection, and not
     * at construction.
     */
    private val questionListAdapter by lazy { QuestionListAdapter(examModel) }

    /** Seconds left (Test) or spent (Normal) on the clock. */
    private var seconds = 0L
    /**
     * Tracks the practice pause, and tells onDestroy whether the stored pause state needs
     * resetting.
     */
    private var isPause = false

    /** The exam-tips test this paper belongs to, with its paper's questions by id. */
    private var testId = ""
    /**
     * Keyed by questionsId and filled asynchronously by getTipsTest, so testInfos falls back to
     * the local question's own fields for any id not found.
     */
    private val subjectQuestions = mutableMapOf<String, Pair<SubjectTestTypeInfo, SubjectTestQuestionInfo>>()

    /**
     * The ViewPager2 page on screen; previous and next step from it.
     */
    private val current get() = binding.questionMainList.currentItem
    /**
     * A non-empty studentTestId in the parsed paper marks a course exam; an empty one sends submit
     * and quit to the exam-tips endpoints.
     */
    private val isCourseExam get() = viewModel.requireQuestionData().studentTestId.isNotEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before settingUI, which parses the paper through it.
        viewModel = ViewModelProvider(this)[QuestionViewModel::class.java]
        _binding = ActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {
        // Injection must come first: examModel and questionData keep their defaults until this
        // runs, and getQuestion below reads questionData.
        ARouter.getInstance().inject(this)
        // Registers the @Subscribe answer handlers below; onDestroy unregisters them.
        Helper.registerEvent(this)
        // The paper is parsed once; bean.list is the page list, and its size sets the counter and
        // the last-page check.
        val bean = viewModel.getQuestion(questionData)
        binding.examTitleTv.text = bean.coursesTitle
        binding.totalNumTv.text = "/${bean.list.size}"
        binding.questionMainList.adapter = questionListAdapter
        questionListAdapter.setList(bean.list)
        binding.questionMainList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages are zero-based and the counter one-based, so page 0 shows "1" against
                // "/n".
                binding.nowNumTv.text = (position + 1).toString()
                // Half opacity only dims the end buttons; their clicks still fire, and toQuestion
                // ignores the out-of-range index.
                binding.preQuestionTv.alpha = if (position == 0) 0.5f else 1f
                binding.nextQuestionTv.alpha = if (position == bean.list.size - 1) 0.5f else 1f
            }
        })
        binding.backBtn.singleClick { quit() }
        // The system back action and the top back button both go through quit, so a running exam
        // is never left without its dialog.
        onBackPressedDispatcher.addCallback(this) { quit() }
        binding.preQuestionTv.singleClick { toQuestion(current - 1) }
        binding.nextQuestionTv.singleClick { toQuestion(current + 1) }
        binding.examAnswerCardBgView.singleClick {
            XPopup.Builder(this).asCustom(AnswerCardView(this, viewModel.requireQuestionData())).show()
        }
        binding.examStopBgView.singleClick { setPause(!isPause) }
        // Only practice can be paused; a review has no clock at all.
        binding.examStopBgView.visibility = if (examModel == ExamModel.Normal.type) View.VISIBLE else View.GONE
        binding.examTimeTv.visibility = if (examModel == ExamModel.Error.type) View.GONE else View.VISIBLE

        viewModel.questionData.observe(this) {
            // isRefresh is cleared before the redraw, so a later emission of the same object does
            // not redraw that page again.
            if (it.isRefresh) {
                it.isRefresh = false
                questionListAdapter.notifyItemChanged(it.refreshItem)
            }
            // A picture was attached: its page shows it.
            if (it.currentIndex != -1) {
                questionListAdapter.notifyItemChanged(it.currentIndex)
                // -1 is the no-pending-page marker; resetting it stops the next observation from
                // redrawing the same page.
                it.currentIndex = -1
            }
        }
        // Every third choice a course exam keeps its answers on the server.
        viewModel.questionProgressData.observe(this) {
            // Every progress emission reaches here, but only a course exam in Test mode saves, and
            // the reply is ignored; false, unlike submit's true, marks a progress save.
            if (examModel == ExamModel.Test.type && isCourseExam) {
                API.instance.apiService.saveTest(viewModel.saveExam(false)).runRx(this, {})
            }
        }

        when (examModel) {
            ExamModel.Test.type -> {
                // Marks an exam as running in the stored user info before the clock starts;
                // showResult and the exam-tips exit reset it through resetExamIng.
                val userInfo = UserDefaultsManager.getUserInfo()
                userInfo.isExamIng = true
                UserDefaultsManager.saveInfo(userInfo)
                // Only exam-tips papers need the running test's id and the paper's types. Both
                // replies come later, and testInfos uses whatever has arrived by the time it runs.
                if (!isCourseExam) getTipsTest()
                // The limit is read from the paper; in Normal mode seconds stays 0, so practice
                // counts up from zero.
                seconds = viewModel.getQuestionLimitTime(bean)
                startClock()
            }
            ExamModel.Normal.type -> startClock()
        }
    }

    private fun toQuestion(index: Int) {
        // Indexes outside the pages, such as -1 from the first page or itemCount from the last, do
        // nothing.
        if (index in 0 until questionListAdapter.itemCount) {
            binding.questionMainList.currentItem = index
        }
    }

    /** Test: counts down and submits at 0; Normal: counts up from [seconds]. */
    private fun startClock() {
        showTime()
        // Cancelling first stops a resume from leaving two timers writing the same seconds field.
        timer?.cancel()
        val countDown = examModel == ExamModel.Test.type
        // A limit of 0 or less ends the exam at once instead of starting an empty timer.
        if (countDown && seconds <= 0) {
            timeUp()
            return
        }
        // Practice counts up from where it stood, for as long as a day.
        val from = seconds
        // Counting down runs for the limit in milliseconds, so 1800 s gives 1,800,000 ms. Counting
        // up has no end of its own, so one day is used as its span.
        val total = if (countDown) seconds * 1000 else 86_400_000L
        timer = object : CountDownTimer(total, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Down, the ceiling division keeps a second shown until it is fully spent: 59,001
                // ms left shows 60, and 59,000 ms shows 59. Up, elapsed time is rounded to the
                // nearest second and added to the start value: resuming at 125 s, 3,400 ms later
                // gives 125 + 3 = 128.
                seconds = if (countDown) (millisUntilFinished + 999) / 1000 else from + (total - millisUntilFinished + 500) / 1000
                showTime()
            }

            override fun onFinish() {
                // The count-up timer only ends after a day, and then it simply stops without
                // submitting.
                if (!countDown) return
                seconds = 0
                showTime()
                timeUp()
            }
        }.start()
    }

    private fun showTime() {
        // Minutes are not capped at 59, so 3,725 seconds shows "62:05".
        binding.examTimeTv.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    private fun setPause(pause: Boolean) {
        isPause = pause
        binding.stopTitleTv.text = if (pause) "继续" else "暂停"
        // Paused practice cannot be answered.
        binding.questionMainList.visibility = if (pause) View.INVISIBLE else View.VISIBLE
        if (pause) {
            timer?.cancel()
            // The pause and the seconds reached so far are written to the stored user info.
            val userInfo = UserDefaultsManager.getUserInfo()
            userInfo.isPauseExam = true
            userInfo.pauseTime = seconds.toInt()
            UserDefaultsManager.saveInfo(userInfo)
        } else {
            // Resuming clears the stored pause before the clock restarts, and startClock counts up
            // from the seconds already shown.
            viewModel.resetPauseExam()
            startClock()
        }
    }

    private fun timeUp() {
        ToastManager.showToast("考试时间到，已自动交卷")
        submit()
    }

    /** The last question's button: warns of unanswered questions, then ends the paper. */
    private fun confirmSubmit() {
        val notAnswerNum = viewModel.getNotAnswerNum()
        val tips = if (notAnswerNum > 0) "您还有${notAnswerNum}道题未作答，确定交卷吗？" else "确定交卷吗？"
        DialogManager.showTipsView(this, tips, "交卷", object : ConfirmView.ConfirmViewOnClick {
            override fun onConfirmClick() {
                submit()
            }
        })
    }

    private fun submit() {
        when {
            // Practice is graded by the view model and handed to the report page as JSON; no
            // server call is made, and the activity finishes at once.
            examModel == ExamModel.Normal.type -> {
                timer?.cancel()
                Helper.routeWithString("/exam/report", "checkQuestionData", Gson().toJson(viewModel.checkExam()))
                finish()
            }
            isCourseExam -> {
                // true marks the final save; the reply's isReturnScore says whether a score exists
                // yet, and a null score shows as 0.
                API.instance.apiService.saveTest(viewModel.saveExam(true)).runRx(this, true, { res ->
                    showResult(data(res.isReturnScore), data(res.score).toInt())
                })
            }
            else -> {
                API.instance.apiService.submitTest(SubmitTestRequest(testInfos(), testId)).runRx(this, true, { res ->
                    // The score, or a note while subjective answers wait for marking.
                    val score = res.toDoubleOrNull()
                    showResult(score != null, data(score).toInt())
                })
            }
        }
    }

    private fun showResult(isCheckExam: Boolean, examScore: Int) {
        // The clock stops before leaving, so no tick or timeUp runs after the result page opens.
        timer?.cancel()
        viewModel.resetExamIng()
        ARouter.getInstance().build("/exam/result")
            .withBoolean("isCheckExam", isCheckExam)
            .withInt("examScore", examScore)
            .navigation()
        finish()
    }

    /**
     * Leaving a course exam keeps its answers and tells the server the student left; it goes on
     * until its end time and can be resumed. Leaving an exam-tips exam stops it.
     */
    private fun quit() {
        // Practice and review close without asking or saving.
        if (examModel != ExamModel.Test.type) {
            finish()
            return
        }
        val tips = if (isCourseExam) "考试尚未结束，退出后可在首页继续考试，确定退出吗？"
        else "退出将结束本次考试，确定退出吗？"
        DialogManager.showTipsView(this, tips, "退出", object : ConfirmView.ConfirmViewOnClick {
            override fun onConfirmClick() {
                if (isCourseExam) {
                    // setTestOut is sent only from saveTest's success callback, and finish only
                    // from setTestOut's, so the exit is reported after the answers are kept.
                    API.instance.apiService.saveTest(viewModel.saveExam(false)).runRx(this@QuestionActivity, true, {
                        API.instance.apiService.setTestOut(TestOutRequest(viewModel.requireQuestionData().coursesTitle))
                            .runRx(this@QuestionActivity, { finish() })
                    })
                } else {
                    // Stopping a tips exam sends the current answers along; the running flag is
                    // cleared before the page closes.
                    API.instance.apiService.stopTest(StopTestRequest(testInfos(), testId)).runRx(this@QuestionActivity, true, {
                        viewModel.resetExamIng()
                        finish()
                    })
                }
            }
        })
    }

    /** The running test of an exam started from the exam tips, and its paper's question types. */
    private fun getTipsTest() {
        // With no plan model or id, data() turns it into "", and that is what gets sent.
        val studentId = UserDefaultsManager.getUserInfo().studentPlanModel?.studentInfoId.data()
        API.instance.apiService.getTestStatusByStudentId(TestStatusByStudentIdRequest(studentId)).runRx(this, { status ->
            testId = status.testId
            // The paper request needs subjectId from the status reply, so the two calls are
            // chained.
            API.instance.apiService.getSubjectTest(SubjectTestRequest(status.subjectId)).runRx(this, { paper ->
                paper.subjectTestTypeVos.forEach { type ->
                    type.subjectTestQuestionsVos.forEach { subjectQuestions[it.questionsId] = type to it }
                }
            })
        })
    }

    /** The answers in the exam-tips form, one per question of the paper. */
    private fun testInfos(): List<StudentTestInfo> =
        viewModel.requireQuestionData().list.mapIndexed { index, question ->
            val (type, info) = subjectQuestions[question.id] ?: (null to null)
            // Each question is matched to its paper entry by id; without a match, the local type
            // and position fill classification, sort and type sort, and the correct answer is
            // empty. questionsAnswer joins the titles of the options marked isTrue with commas.
            // studentAnswer joins the chosen contents, or uses the picture URL when nothing was
            // chosen.
            StudentTestInfo(
                classification = type?.classification ?: question.type,
                questionsAnswer = info?.testAnswerList.orEmpty().filter { it.isTrue }.joinToString(",") { it.title.data() },
                questionsId = question.id,
                questionsName = question.title,
                questionsScore = question.questionsScore,
                questionsSort = info?.sort ?: (index + 1),
                studentAnswer = question.answerSelectContentList.joinToString(",").ifEmpty { question.answerUrl.data() },
                testId = testId,
                typeId = type?.typeId.data(),
                typeName = question.typeString,
                typeSort = type?.sort ?: question.type
            )
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClickAnswerEvent) {
        // Review ignores answer taps, so its pages stay read only.
        if (examModel == ExamModel.Error.type) return
        // setAnswerSelect reports whether the question takes a single choice, and only then does
        // the page advance.
        val isSingle = viewModel.setAnswerSelect(event.questionIndex, event.answerIndex)
        // A single choice moves on by itself, except on the last question.
        if (isSingle && !viewModel.checkIsLastQuestion(event.questionIndex)) {
            toQuestion(event.questionIndex + 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClickNextQuestionEvent) {
        // On the last question the next button opens the submit dialog instead of moving.
        if (viewModel.checkIsLastQuestion(event.position)) confirmSubmit() else toQuestion(event.position + 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClickAnswerCardEvent) {
        toQuestion(event.questionIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClickBtnErrorModelEvent) {
        // Review's own previous and next buttons; an out-of-range result is ignored by toQuestion.
        toQuestion(if (event.isPre) event.questionIndex - 1 else event.questionIndex + 1)
    }

    /** Text of a blank or of a subjective question (both adapters post this event). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QuestionAnswerBlankEvent) {
        if (examModel == ExamModel.Error.type) return
        // Both question kinds post the same event, so the stored question type decides which
        // setter keeps the text.
        if (viewModel.getQuestionType(event.questionIndex) == QuestionType.Subjective.type) {
            viewModel.setAnswerSubjective(event.questionIndex, event.content)
        } else {
            viewModel.setAnswerBlank(event.questionIndex, event.content)
        }
    }

    /** A picture taken or picked as the answer; an empty path removes it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QuestionAnswerImgEvent) {
        if (examModel == ExamModel.Error.type) return
        if (event.imgPath.isEmpty()) {
            viewModel.setNoAnswerImgPath(event.questionIndex)
        } else {
            viewModel.setAnswerImgPath(event.questionIndex, event.imgPath)
        }
    }

    override fun onDestroy() {
        Helper.unRegisterEvent(this)
        // A practice left while paused clears the stored pause, as resuming would.
        if (isPause) viewModel.resetPauseExam()
        super.onDestroy()
        // _binding is dropped last, after super.onDestroy.
        _binding = null
    }
}
