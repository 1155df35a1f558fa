/*
 * Keeps an activity's content view above the soft keyboard by resizing it on each global layout
 * pass. assistActivity binds the shared instance to one activity and drops any earlier binding.
 * The layout listener compares the visible window bottom with the last one seen. It shrinks the
 * content child to that bottom when the keyboard shows and restores the full root height when it
 * hides. Detaching the bound view clears the binding.
 */
package com.dalvinia.ae.hepler

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.LazyThreadSafetyMode

class KeyBoardUtil {
    private var mChildOfContent: View? = null
    /**
     * Zero after release, so the first layout pass after binding always applies a height.
     */
    private var usableHeightPrevious = 0
    private var frameLayoutParams: FrameLayout.LayoutParams? = null
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun assistActivity(activity: Activity) {
        inject(activity)
    }

    private fun inject(activity: Activity) {
        release()
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        mChildOfContent = content.getChildAt(0)
        val listener = ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() }
        mGlobalLayoutListener = listener
        mChildOfContent?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        mChildOfContent?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                // Only the currently bound view releases, so a detach of an older activity's view
                // cannot clear a newer binding.
                if (mChildOfContent === v) release()
            }
        })
        frameLayoutParams = mChildOfContent?.layoutParams as FrameLayout.LayoutParams
    }

    private fun release() {
        val listener = mGlobalLayoutListener
        if (listener != null) mChildOfContent?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        mGlobalLayoutListener = null
        mChildOfContent = null
        frameLayoutParams = null
        usableHeightPrevious = 0
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val rootViewHeight = mChildOfContent!!.rootView.height
            val heightDifference = rootViewHeight - usableHeightNow
            // A gap over a quarter of the root counts as the keyboard. With root 2000 and bottom
            // 1200, the gap is 800 > 500, so the height is 1200. With bottom 1900, the gap is 100,
            // so the height is 2000.
            val diff = rootViewHeight / 4
            if (heightDifference > diff) {
                frameLayoutParams!!.height = rootViewHeight - heightDifference
            } else {
                frameLayoutParams!!.height = rootViewHeight
            }
            mChildOfContent!!.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent!!.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    companion object {
        val instance: KeyBoardUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KeyBoardUtil()
        }
    }

}
