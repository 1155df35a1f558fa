/*
 * Handles a debounced click on the guide's next-step text by branching on mCurrentTabGuideIndex in
 * the view model. The base-info and contact-info tabs hand off to the activity's save methods and
 * do not page here. The student-info and family-info tabs move the ViewPager forward one page and
 * store the new index. The last tab ends the guide only when the text view is selected.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.view_type.StudentCardType

class StudentCardInfoActivityInlinedSingleClick2(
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
            // This when has no else, so a null or unknown index makes the click do nothing beyond
            // recording its time.
            when (activity.viewModel.mCurrentTabGuideIndex.value) {
                StudentCardType.BASE_INFO.value -> {
                    // This branch neither pages nor changes the index; any move from here depends
                    // on saveStudentBaseInfo.
                    activity.saveStudentBaseInfo()
                }

                StudentCardType.STUDENT_INFO.value -> {
                    activity.binding.viewpager.setCurrentItem(StudentCardType.CONTACT_INFO.value, true)
                    activity.viewModel.mCurrentTabGuideIndex.value = StudentCardType.CONTACT_INFO.value
                    // Here guideModelBottomEvent is cleared only inside the paging branches, so
                    // the save and finish branches leave it unchanged.
                    activity.viewModel.guideModelBottomEvent.value = null
                }

                StudentCardType.CONTACT_INFO.value  -> {
                    activity.saveStudentContactInfo()
                }

                StudentCardType.FAMILY_INFO.value -> {
                    activity.binding.viewpager.setCurrentItem(StudentCardType.RESUME_INFO.value, true)
                    activity.viewModel.mCurrentTabGuideIndex.value = StudentCardType.RESUME_INFO.value
                    activity.viewModel.guideModelBottomEvent.value = null
                }

                StudentCardType.RESUME_INFO.value -> {
                    // An unselected text view makes a click on the last tab do nothing, so
                    // isSelected gates finishing the guide.
                    if (it.isSelected) {
                        activity.finishGuideModel()
                    }
                }
            }

        }
    }
}
