/*
 * Walks the app on a 360 x 740 dp screen drawn natively: splash, guide, privacy consent, log-in
 * form, slider puzzle and then main's three tabs. Touches are sent as MotionEvents to the window's
 * root view, so they reach a control only if nothing lies over it. At each step, screen lays the
 * screen out and checks every clickable view and EditText outside scrolling containers. A check
 * passes when the view is shown, has a size, lies within the window, and hit testing at its middle
 * lands on it, its ancestor or its descendant. When a popup is shown, only the popup's controls
 * are checked.
 */
package com.dalvinia.ae

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalvinia.ae.controller.MainActivity
import com.dalvinia.ae.controller.WelcomeActivity
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A phone of 360 x 740 dp, drawn natively: the ways in from the first screen, followed by touch.
 * Each screen on the way must show every control it has in full, on the screen and uncovered.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest : AppTest() {

    /**
     * Fills [x, y] with the view's top-left corner in window coordinates.
     */
    private fun View.box(): IntArray = IntArray(2).also { getLocationInWindow(it) }

    /**
     * View.NO_ID is −1, so views without an id are named by their class alone.
     */
    private fun name(view: View) =
        view.javaClass.simpleName + if (view.id > 0) "/" + view.resources.getResourceEntryName(view.id) else ""

    /** The topmost shown view under a point of [view]'s window. */
    private fun hit(view: View, x: Int, y: Int): View? {
        // A point outside the view's bounds, or a view that is not shown, gives null, so the
        // caller goes on to the next sibling.
        val at = view.box()
        if (!view.isShown || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        // Children are tried last to first, because later children are drawn on top.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), x, y)?.let { return it }
        // A ViewGroup counts as the hit only when it has a background or is clickable. A bare
        // layout over a control therefore does not count as covering it.
        return view.takeIf { it !is ViewGroup || it.background != null || it.isClickable }
    }

    private fun within(view: View, outer: View): Boolean {
        var v: View? = view
        // The walk stops where parent is no longer a View, at the window's root.
        while (v != null) { if (v === outer) return true; v = v.parent as? View }
        return false
    }

    /** A control in full: some size, inside its window, and the first to get a touch at its middle. */
    private fun assertReachable(view: View) {
        val root = view.rootView
        val at = view.box()
        val where = "${name(view)} at ${at[0]},${at[1]} ${view.width}x${view.height}"
        assertTrue("$where is not shown", view.isShown)
        assertTrue("$where has no size", view.width > 0 && view.height > 0)
        assertTrue("$where is off the screen",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        val top = hit(root, at[0] + view.width / 2, at[1] + view.height / 2)
        // Either direction of containment passes. The hit may land on a text inside a button, or
        // on a clickable parent that owns the control. No hit at all also passes.
        assertTrue("$where is covered by ${top?.let(::name)}", top == null || within(top, view) || within(view, top))
    }

    /** Every control the screen shows outside its scrolling lists is reachable. */
    private fun assertControlsReachable(view: View) {
        // Whole scrolling subtrees are skipped, because their rows may lie off screen by design.
        if (!view.isShown || view is RecyclerView || view is ScrollView || view is NestedScrollView || view is ViewPager) return
        // An EditText is checked even without a click listener, since it must be touchable to type
        // into.
        if (view.hasOnClickListeners() || view is EditText) assertReachable(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) assertControlsReachable(view.getChildAt(i))
    }

    /** The screen's controls, or those of the popup it shows over them. */
    private fun screen(activity: Activity): Activity {
        frame()
        // A shown popup replaces the decor view as the root, so controls hidden beneath it are not
        // checked.
        assertControlsReachable(shownPopup(activity) ?: activity.window.decorView)
        return activity
    }

    private fun send(root: View, action: Int, x: Float, y: Float, down: Long) {
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
    }

    /** A finger on [view]'s middle and up again, delivered to its window as Android delivers it. */
    private fun touch(view: View) {
        // Checking reachability first makes a covered control fail here, instead of the touch
        // silently landing on whatever lies on top.
        assertReachable(view)
        val at = view.box()
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        send(view.rootView, MotionEvent.ACTION_DOWN, x, y, down)
        // 50 ms between down and up keeps it a tap, well short of a long press.
        passTime(50)
        send(view.rootView, MotionEvent.ACTION_UP, x, y, down)
        // View delivers the click through a posted runnable, so idling is what runs the handler.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.touch(id: Int) = touch(findViewById<View>(id))

    /** A finger drawn across [view] from [fromX] to [toX] (window x) at its middle height. */
    private fun drag(view: View, fromX: Float, toX: Float) {
        // Example: from 320 to 20, each of the 10 moves goes 30 px left, one 16 ms frame apart.
        val y = view.box()[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        send(view.rootView, MotionEvent.ACTION_DOWN, fromX, y, down)
        for (step in 1..10) {
            passTime(16)
            send(view.rootView, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, y, down)
        }
        send(view.rootView, MotionEvent.ACTION_UP, toX, y, down)
        // The 600 ms let the pager or seek bar finish settling after release.
        passTime(600)
    }

    private fun shownPopup(activity: Activity): BasePopupView? = popups(activity.window.decorView).lastOrNull()

    private fun started(): Activity = screen(follow(nextStarted()))

    @Test
    fun aFirstLogInAndTheTabsAreWalkedByTouch() {
        screen(start(WelcomeActivity::class.java))
        passTime(2100)
        // The splash has started the guide once the 2100 ms have passed.
        val guide = started()
        val pager = guide.findViewById<View>(R.id.viewPager)
        // Two right-to-left swipes across the pager come before the enter button is touched.
        repeat(2) { drag(pager, 320f, 20f) }
        screen(guide).touch(R.id.guide_enter_btn)

        // the privacy consent comes first, then the form
        val login = started()
        // The consent popup is shown over the log-in screen, so it is confirmed before the form is
        // checked.
        touch(shownPopup(login)!!.findViewById(R.id.tv_confirm))
        screen(login)
        login.touch(R.id.mobile_edit_view)
        // The touch focuses the field. The text itself is set directly, since no key events are
        // sent.
        login.findViewById<EditText>(R.id.mobile_edit_view).setText("13800000001")
        login.touch(R.id.pwd_edit_view)
        login.findViewById<EditText>(R.id.pwd_edit_view).setText("abc12345")
        login.touch(R.id.agree_iv)
        login.touch(R.id.login_btn)

        // the slider puzzle: the piece is drawn to the notch the server hid
        waitFor { server.captcha.puzzles.isNotEmpty() }
        // The puzzle's SeekBar lives in the newest dialog, not in the activity's window.
        val bar = ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.drag_sb)
        // The bar is disabled until the puzzle arrives, and dragging it earlier would do nothing.
        waitFor { bar.isEnabled }
        frame()
        assertReachable(bar)
        // Example: a bar 300 px wide with 20 px padding on each side has a track of 260 px. A
        // hidden value of 50 with max 100 then puts the target 130 px right of the track start.
        val track = bar.width - bar.paddingLeft - bar.paddingRight
        val start = bar.box()[0] + bar.paddingLeft.toFloat()
        // single() requires the server to have issued exactly one puzzle.
        drag(bar, start, start + track * server.captcha.puzzles.values.single().toFloat() / bar.max)
        // peek leaves the intent in place, so nextStarted below still returns it.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val main = follow(nextStarted()) as MainActivity

        // the education tab asks for the missing roll details first
        waitFor { shownPopup(main) != null }
        frame()
        // Cancelling the roll-details popup lets the course list load.
        touch(shownPopup(main)!!.findViewById(R.id.tv_cancel))
        val courses = main.findViewById<RecyclerView>(R.id.rv_content)
        waitFor { courses.loaded() }
        screen(main)
        main.touch(R.id.tv_student_score)
        started()
        // A course row opens a further screen, which started checks.
        touch(courses.row("基础会计"))
        started()

        main.touch(R.id.navigation_information)
        // The news tab counts as ready only once both the banner is shown and its list has data.
        waitFor { main.findViewById<View>(R.id.rl_banner).isShown && main.findViewById<RecyclerView>(R.id.rl_list)?.loaded() == true }
        screen(main)
        touch(main.findViewById<RecyclerView>(R.id.rl_list).row("校园新闻第12期"))
        started()

        main.touch(R.id.navigation_me)
        screen(main)
        // The settings button on the me tab opens the last screen checked.
        main.touch(R.id.setting_btn)
        started()
    }
}
