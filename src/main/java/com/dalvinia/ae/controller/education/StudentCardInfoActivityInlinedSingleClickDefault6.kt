/*
 * Handles the back image click with the same debounce as the other listeners. In guide-tab mode it
 * keeps the user on the screen and shows a tip dialog; otherwise it finishes the activity.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.dalvinia.ae.App
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.extend.widget.ConfirmView

class StudentCardInfoActivityInlinedSingleClickDefault6(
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
            // isGuideTabModel is a plain Boolean here, so unlike the LiveData flags there is no
            // null case.
            if (activity.viewModel.isGuideTabModel) {
                // openDialog is cleared before the tip dialog, as with the other tip dialogs on
                // this screen.
                App.instance.openDialog = false
                DialogManager.showNoCancelTipsView(activity, "需要跟着指引完成第一次操作才可以返回操作哦！", "确定",
                    object : ConfirmView.ConfirmViewOnClick {
                        override fun onConfirmClick() {

                        }
                    })
            } else {
                // Finishing from here calls no save method, so any pending change that isChange
                // tracks is not saved by this path.
                activity.finish()
            }
        }
    }
}
