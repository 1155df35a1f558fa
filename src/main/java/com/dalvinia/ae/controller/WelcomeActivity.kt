/*
 * Splash screen that styles the system bars, shows its layout, and waits two seconds before
 * opening the next screen. It opens the guide, index or login route, decided by two stored boolean
 * flags, and then finishes itself. If a token is stored, a student-plan request also starts at
 * launch. The timer does not wait for that request, so routing can happen before or after the
 * response. onDestroy cancels the timer so goMain cannot run once the screen is gone.
 */
package com.dalvinia.ae.controller

import android.os.Bundle
import android.os.CountDownTimer
import com.dalvinia.ae.R
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.databinding.ActivityWelcomeBinding
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.hepler.KvManager
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class WelcomeActivity : RxAppCompatActivity() {

    private var timer: CountDownTimer? = null // 倒计时
    private lateinit var binding: ActivityWelcomeBinding
    /**
     * Length of the countdown in seconds: startCountDown multiplies it by 1000, so 2 becomes 2000
     * ms.
     */
    private val mTotalTime = 2L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
            .init()
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The student-plan request goes out before the timer starts. goMain never checks whether
        // it has finished.
        getUserInfo()
        settingUI()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from calling goMain if the activity is destroyed before the
        // two seconds end, for example by pressing back.
        timer?.let {
            it.cancel()
        }
        timer = null
        binding.layout.layoutParams.height = 0
    }

    fun settingUI() {
        startCountDown()
    }

    private fun goMain() {
        // The guide flag is checked first, and the login flag only matters once the guide flag is
        // true. For example, bc_welcome false and bc_login true still opens "/main/guide".
        val isGuide = KvManager.getBoolean("bc_welcome", false)
        val isLogin = KvManager.getBoolean("bc_login", false)
        if (!isGuide) {
            Helper.route("/main/guide")
        } else {
            if (isLogin) {
                Helper.route("/main/index")
            } else {
                Helper.route("/security/login")
            }
        }
        // Finishing removes the splash, so pressing back from the opened screen does not return
        // here.
        finish()
    }

    fun getUserInfo() {
        val token = KvManager.getString("bc_token", "")
        // The request is sent only when a non-empty token is stored. Its response is passed to
        // UserDefaultsManager.initStudentInfo.
        if (token.count() > 0) {
            API.getInstance().apiService.initStudentPlan().runRx(
                this, false, next = {
                    UserDefaultsManager.initStudentInfo(it)
                }
            )
        }
    }

    private fun startCountDown() {
        // Ticks come every 1000 ms but onTick does nothing; only onFinish acts.
        timer = object : CountDownTimer(mTotalTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                goMain()
            }

        }
        timer!!.start()
    }
}
