/*
 * Runs the student-card screen end to end against the test server: a logged-in student, the card
 * opened from the main screen's education tab, then each tab's display, editing, saving and
 * guarded navigation. logIn sets main, and openCard waits on main and starts the card. until, tap,
 * pick and toast advance the looper's clock between steps so views lay out and delayed work runs.
 * Tests seed and check the student's card JsonObject on the server, and guideDone must run before
 * logIn to skip the first-visit guide.
 */
package com.dalvinia.ae

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalvinia.ae.controller.MainActivity
import com.dalvinia.ae.controller.education.StudentCardInfoActivity
import com.dalvinia.ae.controller.education.UpdateStudentImgActivity
import com.dalvinia.ae.controller.education.card.NoteFragment
import com.dalvinia.ae.controller.education.card.StudentContactFragment
import com.dalvinia.ae.controller.education.card.StudentFamilyInfoActivity
import com.dalvinia.ae.controller.education.card.StudentFamilyInfoFragment
import com.dalvinia.ae.controller.education.card.StudentGraduationInfoFragment
import com.dalvinia.ae.controller.education.card.StudentInfoAbnormalFragment
import com.dalvinia.ae.controller.education.card.StudentInfoFragment
import com.dalvinia.ae.controller.education.card.StudentRPInfoFragment
import com.dalvinia.ae.controller.education.card.StudentResumeInfoActivity
import com.dalvinia.ae.controller.education.card.StudentResumeInfoFragment
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.view.widget.StudentTipView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class StudentCardTest : AppTest() {

    private val phone = "13800000001"
    /**
     * Read again on each access, so checks see the server's current record. The !! fails at once
     * if no student is stored for the phone.
     */
    private val student: JsonObject get() = server.student(phone)!!
    private val card: JsonObject get() = student["card"].asJsonObject
    /**
     * Reads one string field of a card section; saved("contact", "postalCode") reads
     * card.contact.postalCode. It throws if the section or key is absent.
     */
    private fun saved(part: String, key: String): String = card[part].asJsonObject[key].asString
    /**
     * Matches on the path's end, so any prefix the request carries still counts; a count of 0
     * proves no request was sent.
     */
    private fun calls(path: String) = server.calls.count { it.endsWith(path) }

    /** Logged in: the splash fetches the plan with the stored token and opens the main screen. */
    private fun logIn() {
        main = launchMain(phone)
    }

    /**
     * Set only by logIn. openCard reads it, so a test must log in first or the lateinit access
     * throws.
     */
    private lateinit var main: MainActivity

    /** The education tab's student-card button, once the tab has the card's header. */
    private fun openCard(): StudentCardInfoActivity {
        // Both conditions must hold before the tap, so the button is visible and the header data
        // has arrived.
        until {
            main.findViewById<View>(R.id.tv_student_card)?.isShown == true &&
                main.findViewById<TextView>(R.id.tvName)?.text.toString() == "张三"
        }
        // The 3 s guard matches the card button's window, so a second openCard in one test, as the
        // read-back test does, waits out the first tap.
        tap(main.findViewById(R.id.tv_student_card), guard = 3000)
        val screen = open<StudentCardInfoActivity>(started())
        until { screen.findViewById<TextView>(R.id.tvName).text.toString() == "张三" }
        return screen
    }

    /** A student who went through the card's first-visit guide and overlay before. */
    private fun guideDone() {
        // guideStep 4 is what the finished guide leaves on the card, as the guide test asserts at
        // its end. bc_guide false keeps the overlay hidden.
        card.addProperty("guideStep", 4)
        KvManager.save("bc_guide", false)
    }

    /** Waits as [waitFor] does, letting the looper's clock run so that views lay out meanwhile. */
    private fun until(done: () -> Boolean) = waitFor {
        // Each poll advances the clock 20 ms, so posted work and animations move forward while
        // waiting.
        passTime(20)
        try {
            done()
        } catch (notYet: NoSuchElementException) {
            false
        }
    }

    /** The activity the app starts next, once it has started one. */
    private fun started(): Intent {
        until { shadowOf(app).peekNextStartedActivity() != null }
        return nextStarted()
    }

    /**
     * Weak keys let views of finished screens drop out. Values are wall-clock times of each view's
     * last tap.
     */
    private val lastTaps = java.util.WeakHashMap<View, Long>()

    /**
     * A tap, after the time the screens' double-tap guards need: they time taps on the same view
     * by the wall clock, 1 s at most, the education tab's card button 3 s, and let a tap through
     * only once more than that has gone by.
     */
    private fun tap(view: View, guard: Long = 1000) {
        // Sleeps until 50 ms past the guard after that view's last tap. Tapped at 10000 ms with a
        // 1000 ms guard and now at 10400, it sleeps 650 ms. A negative wait is clamped to 0, and a
        // view's first tap never sleeps.
        lastTaps[view]?.let { Thread.sleep(maxOf(0, it + guard + 50 - System.currentTimeMillis())) }
        // The guards read the wall clock, so this looper time only lets pending layout and posts
        // land; it does not replace the sleep above.
        passTime(1000)
        view.performClick()
        lastTaps[view] = System.currentTimeMillis()
        passTime(400)
    }

    /**
     * Routes every Activity.tap(id) through the guarded tap with the 1 s default.
     */
    override fun Activity.tap(id: Int) = tap(findViewById<View>(id))

    /**
     * Sets text without focus, so per the note on typeWithFocus it does not count as an edit.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Types as the user does, into the focused field: the card counts only such text as an edit. */
    private fun Activity.typeWithFocus(id: Int, text: String): EditText =
        findViewById<EditText>(id).apply { requestFocus(); setText(text) }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Lets late answers (a page reloading as it comes to front) land before the test types. */
    private fun settle() = repeat(15) {
        // idle() runs what is due now, and the sleep gives background answers time to post. 15
        // rounds give them roughly 300 ms.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * Depth first, parent before children and lazy, so first() stops at the earliest match in
     * layout order.
     */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** The shown view with [id] under [root]: lists and popups repeat ids. */
    private fun View.shown(id: Int): View = views(this).first { it.id == id && it.isShown }

    private fun View.textOf(id: Int) = (shown(id) as TextView).text.toString()

    /**
     * Searches the window's whole decor tree, so it also finds views shown over the content. It
     * returns null when none of type T is shown.
     */
    private inline fun <reified T : View> Activity.popup(): T? =
        views(window.decorView).filterIsInstance<T>().firstOrNull { it.isShown }

    /**
     * single() fails if the pager holds no fragment of type F or more than one. requireView()
     * fails before the fragment's view exists.
     */
    private inline fun <reified F : Fragment> StudentCardInfoActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    private fun StudentCardInfoActivity.openTab(index: Int) {
        // Taps the tab's own view, so the screen's guard and change checks run, unlike setting the
        // pager directly.
        tap(findViewById<TabLayout>(R.id.tab).getTabAt(index)!!.view)
        until { findViewById<ViewPager2>(R.id.viewpager).currentItem == index }
        passTime(1000)
    }

    /** Turns the picker's wheel to [index] and presses its 确定; no index keeps what it shows. */
    private fun pick(index: Int? = null) {
        // Reads the latest dialog, so the picker must be the dialog shown most recently.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // The wheel's value is the list index, so callers pass indexOf in the same list the picker
        // shows.
        index?.let { views(root).filterIsInstance<NumberPicker>().first().value = it }
        views(root).filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        passTime(400)
    }

    private fun toast(): String? {
        // Lets a posted toast appear before reading. Returns null when no toast has been shown.
        passTime(600)
        val toast = ShadowToast.getLatestToast() ?: return null
        // A toast with its own view carries the text in android.R.id.message; otherwise the
        // shadow's recorded text is used.
        return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * The server's own completion figure in the header's format; 40 becomes "40%".
     */
    private fun progress() = "${server.studentCard.completion(student)}%"

    /** A photo file as the picker hands it over after cropping. */
    private fun photoFile(): File = File(app.cacheDir, "roll.jpg").apply {
        // Fixed content of 260 bytes, so the uploaded object can be compared byte for byte with
        // the file.
        writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte()) + ByteArray(256) { it.toByte() })
    }

    /** The picker's answer: the user took or chose [file]. */
    private fun pickerAnswers(file: File) {
        val media = LocalMedia()
        media.path = file.absolutePath
        // Both path and cutPath point at the file, so the app gets it whichever one it reads.
        media.cutPath = file.absolutePath
        // Calls the picker library's registered result listener directly, as if choosing and
        // cropping had finished. It works only after the screen has opened the picker, as both
        // callers do first.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    /** Fills the resume form [form] and saves it; the pickers keep the month they open on. */
    private fun saveResume(form: StudentResumeInfoActivity, unit: String) {
        form.type(R.id.edit_work_place, unit)
        form.type(R.id.edit_major, "会计")
        form.type(R.id.edit_work_position, "出纳")
        // Start first: choosing the end month before a start shows a toast, as the resume test
        // checks.
        form.tap(R.id.rl_start_time)
        pick()
        form.tap(R.id.rl_end_time)
        pick()
        // The save button enables only once the texts and both months are set.
        assertTrue(form.findViewById<View>(R.id.tv_next).isEnabled)
        form.tap(R.id.tv_next)
        until { form.isFinishing }
    }

    @Test
    fun cardShowsItsHeaderTabsAndCallsCustomerService() {
        logIn()
        val screen = openCard()
        assertEquals("会计学", screen.text(R.id.tv_major))
        assertEquals("2024级 3班", screen.text(R.id.tv_class))
        assertEquals("专升本", screen.text(R.id.tv_type))
        assertEquals("函授", screen.text(R.id.tv_shape))
        assertEquals("2.5年", screen.text(R.id.tv_edu_system))
        assertEquals("2024001", screen.text(R.id.tv_student_number))
        // The seeded card starts at 0%.
        assertEquals("0%", screen.text(R.id.tv_progress_vale))
        val tabs = screen.findViewById<TabLayout>(R.id.tab)
        assertEquals(
            listOf("基本信息", "学籍信息", "联系方式", "家庭成员", "本人简历", "学籍异动", "奖惩信息", "毕业信息", "备注信息"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() },
        )
        // The phone row asks through a ConfirmView first. Confirming starts a dial intent, not a
        // call.
        screen.tap(R.id.rl_phone)
        val tips = screen.popup<ConfirmView>()!!
        assertEquals("即将拨打电话: 400-000-0000?", tips.textOf(R.id.tips_content_tv))
        tap(tips.shown(R.id.tv_confirm))
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.dataString)
    }

    @Test
    fun firstVisitGuideSavesBaseAndContactSkipsFamilyAndEndsWithAResume() {
        logIn()
        val screen = openCard()
        // the first-visit overlay; a tap opens the roll-photo page and puts it away for good
        assertTrue(screen.findViewById<View>(R.id.cl_glide).isShown)
        screen.tap(R.id.cl_glide)
        // The photo page is started but not followed, so the card stays the screen under test.
        assertEquals(UpdateStudentImgActivity::class.java.name, started().component!!.className)
        assertFalse(screen.findViewById<View>(R.id.cl_glide).isShown)
        assertFalse(KvManager.getBoolean("bc_guide", true))
        // back does not leave while guided
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        assertEquals("下一页", screen.text(R.id.tv_save_confirm))
        screen.tap(R.id.tv_save_confirm)

        // base info: "save and next" waits for the native place
        val next = screen.findViewById<TextView>(R.id.tv_next)
        assertEquals("保存并下一步", next.text.toString())
        // isSelected is the button's active look here; it turns on only once the native place has
        // text.
        assertFalse(next.isSelected)
        // a tab can't be picked while guided
        tap(screen.findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.view)
        val tip = screen.popup<ConfirmView>()!!
        assertEquals("首次需要跟着指引操作哦！", tip.textOf(R.id.tips_content_tv))
        tap(tip.shown(R.id.tv_confirm))
        screen.type(R.id.edit_native_place, "北京市东城区")
        assertTrue(next.isSelected)
        tap(next)
        until { screen.findViewById<ViewPager2>(R.id.viewpager).currentItem == 1 }
        assertEquals("北京市东城区", saved("base", "nativePlace"))
        // The first base save sets the card's guideStep to 0 on the server.
        assertEquals(0, card["guideStep"].asInt)
        // roll info: back and forth
        screen.tap(R.id.tv_prev)
        assertEquals(0, screen.findViewById<ViewPager2>(R.id.viewpager).currentItem)
        tap(next)
        until { screen.findViewById<ViewPager2>(R.id.viewpager).currentItem == 1 }
        // The roll page is read-only, so its button only advances.
        assertEquals("下一步", next.text.toString())
        tap(next)

        // contact: its three required fields, then save
        until { screen.findViewById<ViewPager2>(R.id.viewpager).currentItem == 2 }
        until { screen.page<StudentContactFragment>().textOf(R.id.tv_phone) == phone }
        // Lets the contact page's late reload land so it cannot overwrite the typed text.
        settle()
        assertFalse(next.isSelected)
        screen.type(R.id.edit_family_address, "北京市东城区东四十条1号")
        screen.type(R.id.edit_family_phone, "010-65000000")
        screen.type(R.id.edit_postal_code, "100010")
        assertTrue(next.isSelected)
        tap(next)
        until { screen.findViewById<ViewPager2>(R.id.viewpager).currentItem == 3 }
        assertEquals("100010", saved("contact", "postalCode"))

        // family may be skipped
        assertEquals("跳过", next.text.toString())
        tap(next)
        until { screen.findViewById<ViewPager2>(R.id.viewpager).currentItem == 4 }

        // the resume needs one entry before the guide can end
        assertEquals("确认", next.text.toString())
        // Gives the resume page time to load its empty list before the button state is checked.
        passTime(1000)
        assertFalse(next.isSelected)
        tap(screen.page<StudentResumeInfoFragment>().shown(R.id.tv_add))
        saveResume(follow(started()) as StudentResumeInfoActivity, "示范大学")
        until { next.isSelected }
        // Once the entry is saved, the header shows the server's completion figure.
        assertEquals(progress(), screen.text(R.id.tv_progress_vale))
        tap(next)
        // Ending the guide hides next and prev and turns the header button into 编辑.
        assertFalse(next.isShown)
        assertFalse(screen.findViewById<View>(R.id.tv_prev).isShown)
        assertEquals("编辑", screen.text(R.id.tv_editor))
        assertEquals(4, card["guideStep"].asInt)
        // the guide over, back leaves
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun baseInfoEditsWithThePickersSaveAndReadBack() {
        guideDone()
        logIn()
        val screen = openCard()
        assertEquals("群众", screen.text(R.id.tv_politics_status))
        screen.tap(R.id.tv_editor)
        assertEquals("取消编辑", screen.text(R.id.tv_editor))
        val place = screen.findViewById<EditText>(R.id.edit_native_place)
        // Typed into the focused field, the place marks the page as changed, which the picker
        // choices alone need not do.
        place.requestFocus()
        place.setText("浙江省杭州市")
        screen.tap(R.id.ll_politics)
        // Picks by index in the same lists the pickers show.
        pick(Constant.politicsList.indexOf("共青团员"))
        screen.tap(R.id.ll_national)
        pick(Constant.nationalList.indexOf("回族"))
        assertTrue(screen.findViewById<View>(R.id.tv_save_confirm).isSelected)
        screen.tap(R.id.tv_save_confirm)
        // the stand-in stores the fields one by one: all three have come
        until {
            saved("base", "nativePlace") == "浙江省杭州市" && saved("base", "politicsStatus") == "共青团员" &&
                saved("base", "nation") == "回族"
        }
        until { screen.text(R.id.tv_progress_vale) == progress() }

        // A fresh card from main reads the saved values back from the server.
        val again = openCard()
        assertEquals("浙江省杭州市", again.text(R.id.edit_native_place))
        assertEquals("共青团员", again.text(R.id.tv_politics_status))
        assertEquals("回族", again.text(R.id.tv_national))
    }

    @Test
    fun baseInfoIsNotSavedWithoutTheNativePlace() {
        guideDone()
        logIn()
        val screen = openCard()
        screen.tap(R.id.tv_editor)
        // tv_key_item is the missing-field hint; saving without the native place shows it and
        // sends no request.
        assertFalse(screen.findViewById<View>(R.id.tv_key_item).isShown)
        screen.tap(R.id.tv_save_confirm)
        assertTrue(screen.findViewById<View>(R.id.tv_key_item).isShown)
        assertEquals(0, calls("updateStudentSchoolRoll"))
    }

    @Test
    fun rollInfoIsReadOnlyAndContactEditsSave() {
        guideDone()
        // Seeds 3 so the header and roll tab must read the length from the card, showing "3年"
        // instead of the seeded default.
        card.addProperty("educationalSystem", 3)
        logIn()
        val screen = openCard()
        assertEquals("3年", screen.text(R.id.tv_edu_system))
        screen.openTab(1)
        val roll = screen.page<StudentInfoFragment>()
        assertEquals("3年", roll.textOf(R.id.tv_edu_system))
        assertEquals("2024", roll.textOf(R.id.tv_grade))
        assertEquals("专升本", roll.textOf(R.id.tv_level))
        assertEquals("函授", roll.textOf(R.id.tv_student_shape))
        // The roll tab leaves the header edit button unselected: it offers no editing.
        assertFalse(screen.findViewById<View>(R.id.tv_editor).isSelected)

        screen.openTab(2)
        val contact = screen.page<StudentContactFragment>()
        until { contact.textOf(R.id.tv_phone) == phone }
        settle()
        screen.tap(R.id.tv_editor)
        // Focus goes to the first field only; the other texts are set plainly.
        screen.typeWithFocus(R.id.edit_family_address, "杭州市西湖区文三路1号")
        screen.type(R.id.edit_family_phone, "0571-88000000")
        screen.type(R.id.edit_postal_code, "310012")
        // Work address is optional, yet it is saved with the rest.
        screen.type(R.id.edit_work_address, "示范会计师事务所")
        assertTrue(screen.findViewById<View>(R.id.tv_save_confirm).isSelected)
        screen.tap(R.id.tv_save_confirm)
        until {
            saved("contact", "postalCode") == "310012" && saved("contact", "homeMailingAddress") == "杭州市西湖区文三路1号" &&
                saved("contact", "workUnit") == "示范会计师事务所"
        }
        until { screen.text(R.id.tv_progress_vale) == progress() }
    }

    /**
     * Shared setup: the contact tab has its data and has settled before edit mode is turned on.
     */
    private fun contactInEditMode(): StudentCardInfoActivity {
        guideDone()
        logIn()
        val screen = openCard()
        screen.openTab(2)
        until { screen.page<StudentContactFragment>().textOf(R.id.tv_phone) == phone }
        settle()
        screen.tap(R.id.tv_editor)
        return screen
    }

    @Test
    fun contactIsNotSavedWithRequiredFieldsEmpty() {
        val screen = contactInEditMode()
        screen.type(R.id.edit_family_address, "杭州市西湖区文三路1号")
        screen.tap(R.id.tv_save_confirm)
        // Only the empty required fields show their hints, and nothing is sent.
        assertTrue(screen.findViewById<View>(R.id.tv_key_family_phone).isShown)
        assertTrue(screen.findViewById<View>(R.id.tv_key_postal_code).isShown)
        assertFalse(screen.findViewById<View>(R.id.tv_key_family_address).isShown)
        assertEquals(0, calls("saveStudentContact"))
    }

    @Test
    fun contactSaveShowsTheServersRefusal() {
        val screen = contactInEditMode()
        screen.type(R.id.edit_family_address, "杭州市西湖区文三路1号")
        screen.type(R.id.edit_family_phone, "0571-88000000")
        // A short postal code passes the local check because it is not empty. The server then
        // refuses it, its message shows as a toast, and the stored code stays empty.
        screen.type(R.id.edit_postal_code, "3100")
        screen.tap(R.id.tv_save_confirm)
        until { calls("saveStudentContact") == 1 }
        until { toast() == "邮政编码格式不正确" }
        assertEquals("", saved("contact", "postalCode"))
    }

    @Test
    fun contactEditsAreKeptWhenTheScreenComesBack() {
        val screen = contactInEditMode()
        val address = screen.typeWithFocus(R.id.edit_family_address, "杭州市西湖区文三路1号")
        // Runs the screen through pause, stop, restart, start and resume; the typed address must
        // survive.
        controllers.getValue(screen).pause().stop().restart().start().resume()
        settle()
        assertEquals("杭州市西湖区文三路1号", address.text.toString())
    }

    @Test
    fun leavingAChangedTabAsksFirstAndDropsTheChange() {
        val screen = contactInEditMode()
        screen.typeWithFocus(R.id.edit_family_address, "杭州市西湖区文三路1号")
        tap(screen.findViewById<TabLayout>(R.id.tab).getTabAt(0)!!.view)
        // The pager stays on tab 2 until the warning is confirmed.
        assertEquals(2, screen.findViewById<ViewPager2>(R.id.viewpager).currentItem)
        val tips = screen.popup<ConfirmView>()!!
        assertEquals("此操作会使填写的信息被清空，是否继续？", tips.textOf(R.id.tips_content_tv))
        tap(tips.shown(R.id.tv_confirm))
        until { screen.findViewById<ViewPager2>(R.id.viewpager).currentItem == 0 }
        // After the confirm the save button is unselected: the change was dropped and never sent.
        assertFalse(screen.findViewById<View>(R.id.tv_save_confirm).isSelected)
        assertEquals(0, calls("saveStudentContact"))
    }

    @Test
    fun familyMembersAreAddedEditedAndDeleted() {
        guideDone()
        logIn()
        val screen = openCard()
        screen.openTab(3)
        screen.tap(R.id.tv_editor)
        tap(screen.page<StudentFamilyInfoFragment>().shown(R.id.tv_add))

        val add = follow(started()) as StudentFamilyInfoActivity
        assertEquals("添加家庭成员", add.text(R.id.title))
        add.type(R.id.edit_name, "李梅")
        add.tap(R.id.rl_relation)
        pick(Constant.familyRelation.indexOf("母亲"))
        add.type(R.id.edit_age, "52")
        add.tap(R.id.rl_political)
        pick(Constant.politicsList.indexOf("群众"))
        add.type(R.id.edit_work_place, "杭州市第一中学")
        add.type(R.id.edit_work_position, "教师")
        // every field is needed
        assertFalse(add.findViewById<View>(R.id.tv_next).isEnabled)
        add.type(R.id.edit_phone, "13900000002")
        assertTrue(add.findViewById<View>(R.id.tv_next).isEnabled)
        add.tap(R.id.tv_next)
        until { add.isFinishing }
        val member = card["family"].asJsonArray.single().asJsonObject
        // The server stores the relation as 2, while the list shows its name.
        assertEquals(2, member["relation"].asInt)
        until { screen.page<StudentFamilyInfoFragment>().textOf(R.id.tv_name) == "李梅" }
        assertEquals("母亲", screen.page<StudentFamilyInfoFragment>().textOf(R.id.tv_relation))
        assertEquals(progress(), screen.text(R.id.tv_progress_vale))

        tap(screen.page<StudentFamilyInfoFragment>().shown(R.id.btn_edit))
        val edit = follow(started()) as StudentFamilyInfoActivity
        assertEquals("编辑家庭成员", edit.text(R.id.title))
        until { edit.text(R.id.edit_name) == "李梅" }
        assertEquals("母亲", edit.text(R.id.tv_relation_content))
        edit.type(R.id.edit_phone, "13900000003")
        edit.tap(R.id.tv_next)
        until { edit.isFinishing }
        // member was read before the edit, so the check relies on the server changing that object
        // in place.
        assertEquals("13900000003", member["phone"].asString)
        until { screen.page<StudentFamilyInfoFragment>().textOf(R.id.tv_phone) == "13900000003" }

        tap(screen.page<StudentFamilyInfoFragment>().shown(R.id.btn_delete))
        val sure = screen.popup<ConfirmView>()!!
        assertEquals("确认删除?", sure.textOf(R.id.tips_content_tv))
        tap(sure.shown(R.id.tv_confirm))
        until { card["family"].asJsonArray.size() == 0 }
        // After the delete, the list shows no delete button.
        until { views(screen.page<StudentFamilyInfoFragment>()).none { it.id == R.id.btn_delete && it.isShown } }
    }

    @Test
    fun resumeEntriesAreAddedEditedAndDeleted() {
        guideDone()
        logIn()
        val screen = openCard()
        screen.openTab(4)
        screen.tap(R.id.tv_editor)
        tap(screen.page<StudentResumeInfoFragment>().shown(R.id.tv_add))

        val add = follow(started()) as StudentResumeInfoActivity
        assertEquals("添加简历", add.text(R.id.title))
        // the end month is chosen after the start
        add.tap(R.id.rl_end_time)
        // Choosing the end month before a start is refused with a toast.
        assertEquals("请先选择开始时间", toast())
        saveResume(add, "示范大学")
        val entry = card["resume"].asJsonArray.single().asJsonObject
        // Formats the stored startTime millis in the default zone. Both pickers kept their opening
        // month, so the range reads month to month.
        val month = SimpleDateFormat("yyyy-MM").format(Date(entry["startTime"].asLong))
        until { screen.page<StudentResumeInfoFragment>().textOf(R.id.tv_name) == "示范大学" }
        assertEquals("$month 至 $month", screen.page<StudentResumeInfoFragment>().textOf(R.id.tv_time))

        tap(screen.page<StudentResumeInfoFragment>().shown(R.id.btn_edit))
        val edit = follow(started()) as StudentResumeInfoActivity
        assertEquals("编辑简历", edit.text(R.id.title))
        until { edit.text(R.id.edit_work_place) == "示范大学" }
        assertEquals(month, edit.text(R.id.tv_start_time_content))
        edit.type(R.id.edit_work_place, "示范大学继续教育学院")
        edit.tap(R.id.tv_next)
        until { edit.isFinishing }
        assertEquals("示范大学继续教育学院", entry["unit"].asString)
        until { screen.page<StudentResumeInfoFragment>().textOf(R.id.tv_name) == "示范大学继续教育学院" }

        tap(screen.page<StudentResumeInfoFragment>().shown(R.id.btn_delete))
        tap(screen.popup<ConfirmView>()!!.shown(R.id.tv_confirm))
        until { card["resume"].asJsonArray.size() == 0 }
    }

    @Test
    fun rollChangesRewardsGraduationAndNoteShow() {
        guideDone()
        logIn()
        val screen = openCard()
        // a returning student: no overlay; the header folds and unfolds
        assertFalse(screen.findViewById<View>(R.id.cl_glide).isShown)
        screen.tap(R.id.ll_fold_view)
        assertFalse(screen.findViewById<View>(R.id.cl_top).isShown)
        screen.tap(R.id.ll_fold_view)
        assertTrue(screen.findViewById<View>(R.id.cl_top).isShown)
        screen.openTab(5)
        until { views(screen.page<StudentInfoAbnormalFragment>()).any { it.id == R.id.tv_name && it.isShown } }
        assertEquals("转专业", screen.page<StudentInfoAbnormalFragment>().textOf(R.id.tv_name))
        assertEquals("示大学〔2024〕12号", screen.page<StudentInfoAbnormalFragment>().textOf(R.id.tv_change_number))

        screen.openTab(6)
        val rp = screen.page<StudentRPInfoFragment>()
        // The rewards label carries the count of rewards; the seeded card has one.
        until { (rp.findViewById<TextView>(R.id.tv_punishment)).text.toString() == "奖励信息(1)" }
        assertEquals("三好学生", rp.textOf(R.id.tv_change_number))
        assertEquals("惩处信息", rp.textOf(R.id.tv_reward))
        // tv_reward switches the list to punishments, where the card has none, so the empty tip
        // shows.
        tap(rp.findViewById(R.id.tv_reward))
        assertEquals("暂无任何惩处信息呀～", rp.textOf(R.id.tv_tip))

        screen.openTab(7)
        assertTrue(screen.page<StudentGraduationInfoFragment>().isShown)

        screen.openTab(8)
        val note = screen.page<NoteFragment>()
        assertEquals("已完成新生入学注册", note.textOf(R.id.tv_content))
        assertFalse(note.findViewById<View>(R.id.rl_note_empty).isShown)
        // Read-only tabs leave the edit button unselected.
        assertFalse(screen.findViewById<View>(R.id.tv_editor).isSelected)
        screen.tap(R.id.back_btn)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rollPhotoFromTheCardIsUploadedAndSaved() {
        guideDone()
        logIn()
        val screen = openCard()
        screen.tap(R.id.iv_student_roll)
        // The roll photo in the card header opens a chooser; picking a photo goes to the picker.
        tap(screen.window.decorView.shown(R.id.tv_chose_photo))
        val file = photoFile()
        pickerAnswers(file)
        until { card["photo"].asString.isNotEmpty() }
        // The object key ends in the student number.
        assertEquals("ae/studentStatusPhotos/2024001", card["photo"].asString)
        assertArrayEquals(file.readBytes(), server.storage.objects["/ae/studentStatusPhotos/2024001"]!!.bytes)
        // The header API returns the photo as the server's full URL for that key.
        val header = API.instance.apiService.getStudentCardTopInfo().blockingFirst().data!!
        assertEquals(server.url("/ae/studentStatusPhotos/2024001"), header.photo)
    }

    @Test
    fun rollPhotoPageTakesAPictureAndSavesIt() {
        logIn()
        // No guideDone here: the overlay tap opens the photo page, which shows its own overlay.
        openCard().tap(R.id.cl_glide)
        val page = follow(started()) as UpdateStudentImgActivity
        assertTrue(page.findViewById<View>(R.id.cl_glide).isShown)
        page.tap(R.id.tv_guide_close)
        assertFalse(page.findViewById<View>(R.id.cl_glide).isShown)
        page.tap(R.id.iv_camera_tip)
        assertNotNull(page.popup<StudentTipView>())

        // nothing chosen yet
        page.tap(R.id.tv_confirm)
        // With no photo chosen, confirm shows the failure toast and requests no credential.
        assertEquals("上传失败", toast())
        assertEquals(0, calls("getCredential"))

        page.tap(R.id.iv_camera)
        tap(page.window.decorView.shown(R.id.tv_photo))
        val file = photoFile()
        pickerAnswers(file)
        // The bottom bar shows once a photo has been picked.
        assertTrue(page.findViewById<View>(R.id.ll_bottom).isShown)
        page.tap(R.id.tv_confirm)
        until { card["photo"].asString.isNotEmpty() }
        until { page.isFinishing }
        assertEquals("ae/studentStatusPhotos/2024001", card["photo"].asString)
        assertArrayEquals(file.readBytes(), server.storage.objects["/ae/studentStatusPhotos/2024001"]!!.bytes)
    }
}
