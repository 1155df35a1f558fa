/*
 * Checks the main shell, the Me tab and the screens it leads to: profile, settings, push,
 * password, WeChat binding, about, feedback, orders and payment. Every test works on one seeded
 * student on the test server. A test changes that student's JSON before the program opens, goes
 * through the screens by taps, then reads the outcome back from the same JSON, from KvManager and
 * from the stored user info. open taps a view and follows the activity it started. toasts keeps a
 * read mark so each look returns only new toasts. WeChat is faked by installing a package entry
 * for it and answering through weChatAnswers.
 */
package com.dalvinia.ae

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dalvinia.ae.controller.MainActivity
import com.dalvinia.ae.controller.common.CheckOutActivity
import com.dalvinia.ae.controller.common.PayResultActivity
import com.dalvinia.ae.controller.common.WebViewActivity
import com.dalvinia.ae.controller.education.EducationSaasFragment
import com.dalvinia.ae.controller.information.InformationFragment
import com.dalvinia.ae.controller.me.AboutActivity
import com.dalvinia.ae.controller.me.AppVersionActivity
import com.dalvinia.ae.controller.me.AppVersionDetailActivity
import com.dalvinia.ae.controller.me.EditPwdActivity
import com.dalvinia.ae.controller.me.OrderActivity
import com.dalvinia.ae.controller.me.OrderDetailActivity
import com.dalvinia.ae.controller.me.ProfileActivity
import com.dalvinia.ae.controller.me.PushSettingActivity
import com.dalvinia.ae.controller.me.SettingActivity
import com.dalvinia.ae.controller.me.SuggestActivity
import com.dalvinia.ae.controller.me.ThirdAccountActivity
import com.dalvinia.ae.controller.preEducation.PreEducationFragment
import com.dalvinia.ae.controller.security.LoginActivity
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.view.widget.SwitchButton
import com.dalvinia.ae.wxapi.WXEntryActivity
import com.dalvinia.ae.wxapi.WXPayEntryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.tencent.android.tpush.XGPushConfig
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowActivity

class MeTest : AppTest() {

    /**
     * student and plan are getters, so each use calls server.student again and sees the server's
     * current JSON for this phone.
     */
    private val phone = "13800000001"
    private val student: JsonObject get() = server.student(phone)!!
    private val plan: JsonObject get() = student.getAsJsonObject("plan")

    /** The program's start with a session kept from an earlier log-in: the splash fetches the plan, then main. */
    private fun openMain(): MainActivity {
        // The flag is written before launchMain so that the start already finds it set.
        KvManager.save("bsy_protocol", true)
        return launchMain(phone)
    }

    private fun MainActivity.nav() = findViewById<BottomNavigationView>(R.id.nav_view)

    /**
     * Returns one Boolean per bottom menu item in menu order; for example, [false, true, true,
     * true] hides only the first item.
     */
    private fun MainActivity.tabsShown() = (0 until nav().menu.size()).map { nav().menu.getItem(it).isVisible }

    private fun MainActivity.shownFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment

    private fun openMe(): MainActivity = openMain().also {
        it.nav().selectedItemId = R.id.navigation_me
        // setting_btn exists only once the Me tab's view has been created.
        waitFor { it.findViewById<View>(R.id.setting_btn) != null }
    }

    /** Taps [id] and opens the screen it routes to. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> Activity.open(id: Int): T {
        tap(id)
        // Peeking leaves the intent for nextStarted. The cast to T is unchecked, so a wrong screen
        // fails only where the caller uses the result as its concrete type.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return follow(nextStarted()) as T
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private var toastsRead = 0

    /**
     * The toasts shown since the last look, as the user read them (the education tab's own
     * requests may toast meanwhile).
     */
    private fun toasts(): List<String> {
        // The 600 ms of passTime lets pending toasts appear before the list is read.
        passTime(600)
        val shown = shadowOf(app).shownToasts
        // toastsRead counts the toasts already returned. Dropping them and then moving the mark to
        // the new total means each toast is returned only once. A toast with no message view gives
        // an empty string.
        return shown.drop(toastsRead).map {
            it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ""
        }.also { toastsRead = shown.size }
    }

