/*
 * Serves as the shared base for the app's activities: onCreate registers each instance with
 * AppManager and styles the system bars, and onDestroy unregisters it and cancels any timer a
 * subclass stored. Subclasses must implement settingUI. The helpers block a repeat launch of the
 * same target within 500 ms, and hide the soft keyboard either on demand or when a touch lands
 * outside the focused view.
 */
package com.dalvinia.ae.basic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dalvinia.ae.R
import com.dalvinia.ae.extend.manager.AppManager
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

abstract class BasicActivity : RxAppCompatActivity() {

    /**
     * Public so subclasses can start a countdown here; onDestroy cancels it and clears the
     * reference, so no subclass has to stop it separately.
     */
    var timer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //添加到集合管理
        AppManager.getInstance().addActivity(this)
        initImmersionBar()
    }


    protected open  fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
            .fitsSystemWindows(true).statusBarDarkFont(true).init()
    }

    /**
     * Returns false when the intent points at the same target as the previous call and that call
     * was under 500 ms ago. The target is the component class name, or else the action. An intent
     * with neither passes and leaves the stored state untouched. Example: two calls for the same
     * class at uptime 10000 and 10300 give true, then false, since 10000 >= 10300 - 500.
     */
    protected open  fun checkDoubleClick(intent: Intent): Boolean {
        var isNotFastDoubleClick = true
        val jumpTag: String?
        if (null != intent.component) {
            jumpTag = intent.component!!.className
        } else if (null != intent.action) {
            jumpTag = intent.action
        } else {
            return isNotFastDoubleClick
        }
        if (jumpTag == mActivityJumpTag && mClickTime >= SystemClock.uptimeMillis() - 500) {
            isNotFastDoubleClick = false
        }
        // The tag and time are stored even on a rejected call, so taps arriving every 400 ms keep
        // being rejected.
        mActivityJumpTag = jumpTag
        mClickTime = SystemClock.uptimeMillis()
        return isNotFastDoubleClick
    }

    private var mActivityJumpTag: String? = null
    private var mClickTime: Long = 0

    override fun onDestroy() {
        //移除集合管理中对象
        AppManager.getInstance().removeActivity(this)
        super.onDestroy()
        if (null != timer) {
            timer?.cancel()
        }
        timer = null
    }

    abstract fun settingUI()

    /**
     * Acts only on ACTION_DOWN, and only when a focused view with a window token exists and
     * isTouchView reports the event outside it; any exception is printed and swallowed.
     */
    fun hideSoftKeyboard(ev: MotionEvent) {
        try {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (v != null && v.windowToken != null && !isTouchView(
                        ev,
                        v
                    )
                ) {
                    hideSoftInputFromWindow(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a rect from the view's on-screen location and size and compares event.x and event.y
     * against it, with edges inclusive. Example: location (100, 200) and size 300x50 give left
     * 100, top 200, right 400, bottom 250. A null event or view returns false.
     */
    open fun isTouchView(event: MotionEvent?, focusView: View?): Boolean {
        var result = false
        if (null == event || null == focusView) return result
        val x = event.x
        val y = event.y
        val location = IntArray(2)
        focusView.getLocationOnScreen(location)
        val rect = RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + focusView.width).toFloat(),
            (location[1] + focusView.height).toFloat()
        )
        if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
            result = true
        }
        return result
    }

    open fun hideSoftInputFromWindow(activity: Activity) {
        // 得到InputMethodManager对象
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // isActive() with no argument only asks whether an input method is active at all; the
        // keyboard is then hidden through the focused view's window token.
        if (imm.isActive) {
            val curFocus = activity.currentFocus
            if (null != curFocus) imm.hideSoftInputFromWindow(
                curFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }


    open fun hideSoftKeyboard() {
        val curFocus = currentFocus
        if (null != curFocus) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Unlike hideSoftInputFromWindow, this hides the keyboard only when the focused view
            // itself is the input method's active target.
            if (imm.isActive(curFocus)) {
                imm.hideSoftInputFromWindow(curFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    protected fun isNetwork(context: Context) {
    }

}
