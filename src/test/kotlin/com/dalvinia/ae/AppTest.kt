/*
 * Gives every test a real App, a fresh FakeServer per test and helpers that drive screens the way
 * the app would be used. startServer points Configuration at the server before anything runs.
 * stopServer closes the screens that open kept, clears static library state and then stops the
 * server. Two kinds of waiting are used: passTime and frame move Robolectric's looper clock
 * forward, while waitFor spends real time idling the looper until responses from OkHttp's threads
 * have been handled. The view helpers walk the hierarchy depth first and see only shown views, for
 * texts, list rows and popups.
 */
package com.dalvinia.ae

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvinia.ae.controller.MainActivity
import com.dalvinia.ae.controller.WelcomeActivity
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.server.FakeServer
import com.dalvinia.ae.view.network.Configuration
import com.luck.picture.lib.utils.DoubleUtils
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part for every test: the real App (Robolectric creates it), the server stand-in that
 * the app's server setting points at, and a wait that idles the main looper while OkHttp answers.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Assigned anew before each test, so each test talks only to its own server.
     */
    lateinit var server: FakeServer
    /**
     * Read on every access instead of stored, so it always returns whatever App.getInstance()
     * gives at that moment.
     */
    val app: App get() = App.getInstance()

    @Before
    fun startServer() {
        server = FakeServer()
        // This runs before any screen is built, so every request a screen sends during the test
        // goes to this server.
        Configuration.setServer(server.start())
    }

    @After
    fun stopServer() {
        // Screens are destroyed first, while the server and the static state they may still use
        // are in place.
        closeScreens()
        // ARouter and EventBus keep static state that the next test's App would otherwise inherit.
        ARouter.getInstance().destroy()
        // With the private static set to null, the next EventBus.getDefault() builds a new bus
        // with no subscribers from this test.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // PictureSelector drops a call within 600 ms of its last one, timed by a static against the
        // clock that each test starts anew.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        // A screen may send a last request as it closes (the student card reloads); one that connects
        // just as the server closes makes MockWebServer give up waiting for it, after the test.
        try {
            // An IOException from a late connection is swallowed so it cannot fail a test that has
            // already passed.
            server.shutdown()
        } catch (late: java.io.IOException) {
        }
    }

    /** Idles the main looper until [done] holds (responses arrive on OkHttp's threads). */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        // With the default of 10 seconds, the deadline is 10000 ms of wall time from now.
        val end = System.currentTimeMillis() + seconds * 1000L
        // The condition is checked before each idle, so a condition that already holds costs no
        // sleep. After the deadline, check throws IllegalStateException.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The real sleep gives OkHttp's threads time to answer and post back to the looper.
            Thread.sleep(20)
        }
        // A last idle runs any work posted by the callback that made the condition true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * JUnit makes a new test instance per test, so this map starts empty each time.
     */
    private val lastTaps = mutableMapOf<View, Long>()

    /** A tap; a second one on the same view waits out the screens' double-tap guard (800 ms, wall clock). */
    open fun Activity.tap(id: Int) {
        val view = findViewById<View>(id)
        // Example: the last tap was at 1000 ms and it is now 1300 ms, so the sleep is 1000 + 850 −
        // 1300 = 550 ms. A tap more than 850 ms ago gives a negative value, clamped to 0.
        lastTaps[view]?.let { Thread.sleep((it + 850 - System.currentTimeMillis()).coerceAtLeast(0)) }
        lastTaps[view] = System.currentTimeMillis()
        passTime(100)
        view.performClick()
    }

    /** Lets the looper's clock run forward, e.g. past the splash countdown. */
    fun passTime(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** Lets the clock run one frame (Robolectric lays views out at most every 15 ms of its clock). */
    fun frame() = passTime(16)

    /** The activity the app started last, as Android would start it. */
    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")

    /**
     * setClass replaces any component the intent names. The controller is not kept, so
     * closeScreens never destroys activities started here.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /**
     * The intent must name a component explicitly; component!! throws on an implicit one.
     */
    @Suppress("UNCHECKED_CAST")
    fun follow(intent: Intent): Activity =
        start(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /**
     * mutableMapOf keeps insertion order, which closeScreens relies on to go newest first.
     */
    val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Starts the activity [intent] names, as [follow] does, keeping its controller for later pauses and resumes. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent.setClass(app, type)).setup()
        controllers[controller.get()] = controller
        return controller.get() as T
    }

    /** Closes the screens that [open] started, newest first. */
    fun closeScreens() {
        // runCatching stops one failing teardown from skipping the others.
        controllers.values.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        // Idling runs work posted during teardown before the server is shut.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The program's start with a session kept from an earlier log-in: the splash fetches the plan, then main. */
    fun launchMain(phone: String = "13800000001"): MainActivity {
        // Seeds the store with the welcome flag and a token the fake server issued for phone, so
        // the splash starts as if a session already existed.
        KvManager.save("bc_welcome", true)
        KvManager.save("bc_token", server.issueToken(phone))
        start(WelcomeActivity::class.java)
        waitFor { UserDefaultsManager.getUserInfo().studentPlanModel != null }
        // 2100 ms of looper time runs the splash's countdown to its end.
        passTime(2100)
        return open(nextStarted())
    }

    /** WeChat's answer, delivered to the app's entry activity the way WeChat delivers it. */
    fun weChatAnswers(entry: Class<out Activity>, resp: BaseResp) {
        val extras = Bundle()
        resp.toBundle(extras)
        // The checksum extra below is computed from this same content, SDK version 0 and package,
        // so the three must change together.
        val content = "weixin://sendresp?appid=" + Config.wx_app_id
        val intent = Intent(app, entry).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", resp.type)
        // This controller is not kept, so closeScreens leaves this activity alone.
        Robolectric.buildActivity(entry, intent).setup()
    }

    /** The education tab with the current semester's courses listed. */
    fun openHome(): MainActivity = launchMain().also { main ->
        waitFor { main.findViewById<RecyclerView>(R.id.rv_content).loaded() }
    }

    /** Whether the list's data came (until then its adapter shows one row: the empty view). */
    fun RecyclerView.loaded() = (adapter as BaseQuickAdapter<*, *>).data.isNotEmpty()

    /** The texts shown in [view]. */
    fun texts(view: View): List<String> = when {
        // isShown also checks the ancestors, so text inside a hidden parent is skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list row (laid out on the way) that shows [text]. */
    fun RecyclerView.row(text: String): View {
        // The loop goes through rows in adapter order, and the first row whose text contains the
        // given string wins.
        for (p in 0 until adapter!!.itemCount) {
            scrollToPosition(p)
            // A frame lets the RecyclerView lay out after the scroll. Without it, the holder for p
            // would not exist yet.
            frame()
            // A position that still has no holder is skipped rather than failing.
            val holder = findViewHolderForAdapterPosition(p) ?: continue
            if (texts(holder.itemView).any { it.contains(text) }) return holder.itemView
        }
        error("no row shows $text")
    }

    /**
     * Unlike Activity.tap, this neither waits out the double-tap guard nor advances the clock.
     */
    fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /** The popup over [activity] that says [text]. */
    fun popup(activity: Activity, text: String): BasePopupView {
        // Waits up to waitFor's default 10 s for a matching popup to appear.
        waitFor { popups(activity.window.decorView).any { p -> texts(p).any { it.contains(text) } } }
        // popups lists views in drawing order, so last picks the topmost popup that matches.
        return popups(activity.window.decorView).last { p -> texts(p).any { it.contains(text) } }
    }

    /** The popups shown over [view]'s window, in drawing order. */
    fun popups(view: View): List<BasePopupView> = when (view) {
        is BasePopupView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { popups(view.getChildAt(it)) }
        else -> emptyList()
    }
}
