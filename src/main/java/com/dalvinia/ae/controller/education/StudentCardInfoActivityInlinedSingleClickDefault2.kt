/*
 * On a debounced click outside guide-tab mode with a known tab, saves the current tab's pending
 * edits and resets isChange. In guide-tab mode, or when no tab index is set, it sets the guide
 * index to BASE_INFO instead.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.view_type.StudentCardType

class StudentCardInfoActivityInlinedSingleClickDefault2(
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
            val it = thisSingleClick as TextView
            // Outside the guide, a known tab only saves pending changes
            if (!activity.viewModel.isGuideTabModel && activity.viewModel.mCurrentTabGuideIndex.value != null) {
                // Nothing is saved unless isChange is exactly true; null counts as unchanged.
                if (activity.viewModel.isChange.value == true) {
                    // Only base info and contact info have save calls, so for any other tab
                    // isChange is still reset to false without saving anything.
                    when (activity.viewModel.mCurrentTabGuideIndex.value) {
                        StudentCardType.BASE_INFO.value -> {
                            activity.saveStudentBaseInfo()
                        }

                        StudentCardType.CONTACT_INFO.value  -> {
                            activity.saveStudentContactInfo()
                        }
                    }
                    activity.viewModel.isChange.value = false
                }
                // Returning here keeps the BASE_INFO assignment below from running for a known tab
                // outside the guide.
                return
            }
            // Reached only when isGuideTabModel is true or mCurrentTabGuideIndex is null.
            activity.viewModel.mCurrentTabGuideIndex.value = StudentCardType.BASE_INFO.value
        }
    }
}
