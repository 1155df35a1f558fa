/*
 * Lets a host take over user taps on tabs. newTab gives every tab view a click listener that
 * records the tapped tab in clickedTab, and the tab view then selects its tab, which reaches
 * selectTab. selectTab compares the tab being selected with clickedTab and clears clickedTab
 * either way. When they match and interception is on, it hands the tab to the listener instead of
 * selecting it, and selections from any other source go straight to TabLayout.
 */
package com.dalvinia.ae.view.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout whose tab clicks can be intercepted: while [setInterpretTabClick] is on, a click on a
 * tab does not select it but goes to the listener of [setDisableClickPositionListener], which
 * decides what happens (the student card uses this to guard unsaved edits and the first-time
 * guide). Selecting from code (selectTab, Tab.select, a ViewPager or TabLayoutMediator) is never
 * intercepted.
 */
class BSYTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Read only in selectTab, so turning it off makes the very next tap select normally.
     */
    private var interpretTabClick = false

    private var disableClickPositionListener: ((TabLayout.Tab?) -> Unit)? = null

    /**
     * The tab whose view was just clicked. A tab view's click first runs its click listener, which
     * sets this, then selects its tab; [selectTab] tells a click from a selection made in code by
     * it.
     */
    private var clickedTab: TabLayout.Tab? = null

    fun setInterpretTabClick(interpret: Boolean) {
        interpretTabClick = interpret
    }

    fun setDisableClickPositionListener(listener: (TabLayout.Tab?) -> Unit) {
        disableClickPositionListener = listener
    }

    override fun newTab(): TabLayout.Tab {
        val tab = super.newTab()
        tab.view.setOnClickListener { view ->
            // A recycled tab view has no tab and selects nothing.
            clickedTab = (view as TabLayout.TabView).tab
        }
        return tab
    }

    override fun selectTab(tab: TabLayout.Tab?, updateIndicator: Boolean) {
        // This is an identity match, and the clear below runs on every call, so only the selection
        // that immediately follows a tap is treated as that tap.
        val clicked = clickedTab != null && clickedTab === tab
        clickedTab = null
        // Returning here leaves the current tab selected. The listener may then select a tab from
        // code, and that selection goes through because clickedTab is already null.
        if (clicked && interpretTabClick) {
            disableClickPositionListener?.invoke(tab)
            return
        }
        super.selectTab(tab, updateIndicator)
    }
}
