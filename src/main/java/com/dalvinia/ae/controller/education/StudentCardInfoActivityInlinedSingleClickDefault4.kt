/*
 * Lets the user change the student photo on a debounced image click. It opens the head-image
 * dialog when the stored student plan has no photo, or when currentSemesterIndex is 0, and shows a
 * toast otherwise.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime

class StudentCardInfoActivityInlinedSingleClickDefault4(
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
            val it = thisSingleClick as AppCompatImageView
            val userInfo = UserDefaultsManager.getUserInfo()
            // A null studentPlanModel, or a null or empty photo, counts as having no photo, so a
            // first upload is always offered.
            if (userInfo.studentPlanModel?.photo.isNullOrEmpty()) {
                DialogManager.showHeadImageView(activity, activity)
            } else {
                // With a photo already set, replacing it is allowed only at semester index 0; any
                // other value, including a negative one, shows the toast.
                if (userInfo.currentSemesterIndex == 0) {
                    DialogManager.showHeadImageView(activity, activity)
                } else {
                    ToastManager.showToast("只允许在第一学期内任意修改学籍照片")
                }
            }
        }
    }
}
