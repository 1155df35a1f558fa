package com.dalvinia.ae

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.server.FakeServer
import com.dalvinia.ae.view.network.Configuration
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part for every test: the real App (Robolectric creates it), the server stand-in that
 * the app's server setting points at, and a wait that idles the main looper while OkHttp answers.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: FakeServer
    val app: App get() = App.getInstance()

    @Before
    fun startServer() {
        server = FakeServer()
        Configuration.setServer(server.start())
    }

    @After
    fun stopServer() {
        server.shutdown()
        // ARouter and EventBus keep static state that the next test's App would otherwise inherit.
        ARouter.getInstance().destroy()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // PictureSelector drops a call within 600 ms of its last one, timed by a static against the
        // clock that each test starts anew.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
    }

    /** Idles the main looper until [done] holds (responses arrive on OkHttp's threads). */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val lastTaps = mutableMapOf<View, Long>()

    /** A tap; a second one on the same view waits out the screens' double-tap guard (800 ms, wall clock). */
    open fun Activity.tap(id: Int) {
        val view = findViewById<View>(id)
        lastTaps[view]?.let { Thread.sleep((it + 850 - System.currentTimeMillis()).coerceAtLeast(0)) }
        lastTaps[view] = System.currentTimeMillis()
        passTime(100)
        view.performClick()
    }

    /** Lets the looper's clock run forward, e.g. past the splash countdown. */
    fun passTime(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** The activity the app started last, as Android would start it. */
    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    @Suppress("UNCHECKED_CAST")
    fun follow(intent: Intent): Activity =
        start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}
