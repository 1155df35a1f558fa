/*
 * Robolectric tests drive the education screens against the fake server kept by AppTest: the home
 * list, roll confirmation, exam gating, coaching courses, the study screen's videos and live
 * lessons, replays, courseware, scores and the timetable. Each test edits the student's JSON on
 * the server through `student` or `record`, acts on the views, then uses waitFor until the app's
 * requests change that JSON or the views show the new state. `openStudy` chains the home screen,
 * the semester picker and a course row into a playing StudyActivity. After each test,
 * `closeAnswered` settles requests, closes the screens and settles again, so that reports sent on
 * closing reach the server before it stops.
 */
package com.dalvinia.ae

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalvinia.ae.adapter.education.CoursewareLivingAdapter
import com.dalvinia.ae.adapter.education.LiveCoursesScheduleAdapter
import com.dalvinia.ae.controller.common.PreviewAttachmentActivity
import com.dalvinia.ae.controller.common.WebViewActivity
import com.dalvinia.ae.controller.education.CoursesDetailFragment
import com.dalvinia.ae.controller.education.CoursesScheduleCardActivity
import com.dalvinia.ae.controller.education.CoursesScheduleFragment
import com.dalvinia.ae.controller.education.CoursewareFragment
import com.dalvinia.ae.controller.education.CoursesScoreActivity
import com.dalvinia.ae.controller.education.LivingActivity
import com.dalvinia.ae.controller.education.RecordActivity
import com.dalvinia.ae.controller.education.StudentCardInfoActivity
import com.dalvinia.ae.controller.education.StudyActivity
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.hepler.TbsHelper
import com.google.gson.JsonObject
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class EducationTest : AppTest() {

    /**
     * Key of the student record on the fake server. `student` looks the record up again on every
     * access, so edits and reads go to whatever the server holds at that moment.
     */
    private val phone = "13800000001"
    private val student: JsonObject get() = server.student(phone)!!
    /**
     * `first` throws NoSuchElementException when no teach record has the id, which fails the test
     * at once.
     */
    private fun record(id: String) = student.getAsJsonArray("teachRecords").map { it.asJsonObject }.first { it["id"].asString == id }

    /** The screens close before the server stops, and what they send on the way out is answered. */
    @After
    fun closeAnswered() {
        // Requests still in flight finish before the screens close. The second settle answers what
        // the screens send while they close.
        settle()
        closeScreens()
        settle()
    }

    /** Lets the app's requests be answered until it sends no more. */
    private fun settle() {
        // Starting at -1 means the first check can never match, because a call count is at least
        // 0. Each check records the count and sleeps 200 ms, so the wait ends when two checks in a
        // row see the same count. For example, counts 4, 6, 6 end on the third check.
        var seen = -1
        waitFor { (server.calls.size == seen).also { seen = server.calls.size; Thread.sleep(200) } }
    }

    private fun Activity.list(id: Int): RecyclerView = findViewById(id)

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** What every row of the list shows, each row laid out in turn. */
    private fun RecyclerView.rows(): List<String> = (0 until adapter!!.itemCount).flatMap { p ->
        scrollToPosition(p)
        frame()
        findViewHolderForAdapterPosition(p)?.let { texts(it.itemView) } ?: emptyList()
    }

    /** The next activity the app starts, once the answer it waits for has come. */
    private fun started(): Intent {
        // Peeking leaves the intent in place, so that nextStarted can take it once it appears.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return nextStarted()
    }

    /**
     * Counts the toasts already returned, so each call to `toast()` waits for one toast more than
     * the last call saw.
     */
    private var toastsRead = 0

    /** The next toast the app shows. */
    private fun toast(): String? {
        waitFor { ShadowToast.shownToastCount() > toastsRead }
        toastsRead = ShadowToast.shownToastCount()
        val toast = ShadowToast.getLatestToast()
        // A toast with a custom view is read from its message TextView. Otherwise the shadow's
        // plain text is used.
        return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    /** A finger pulling the list down from its top and letting go. */
    private fun pullDown(view: View) {
        // Every event shares this down time, and `t` offsets each event's own time from it.
        val at = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, t: Long) {
            val event = MotionEvent.obtain(at, at + t, action, view.width / 2f, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            passTime(16)
        }
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        // Thirty moves, 20 px and 16 ms apart, carry the finger from y 10 to y 610. The up event
        // then comes at 496 ms.
        for (i in 1..30) touch(MotionEvent.ACTION_MOVE, 10f + i * 20, i * 16L)
        touch(MotionEvent.ACTION_UP, 610f, 31 * 16L)
        // Leaves time for the refresh animation and its request to start.
        passTime(1000)
    }

    /** The semester picker's row [name], as the user picks it. */
    private fun pick(activity: Activity, anchor: Int, name: String) {
        // Clicking the anchor opens the picker popup, which `popup` finds by the text it shows.
        activity.findViewById<View>(anchor).performClick()
        val list = popup(activity, name)
        // Depth-first search for a TextView whose text equals `name` exactly. The `!!` fails the
        // test if no such view is found.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == name) v
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        find(list)!!.performClick()
    }

    /** The study screen of a semester-2 course, reached by its row. */
    private fun openStudy(course: String): StudyActivity {
        val main = openHome()
        pick(main, R.id.tv_semester, "第二学期")
        waitFor { texts(main.list(R.id.rv_content)).any { it.contains(course) } }
        main.list(R.id.rv_content).row(course).performClick()
        val study = open<StudyActivity>(nextStarted())
        // For the course 经济学基础 no playback is awaited. Every other course must reach PLAYING
        // first.
        waitFor { study.player().playerState == PlayerState.PLAYING || course == "经济学基础" }
        return study
    }

    private fun StudyActivity.player(): SuperPlayerView = findViewById(R.id.video_player)

    /** The study screen's tab [index] (course detail, schedule, courseware), shown. */
    private fun StudyActivity.tab(index: Int): View {
        findViewById<ViewPager>(R.id.vpBody).currentItem = index
        waitFor { true }
        // Tab indexes map to fragment classes in this order. An index outside 0..2 throws.
        val page = listOf(CoursesDetailFragment::class.java, CoursesScheduleFragment::class.java, CoursewareFragment::class.java)[index]
        return supportFragmentManager.fragments.first { page.isInstance(it) }.requireView()
    }

    @Test
    fun homeShowsTheRollHeaderAndTheSemesterCourses() {
        val main = openHome()
        // the header has its own request
        waitFor { main.text(R.id.tvName) == "张三" }
        assertEquals("2024级", main.text(R.id.tvGrade))
        assertEquals("2024001", main.text(R.id.tv_student_id))
        assertEquals("示范大学", main.text(R.id.tv_school_address))
        assertEquals("专升本", main.text(R.id.tv_edu))
        // the semester whose exams run now, its recorded courses and its makeup course
        assertEquals("第一学期", main.text(R.id.tv_semester))
        val rows = main.list(R.id.rv_content).rows()
        assertTrue(rows.containsAll(listOf("在线课程", "基础会计", "经济法", "补考课程", "高等数学")))
        // Reads the watched-lessons label of the 基础会计 row, the first text that starts with 已学.
        assertEquals("已学完3课时", texts(main.list(R.id.rv_content).row("基础会计")).first { it.startsWith("已学") })
        // the exam-only course under its own header, whose exam button starts its exam
        assertTrue(rows.contains("考试课程"))
        assertEquals(listOf("考试课统计学原理"), rows.filter { it.contains("统计学原理") })
        main.list(R.id.rv_content).row("统计学原理").tap(R.id.tv_supplement_exam)
        // Confirming the popup starts the exam. The server then records a test that carries the
        // course record's id.
        popup(main, "考试时间为45 分钟").tap(R.id.tv_confirm)
        waitFor { server.exam.tests().any { it["recordId"].asString == "rec-sta" } }
        // a lesson watched elsewhere shows after a pull to refresh
        record("rec-law").getAsJsonArray("looked").add("v-law-2")
        // Scrolls back to the top so the pull starts a refresh instead of a scroll.
        main.list(R.id.rv_content).scrollToPosition(0)
        pullDown(main.findViewById(R.id.refresh_layout))
        waitFor { "已学2/3课时" in texts(main.list(R.id.rv_content).row("经济法")) }
        // the picker shows the other semester's courses, the live one among them
        pick(main, R.id.tv_semester, "第二学期")
        waitFor { main.list(R.id.rv_content).rows().contains("财务管理") }
        val second = main.list(R.id.rv_content).rows()
        assertTrue(second.contains("直播课程"))
        // a lesson on air now marks its course
        assertTrue(second.contains("-  经济学基础") && second.contains("直播中"))
        assertFalse(second.contains("基础会计"))
    }

    @Test
    fun theRollIsConfirmedOnceWhenTheSchoolAsks() {
        // A status of 0 makes the app ask for confirmation. The app's confirm request sets it to
        // 1.
        student.getAsJsonObject("plan").addProperty("confirmStatus", 0)
        val main = openHome()
        val confirm = popup(main, "会计2401班")
        confirm.tap(R.id.tv_confirm)
        waitFor { student.getAsJsonObject("plan")["confirmStatus"].asInt == 1 }
        // then the prompt to complete the card, which opens the student card
        val prompt = popup(main, "完善好你的学籍信息以及上传你的学籍照片")
        prompt.tap(R.id.tv_confirm)
        val card = nextStarted()
        assertEquals(StudentCardInfoActivity::class.java.name, card.component!!.className)
        // The card screen receives the student card data as a Parcelable extra.
        assertNotNull(card.getParcelableExtra<android.os.Parcelable>("studentCardInfo"))
    }

    @Test
    fun anExamNeedsEnoughWatchedLessons() {
        val main = openHome()
        main.list(R.id.rv_content).row("经济法").tap(R.id.tv_supplement_exam)
        popup(main, "本次课程考试需观看2个课时视频，还需观看1个课时方可考试。")
        // Only the popup appears, and no exam is created on the server.
        assertEquals(0, server.exam.tests().size)
    }

    @Test
    fun aMakeupExamCountsTheAttemptsLeft() {
        val main = openHome()
        main.list(R.id.rv_content).row("高等数学").tap(R.id.tv_supplement_exam)
        popup(main, "剩余补考次数:2").tap(R.id.tv_confirm)
        waitFor { server.exam.tests().any { it["recordId"].asString == "rec-math" } }
        // The server's makeupExamNum for the course reads 2 after the exam has started.
        assertEquals(2, record("rec-math")["makeupExamNum"].asInt)
    }

    @Test
    fun aMakeupExamIsNotOfferedWithNoAttemptsLeft() {
        // With makeupExamNum at 3, the popup reports no attempts left.
        record("rec-math").addProperty("makeupExamNum", 3)
        val main = openHome()
        main.list(R.id.rv_content).row("高等数学").tap(R.id.tv_supplement_exam)
        popup(main, "补考次数剩余0次,无法补考")
        assertEquals(0, server.exam.tests().size)
    }

    @Test
    fun aStudentWithoutRollNumberGetsTheCoachingCourses() {
        // An empty roll number leads to the coaching list, so the test uses launchMain and the
        // rl_list list instead of the home course list.
        student.getAsJsonObject("plan").addProperty("schoolRollNumber", "")
        val main = launchMain()
        waitFor { main.list(R.id.rl_list).loaded() }
        var row = main.list(R.id.rl_list).row("政治（考前辅导）")
        assertTrue(texts(row).contains("开始学习"))
        // a lesson watched elsewhere shows after a pull to refresh
        student.getAsJsonArray("coachRecords")[0].asJsonObject.getAsJsonArray("looked").add("v-pol-1")
        pullDown(main.findViewById(R.id.smart_list))
        waitFor { "已学1/2课时" in texts(main.list(R.id.rl_list).row("政治（考前辅导）")) }
        row = main.list(R.id.rl_list).row("政治（考前辅导）")
        assertTrue(texts(row).contains("继续学习"))
        // the course opens on its study screen at the lesson not yet watched, which counts once watched
        row.performClick()
        val study = open<StudyActivity>(nextStarted())
        waitFor { study.player().playerState == PlayerState.PLAYING }
        assertEquals("第二讲 中国特色社会主义", study.text(R.id.toolbar_title))
        // Seeking to 60 and then passing 1100 ms is how these tests finish the current lesson. The
        // watched count on the server grows to 2.
        study.player().controllerCallback.onSeekTo(60)
        passTime(1100)
        waitFor { student.getAsJsonArray("coachRecords")[0].asJsonObject.getAsJsonArray("looked").size() == 2 }
    }

    @Test
    fun aFinishedVideoCountsAndTheNextOnePlays() {
        val study = openStudy("财务管理")
        assertTrue(texts(study.player()).any { it.contains("Playing") })
        assertEquals("1.1 财务管理的目标", study.text(R.id.toolbar_title))
        study.player().controllerCallback.onSeekTo(60)
        passTime(1100)
        waitFor { record("rec-fin").getAsJsonArray("looked").size() == 1 }
        // Finishing the lesson reports it, and the server's reply shows the credit toast.
        assertEquals("您已获得学分", toast())
        // the next video follows on its own
        waitFor { study.text(R.id.toolbar_title) == "1.2 财务管理的环节" }
        waitFor { texts(study.tab(0)).contains("33.3") }
    }

    @Test
    fun videosOpenInOrderOnly() {
        val study = openStudy("财务管理")
        val schedule = study.tab(1).findViewById<RecyclerView>(R.id.rl_list)
        waitFor { schedule.rows().contains("2.1 终值与现值") }
        // Picking a later lesson out of order shows a toast and leaves the current video playing.
        schedule.row("2.1 终值与现值").performClick()
        assertEquals("请按照顺序观看视频", toast())
        assertEquals("1.1 财务管理的目标", study.text(R.id.toolbar_title))
    }

    @Test
    fun leavingTheStudyScreenReportsTheSecondsWatched() {
        val study = openStudy("财务管理")
        // Wall-clock time must pass for watched seconds to accrue. waitFor is used here only to
        // spend 1.5 s.
        val until = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > until }
        controllers[study]!!.pause()
        // Pausing through the controller sends the report. `?: 0` covers a record that has no
        // learnedSeconds yet.
        waitFor { (record("rec-fin")["learnedSeconds"]?.asInt ?: 0) >= 1 }
    }

    @Test
    fun aLiveLessonIsJoinedAndLeftWithConfirmation() {
        val study = openStudy("经济学基础")
        val schedule = study.tab(1).findViewById<RecyclerView>(R.id.rl_list)
        waitFor { schedule.rows().contains("直播中") }
        // A lesson that has not started only shows a toast. The on-air lesson opens LivingActivity
        // with the room's stream URL.
        schedule.row("未开始").performClick()
        assertEquals("直播暂未开始,请注意开播时间~", toast())
        schedule.row("直播中").performClick()
        val living = open<LivingActivity>(started())
        assertEquals("rtmp://live.dalvinia.test/eco/live-eco-2", living.livingUrl)
        waitFor { record("rec-eco").getAsJsonArray("attended").size() == 1 }
        assertEquals("您已获得学分", toast())
        // the heartbeat asks for the room again
        living.uploadLivingTime()
        // Joining fetched the room once, and the heartbeat fetches it a second time.
        waitFor { server.calls.count { it == "educational/app/live/liveReport/getLiveRoom" } == 2 }
        living.onClickSmallReturnBtn()
        popup(living, "确定要退出直播间吗?").tap(R.id.tv_confirm)
        // Confirming the exit popup finishes the live screen.
        assertTrue(living.isFinishing)
    }

    @Test
    fun aLiveCourseKeepsItsLivePagesWhenTheScreenIsRebuilt() {
        val controller = controllers.getValue(openStudy("经济学基础"))
        // `recreate` replaces the activity, so the new instance is read back from the controller
        // before its tabs are checked.
        controller.recreate()
        val study = controller.get() as StudyActivity
        assertTrue(study.tab(1).findViewById<RecyclerView>(R.id.rl_list).adapter is LiveCoursesScheduleAdapter)
        assertTrue(study.tab(2).findViewById<RecyclerView>(R.id.rl_list).adapter is CoursewareLivingAdapter)
    }

    @Test
    fun anEndedLiveLessonPlaysItsReplaysInTurn() {
        val study = openStudy("经济学基础")
        val schedule = study.tab(1).findViewById<RecyclerView>(R.id.rl_list)
        waitFor { schedule.rows().contains("已结束") }
        schedule.row("已结束").performClick()
        val replay = open<RecordActivity>(started())
        // The replay screen holds both playbacks of the ended lesson.
        assertEquals(2, replay.recordList.size)
        val player = replay.findViewById<SuperPlayerView>(R.id.video_player)
        waitFor { player.playerState == PlayerState.PLAYING }
        // Passes 31 s of playback time before the watch time is reported.
        passTime(31_000)
        replay.uploadRecordTime()
        // The first report counts a view for pb-eco-2.
        waitFor { playback("pb-eco-2")["views"]?.asInt == 1 }
        // a replay chosen in the picker is the one reported
        replay.findViewById<ExpandableListView>(R.id.list_expand).performItemClick(null, 1, 0)
        replay.uploadRecordTime()
        waitFor { playback("pb-eco-1")["views"]?.asInt == 1 }
    }

    /**
     * Walks the c-eco course's lives and flattens their playbacks. A live with no playbacks adds
     * none. `first` throws when the id is absent.
     */
    private fun playback(id: String) = server.state.getAsJsonArray("courses").map { it.asJsonObject }.first { it["id"].asString == "c-eco" }
        .getAsJsonArray("lives").flatMap { l -> l.asJsonObject.getAsJsonArray("playbacks")?.map { it.asJsonObject } ?: emptyList() }
        .first { it["id"].asString == id }

    @Test
    fun coursewareOpensDocumentsInTheReaderAndImagesInline() {
        // a student who agreed to the privacy terms: the app's start (App.onCreate, on a thread of
        // its own) starts the file reader, whose licence check refuses here
        KvManager.save("bsy_protocol", true)
        // Runs the app's start on its own thread and joins it, so the reader's init has run before
        // the toast is read.
        thread { app.syncInitApp() }.join()
        assertEquals("初始化失败", toast())
        val study = openStudy("财务管理")
        val files = study.tab(2).findViewById<RecyclerView>(R.id.rl_list)
        waitFor { files.rows().contains("第一章讲义.txt") }
        files.row("第一章讲义").performClick()
        assertEquals("文档浏览服务加载失败，无法打开文件", toast())
        // The refused reader opens nothing.
        assertNull(shadowOf(app).peekNextStartedActivity())
        // the engine's success answer, delivered by the test to the callback the app handed it
        val callback = TbsHelper::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(TbsHelper)
        (callback as ITbsReaderCallback).onCallBackAction(TbsFileInterfaceImpl.ACTION_ENGINE_INIT, 0, null)
        files.row("第一章讲义").performClick()
        val preview = open<PreviewAttachmentActivity>(nextStarted())
        waitFor { texts(preview.findViewById(R.id.content)).any { it.contains("企业价值最大化") } }
        // each tap is counted, the refused one too
        waitFor { material("m-fin-1")["clicks"]?.asInt == 2 }
        files.row("资金流转图").performClick()
        val image = open<PreviewAttachmentActivity>(nextStarted())
        assertTrue(image.findViewById<ViewGroup>(R.id.content).getChildAt(0) is ImageView)
        // fetched from the storage and shown
        waitFor { frame(); "/ae/materials/m-fin-2.png" in server.calls }
        waitFor { frame(); (image.findViewById<ViewGroup>(R.id.content).getChildAt(0) as ImageView).drawable != null }
    }

    /**
     * Flattens the files of every material group of every course. A course without materials adds
     * none, and an unknown id throws.
     */
    private fun material(id: String) = server.state.getAsJsonArray("courses").flatMap { c ->
        c.asJsonObject.getAsJsonArray("materials")?.flatMap { g -> g.asJsonObject.getAsJsonArray("files").map { it.asJsonObject } } ?: emptyList()
    }.first { it["id"].asString == id }

    @Test
    fun scoresBySemesterWithTheirHelpPage() {
        val main = openHome()
        main.findViewById<View>(R.id.tv_student_score).performClick()
        val scores = open<CoursesScoreActivity>(nextStarted())
        waitFor { scores.list(R.id.rl_list).rows().contains("高等数学") }
        // The 高等数学 row shows the makeup mark.
        assertTrue(texts(scores.list(R.id.rl_list).row("高等数学")).contains("补考"))
        pick(scores, R.id.semester_bg_view, "第二学期")
        waitFor { scores.list(R.id.rl_list).rows().contains("财务管理") }
        scores.findViewById<View>(R.id.question_iv).performClick()
        val help = nextStarted()
        assertEquals(WebViewActivity::class.java.name, help.component!!.className)
        // The help page passes its asset URL inside the webViewBean string extra.
        assertTrue(help.getStringExtra("webViewBean")!!.contains("file:///android_asset/CoursesScore.html"))
    }

    @Test
    fun theTimetableListsThisSemesterThenAll() {
        val main = openHome()
        main.findViewById<View>(R.id.tv_student_course).performClick()
        val table = open<CoursesScheduleCardActivity>(nextStarted())
        waitFor { table.list(R.id.rl_list).rows().contains("本学期课表") }
        val rows = table.list(R.id.rl_list).rows()
        // Checks that the 本学期课表 header comes before the 所有课程 header, with any other rows filtered
        // out.
        assertEquals(listOf("本学期课表", "所有课程"), rows.filter { it == "本学期课表" || it == "所有课程" })
        assertTrue(rows.contains("财务管理"))
    }
}
