/*
 * Checks where the splash screen leads, based on the stored flags bc_welcome and bc_login and on a
 * stored token. Each test seeds KvManager, starts WelcomeActivity and runs the looper's clock past
 * the splash delay. It then reads the class of the next started intent. With neither flag the
 * guide opens, and its last-page button sets bc_welcome and opens login. With bc_welcome alone,
 * login opens; with both flags, the main screen opens. With a token stored, the splash must also
 * call the student-plan path and put the plan into the stored user info.
 */
package com.dalvinia.ae

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dalvinia.ae.controller.GuideActivity
import com.dalvinia.ae.controller.MainActivity
import com.dalvinia.ae.controller.WelcomeActivity
import com.dalvinia.ae.controller.security.LoginActivity
import com.dalvinia.ae.hepler.KvManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    /**
     * Starts the splash and runs the clock 2100 ms, which must be long enough for it to finish
     * itself. It then returns the intent the splash started. The assertion fails if the splash is
     * still open.
     */
    private fun splashExit(): Intent {
        val welcome = start(WelcomeActivity::class.java)
        passTime(2100)
        assertTrue(welcome.isFinishing)
        return nextStarted()
    }

    @Test
    fun freshInstallShowsGuideAndItsTapOpensLogin() {
        val guide = follow(splashExit()) as GuideActivity
        // Leaving the splash does not set the flag; only the enter tap below sets it.
        assertFalse(KvManager.getBoolean("bc_welcome", false))
        // the enter button shows on the last of the three pages; a tap on it marks the guide seen
        val pager = guide.findViewById<ViewPager2>(R.id.viewPager)
        pager.setCurrentItem(2, false)
        waitFor { guide.findViewById<View>(R.id.guide_enter_btn)?.isShown == true }
        guide.findViewById<View>(R.id.guide_enter_btn).performClick()
        assertTrue(KvManager.getBoolean("bc_welcome", false))
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun guideSeenWithoutLoginOpensLogin() {
        KvManager.save("bc_welcome", true)
        assertEquals(LoginActivity::class.java.name, splashExit().component!!.className)
    }

    @Test
    fun bothFlagsOpenMain() {
        KvManager.save("bc_welcome", true)
        KvManager.save("bc_login", true)
        assertEquals(MainActivity::class.java.name, splashExit().component!!.className)
    }

    @Test
    fun storedTokenFetchesTheStudentPlanFirst() {
        KvManager.save("bc_welcome", true)
        KvManager.save("bc_login", true)
        KvManager.save("bc_token", server.issueToken("13800000001"))
        start(WelcomeActivity::class.java)
        // The plan lands in the user info only after its request. This wait comes first so the
        // next wait has something to observe.
        waitFor { "educational/app/student/updateStudentPlan" in server.calls }
        waitFor { com.dalvinia.ae.extend.manager.UserDefaultsManager.getUserInfo().studentPlanModel != null }
        assertEquals("2024001", com.dalvinia.ae.extend.manager.UserDefaultsManager.getUserInfo().studentPlanModel?.schoolRollNumber)
    }
}
