/*
 * Records the click time on a debounced ConstraintLayout click and takes no further action; unlike
 * the other listeners here, it holds no activity reference.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime

class StudentCardInfoActivityInlinedSingleClickDefault5(
    private val thisSingleClick: View,
    private val time: Long
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        if ((currentClickTime - thisSingleClick.getLastClickTime() > time)
            || (thisSingleClick is Checkable)
        ) {
            thisSingleClick.setLastClickTime(currentClickTime)
            // The cast throws ClassCastException if the listener is attached to a view that is not
            // a ConstraintLayout.
            val it = thisSingleClick as ConstraintLayout
        }
    }
}
