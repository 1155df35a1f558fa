/*
 * Drives the exam screens end to end under Robolectric and checks the result against the test
 * server's JSON state. Helpers open QuestionActivity by the taps a student makes. The page helpers
 * then act on the current ViewPager2 page through its inner RecyclerView, and each test reads back
 * both the screen and the server's stored test record. choose, rightOptions and the assertions
 * index QuestionViewModel's list by the pager's current item. So every helper that changes the
 * page calls settle before the next look. Tests that change server state do so before the screen
 * opens, because the screens read that state as they start.
 */
package com.dalvinia.ae

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.controller.MainActivity
import com.dalvinia.ae.controller.exam.ExamReportActivity
import com.dalvinia.ae.controller.exam.ExamResultActivity
import com.dalvinia.ae.controller.exam.ExamTipsActivity
import com.dalvinia.ae.controller.exam.QuestionActivity
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.model.education.TestInfo
import com.dalvinia.ae.viewModel.bean.ExamTipsData
import com.dalvinia.ae.viewModel.bean.QuestionDataBean
import com.dalvinia.ae.viewModel.education.EducationSaasViewModel
import com.dalvinia.ae.viewModel.exam.QuestionViewModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The exam screens, reached as the student reaches them: the education tab's course row (its exam
 * button and duration popup) or its resume popup, the coaching tab's mock test, and the exam tips by
 * their route.
 */
class ExamTest : AppTest() {

    // --- how the program opens the screen ---

    private fun record(id: String) = server.student("13800000001")!!.getAsJsonArray("teachRecords")
        .map { it.asJsonObject }.first { it["id"].asString == id }

    /** EducationSaasFragment: a course row's exam button, its checks and duration popup, then the paper. */
    private fun courseExam(course: String, main: MainActivity = openHome()): QuestionActivity {
        // The row is looked up by its course title in the home content list. Its exam button
        // raises a popup, which is found by the start of its duration text. Only that popup's
        // confirm button leads on to the paper.
        main.findViewById<RecyclerView>(R.id.rv_content).row(course).tap(R.id.tv_supplement_exam)
        popup(main, "考试时间为").tap(R.id.tv_confirm)
        // result waits until an activity start is pending and then follows it. The cast fails the
        // test if the button started anything other than QuestionActivity.
        return result(QuestionActivity::class.java).also { settle() }
    }

    /** Back on the education tab, its resume popup (getStudentExamStatus, then continueExam). */
    private fun resumeCourseExam(main: MainActivity): QuestionActivity {
        // Stepping MainActivity's controller through pause, stop, restart, start and resume stands
        // in for the student leaving and coming back to the tab. The check for an unfinished exam
        // runs on that return.
        controllers[main]!!.pause().stop().restart().start().resume()
        popup(main, "您还有一门考试正在进行中").tap(R.id.tv_confirm)
        return result(QuestionActivity::class.java).also { settle() }
    }

    /** PreEducationFragment: a student without a roll number, a coaching course's mock test button. */
    private fun mockTest(): QuestionActivity {
        // An empty roll number is what gives the pre-education list in place of the education tab.
        // It has to be set before launchMain, because the plan is read while the program starts.
        server.student("13800000001")!!.getAsJsonObject("plan").addProperty("schoolRollNumber", "")
        val list = launchMain().findViewById<RecyclerView>(R.id.rl_list)
        // Rows exist only after the list has loaded, so calling row() earlier would not find the
        // coaching course.
        waitFor { list.loaded() }
        list.row("政治（考前辅导）").tap(R.id.tv_supplement_exam)
        return result(QuestionActivity::class.java).also { settle() }
    }

    /** The exam tips by their route ("/exam/info"), with the paper of the course's exam. */
    private fun examTips(): ExamTipsActivity {
        launchMain()
        // Builds the paper the education tab would pass along. It runs the server's test info for
        // st-2 through EducationSaasViewModel's conversion, with the course title set on a fresh
        // bean.
        val paper = EducationSaasViewModel().getQuestionDataBySubjectTestModel(
            Gson().fromJson(server.exam.testInfo("st-2"), TestInfo::class.java), QuestionDataBean().apply { coursesTitle = "经济法" })
        // Navigating by route rather than by class also checks that "/exam/info" resolves to
        // ExamTipsActivity. The ExamTipsData travels as the object extra named examTipsData.
        ARouter.getInstance().build("/exam/info")
            .withObject("examTipsData", ExamTipsData("rec-law", "st-2", paper, "stu-1")).navigation()
        return follow(nextStarted()) as ExamTipsActivity
    }

