/*
 * Supplies ViewPager2 with the student card pages by mapping each position to a fresh fragment:
 * base info, student info, contact, family, resume, abnormal info, rewards and punishments,
 * graduation, and notes. The number of pages comes from the mutable count, so only the first count
 * positions are ever requested.
 */
package com.dalvinia.ae.adapter.education

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvinia.ae.controller.education.card.BaseInfoFragment
import com.dalvinia.ae.controller.education.card.NoteFragment
import com.dalvinia.ae.controller.education.card.StudentContactFragment
import com.dalvinia.ae.controller.education.card.StudentFamilyInfoFragment
import com.dalvinia.ae.controller.education.card.StudentGraduationInfoFragment
import com.dalvinia.ae.controller.education.card.StudentInfoAbnormalFragment
import com.dalvinia.ae.controller.education.card.StudentInfoFragment
import com.dalvinia.ae.controller.education.card.StudentRPInfoFragment
import com.dalvinia.ae.controller.education.card.StudentResumeInfoFragment

class StudentCardPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var count: Int = 0
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * With the default of 0 the pager shows no pages until count is set.
     */
    override fun getItemCount(): Int {
        return count
    }

    /**
     * Positions 0 to 8 each have their own fragment, and any other position falls back to
     * BaseInfoFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> BaseInfoFragment.newInstance()
            1 -> StudentInfoFragment.newInstance()
            2 -> StudentContactFragment.newInstance()
            3 -> StudentFamilyInfoFragment.newInstance()
            4 -> StudentResumeInfoFragment.newInstance()
            5 -> StudentInfoAbnormalFragment.newInstance()
            6 -> StudentRPInfoFragment.newInstance()
            7 -> StudentGraduationInfoFragment.newInstance()
            8 -> NoteFragment.newInstance()
            else -> BaseInfoFragment.newInstance()
        }
    }

}
