/*
 * Toggles the student card's edit mode from a debounced text click, and does nothing while
 * activity.isShowGuide is true. In guide-tab mode it only shows a tip dialog. Outside that mode,
 * an unselected view with editing off shows a different tip dialog instead of enabling editing.
 * Every other case flips isEditorModel.
 */
package com.dalvinia.ae.controller.education

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.dalvinia.ae.App
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.extend.widget.ConfirmView

class StudentCardInfoActivityInlinedSingleClickDefault1(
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
            val it = thisSingleClick as AppCompatTextView
            // While the guide is showing, the click is used up with no visible effect.
            if (!activity.isShowGuide) {
                if (activity.viewModel.isGuideTabModel) {
                    // openDialog is cleared before each tip dialog here; both dialogs have empty
                    // confirm callbacks, so they only inform.
                    App.instance.openDialog = false
                    DialogManager.showNoCancelTipsView(activity, "首次需要跟着指引操作哦！", "确定",
                        object : ConfirmView.ConfirmViewOnClick {
                            override fun onConfirmClick() {

                            }
                        })
                } else {
                    // A null isEditorModel counts as editing off, because the check is != true.
                    if (!it.isSelected && activity.viewModel.isEditorModel.value != true) {
                        App.instance.openDialog = false
                        DialogManager.showNoCancelTipsView(activity, "数据源于后台,不可编辑", "确定",
                            object : ConfirmView.ConfirmViewOnClick {
                                override fun onConfirmClick() {

                                }
                            })
                    } else {
                        // Flips the flag: true becomes false, while false or null becomes true, so
                        // the first tap from a null state turns editing on.
                        activity.viewModel.isEditorModel.value = activity.viewModel.isEditorModel.value != true
                    }
                }
            }
        }
    }
}