    // --- the screen, as a student uses it ---

    private fun settle() = passTime(50)

    /**
     * Each read goes through ViewModelProvider, which returns the activity's single
     * QuestionViewModel. The tests therefore see the same question data the screen is using.
     */
    private val QuestionActivity.model get() = ViewModelProvider(this)[QuestionViewModel::class.java].requireQuestionData()
    private val QuestionActivity.pager get() = findViewById<ViewPager2>(R.id.question_main_list)

    /** The current question's inner list: title header, options or input, footer. */
    private fun QuestionActivity.page(): RecyclerView {
        // A ViewPager2's first child is its internal RecyclerView. The current page's view holder
        // is found there by the pager's currentItem.
        val pages = pager.getChildAt(0) as RecyclerView
        lateinit var page: RecyclerView
        // The loop keeps settling until the current page's inner list has been bound with more
        // than its first child. Only then is page assigned, so the lateinit is never read unset.
        waitFor {
            settle()
            pages.findViewHolderForAdapterPosition(pager.currentItem)?.itemView
                ?.findViewById<RecyclerView>(R.id.question_info_list)?.also { page = it }?.childCount.data() > 1
        }
        return page
    }

    private fun QuestionActivity.choose(option: String) {
        // Options are matched by iconTitle in the model. The adapter position is the index plus
        // one, because position 0 of the inner list is the title header. For example, option B at
        // index 1 sits at position 2. An option the question lacks gives index -1, which lands on
        // the header.
        val index = model.list[pager.currentItem].answerList.indexOfFirst { it.iconTitle == option }
        page().findViewHolderForAdapterPosition(index + 1)!!.itemView.findViewById<View>(R.id.answer_btn).performClick()
        settle()
    }

    private fun QuestionActivity.write(id: Int, text: String) {
        page().findViewById<EditText>(id).setText(text)
        settle()
    }

    private fun QuestionActivity.next() {
        val page = page()
        // The next button sits in the footer, which is the last item. Scrolling there first binds
        // the footer, so findViewById can reach the button.
        page.scrollToPosition(page.adapter!!.itemCount - 1)
        settle()
        page.findViewById<View>(R.id.next_question_btn).performClick()
        settle()
    }

    /** Seconds on the exam clock ("mm:ss"). */
    private fun QuestionActivity.clock() = text(R.id.exam_time_tv).split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * popupText and confirm search the window's decor view, so they reach views in a popup shown
     * over the activity.
     */
    private fun Activity.popupText(id: Int) = window.decorView.findViewById<TextView>(id).text.toString()
    private fun Activity.confirm() {
        // Only one tv_confirm is expected at a time. With two popups open, findViewById would take
        // whichever it meets first.
        window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        settle()
    }

    /** The right options of the current question (Normal mode carries them). */
    private fun QuestionActivity.rightOptions() =
        model.list[pager.currentItem].answerList.filter { it.isRightAnswer }.map { it.iconTitle }

    /**
     * Looks up the server's test record by id. first throws if the screen never created that
     * record.
     */
    private fun test(id: String): JsonObject = server.exam.tests().first { it["id"].asString == id }

    /**
     * Turns the stored answers into a map from question id to its list of answers, so a whole
     * submission compares in one assertEquals. For example, {"q3":{"answer":["A","B"]}} becomes q3
     * to [A, B].
     */
    private fun answers(test: JsonObject): Map<String, List<String>> =
        test["answers"].asJsonObject.entrySet().associate { (q, a) -> q to a.asJsonObject["answer"].asJsonArray.map { it.asString } }

    private fun <T : Activity> result(type: Class<T>): T {
        // peekNextStartedActivity leaves the intent in place, so follow(nextStarted()) still
        // receives it afterwards.
        waitFor { settle(); shadowOf(app).peekNextStartedActivity() != null }
        return type.cast(follow(nextStarted()))!!
    }

    // --- jobs ---

