/*
 * Feeds a fixed set of caller-built fragments to a ViewPager, with a title per position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
 */
package com.dalvinia.ae.adapter.education

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the study screen (course detail, schedule, courseware). Titles and fragments are given
 * in the same order; the pager has as many pages as there are fragments, and a page without a
 * title gets an empty one.
 */
class StudyAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String>,
    private val fragments: List<Fragment>,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The fragment list alone sets the count, so extra titles are never shown.
     */
    override fun getCount(): Int = fragments.size

    // The fragments are made once by the caller and kept, so every tab keeps its state.
    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * getOrElse returns "" past the end of the title list instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence = titles.getOrElse(position) { "" }
}
