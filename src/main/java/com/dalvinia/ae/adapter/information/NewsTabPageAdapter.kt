/*
 * Feeds a ViewPager one ArticleFragment per NewsTabList entry. The page count is the list size,
 * each fragment gets its tab's id, and each page title is the tab's type.
 */
package com.dalvinia.ae.adapter.information

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalvinia.ae.controller.information.ArticleFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.model.information.NewsTabList

class NewsTabPageAdapter(
    fragmentManager: FragmentManager,
    private val tabData: NewsTabList,
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int = tabData.size

    /**
     * A new fragment is constructed every time the state adapter asks for a page.
     */
    override fun getItem(position: Int): Fragment {
        return ArticleFragment( tabData[position].id.data())
    }

    override fun getPageTitle(position: Int): CharSequence = tabData[position].type.data()
}