    @Test
    fun courseExamIsAnsweredInEveryQuestionTypeAndWaitsForMarking() {
        val exam = courseExam("基础会计")
        assertEquals("基础会计", exam.text(R.id.exam_title_tv))
        // This paper lasts 3600 seconds. The range allows up to twenty seconds to have gone by
        // while the screen opened.
        assertTrue(exam.clock() in 3580..3600)
        // The total counter shows six questions on this paper.
        assertEquals("/6", exam.text(R.id.total_num_tv))
        // the answer card goes straight to the last question; submitting now counts six unanswered
        exam.findViewById<View>(R.id.exam_answer_card_bg_view).performClick()
        settle()
        // Answer-card positions start at zero, so position 5 is the sixth and last question. That
        // is why now_num_tv then reads 6.
        exam.window.decorView.findViewById<RecyclerView>(R.id.question_answer_card_list)
            .findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        settle()
        assertEquals("6", exam.text(R.id.now_num_tv))
        // Pressing next on the last question asks to submit. Nothing is answered yet, so the popup
        // counts all six.
        exam.next()
        assertEquals("您还有6道题未作答，确定交卷吗？", exam.popupText(R.id.tips_content_tv))
        // Cancelling keeps the exam open. The previous button then moves from question 6 to
        // question 5.
        exam.window.decorView.findViewById<View>(R.id.tv_cancel).performClick()
        exam.findViewById<View>(R.id.pre_question_tv).performClick()
        assertEquals("5", exam.text(R.id.now_num_tv))
        // Passing false skips the animation, so currentItem changes at once and choose works on
        // the first question.
        exam.pager.setCurrentItem(0, false)

        // a single choice moves on by itself; a second choice on it replaces the first
        exam.choose("A")
        // The pager has advanced by itself from index 0 to index 1.
        assertEquals(1, exam.pager.currentItem)
        // Because the pager had moved, this B lands on the second question and advances again.
        // Going back with setCurrentItem and choosing A there is the second choice the assertion
        // checks.
        exam.choose("B")
        exam.pager.setCurrentItem(1, false)
        exam.choose("A")
        assertEquals(listOf("A"), exam.model.list[1].answerSelectContentList)
        // the third choice saved the answers so far
        waitFor { "exam/app/studentTest/studentTest/saveTest" in server.calls }
        // a multiple choice toggles; with nothing chosen it is unanswered again
        exam.pager.setCurrentItem(2, false)
        // Choosing A twice on the multiple-choice question selects it and then clears it. Choosing
        // A and then B leaves both selected, which matches q3's [A, B] below.
        exam.choose("A")
        exam.choose("A")
        assertFalse(exam.model.list[2].isAnswer)
        exam.choose("A")
        exam.choose("B")
        exam.next()
        // a blank, a subjective answer and a true/false one
        exam.write(R.id.blank_content, "所有者权益")
        // Each next moves on one question: blank, then subjective, then true/false.
        exam.next()
        exam.write(R.id.subjective_content, "会计主体、持续经营、会计分期、货币计量")
        exam.next()
        exam.choose("B")
        exam.next()
        // With all six questions answered, the submit popup no longer gives a count.
        assertEquals("确定交卷吗？", exam.popupText(R.id.tips_content_tv))
        exam.confirm()

        val result = result(ExamResultActivity::class.java)
        assertEquals("等待老师阅卷后显示分数", result.text(R.id.result_tips_tv))
        val test = test(exam.model.studentTestId)
        // Question ids are not consecutive; the sixth question's id is q9.
        assertEquals(mapOf("q1" to listOf("A"), "q2" to listOf("A"), "q3" to listOf("A", "B"),
            "q4" to listOf("所有者权益"), "q5" to listOf("会计主体、持续经营、会计分期、货币计量"), "q9" to listOf("B")), answers(test))
        // The server has already stored a score of 100, while the result screen shows its waiting
        // text instead of a score.
        assertEquals(100, test["score"].asInt)
    }

