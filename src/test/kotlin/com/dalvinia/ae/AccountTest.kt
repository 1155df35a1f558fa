/*
 * Drives the account screens under Robolectric through their real views. Each test reaches
 * LoginActivity the way the splash does, types and taps, and answers the slider captcha with the
 * position the server recorded. It then checks what the server received, what was stored in
 * KvManager and which activity was started next. The helpers here find popups by type in the view
 * tree, read the latest toast and feed WeChat answers through WXEntryActivity.
 */
package com.dalvinia.ae

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.dalvinia.ae.controller.MainActivity
import com.dalvinia.ae.controller.WelcomeActivity
import com.dalvinia.ae.controller.common.WebViewActivity
import com.dalvinia.ae.controller.security.BindMobileActivity
import com.dalvinia.ae.controller.security.ForgetPsdActivity
import com.dalvinia.ae.controller.security.LoginActivity
import com.dalvinia.ae.controller.security.ResetPsdActivity
import com.dalvinia.ae.extend.widget.AppVersionTipsView
import com.dalvinia.ae.extend.widget.ProtocolTipsView
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.wxapi.WXEntryActivity
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    private val phone = "13800000001"

    /** The splash's way to the log-in screen, the guide already seen. */
    private fun openLogin(consented: Boolean = true): LoginActivity {
        // With consented false, bsy_protocol stays unset, which is what makes ProtocolTipsView
        // appear in the privacy test.
        KvManager.save("bc_welcome", true)
        if (consented) KvManager.save("bsy_protocol", true)
        start(WelcomeActivity::class.java)
        // 2100 ms, the same span Start uses, lets the splash's delay pass before its next activity
        // is read.
        passTime(2100)
        return follow(nextStarted()) as LoginActivity
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun toast(): String? {
        // Time passes first, so a toast posted from a network answer has been shown before it is
        // read.
        passTime(600)
        val toast = ShadowToast.getLatestToast() ?: return null
        // The message view of a custom toast wins; a plain text toast falls back to ShadowToast's
        // text.
        return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    private inline fun <reified T : View> Activity.popup(): T? = find(window.decorView, T::class.java)

    private fun <T> find(view: View, type: Class<T>): T? {
        // isShown needs the view and all its ancestors visible, so a popup that was hidden but is
        // still in the tree is not returned.
        if (type.isInstance(view) && view.isShown) return type.cast(view)
        // A depth-first search that returns the first match.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Slides the puzzle piece into the notch the server hid, as the user does. */
    private fun solvePuzzle() {
        // Waits for the dialog's captcha/get to reach the server, then for the slider to unlock
        // once the puzzle is on screen.
        waitFor { server.captcha.puzzles.isNotEmpty() }
        val bar = ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.drag_sb)
        waitFor { bar.isEnabled }
        // single() fails unless exactly one puzzle has been issued; its stored value is the x that
        // the server accepts.
        bar.progress = server.captcha.puzzles.values.single()
        // Calls the listener directly, as a release would; DragImageView then locks the bar and
        // the dialog sends the check.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    private fun startedMain() = waitFor {
        // peek leaves the intent in place for a later nextStarted.
        shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
    }

    private fun logIn(login: LoginActivity, password: String) {
        login.type(R.id.mobile_edit_view, phone)
        login.type(R.id.pwd_edit_view, password)
        // Read from the view model, so a second logIn on the same screen does not tap the box
        // again.
        if (login.viewModel.loginAgreeState.value != true) login.tap(R.id.agree_iv)
        login.tap(R.id.login_btn)
        solvePuzzle()
    }

    /** WeChat's answer to the app's log-in request, delivered the way WeChat delivers it. */
    private fun weChatAnswers(code: String) {
        val resp = SendAuth.Resp()
        resp.code = code
        resp.state = "state"
        // Routed through WXEntryActivity, so the app receives the answer only through the
        // WechatAuthEvent that activity posts.
        weChatAnswers(WXEntryActivity::class.java, resp)
    }

    @Test
    fun privacyConsentOpensTheAgreementsAndIsRemembered() {
        val login = openLogin(consented = false)
        val tips = login.popup<ProtocolTipsView>()!!
        // The link opens a WebViewActivity whose title is the agreement's name.
        tips.findViewById<View>(R.id.user_protocol_tv).performClick()
        val page = follow(nextStarted()) as WebViewActivity
        assertEquals("用户协议", page.findViewById<TextView>(R.id.toolbar_title).text.toString())
        tips.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming stores consent and hides the popup.
        assertTrue(KvManager.getBoolean("bsy_protocol", false))
        assertNull(login.popup<ProtocolTipsView>())
    }

    @Test
    fun passwordLogInStoresTheTokenAndOpensMain() {
        logIn(openLogin(), "abc12345")
        startedMain()
        // The stored token must be the only one the server issued.
        assertEquals(server.tokens.keys.single(), KvManager.getString("bc_token"))
        assertTrue("educational/app/student/updateStudentPlan" in server.calls)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val login = openLogin()
        logIn(login, "wrong")
        waitFor { toast() == "账号或密码错误" }
        // Nothing was started, so a failed log-in stays on LoginActivity.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(login.isFinishing)
    }

    @Test
    fun smsCodeLogIn() {
        val login = openLogin()
        login.tap(R.id.login_type_tv)
        login.type(R.id.mobile_edit_view, phone)
        login.tap(R.id.code_btn)
        waitFor { server.smsCodes[phone] != null }
        login.type(R.id.pwd_edit_view, server.smsCodes[phone]!!)
        login.tap(R.id.agree_iv)
        login.tap(R.id.login_btn)
        solvePuzzle()
        startedMain()
    }

    @Test
    fun theLogInFormsChecks() {
        val login = openLogin()
        // The form checks its input locally in a fixed order and stops at the first failure; the
        // last assertion shows that none of these taps reached the server.
        login.tap(R.id.login_btn)
        assertEquals("请先勾选协议", toast())
        login.tap(R.id.agree_iv)
        login.tap(R.id.login_btn)
        assertEquals("请输入手机号码或证件号", toast())
        login.type(R.id.mobile_edit_view, phone)
        login.tap(R.id.login_btn)
        assertEquals("请输入密码", toast())
        // Switching to code log-in changes the rules: the number must be a valid mobile number and
        // the code must be digits.
        login.tap(R.id.login_type_tv)
        login.type(R.id.mobile_edit_view, "1380000")
        login.tap(R.id.login_btn)
        assertEquals("请输入合法的手机号码格式", toast())
        login.type(R.id.mobile_edit_view, phone)
        login.type(R.id.pwd_edit_view, "12ab")
        login.tap(R.id.login_btn)
        assertEquals("验证码必须是数字", toast())
        login.type(R.id.mobile_edit_view, "")
        login.tap(R.id.code_btn)
        assertEquals("请先输入手机号码", toast())
        assertTrue(server.calls.isEmpty())
    }

    @Test
    fun forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        val login = openLogin()
        login.tap(R.id.forget_text_view)
        val forget = follow(nextStarted()) as ForgetPsdActivity
        forget.type(R.id.mobile_edit_view, phone)
        forget.tap(R.id.code_btn)
        waitFor { server.smsCodes[phone] != null }
        forget.type(R.id.code_edit_view, server.smsCodes[phone]!!)
        forget.tap(R.id.confirm_btn)
        val reset = follow(nextStarted()) as ResetPsdActivity
        reset.type(R.id.pwd_edit_view, "new12345")
        reset.type(R.id.again_pwd_edit_view, "new12345")
        reset.tap(R.id.confirm_btn)
        waitFor { reset.isFinishing }

        // The old password now fails with the server's message, shown as a toast.
        logIn(login, "abc12345")
        waitFor { toast() == "账号或密码错误" }
        logIn(login, "new12345")
        startedMain()
    }

    @Test
    fun resetFormChecks() {
        val login = openLogin()
        login.tap(R.id.forget_text_view)
        val forget = follow(nextStarted()) as ForgetPsdActivity
        forget.tap(R.id.code_btn)
        assertEquals("请输入手机号码", toast())
        forget.type(R.id.mobile_edit_view, phone)
        forget.type(R.id.code_edit_view, "123456")
        // The number is replaced after the code was typed, so only its format fails.
        forget.type(R.id.mobile_edit_view, "12345")
        forget.tap(R.id.confirm_btn)
        assertEquals("请输入合法的手机号码格式", toast())
    }

    @Test
    fun weChatLogInOfAnUnknownAccountBindsAPhone() {
        val login = openLogin()
        // No student has this openid yet, so the app asks for a phone number to bind it to.
        weChatAnswers(server.account.wechatCode("openid-1"))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val bind = follow(nextStarted()) as BindMobileActivity
        bind.type(R.id.mobile_edit_view, phone)
        bind.tap(R.id.code_btn)
        waitFor { server.smsCodes[phone] != null }
        bind.type(R.id.code_edit_view, server.smsCodes[phone]!!)
        bind.tap(R.id.confirm_btn)
        startedMain()
        nextStarted()
        assertEquals("openid-1", server.student(phone)!!["wechatOpenId"].asString)

        // the account is known now: WeChat's next answer logs straight in
        KvManager.removeKey("bc_token")
        weChatAnswers(server.account.wechatCode("openid-1"))
        startedMain()
        assertFalse(login.isDestroyed && KvManager.getString("bc_token").isEmpty())
    }

    @Test
    fun aNewerVersionPromptsAnUpdate() {
        // Adds a version above the app's own with forceUpdateStatus set; a forced update shows the
        // confirm button without a cancel button.
        val versions = server.state.getAsJsonArray("appVersions")
        versions.add(JsonObject().apply {
            addProperty("terminal", 1); addProperty("platform", 1); addProperty("iterationNo", 99)
            addProperty("version", "9.9.0"); addProperty("forceUpdateStatus", true)
        })
        val login = openLogin()
        // A valid token is stored before getAppVersion is called directly, so the check runs on
        // the log-in screen.
        KvManager.save("bc_token", server.issueToken(phone))
        app.getAppVersion()
        waitFor { login.popup<AppVersionTipsView>() != null }
        val tips = login.popup<AppVersionTipsView>()!!
        assertEquals("立即更新", tips.findViewById<TextView>(R.id.tv_confirm).text.toString())
        assertEquals(View.GONE, tips.findViewById<View>(R.id.tv_cancel).visibility)
    }
}
