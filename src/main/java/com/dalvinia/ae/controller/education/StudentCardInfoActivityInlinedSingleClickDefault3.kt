/*
 * Folds or unfolds the activity's top section, clTop, on a debounced click of a LinearLayout, and
 * switches the fold icon to match the new state.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.dalvinia.ae.R
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime

class StudentCardInfoActivityInlinedSingleClickDefault3(
    private val thisSingleClick: View,
    private val time: Long,
    private val activity: StudentCardInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        if ((currentClickTime - thisSingleClick.getLastClickTime() > time)
            || (thisSingleClick is Checkable)
        ) {
            thisSingleClick.setLastClickTime(currentClickTime)
            val it = thisSingleClick as LinearLayout
            // Only VISIBLE counts as open; INVISIBLE and GONE both lead to the else branch, which
            // shows the section.
            if (activity.binding.clTop.visibility == View.VISIBLE) {
                // GONE takes clTop out of the layout so its space is freed, and the down arrow
                // then marks the folded state.
                activity.binding.clTop.visibility = View.GONE
                activity.binding.ivFold.setBackgroundResource(R.mipmap.icon_arrow_down)
            } else {
                activity.binding.clTop.visibility = View.VISIBLE
                activity.binding.ivFold.setBackgroundResource(R.mipmap.icon_arrow_up)
            }
        }
    }
}
