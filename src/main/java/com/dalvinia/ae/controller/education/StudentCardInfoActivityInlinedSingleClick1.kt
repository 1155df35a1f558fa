/*
 * Handles a debounced click on the guide's previous-step text by reading mCurrentTabGuideIndex
 * from the activity's view model and stepping back one tab in the order base, student, contact,
 * family, resume. Each step after the first moves the ViewPager to the earlier page and stores
 * that same value as the new index. The first step clears tabSelectIndex and switches the index to
 * CURRENT without paging. After a matched tab, guideModelBottomEvent is set to null; an unmatched
 * or null index returns before that.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.view_type.StudentCardType

class StudentCardInfoActivityInlinedSingleClick1(
    private val thisSingleClick: View,
    private val time: Long,
    private val activity: StudentCardInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // The click passes when more than time ms have gone by since the stored last click, or at
        // once for Checkable views; e.g. time 500 with the last click at 1000 ignores a tap at
        // 1400 (400 is not over 500) but accepts one at 1600.
        if ((currentClickTime - thisSingleClick.getLastClickTime() > time)
            || (thisSingleClick is Checkable)
        ) {
            // Storing the time before the work starts means a second tap during handling falls
            // inside the window and is dropped.
            thisSingleClick.setLastClickTime(currentClickTime)
            val it = thisSingleClick as AppCompatTextView
            when(activity.viewModel.mCurrentTabGuideIndex.value) {
                // No ViewPager page is set in this branch, so the pager stays where it is while
                // the index moves to CURRENT.
                StudentCardType.BASE_INFO.value -> {
                    activity.viewModel.tabSelectIndex.value = null
                    activity.viewModel.mCurrentTabGuideIndex.value = StudentCardType.CURRENT.value
                }

                StudentCardType.STUDENT_INFO.value -> {
                    // The enum value serves as both the page index and the guide index, so writing
                    // the same value to both keeps pager and guide in step; true animates the
                    // scroll.
                    activity.binding.viewpager.setCurrentItem(StudentCardType.BASE_INFO.value, true)
                    activity.viewModel.mCurrentTabGuideIndex.value = StudentCardType.BASE_INFO.value
                }

                StudentCardType.CONTACT_INFO.value  -> {
                    activity.binding.viewpager.setCurrentItem(StudentCardType.STUDENT_INFO.value, true)
                    activity.viewModel.mCurrentTabGuideIndex.value = StudentCardType.STUDENT_INFO.value
                }

                StudentCardType.FAMILY_INFO.value -> {
                    activity.binding.viewpager.setCurrentItem(StudentCardType.CONTACT_INFO.value, true)
                    activity.viewModel.mCurrentTabGuideIndex.value = StudentCardType.CONTACT_INFO.value
                }

                StudentCardType.RESUME_INFO.value -> {
                    activity.binding.viewpager.setCurrentItem(StudentCardType.FAMILY_INFO.value, true)
                    activity.viewModel.mCurrentTabGuideIndex.value = StudentCardType.FAMILY_INFO.value
                }

                else -> return
            }

            // Runs only after one of the five listed tabs matched, since the else branch returns
            // first.
            activity.viewModel.guideModelBottomEvent.value = null
        }
    }
}
