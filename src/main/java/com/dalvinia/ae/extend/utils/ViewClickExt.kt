/*
 * Debounces clicks per view. The last accepted click time lives in one weak map shared by the
 * property, the extension functions and the plain functions. singleClick reads and updates it
 * inside the listener, so only clicks spaced further apart than the limit run the block.
 */
package com.dalvinia.ae.extend.utils

import android.view.View
import android.widget.Checkable
import java.util.WeakHashMap

/*
 * 防重复点击。
 *
 * The time of the last accepted click is kept per view in a weak map, so no view tag or
 * resource id is taken and views are not kept alive by it.
 *
 * Callers read and write it in three forms, all backed by the same map:
 *  - the property:            view.lastClickTime = t
 *  - extension calls:         view.getLastClickTime() / view.setLastClickTime(t)
 *  - plain calls:             getLastClickTime(view) / setLastClickTime(view, t)
 * The property's accessors and the plain functions carry @JvmName so the three do not clash on
 * the JVM.
 */

private val lastClickTimes = WeakHashMap<View, Long>()

/** 上次被接受的点击时间（毫秒），没有点过为 0 */
var <T : View> T.lastClickTime: Long
    @JvmName("lastClickTimeOf")
    get() = lastClickTimes[this] ?: 0L
    @JvmName("updateLastClickTime")
    set(value) {
        lastClickTimes[this] = value
    }

fun View.getLastClickTime(): Long = lastClickTime

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

/** Plain-call form; a null view (findViewById found nothing) reads as never clicked. */
@JvmName("getLastClickTimeOfView")
fun getLastClickTime(view: View?): Long = view?.lastClickTime ?: 0L

@JvmName("setLastClickTimeOfView")
fun setLastClickTime(view: View?, time: Long) {
    view?.lastClickTime = time
}

/**
 * Sets a click listener that ignores clicks coming less than [time] ms after the last accepted
 * one. Checkable views (switches, check boxes) always pass, so no toggle is lost.
 */
inline fun <T : View> T.singleClick(time: Long = 800, crossinline block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // Example with time 800: after a click accepted at 1000 ms, a click at 1500 (gap 500) is
        // ignored and one at 1900 (gap 900) is accepted. The first click always passes because the
        // stored time starts at 0.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            // Only accepted clicks update the time, so ignored taps do not extend the wait.
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}
