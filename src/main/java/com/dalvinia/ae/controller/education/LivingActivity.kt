/*
 * Plays a live stream full screen and reports the viewer's attendance to the server. On creation
 * the activity hides the system bars, keeps the screen on, fills its route fields by ARouter
 * injection, starts the player with livingUrl, sends one learning-time update and starts a
 * 30-second timer. Player events set the shared isPlaying flag: play-begin sets it and switches to
 * full screen, and event -2301 clears it and shows the end label. Each timer tick runs on the UI
 * thread, requests room info and restarts the player while isPlaying is false. onDestroy releases
 * the player and cancels the timer before it drops the binding.
 */
package com.dalvinia.ae.controller.education

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.TXCSDKService
import com.dalvinia.ae.api.request.StudentLiveRequest
import com.dalvinia.ae.api.request.UpdateLivingLearningTimeRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityLivingBinding
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.widget.LivingConfirmView
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import me.jessyan.autosize.internal.CancelAdapt
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer

//直播播放页面
@Route(path = "/education/route_living")
class LivingActivity : BasicActivity() ,SuperPlayerView.OnSuperPlayerViewCallback, CancelAdapt,
    ISuperPlayerListener {
    private var _binding: ActivityLivingBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Written only by onLivePlayEvent and read by each timer tick to decide whether to call
     * reStart.
     */
    private var isPlaying = false
    private var videoTimer: Timer? = null
    private val playerModel = SuperPlayerModel()

    /**
     * Plain fields so the injector can assign them directly from intent extras with the same key
     * names.
     */
    @JvmField
    var livingUrl = ""

    @JvmField
    var cover = ""

    @JvmField
    var recordId = ""

    @JvmField
    var livingRoomId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        val decorView = this.window.decorView
        // With immersive sticky, a swipe shows the navigation and status bars only for a while
        // before they hide again.
        val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = option
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must run before initPlayer and uploadLiveOrRecordStatus, because both read the injected
        // fields.
        ARouter.getInstance().inject(this)
        _binding = ActivityLivingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
        initPlayer()
        uploadLiveOrRecordStatus()
        startTimer()

        binding.videoPlayer.hidePlayerController(true)
        binding.videoPlayer.setQualityVisible(false)
        binding.videoPlayer.setEnableSpeed(false)
        binding.videoPlayer.setEnableProgress(false)
        // These registrations deliver the close, return and live-event callbacks handled below.
        binding.videoPlayer.setPlayerViewCallback(this)
        binding.videoPlayer.setSuperPlayerListener(this)
    }


    //初始化player
    private fun initPlayer() {
        playerModel.appId = TXCSDKService.appId
        playerModel.url = livingUrl
        playerModel.title = " "
        playerModel.coverPictureUrl = ""
        // Playback starts here, so the listener registered later in onCreate only receives events
        // raised after that point.
        binding.videoPlayer.playWithModelNeedLicence(playerModel)
        binding.videoPlayer.setQualityVisible(false)//隐藏清晰度按钮
        binding.videoPlayer.setFullModel(true)//是否点击全屏按钮
    }


    //直播界面小窗口点击关闭播放器
    override fun onClickFloatCloseBtn() {
        // Resets the player before finish so playback stops even while the activity is still
        // closing.
        binding.videoPlayer.resetPlayer()
        finish()
    }

    override fun initImmersionBar() {

    }

    override fun settingUI() {

    }

    override fun onStartFullScreenPlay() {

    }

    //点击返回按钮，确认后退出直播间
    override fun onClickSmallReturnBtn() {
        // Only onConfirmClick closes the activity, and no other handler is passed to the dialog.
        DialogManager.showLivingView(
            this@LivingActivity,
            "确定要退出直播间吗?",
            "退出",
            object : LivingConfirmView.ConfirmViewOnClick {
                override fun onConfirmClick() {
                    binding.videoPlayer.resetPlayer()
                    finish()
                }

            }

        )
    }


    //退出全屏播放
    override fun onStopFullScreenPlay() {

    }

    override fun onStartFloatWindowPlay() {

    }

    override fun onPlayPause() {

    }

    override fun onPlayResume() {

    }

    override fun onPlayEnd() {

    }

    override fun onPlaying() {


    }

    override fun onError(i: Int) {
    }

    override fun onShowCacheListClick() {
    }

    override fun onLivePlayEvent(event: Int, bundle: Bundle?) {

        // Runs on every play-begin, including after a timer restart, so the view returns to full
        // screen each time.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            binding.tvPlayEnd.visibility = View.GONE
            isPlaying = true
            binding.videoPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
        }
        // Clearing isPlaying makes the next timer tick call reStart.
        if (event == -2301) {
            binding.tvPlayEnd.visibility = View.VISIBLE
            isPlaying = false
        }
    }


    override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {

    }

    override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {

    }

    override fun onLiveNetStatus(status: Bundle?) {

    }

    private fun startTimer() {
        stopTimer()
        // The first run is 30000 ms from now and later runs follow every 30000 ms. With a fixed
        // rate, a late run is followed by catch-up runs.
        val date = Date(Date().time + 30000)
        if (videoTimer != null) {
            return
        }
        // Non-daemon thread, so it keeps running until stopTimer cancels it.
        videoTimer = Timer("videoTimer", false)
        videoTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer thread. uploadLivingTime touches the player view, so
                // it is posted to the UI thread.
                runOnUiThread {
                        uploadLivingTime()
                }
            }
        }, date, 30000)//每30秒执行一次
    }
    private fun uploadLiveOrRecordStatus(){
        val request = UpdateLivingLearningTimeRequest(
            recordId = recordId,
            liveRoomId =livingRoomId
        )
        // Runs without a loading indicator. The toast shows only when thisAddScoreIsSuccess is
        // exactly true, and errors are ignored.
        API.instance.apiService.updateLivingLearningTime(request).runRx(
            context = this,
            isShow = false,
            next = {
                if(it.thisAddScoreIsSuccess == true){
                    ToastManager.showToast("您已获得学分")
                }
            },
            error = {},
            completed = {}
        )
    }

    internal fun uploadLivingTime() {
        val request = StudentLiveRequest(
            id =livingRoomId
        )
        // The response is ignored, so this call serves only as a periodic report.
        API.instance.apiService.getLivingInfo(request).runRx(
            context = this,
            isShow = false,
            next = {

            },
            error = {},
            completed = {}
        )
        // Runs right after the request is sent and does not depend on its result.
        if (!isPlaying) {
            binding.videoPlayer.reStart()
        }
    }

    private fun stopTimer() {
        videoTimer?.cancel()
        videoTimer = null
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The player and timer are stopped here because both use binding, which is nulled two
        // lines later.
        releasePlayer()
        stopTimer()
        _binding = null
        super.onDestroy()
    }

    private fun releasePlayer() {
        binding.videoPlayer.release()
        // A player in FLOAT mode is released but not reset.
        if (binding.videoPlayer.playerMode != SuperPlayerDef.PlayerMode.FLOAT)
            binding.videoPlayer.resetPlayer()
    }

}
