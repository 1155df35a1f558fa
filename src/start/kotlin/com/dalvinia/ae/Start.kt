/*
 * Runs one launch of the app under Robolectric from a main method. run starts FakeServer, stores
 * its address as the server setting and builds WelcomeActivity. It then advances the main looper
 * 2100 ms so the splash's delayed step fires, builds whichever activity was started next and
 * prints the visible texts that activity shows. main runs the class through JUnit and exits with 0
 * on success and 1 on failure.
 */
package com.dalvinia.ae

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvinia.ae.controller.WelcomeActivity
import com.dalvinia.ae.server.FakeServer
import com.dalvinia.ae.view.network.Configuration
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part only: Robolectric stands in for Android. Starts the server stand-in, points the
 * app's server setting at it, launches WelcomeActivity through the real App, lets the splash run and
 * prints where it went.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun run() {
        val server = FakeServer()
        // Set before WelcomeActivity is built, so the app's first requests already go to
        // FakeServer.
        Configuration.setServer(server.start())
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        println("started: ${welcome.javaClass.simpleName}")
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        // The started intent is recorded on the application's shadow, since the splash starts the
        // next screen from the app's context.
        val intent = shadowOf(App.getInstance()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("went to: ${next.javaClass.simpleName}")
        texts(next.window.decorView).forEach { println("  shows: $it") }
        server.shutdown()
    }

    /**
     * A depth-first walk that skips invisible subtrees and blank texts, in on-screen child order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
