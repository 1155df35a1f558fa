/*
 * Confirm handler for leaving a student-card tab that has pending edits. It broadcasts a refresh
 * for the chosen tab, records that tab as the guide's current one, and then selects it.
 */
package com.dalvinia.ae.controller.education

import com.dalvinia.ae.data
import com.dalvinia.ae.event.card.StudentCardRefreshInfo
import com.dalvinia.ae.extend.widget.ConfirmView
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

//确认切换标签：刷新学生卡信息并选中该标签
internal class TabChangeConfirmClick(
    private val tab: TabLayout.Tab?,
    private val activity: StudentCardInfoActivity,
) : ConfirmView.ConfirmViewOnClick {

    /**
     * The refresh event is posted before the tab index and selection are updated.
     */
    override fun onConfirmClick() {
        // tab may be null, so the nullable position is passed through data() before use.
        EventBus.getDefault().post(StudentCardRefreshInfo(tab?.position.data()))
        // A null tab gives index 0, so both the event and the stored index then point at the first
        // tab.
        activity.viewModel.mCurrentTabGuideIndex.value = tab?.position.data()
        // Clearing isChange marks the pending edits as discarded before the tab switches.
        activity.viewModel.isChange.value=false
        activity.setSelectTabItem(tab)
    }
}
