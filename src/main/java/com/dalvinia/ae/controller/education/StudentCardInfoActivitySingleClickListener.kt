/*
 * Throttles clicks on one view; an accepted click opens the student image route, hides the
 * activity's clGlide view and resets the navigation bar colour.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import com.dalvinia.ae.R
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime

class StudentCardInfoActivitySingleClickListener constructor(
    private val singleClick: View,
    private val time:Long,
    private val activity: StudentCardInfoActivity
) :View.OnClickListener{
    override fun onClick(view: View?) {
        val currentTime: Long = System.currentTimeMillis()
        // Needs strictly more than time ms since the last accepted click: time 500, last 1000, now
        // 1400 gives 400, so the click is ignored. Checkable views always pass.
        if (currentTime-getLastClickTime(singleClick) > time || singleClick is Checkable) {
            // The time is stored only for accepted clicks, so ignored clicks don't extend the
            // wait.
            setLastClickTime(singleClick, currentTime)
            val  layout = singleClick as RelativeLayout
            Helper.route("/education/update_student_img")
            activity.binding.clGlide.visibility = View.GONE
            activity.immersionBar.navigationBarColor(R.color.main_bg_color).init()
        }
    }
}