    @Test
    fun aPictureAnswersASubjectiveQuestion() {
        val exam = courseExam("基础会计")
        // Index 4 is the fifth question, the subjective one on this paper.
        exam.pager.setCurrentItem(4, false)
        exam.page().findViewById<View>(R.id.iv_camera).performClick()
        settle()
        // The camera button opens a choice popup. Its tv_chose_photo entry leads to the picture
        // selector whose callback is invoked below.
        exam.window.decorView.findViewById<View>(R.id.tv_chose_photo).performClick()
        settle()
        // Three bytes are enough, because only the stored path is checked, not the picture.
        val picture = java.io.File(app.cacheDir, "answer.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The selector's result listener is called directly with a single LocalMedia, standing in
        // for a pick in the selector.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = picture.absolutePath }))
        settle()
        // The answer holds the file's absolute path, taken as it is from the LocalMedia.
        assertEquals(picture.absolutePath, exam.model.list[4].answerUrl)
        assertTrue(exam.model.list[4].isAnswer)
        // the page now shows the picture in place of the text field, and it can be removed
        assertEquals(View.GONE, exam.page().findViewById<View>(R.id.subjective_content).visibility)
        exam.page().findViewById<View>(R.id.iv_delete).performClick()
        settle()
        // Deleting clears both the answered flag and the url; the url becomes an empty string, not
        // null.
        assertFalse(exam.model.list[4].isAnswer)
        assertEquals("", exam.model.list[4].answerUrl)
    }

    @Test
    fun whenTheTimeRunsOutTheAnswersAreSubmittedAndScored() {
        // The record is changed before courseExam opens home, so the course row is built from the
        // changed record.
        record("rec-law").getAsJsonArray("looked").add("v-law-2")
        val exam = courseExam("经济法")
        // the clock counts down from the paper's 30 minutes, less the moments the screen took to open
        assertTrue(exam.clock() in 1780..1800)
        exam.choose("A")
        // Sixty seconds of passTime should take 60 off the clock. The 59 to 61 range allows for a
        // tick on either side; for example, left = 1790 must end between 1729 and 1731.
        val left = exam.clock()
        passTime(60_000)
        assertTrue("$left -> ${exam.clock()}", exam.clock() in left - 61..left - 59)
        // passTime counts in milliseconds, so this runs out the rest of the clock without any tap.
        // The paper is submitted, and the result scores the single A at 50.
        passTime(left * 1000L)
        val result = result(ExamResultActivity::class.java)
        assertEquals("您本次得分：", result.text(R.id.result_tips_tv))
        assertEquals("50", result.text(R.id.result_score_tv))
    }

    @Test
    fun aCourseExamLeftMidwayKeepsItsAnswersAndResumes() {
        val main = openHome()
        // The same main is passed in so that the resume popup later appears on the activity the
        // exam started from.
        val exam = courseExam("基础会计", main)
        exam.choose("A")
        // Back asks for confirmation first. Confirming leaves the exam, and the server then holds
        // the q1 answer.
        exam.findViewById<View>(R.id.back_btn).performClick()
        settle()
        exam.confirm()
        waitFor { settle(); exam.isFinishing }
        val test = test(exam.model.studentTestId)
        assertEquals(2, test["status"].asInt)
        assertEquals(listOf("A"), answers(test)["q1"])

        val resumed = resumeCourseExam(main)
        // The resumed paper's first question comes back answered, with its first option marked
        // selected.
        assertTrue(resumed.model.list[0].isAnswer)
        assertTrue(resumed.model.list[0].answerList[0].isSelect)
        assertEquals(1, test["status"].asInt)
        // the clock runs on from the test's start on the server
        assertTrue(resumed.clock() in 3570..3600)
    }

    @Test
    fun examTipsStartTheTestWhichIsSubmittedWithSubmitTest() {
        val tips = examTips()
        assertTrue(tips.text(R.id.tips_tv).contains("考试时间为30 分钟"))
        tips.findViewById<View>(R.id.confirm_btn).performClick()
        // confirm_btn starts the test, and QuestionActivity opens on subject test st-2 before
        // fetching its info.
        val exam = result(QuestionActivity::class.java)
        settle()
        assertEquals("st-2", exam.model.subjectTestId)
        waitFor { "exam/app/questionSubject/subjectTest/getInfo" in server.calls }
        // The single choice advances by itself, so the blank written next belongs to the last
        // question, and next then raises the submit popup.
        exam.choose("A")
        exam.write(R.id.blank_content, "宪法")
        exam.next()
        exam.confirm()
        val result = result(ExamResultActivity::class.java)
        assertEquals("100", result.text(R.id.result_score_tv))
        // This route submits through submitTest, whereas the course exam saves its answers through
        // saveTest.
        assertTrue("exam/app/studentTest/studentTest/submitTest" in server.calls)
    }

    @Test
    fun leavingAnExamTipsTestStopsIt() {
        examTips().findViewById<View>(R.id.confirm_btn).performClick()
        val exam = result(QuestionActivity::class.java)
        waitFor { "exam/app/questionSubject/subjectTest/getInfo" in server.calls }
        exam.choose("A")
        exam.findViewById<View>(R.id.back_btn).performClick()
        settle()
        // Unlike leaving a course exam, backing out here warns that the test will end.
        assertEquals("退出将结束本次考试，确定退出吗？", exam.popupText(R.id.tips_content_tv))
        exam.confirm()
        waitFor { settle(); exam.isFinishing }
        // single() requires the tips flow to have made exactly one test. Leaving stores status 3
        // and a score of 50 for the one answer given.
        val test = server.exam.tests().single()
        assertEquals(3, test["status"].asInt)
        assertEquals(50, test["score"].asInt)
    }

    @Test
    fun mockTestReportReviewsTheWrongAnswersAndRedoes() {
        val mock = mockTest()
        // practice counts up and can be paused
        passTime(5_000)
        // A mock test's clock counts up from 00:00, so five seconds read 00:05.
        assertEquals("00:05", mock.text(R.id.exam_time_tv))
        // Pausing sets isPauseExam in the stored user info and stops the clock, and the button
        // title changes.
        mock.findViewById<View>(R.id.exam_stop_bg_view).performClick()
        assertTrue(UserDefaultsManager.getUserInfo().isPauseExam)
        passTime(5_000)
        assertEquals("00:05", mock.text(R.id.exam_time_tv))
        assertEquals("继续", mock.text(R.id.stop_title_tv))
        Thread.sleep(850)
        mock.findViewById<View>(R.id.exam_stop_bg_view).performClick()
        assertFalse(UserDefaultsManager.getUserInfo().isPauseExam)

        // one question right, the other two wrong
        val ids = mock.model.list.map { it.id }
        // For each question, the first option not among the right ones is the wrong pick. Only m1
        // gets a right option, so two of the three are wrong.
        for (i in ids.indices) {
            mock.pager.setCurrentItem(i, false)
            val right = mock.rightOptions()
            val wrong = mock.model.list[i].answerList.map { it.iconTitle }.first { it !in right }
            mock.choose(if (mock.model.list[i].id == "m1") right[0] else wrong)
        }
        // next from the last question raises the submit popup.
        mock.pager.setCurrentItem(ids.size - 1, false)
        mock.next()
        mock.confirm()
        val report = result(ExamReportActivity::class.java)
        // The error button shows because some answers are wrong. The answer card lists all three
        // questions.
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.error_btn).visibility)
        assertEquals(3, report.findViewById<RecyclerView>(R.id.question_report_answer_card_list).adapter!!.itemCount)

