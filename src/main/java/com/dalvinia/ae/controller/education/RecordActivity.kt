/*
 * Plays a list of recorded live sessions full screen and reports viewing to the server. onCreate
 * reads the launch extras, reports learning time once, starts the entry at currentPlayIndex by its
 * cloud file id, and fills the episode picker from the same list. Playback events, picker choices
 * and a 30-second timer all work from the shared currentPlayIndex and playerModel. Events switch
 * to full screen, auto-advance at the end of an entry, and drive the periodic upload of the
 * current entry's id. onDestroy releases the player and stops the timer.
 */
package com.dalvinia.ae.controller.education

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.TXCSDKService
import com.dalvinia.ae.api.request.StudentLiveRequest
import com.dalvinia.ae.api.request.UpdateLivingLearningTimeRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityLivingBinding
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.widget.LivingConfirmView
import com.dalvinia.ae.model.education.LivePlaybackAppVo
import com.dalvinia.ae.viewModel.education.RecordViewModel
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfo
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfoEntity
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import java.util.Date
import java.util.Timer
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Registers this screen under the route path, so navigation to it can carry the extras below.
 */
@Route(path = "/education/route_record")
class RecordActivity:BasicActivity(), SuperPlayerView.OnSuperPlayerViewCallback, CancelAdapt,
    ISuperPlayerListener {
    /**
     * Filled from the "recordList" extra during settingUI; an empty list means nothing starts
     * playing.
     */
    @Autowired
    @JvmField
    var recordList = ArrayList<LivePlaybackAppVo?>()

    @Autowired
    @JvmField
    var recordId=""

    @Autowired
    @JvmField
    var livingRoomId=""
    /**
     * One model is reused for every entry; each switch replaces only its videoId.
     */
    private val playerModel= SuperPlayerModel()

    private var videoTimer: Timer? = null

    private var isPlaying = false

    /**
     * Index into recordList of the entry now playing; auto-advance, picker choices and timer
     * uploads all read or change it.
     */
    private var currentPlayIndex = 0


    private lateinit var viewModel: RecordViewModel
    private var _binding: ActivityLivingBinding? = null
    /**
     * Valid only between the inflate in onCreate and the reset in onDestroy; any access outside
     * that throws.
     */
    private val binding get() = _binding!!

    override fun settingUI() {
        // Copies the intent extras into the @Autowired fields, so it must run before recordList,
        // recordId or livingRoomId are read.
        ARouter.getInstance().inject(this)
    }
    override fun onCreate(savedInstanceState : Bundle?) {

        // 全屏沉浸显示
        val  decorView = getWindow().decorView
        // Set on the decor view before super.onCreate so the window starts without status and
        // navigation bars.
        decorView.systemUiVisibility  = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        super.onCreate(savedInstanceState)
        // 保持常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        this._binding = ActivityLivingBinding.inflate(layoutInflater)

        viewModel = ViewModelProvider(this)[RecordViewModel::class.java]

        setContentView(binding.root)
        // Must precede uploadLiveOrRecordStatus and the list checks below, which rely on the
        // injected fields.
        settingUI()

        // Sent once per screen creation; the toast shows only when the response marks the credit
        // as newly added, and failures are ignored.
        uploadLiveOrRecordStatus()

        // With an empty list nothing is played and no picker entry is marked as selected.
        if(recordList.isNotEmpty()){
            binding.videoPlayer.setQualityVisible(true)
            playerModel.appId= TXCSDKService.appId
            playerModel.coverPictureUrl = ""
            playerModel.title =" ";
            playerModel.url = ""
            playerModel.videoId= SuperPlayerVideoId()
            // currentPlayIndex is still 0 here, so the first entry plays.
            playerModel.videoId.fileId = recordList[currentPlayIndex]?.cloudFileId.data
            binding.videoPlayer.playWithModelNeedLicence(playerModel)
        }

        binding.videoPlayer.setFullModel(true)
        binding.videoPlayer.setPlayerViewCallback(this)
        binding.videoPlayer.setSuperPlayerListener(this)

        // 選集
        val myVideoModelList = arrayListOf<VideoInfo>()
        // Each entry becomes one picker item, a null entry included, so picker positions line up
        // with recordList.
        for (videoModel in recordList) {
            val videoInfo = VideoInfo().apply {
                id = videoModel?.id.data
                name = videoModel?.name.data
                materialId = videoModel?.materialId.data
                videoId = videoModel?.cloudFileId.data
                filedId = videoModel?.cloudFileId.data
                length = videoModel?.length.data
            }
            myVideoModelList.add(videoInfo)
        }

        val videoInfoEntity = VideoInfoEntity().apply {
            title = "课程"
            courseName = "直播回放"
            videoList = myVideoModelList
        }

        binding.videoPlayer.setSelectionData(listOf(videoInfoEntity))
        // getOrNull avoids an index error when the list is empty.
        binding.videoPlayer.setSelectionDefault(recordList.getOrNull(currentPlayIndex)?.cloudFileId.data)

        startTimer()
    }

    private fun uploadLiveOrRecordStatus(){
        API.instance.apiService.updateLivingLearningTime(UpdateLivingLearningTimeRequest(recordId,livingRoomId)).runRx(this,false, {
            if(it.thisAddScoreIsSuccess==true){
                ToastManager.showToast("您已获得学分")
            }
        }, {

        }, {

        })
    }

    //上传播放记录
    fun uploadRecordTime(){
        // Sends the id of the entry at currentPlayIndex, or null when the list is empty; the
        // response is ignored.
        API.instance.apiService.getRecordLivingInfo(StudentLiveRequest(recordList.getOrNull(currentPlayIndex)?.id)).runRx(this,false, {
        }, {

        }, {

        })
    }
    override fun initImmersionBar() {

    }

    override fun onStartFullScreenPlay() {

    }

    override fun onStopFullScreenPlay() {

    }

    /**
     * Both exits reset the player before finishing; the small return button first asks for
     * confirmation.
     */
    override fun onClickFloatCloseBtn() {
        this.binding.videoPlayer.resetPlayer()
        finish()
    }

    override fun onClickSmallReturnBtn() {
        DialogManager.showLivingView(this, "确定要退出直播间吗?","退出", object : LivingConfirmView.ConfirmViewOnClick{
            override fun onConfirmClick() {
                this@RecordActivity.binding.videoPlayer.resetPlayer()
                finish()
            }
        })
    }

    override fun onStartFloatWindowPlay() {

    }
    override fun onPlaying() {

    }

    override fun onPlayPause() {

    }

    override fun onPlayResume() {

    }

    override fun onPlayEnd() {

    }

    override fun onError(code: Int) {

    }

    override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {

        // Each entry switches the player to full screen as soon as it begins.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN){
            binding.videoPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            val progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
            val duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
            // Treats progress reaching the duration as the end. With three entries at index 1,
            // size 3 > 2 moves to index 2; at index 2, 3 > 3 fails, so the player stays reset.
            if(progress>=duration){
                binding.videoPlayer.resetPlayer()
                // 播放下一集
                if(recordList.size.data>currentPlayIndex + 1){
                    currentPlayIndex++
                    playerModel.videoId= SuperPlayerVideoId()
                    playerModel.videoId.fileId = recordList[currentPlayIndex]?.cloudFileId.data
                    binding.videoPlayer.playWithModelNeedLicence(playerModel)
                }

            }
        }



    }

    override fun onLivePlayEvent(event: Int, param: Bundle?) {

    }

    override fun onShowCacheListClick() {

    }

    override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {

    }

    override fun onLiveNetStatus(status: Bundle?) {

    }

    /**
     * Picker choices update currentPlayIndex, so later auto-advance and timer uploads follow the
     * chosen entry.
     */
    override fun onSelection(videoInfo: VideoInfo?) {
        val videoId = videoInfo?.videoId.data
        // Matches on the cloud file id, the same value given to each VideoInfo.videoId; if several
        // entries share an id, the first one wins.
        val selectedIndex = recordList.indexOfFirst { it?.cloudFileId.data == videoId }
        // If no entry matches (-1), the index stays put, but the chosen video still plays below.
        if (selectedIndex >= 0) {
            currentPlayIndex = selectedIndex
        }
        binding.videoPlayer.setSelectionDefault(videoId)
        binding.videoPlayer.resetPlayer()
        playerModel.videoId= SuperPlayerVideoId()
        playerModel.videoId.fileId = videoId
        binding.videoPlayer.playWithModelNeedLicence(playerModel)
    }


    private fun startTimer() {
        // Clears any earlier timer so that only one upload timer runs.
        stopTimer()
        // The first upload comes 30 seconds after start, not right away.
        val firstTime: Date = Date(Date().time + 1000 * 30)
        if (videoTimer != null) {
            return
        }
        // Runs on its own non-daemon thread every 30,000 ms until cancelled.
        videoTimer = kotlin.concurrent.timer(
            "videoTimer",
            false,
            startAt = firstTime,
            period = 1000 * 30
        ) {
            // Moves to the UI thread before uploading, because the timer block runs on the timer's
            // thread.
            runOnUiThread {
                uploadRecordTime()
            }
        }
    }

    private fun stopTimer() {
        videoTimer?.cancel()
        videoTimer = null
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The reset is skipped in floating-window mode.
        binding.videoPlayer.release()
        if (binding.videoPlayer.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            binding.videoPlayer.resetPlayer()
        }
        _binding = null
        // Cancelling stops later uploads from being scheduled after the activity is gone.
        stopTimer()
        super.onDestroy()
    }
}