    /** [text] toasted, now or once the server's answer is in. */
    private fun assertToast(text: String) {
        val seen = mutableListOf<String>()
        // seen collects the toasts across every round. runCatching swallows a failing waitFor, so
        // the assertion below reports every toast that was seen.
        runCatching { waitFor(5) { seen += toasts(); text in seen } }
        assertTrue("toasts: $seen", text in seen)
    }

    /** The confirm button of the tip popup shown over [this]. */
    private fun Activity.confirm() = window.decorView.findViewById<View>(R.id.tv_confirm).performClick()

    private fun openSettings(): SettingActivity = openMe().open(R.id.setting_btn)

    /** WeChat on the phone: the SDK finds it and its pay entry, as WeChat's package declares them. */
    private fun installWeChat() {
        // ShadowPackageManager receives a package entry for com.tencent.mm, with a signature and
        // the pay-entry class name in its application metadata.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("3082"))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply {
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI")
                }
            }
        })
    }

    /** The request the app handed to WeChat last. */
    private fun weChatRequest(): Bundle {
        // The last started intent must target WeChat's package. Its extras carry the SDK's request
        // fields, read by key such as _wxapi_sendauth_req_state.
        val intent = nextStarted()
        assertEquals("com.tencent.mm", intent.component!!.packageName)
        return intent.extras!!
    }

    // --- main shell ---

    @Test
    fun aRolledStudentGetsTheEducationTabAndPushRegisters() {
        val main = openMain()
        // With a roll number, the first menu item is hidden and the education tab is the current
        // destination.
        assertEquals(listOf(false, true, true, true), main.tabsShown())
        assertEquals(R.id.navigation_education, main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id)
        assertTrue(main.shownFragment() is EducationSaasFragment)
        main.nav().selectedItemId = R.id.navigation_information
        waitFor { main.shownFragment() is InformationFragment }
        // push is on at the server: the device registers and its token goes to the server
        waitFor { student["pushToken"] != null }
        assertEquals(XGPushConfig.getToken(app), student["pushToken"].asString)
        assertTrue(KvManager.getBoolean("bc_living_push_status", false))
        // the installed version is the server's newest: no update prompt
        waitFor { "main/app/version/versionInfo/newerVersion" in server.calls }
        // The half-second sleep and the one-pass waitFor give any update popup from the version
        // answer a chance to appear. Only then are the decor view's texts searched for it.
        Thread.sleep(500)
        waitFor { true }
        assertFalse(texts(main.window.decorView).any { it.contains("发现新版本") })
    }

    @Test
    fun noRollNumberGetsPreEducationWithoutInformationOrdersOrPush() {
        // The roll number, operation config and push status change before openMain, so the first
        // plan and school config the program reads already carry them.
        plan.addProperty("schoolRollNumber", "")
        student.getAsJsonObject("schoolConfig").addProperty("operationConfig", 0)
        student.addProperty("pushStatus", 2)
        val main = openMain()
        assertEquals(listOf(true, false, false, true), main.tabsShown())
        assertTrue(main.shownFragment() is PreEducationFragment)
        // The stored push flag turns false once the app has read the push status. The token stays
        // empty, and no push/set call is made.
        waitFor { !KvManager.getBoolean("bc_living_push_status", true) }
        assertEquals("", XGPushConfig.getToken(app))
        main.nav().selectedItemId = R.id.navigation_me
        waitFor { main.findViewById<View>(R.id.order_btn) != null }
        assertEquals(View.GONE, main.findViewById<View>(R.id.order_btn).visibility)
        assertFalse("student/app/studentInfo/push/set" in server.calls)
    }

    @Test
    fun aStatusChangeSwitchesTheStudyTab() {
        val main = openMain()
        // The plan changes on the server after main has already opened with the education tab.
        plan.addProperty("schoolRollNumber", "")
        // the Me tab refreshes the plan; the roll number it no longer has switches the tabs
        main.nav().selectedItemId = R.id.navigation_me
        // Waiting for the first tab to show is waiting for the Me tab's plan refresh to take
        // effect.
        waitFor { main.tabsShown()[0] }
        assertFalse(main.tabsShown()[1])
    }

    // --- Me tab and profile ---

    @Test
    fun meTabShowsTheStudentAndItsRowsOpenTheirPages() {
        val main = openMe()
        // The nickname arrives from the server after the tab loads, so the test waits for it.
        waitFor { main.text(R.id.nickname_tv) == "张三" }
        // Each open starts a new activity while main stays, so the four rows are tapped in turn on
        // the same Me tab.
        assertTrue(main.open<Activity>(R.id.top_bg_view) is ProfileActivity)
        assertTrue(main.open<Activity>(R.id.setting_btn) is SettingActivity)
        assertTrue(main.open<Activity>(R.id.suggest_btn) is SuggestActivity)
        assertTrue(main.open<Activity>(R.id.order_btn) is OrderActivity)
    }

    @Test
    fun aNewAvatarFromTheCameraIsUploadedAndShowsAfterReload() {
        val main = openMe()
        val profile = main.open<ProfileActivity>(R.id.top_bg_view)
        assertEquals("2024001", profile.text(R.id.student_number_tv))
        // the phone's camera app, and the app may use the camera
        val camera = ComponentName("com.android.camera2", "com.android.camera.CaptureActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        profile.tap(R.id.avatar_image_view)
        profile.window.decorView.findViewById<View>(R.id.tv_photo).performClick()
        // the camera app takes the picture and writes it where it was asked to
        var capture: ShadowActivity.IntentForResult? = null
        waitFor {
            // nextStartedActivityForResult gives null once none are left, which ends the sequence.
            // Any other for-result starts before the capture are skipped.
            capture = generateSequence { shadowOf(profile).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
            capture != null
        }
        // The app sends EXTRA_OUTPUT as the Uri the photo is to be written to.
        val out = capture!!.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A real 64 by 64 JPEG from ImageIO rather than arbitrary bytes. These bytes are later
        // compared with what storage received.
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        // Reading the output Uri through the content resolver yields these bytes, standing in for
        // the camera's write.
        shadowOf(app.contentResolver).registerInputStreamSupplier(out) { ByteArrayInputStream(photo) }
        // Sending RESULT_OK back for the same intent is the camera returning to the profile.
        shadowOf(profile).receiveResult(capture!!.intent, Activity.RESULT_OK, Intent())
        waitFor { "student/app/studentInfo/login/headImg/update" in server.calls }
        assertToast("上传成功")
        val url = student["headImg"].asString
        // Exactly one object was stored, and it holds the photo's bytes unchanged. headImg is the
        // server URL ending in the student number shown on the profile.
        val path = server.storage.objects.keys.single()
        assertEquals(server.url("/ae/avatar/userAvatar/2024001"), url)
        assertArrayEquals(photo, server.storage.objects[path]!!.bytes)
        assertEquals(url, UserDefaultsManager.getUserInfo().headImg)
        // opened again, the profile loads the avatar from the storage
        main.open<ProfileActivity>(R.id.top_bg_view)
        // The stored object's path appears twice in server.calls once the reopened profile has
        // fetched it.
        waitFor { server.calls.count { it == path } == 2 }
    }

    // --- settings ---

    @Test
    fun settingsShowTheVersionClearTheCacheAndOpenTheLists() {
        // A 4096-byte file in the cache, so the size shown cannot be 0K.
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(4096)) }
        val settings = openSettings()
        assertTrue(settings.text(R.id.tv_version).startsWith("V "))
        assertNotEquals("0K", settings.text(R.id.cache_size_tv))
        // without the storage permission nothing is cleared
        settings.tap(R.id.cache_size_bg_view)
        // Confirming the clear asks for storage permissions. Every requested permission is then
        // answered as denied, so the file stays and the hint toast shows.
        settings.confirm()
        val asked = shadowOf(settings).lastRequestedPermission
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertToast("没有权限操作,请前往设置页将其打开")
        assertTrue(junk.exists())
        // With both storage permissions granted, the same taps clear the cache and reset the size
        // to 0K.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        settings.tap(R.id.cache_size_bg_view)
        settings.confirm()
        assertToast("清除成功")
        assertEquals("0K", settings.text(R.id.cache_size_tv))
        assertFalse(junk.exists())

        val sdkList = settings.open<WebViewActivity>(R.id.tv_third_sdk)
        assertEquals("第三方信息共享清单", sdkList.text(R.id.toolbar_title))
        val infoList = settings.open<WebViewActivity>(R.id.tv_personal_information)
        assertEquals("个人信息明示清单", infoList.text(R.id.toolbar_title))
    }

    @Test
    fun logOutEndsTheSessionAndOpensLogIn() {
        val settings = openSettings()
        // Waiting for the push token means registration has finished, so the cleared token checked
        // below comes from the log-out.
        waitFor { student["pushToken"] != null }
        settings.tap(R.id.logout_btn)
        settings.confirm()
        // Log-out starts LoginActivity and finishes settings. It empties the token, the login
        // flag, the stored plan and the push token.
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(settings.isFinishing)
        assertEquals("", KvManager.getString("bc_token", ""))
        assertFalse(KvManager.getBoolean("bc_login", false))
        assertNull(UserDefaultsManager.getUserInfo().studentPlanModel)
        assertEquals("", XGPushConfig.getToken(app))
    }

    @Test
    fun thePushSwitchTurnsPushOffAndOnAtTheServer() {
        val settings = openSettings()
        waitFor { student["pushToken"] != null }
        // The first token is kept to show that switching push back on registers a new one.
        val firstToken = student["pushToken"].asString
        val push = settings.open<PushSettingActivity>(R.id.rl_push)
        val switch = push.findViewById<SwitchButton>(R.id.sb_living)
        assertTrue(switch.isChecked)
        // Switching off sets pushStatus to 2 and clears the device token and push flag. Switching
        // on sets pushStatus to 1 and sends a fresh token that differs from the first.
        switch.performClick()
        waitFor { student["pushStatus"].asInt == 2 }
        assertEquals("", XGPushConfig.getToken(app))
        assertFalse(KvManager.getBoolean("bc_living_push_status", true))
        switch.performClick()
        waitFor { student["pushStatus"].asInt == 1 && student["pushToken"].asString != firstToken }
        assertEquals(XGPushConfig.getToken(app), student["pushToken"].asString)
    }

    // --- password ---

    @Test
    fun aChangedPasswordLogsInAfterLogOut() {
        val settings = openSettings()
        val edit = settings.open<EditPwdActivity>(R.id.edit_pwd_view)
        assertEquals(phone, edit.text(R.id.mobile_tv))
        edit.tap(R.id.code_btn)
        // The server records the code it sent in smsCodes, and the test types that code back.
        waitFor { server.smsCodes[phone] != null }
        edit.type(R.id.code_edit_view, server.smsCodes[phone]!!)
        edit.type(R.id.pwd_edit_view, "new12345")
        edit.type(R.id.again_pwd_edit_view, "new12345")
        edit.tap(R.id.confirm_btn)
        waitFor { student["password"].asString == "new12345" }
        assertToast("修改成功")

        // The settings screen is still open under the password screen, so log-out is tapped there.
        settings.tap(R.id.logout_btn)
        settings.confirm()
        val login = follow(nextStarted()) as LoginActivity
        login.type(R.id.mobile_edit_view, phone)
        login.type(R.id.pwd_edit_view, "new12345")
        login.tap(R.id.agree_iv)
        login.tap(R.id.login_btn)
        // the slider puzzle: the piece goes where the server hid the notch
        waitFor { server.captcha.puzzles.isNotEmpty() }
        // The puzzle dialog's SeekBar becomes enabled when the puzzle is ready. Its progress is
        // then set to the one offset the server keeps.
        val bar = ShadowDialog.getLatestDialog().findViewById<android.widget.SeekBar>(R.id.drag_sb)
        waitFor { bar.isEnabled }
        bar.progress = server.captcha.puzzles.values.single()
        // Setting progress does not call onStopTrackingTouch, so it is called by hand as a
        // finished drag would.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun thePasswordFormsChecks() {
        val edit = openSettings().open<EditPwdActivity>(R.id.edit_pwd_view)
        // Each missing or mismatched field stops at its own toast, in the order code, password,
        // repeat, then match. None of these reaches the server.
        edit.tap(R.id.confirm_btn)
        assertToast("请输入验证码")
        edit.type(R.id.code_edit_view, "123456")
        edit.tap(R.id.confirm_btn)
        assertToast("请输入密码")
        edit.type(R.id.pwd_edit_view, "new12345")
        edit.tap(R.id.confirm_btn)
        assertToast("请输入重复密码")
        edit.type(R.id.again_pwd_edit_view, "new54321")
        edit.tap(R.id.confirm_btn)
        assertToast("密码与重复密码不一致")
        assertFalse("student/app/studentInfo/login/password/updateByUserId" in server.calls)
        // a code the phone never got
        edit.type(R.id.again_pwd_edit_view, "new12345")
        // The code 123456 was never sent, so the server refuses it and the seeded password stays.
        edit.tap(R.id.confirm_btn)
        waitFor { "student/app/studentInfo/login/password/updateByUserId" in server.calls }
        assertToast("验证码错误")
        assertEquals("abc12345", student["password"].asString)
    }

    // --- third accounts ---

    @Test
    fun weChatIsBoundThroughWeChatsAnswerAndUnbound() {
        val accounts = openSettings().open<ThirdAccountActivity>(R.id.third_account_view)
        assertEquals("绑定微信", accounts.text(R.id.wechat_title_tv))
        // Without WeChat installed, tapping bind only shows a toast.
        accounts.tap(R.id.wechat_bg_view)
        assertToast("未安装微信")

        installWeChat()
        accounts.tap(R.id.wechat_bg_view)
        val state = weChatRequest().getString("_wxapi_sendauth_req_state")
        // The state from the app's auth request is echoed back in the response. wechatCode makes a
        // code the server exchanges for the given openid.
        weChatAnswers(WXEntryActivity::class.java, SendAuth.Resp().apply {
            code = server.account.wechatCode("openid-7"); this.state = state
        })
        waitFor { accounts.text(R.id.wechat_title_tv) == "解绑微信" }
        assertEquals("openid-7", student["wechatOpenId"].asString)
        assertEquals("张三", accounts.text(R.id.wechat_value_tv))

        // On a bound account the same row asks to confirm unbinding, and confirming clears the
        // openid on the server.
        accounts.tap(R.id.wechat_bg_view)
        accounts.confirm()
        waitFor { accounts.text(R.id.wechat_title_tv) == "绑定微信" }
        assertNull(student["wechatOpenId"])
    }

    @Test
    fun aWeChatBoundToAnotherAccountIsRefused() {
        // A second student already holds openid-8 before the program opens.
        server.state.getAsJsonArray("students").add(JsonObject().apply {
            addProperty("phone", "13800000002"); addProperty("wechatOpenId", "openid-8")
        })
        installWeChat()
        val accounts = openSettings().open<ThirdAccountActivity>(R.id.third_account_view)
        accounts.tap(R.id.wechat_bg_view)
        weChatRequest()
        // The response carries no state. The bind request still reaches the server, which refuses
        // it with a toast and leaves this student unbound.
        weChatAnswers(WXEntryActivity::class.java, SendAuth.Resp().apply { code = server.account.wechatCode("openid-8") })
        waitFor { "main/app/userMode/student/bindWechatByUserId" in server.calls }
        assertToast("该微信已绑定其他账号")
        assertEquals("绑定微信", accounts.text(R.id.wechat_title_tv))
        assertNull(student["wechatOpenId"])
    }

    // --- about, changelog, feedback ---

    @Test
    fun aboutOpensTheAgreementsAndTheChangelogWithItsDetail() {
        val about = openSettings().open<AboutActivity>(R.id.about_view)
        assertEquals("用户协议", about.open<WebViewActivity>(R.id.user_protocol_bg_view).text(R.id.toolbar_title))
        assertEquals("隐私协议", about.open<WebViewActivity>(R.id.privacy_protocol_bg_view).text(R.id.toolbar_title))
        val changelog = about.open<AppVersionActivity>(R.id.rl_app_version)
        val list = changelog.findViewById<RecyclerView>(R.id.rv_content)
        // the Android terminal's entries, newest first
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        // The first bound row is the newest of the two entries, 1.1.0.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1.1.0 更新说明", first.findViewById<TextView>(R.id.tv_title).text.toString())
        first.performClick()
        val detail = follow(nextStarted()) as AppVersionDetailActivity
        waitFor { detail.text(R.id.toolbar_title) == "1.1.0 更新说明" }
        // Here the smtt WebView's view is an android.webkit.WebView, whose shadow keeps the data
        // it loaded.
        val page = detail.findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view).view as android.webkit.WebView
        assertEquals("<p>新增学籍卡与在线缴费。</p>", shadowOf(page).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun feedbackNeedsTextThenIsSentAndCloses() {
        val suggest = openMe().open<SuggestActivity>(R.id.suggest_btn)
        // With empty feedback, a toast shows and the screen stays open.
        suggest.tap(R.id.confirm_btn)
        assertToast("请输入反馈意见")
        assertFalse(suggest.isFinishing)
        suggest.type(R.id.add_content, "希望增加夜间模式")
        suggest.tap(R.id.confirm_btn)
        assertToast("提交反馈成功")
        // After the success toast the screen closes itself; 1500 ms of passTime is enough to see
        // it finishing.
        passTime(1500)
        assertTrue(suggest.isFinishing)
    }

    // --- orders and payment ---

    /** The order list's row [position], tapped, and its detail. */
    private fun openOrder(position: Int): OrderDetailActivity {
        // Both orders must be listed and the chosen row bound before it is tapped.
        val orders = openMe().open<OrderActivity>(R.id.order_btn)
        val list = orders.findViewById<RecyclerView>(R.id.rl_list)
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val detail = follow(nextStarted()) as OrderDetailActivity
        // The pay area becomes visible once the detail has loaded the order, which marks the
        // detail as ready.
        waitFor { detail.findViewById<View>(R.id.pay_bg_view).visibility == View.VISIBLE }
        return detail
    }

    /** From the order's detail to the checkout and on to WeChat Pay; the prepay id WeChat got. */
    private fun payInWeChat(detail: OrderDetailActivity): Pair<CheckOutActivity, String> {
        installWeChat()
        val checkout = detail.open<CheckOutActivity>(R.id.pay_tv)
        assertEquals("¥3200.00", checkout.text(R.id.order_total_tv))
        assertEquals("高起专-会计学-2023年(2学费)", checkout.text(R.id.order_name_tv))
        checkout.tap(R.id.pay_tv)
        // The prepay id comes from the pay request's extras. The test checks it against the ids
        // the server issued for the checkout.
        return checkout to weChatRequest().getString("_wxapi_payreq_prepayid")!!
    }

    @Test
    fun anOrderPaymentLeftUnpaidShowsFailure() {
        val detail = openOrder(1)
        assertEquals("高起专-会计学-2023年(2学费)", detail.text(R.id.order_title_value_tv))
        assertEquals("AE2024090100002", detail.text(R.id.order_sn_value_tv))
        val (checkout, prepayId) = payInWeChat(detail)
        assertTrue(prepayId in server.me.prepays)
        // WeChat reports a user cancel. The result screen offers to pay again, checkout stays
        // open, and the order stays unpaid.
        weChatAnswers(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; this.prepayId = prepayId })
        val result = follow(nextStarted()) as PayResultActivity
        assertEquals("支付失败", result.text(R.id.pay_result_tv))
        assertEquals("重新支付", result.text(R.id.pay_result_btn))
        assertFalse(checkout.isFinishing)
        assertFalse(student.getAsJsonArray("orders")[1].asJsonObject["paid"].asBoolean)
    }

    @Test
    fun aPaidOrderShowsSuccessAndCannotBePaidAgain() {
        val detail = openOrder(1)
        val (checkout, prepayId) = payInWeChat(detail)
        // The server marks the prepay as paid before WeChat's OK arrives, so the app's check finds
        // the order paid.
        server.me.paid(prepayId)
        weChatAnswers(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.prepayId = prepayId })
        val result = follow(nextStarted()) as PayResultActivity
        assertEquals("支付成功", result.text(R.id.pay_result_tv))
        assertTrue(checkout.isFinishing)
        assertTrue(student.getAsJsonArray("orders")[1].asJsonObject["paid"].asBoolean)
        // Paying again from the same detail calls createOrderInfo a second time, and the server
        // refuses it with the already-paid toast.
        detail.tap(R.id.pay_tv)
        waitFor { server.calls.count { it == "main/app/orderMode/orderInfo/createOrderInfo" } == 2 }
        assertToast("该订单已支付")
    }
}