        // the wrong ones are reviewed read-only with the right answer beside the given one
        report.findViewById<View>(R.id.error_btn).performClick()
        val review = result(QuestionActivity::class.java)
        // The reviewed ids are compared as sets, so their order does not matter.
        assertEquals(listOf("m2", "m3").toSet(), review.model.list.map { it.id }.toSet())
        assertEquals(View.GONE, review.findViewById<View>(R.id.exam_time_tv).visibility)
        // toList takes a copy of the given answers. A change made in place by the review tap would
        // therefore still differ from it.
        val given = review.model.list[0].answerSelectContentList.toList()
        review.choose(review.rightOptions()[0])
        assertEquals(given, review.model.list[0].answerSelectContentList)
        // right_tv lists the right options joined by commas; for example, two right options A and
        // B read "A,B".
        assertEquals(review.rightOptions().joinToString(","), review.page().findViewById<TextView>(R.id.right_tv).text.toString())

        // redoing starts the same questions afresh
        report.findViewById<View>(R.id.do_again_btn).performClick()
        // The report is still open under the review, so its redo button can be tapped directly.
        val redo = result(QuestionActivity::class.java)
        assertEquals(ids, redo.model.list.map { it.id })
        assertTrue(redo.model.list.none { it.isAnswer })
    }

    @Test
    fun aMockTestKeepsItsQuestionsBesideAnEmptyGroup() {
        // Adds a group with an empty questions array to the c-pol mock on the server before
        // mockTest opens the screen.
        server.state.getAsJsonObject("exams").getAsJsonObject("mock").getAsJsonArray("c-pol").add(JsonObject().apply {
            addProperty("groupId", "mg-3")
            addProperty("name", "填空题")
            add("questions", JsonArray())
        })
        assertEquals(setOf("m1", "m2", "m3"), mockTest().model.list.map { it.id }.toSet())
    }
}
