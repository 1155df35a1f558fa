/*
 * Plays course videos for one student course record and reports how long and how far the student
 * watched. ARouter fills studyCoursesDataBean inside settingUI, and this must happen before
 * anything reads it. Its coursesType then picks the tab fragments and which server endpoints run.
 * Responses fill view-model LiveData, and the observers turn that data into a current play index
 * and a selection list. Playback goes from getVideoInfo to showCoursesScheduleVideo to the player.
 * Player callbacks then drive two timers: one adds playing seconds to videoCount, the other
 * uploads the play position every 30 s. When a video ends it is marked looked, and getNextVideoId
 * chooses the next unlooked video to play.
 */
package com.dalvinia.ae.controller.education

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.R
import com.dalvinia.ae.TXCSDKService
import com.dalvinia.ae.adapter.education.StudyAdapter
import com.dalvinia.ae.api.runAppRx
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.api.request.StudentCoachVideoMaterialInfoRequest
import com.dalvinia.ae.api.request.StudentCurriculumInfoRequest
import com.dalvinia.ae.api.request.StudentTeachInfoRequest
import com.dalvinia.ae.api.request.UpdateVideoLearningTimeRequest
import com.dalvinia.ae.api.request.VideoWatcherCountRequest
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityStudyBinding
import com.dalvinia.ae.event.PlayerPauseEvent
import com.dalvinia.ae.event.ShowCoursesScheduleVideoEvent
import com.dalvinia.ae.event.VideoPlayingInfo
import com.dalvinia.ae.event.StudentVideoUpload
import com.dalvinia.ae.event.card.VideoPlayerEnd
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.viewModel.bean.StudyCoursesBean
import com.dalvinia.ae.viewModel.bean.StudyCoursesDataBean
import com.dalvinia.ae.viewModel.bean.StudyCoursesVideoDataBean
import com.dalvinia.ae.viewModel.education.StudyViewModel
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfo
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import java.util.Date
import java.util.Timer
import kotlin.concurrent.timer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 观看视频
 */
@Route(path = "/education/study")
class StudyActivity : BasicActivity(), SuperPlayerView.OnSuperPlayerViewCallback,
    ISuperPlayerListener {
    /**
     * Nulled in onDestroy, after which the binding getter throws; code that may still run late
     * goes through _binding directly.
     */
    private var _binding: ActivityStudyBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: StudyViewModel

    /**
     * Records in onPause whether the player was already paused, so onResume does not restart a
     * video the user had stopped.
     */
    private var mIsManualPause = false

    /**
     * The 30-second upload timer; it is null whenever stopped, and is only created and cleared
     * through startTimer and stopTimer.
     */
    private var videoTimer: Timer? = null

    //观看视频 每秒+1
    @Volatile
    private var videoCount = 0

    /**
     * Ticks once a second on its own thread and adds to videoCount only while isPause is false;
     * null when stopped.
     */
    private var videoCountTimer: Timer? = null

    /**
     * Public JVM field so the injector class can assign it from the intent extra; if injection
     * does not happen it stays a default bean.
     */
    @JvmField
    var studyCoursesDataBean = StudyCoursesDataBean()
    /**
     * The last video handed to the player; updateVideoLearningTime sends nothing while it is null.
     */
    private var studyCoursesVideoInfo: StudyCoursesVideoDataBean? = null

    /**
     * Written by player callbacks on the main thread and read by the count timer's thread; it
     * starts true, so no seconds are counted before playback begins.
     */
    @Volatile
    private var isPause: Boolean = true
    /**
     * Set only when getNextVideoId auto-advances, and sent with VideoPlayerEnd; it stays empty
     * until the first auto-advance.
     */
    private var currentPlayVideoId = ""

    /**
     * The binding must exist before the sizing and settingUI steps, because both reach views
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel = ViewModelProvider(this).get(StudyViewModel::class.java)
        _binding = ActivityStudyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adjustSuperPlayerViewAndMaskHeight()
        settingUI()
        // Only non-empty lists are passed on to the player's selection panel.
        viewModel.videoSelectionList.observe(this) {
            if (it.isNotEmpty()) {
                binding.videoPlayer.setSelectionData(it)
            }
        }
        // Marks the video at the new index as the player's default selection; the size - 1 bound
        // excludes the last index, e.g. with 4 videos indices 0 to 2 pass and 3 does not.
        viewModel.currentPlayIndex.observe(this) {
            if (CommHelper.isNotEmpty(it)) {
                if (it < (viewModel.videoList.value?.size).data() - 1) {
                    binding.videoPlayer.setSelectionDefault(
                        viewModel.videoList.value?.get(it)?.videoId.data()
                    )
                }
            }
        }
        initPlayer()
    }

    /**
     * Global player settings: up to 5 cached items, hardware decoding, render mode 1, and the app
     * id taken from TXCSDKService.
     */
    private fun initPlayer() {
        val instance = SuperPlayerGlobalConfig.getInstance()
        instance.maxCacheItem = 5
        instance.enableHWAcceleration = true
        instance.renderMode = 1
        TXLiveBase.setAppID(TXCSDKService.appId.toString())
    }

    /**
     * Sizes the player to the full display width at 16:9, e.g. 1080 px wide gives 1080 * 9 / 16f =
     * 607.5, truncated to 607 px high. It also registers this activity for fullscreen and float
     * callbacks.
     */
    private fun adjustSuperPlayerViewAndMaskHeight() {
        val dm = windowManager.defaultDisplay
        val width = dm.width
        val params: ViewGroup.LayoutParams = binding.videoPlayer.layoutParams
        params.width = width
        params.height = (width * 9 / 16f).toInt()
        binding.videoPlayer.layoutParams = params
        binding.videoPlayer.showOrHideBackBtn(false)
        binding.videoPlayer.setPlayerViewCallback(this)
    }

    /**
     * Applied in onStart, so the black status bar is set again each time the screen becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .fitsSystemWindows(true).init()
    }

    /**
     * The inject call must come first: the fragment list, cover visibility, tab choice and which
     * requests run all read the injected studyCoursesDataBean.
     */
    override fun settingUI() {
        ARouter.getInstance().inject(this)
        //注册接收事件
        Helper.registerEvent(this)

        binding.backBtn.singleClick {
            finish()
        }
        val studyTabLayout = binding.communityContainerTabLayout
        val viewPager = binding.vpBody
        val mTitles = viewModel.getViewPagerTitle()
        val mTabEntities = viewModel.getViewPagerFragment(studyCoursesDataBean.coursesType)
        val studyAdapter = StudyAdapter(supportFragmentManager, mTitles, mTabEntities)
        viewPager.adapter = studyAdapter
        // The limit equals the tab count, so every tab page stays alive while switching.
        viewPager.offscreenPageLimit = mTitles.size
        studyTabLayout.setupWithViewPager(viewPager)
        // Supplement study opens on the second tab (index 1).
        if (studyCoursesDataBean.isSupplementStudy) {
            studyTabLayout.getTabAt(1)?.select()
        }
        if (studyCoursesDataBean.coursesType == CoursesScheduleType.Live.type) {
            binding.videoCoverIv.visibility = View.VISIBLE
            //直播旋转屏恢复到初始
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            binding.videoCoverIv.visibility = View.GONE
        }
        // The Pre type uses the curriculum endpoints; every other type uses the teach endpoints.
        if (studyCoursesDataBean.coursesType == CoursesScheduleType.Pre.type) {
            getStudentCurriculumInfo()
        } else {
            getStudentTeachInfo()
        }

        // This observer and the next one both look up the current video's index in the list, so
        // whichever of the two data arrives last sets currentPlayIndex. If no id matches, the
        // index is left unchanged.
        viewModel.videoList.observe(this) {
            val studyCoursesVideoInfo = viewModel.studyCoursesVideoInfo.value
            val videoId = studyCoursesVideoInfo?.videoId
            if (videoId.isNullOrEmpty())
                return@observe
            it.forEachIndexed { index, videoInfo ->
                if (videoInfo.videoId == videoId) {
                    viewModel.currentPlayIndex.value = index
                    return@observe
                }
            }

        }
        viewModel.studyCoursesVideoInfo.observe(this) {
            val list = (viewModel.videoList.value) ?: return@observe
            list.forEachIndexed { index, videoInfo ->
                if (videoInfo.videoId == it.videoId) {
                    viewModel.currentPlayIndex.value = index
                    return@observe
                }
            }
        }
        binding.videoPlayer.setSuperPlayerListener(this)
    }


    /**
     * For the OnLive and Live types, it warns with a non-cancelable dialog when now is outside the
     * study window. The bounds count as outside: with start 1000 and end 2000, both 1000 and 2000
     * warn and 1500 does not. With supplement exam status it uses the supplement window only when
     * supplementEndTime is set.
     */
    private fun studyCoursesDataOnResp(dataModel: StudyCoursesBean) { //课程表响应信息
        if (studyCoursesDataBean.coursesType == CoursesScheduleType.OnLive.type || studyCoursesDataBean.coursesType == CoursesScheduleType.Live.type) {
            //直播课观看视频，需要判断学习时间
            val currentTime = TimeUtils.getTimeZoneMillisecond()
            if (studyCoursesDataBean.isSupplementExamStatus) {
                //需要判断  补习区间
                if (CommHelper.isNullOrEmpty(studyCoursesDataBean.supplementEndTime)) {
                    if (currentTime <= studyCoursesDataBean.studyStartTime.data() || currentTime >= studyCoursesDataBean.studyEndTime.data()) {
                        DialogManager.showNoCancelTipsView(
                            this,
                            "不在学习时间内，观看视频无法获取分数",
                            "确定"
                        )
                    }
                } else {
                    if (currentTime <= studyCoursesDataBean.supplementStartTime.data() || currentTime >= studyCoursesDataBean.supplementEndTime.data()) {
                        DialogManager.showNoCancelTipsView(
                            this,
                            "不在学习时间内，观看视频无法获取分数",
                            "确定"
                        )
                    }
                }
            } else {
                // 不需要
                if (currentTime <= studyCoursesDataBean.studyStartTime.data() || currentTime >= studyCoursesDataBean.studyEndTime.data()) {
                    DialogManager.showNoCancelTipsView(
                        this,
                        "不在学习时间内，观看视频无法获取分数",
                        "确定"
                    )
                }
            }
        }
        // Live records only show the cover image; every other type loads the default video.
        if (studyCoursesDataBean.coursesType == CoursesScheduleType.Live.type) {
            val coverUrl = dataModel.coverUrl
            ImageLoaderManager.loadImage(this, coverUrl, binding.videoCoverIv)
        } else {
            getVideoInfo()
        }

    }

    /**
     * Dragging is enabled only for the Pre type, and speed control only when videoRateConfig is 1.
     * The dataModel stored in the field is what later uploads use, while onPlayPause and
     * PLAY_BEGIN use the view model's studyCoursesVideoInfo.
     */
    private fun showCoursesScheduleVideo(dataModel: StudyCoursesVideoDataBean) {//观看视频
        //是否开启变速模块 true 变速 false 禁止变速
        val speedModule =
            UserDefaultsManager.userInfo.studyConfig?.videoRateConfig == 1
        // 预习才能拖动
        val enableDrag = studyCoursesDataBean.coursesType == CoursesScheduleType.Pre.type
        binding.videoPlayer.setEnableProgress(enableDrag)
        binding.videoPlayer.setEnableSpeed(speedModule)
        this.studyCoursesVideoInfo = dataModel
        val model = SuperPlayerModel()
        val vid = SuperPlayerVideoId()
        model.appId = TXCSDKService.appId
        model.playAction = SuperPlayerDef.PLAY_ACTION_AUTO_PLAY

        // An empty filedId means URL playback with the multi-bitrate URLs and the whole video
        // list; otherwise the player resolves the video by fileId.
        if (dataModel.filedId.isEmpty()) {
            //多码流播放
            model.coverPictureUrl = dataModel.coverImg
            model.url = dataModel.videoUrl
            model.multiURLs = dataModel.multiURLs
            model.videoInfo = viewModel.videoList.value
        } else {
            model.coverPictureUrl = dataModel.coverImg
            //单一码率
            vid.fileId = dataModel.filedId
            model.videoId = vid
        }
        binding.videoPlayer.setQualityVisible(true)
        // The auto-play action makes the video start as soon as the model is loaded.
        binding.videoPlayer.playWithModelNeedLicence(model)
        binding.toolbarTitle.text = dataModel.name


    }

    /**
     * The request carries the record's itemId and the given videoId, which is empty by default.
     * OnLive uses the teach endpoint and every other type uses the coach endpoint. On success it
     * plays the video and posts VideoPlayingInfo with its id.
     */
    private fun getVideoInfo(videoId: String = "") { //观看视频
        val itemId = studyCoursesDataBean.itemId
        val request = StudentCoachVideoMaterialInfoRequest(itemId, videoId)
        val videoInfoCall =
            if (studyCoursesDataBean.coursesType == CoursesScheduleType.OnLive.type) API.instance.apiService.getStudentTeachVideoMaterialInfo(
                request
            ) else API.instance.apiService.getStudentCoachVideoMaterialInfo(
                request
            )

        videoInfoCall.runRx(
            this,
            next = {

                val dataModel =
                    viewModel.getStudyPreCoursesVideoDataData(it, request)
                dataModel.isFirstLoadSeconds = false//首次不需要轮训
                showCoursesScheduleVideo(dataModel)
                EventBus.getDefault().post(
                    VideoPlayingInfo(dataModel.videoId)
                )
            }
        )
    }


    /**
     * recordId is stored first so onPause's watch-count upload has it. The three requests run
     * independently and their responses may arrive in any order.
     */
    private fun getStudentCurriculumInfo() { //获取学习资料课程信息

        val recordId = studyCoursesDataBean.itemId
        viewModel.recordId.value = recordId
        API.instance.apiService.getStudentCurriculumInfo(
            StudentCurriculumInfoRequest(recordId)
        ).runRx(
            this,
            next = {
                val dataModel =
                    viewModel.getModelDataByPreModelSaas(it, studyCoursesDataBean.coursesType)
                //课程信息
                studyCoursesDataOnResp(dataModel)
            }
        )
        // 获取视频
        API.instance.apiService.getStudentCoachVideoList(StudentCurriculumInfoRequest(recordId))
            .runRx(
                this,
                next = {
                    viewModel.getModelVideoList(it, recordId)
                }
            )

        //获取文档列表
        API.instance.apiService.getStudentCoachMaterialList(StudentCurriculumInfoRequest(recordId))
            .runRx(
                this,
                next = {
                    viewModel.getCourseRecourseList(it, recordId)
                }
            )


    }

    /**
     * Same pattern for teach records: the course info always loads. Live records load the living
     * list as-is, other types load the video list, and all types load the material list.
     */
    private fun getStudentTeachInfo() { //获取学习直播课程信息

        val recordId = studyCoursesDataBean.itemId
        viewModel.recordId.value = recordId
        API.instance.apiService.getStudentTeachInfo(StudentTeachInfoRequest(recordId))
            .runRx(
                this,
                next = {
                    //课程信息
                    val studyCoursesDataModel =
                        viewModel.getModelDataByModel(it, studyCoursesDataBean)
                    studyCoursesDataOnResp(studyCoursesDataModel)
                }
            )
        if (studyCoursesDataBean.coursesType == CoursesScheduleType.Live.type) {
            // 直播
            // 获取直播列表
            API.instance.apiService.getStudentTeachLivingList(StudentCurriculumInfoRequest(recordId))
                .runRx(
                    this,
                    next = {
                        viewModel.studyCoursesLivingListData.value = it

                    }
                )
        } else {
            // 获取视频
            API.instance.apiService.getStudentTeachVideoList(StudentCurriculumInfoRequest(recordId))
                .runRx(
                    this,
                    next = {
                        viewModel.getModelVideoList(it, recordId)
                    }
                )
        }


        //获取文档列表
        API.instance.apiService.getStudentTeachMaterialList(StudentCurriculumInfoRequest(recordId))
            .runRx(
                this,
                next = {
                    viewModel.getCourseRecourseList(it, recordId)
                }
            )
    }

    /**
     * The position is the given seconds or, failing that, the player's current progress truncated
     * to Int; it is read through _binding so this cannot throw after the binding is cleared.
     */
    private fun updateVideoLearningTime(playerSeconds: Int? = null) {
        val studyCoursesVideoInfo = this.studyCoursesVideoInfo ?: return
        val position = playerSeconds ?: (_binding?.videoPlayer?.currentProgress.data()).toInt()
        val requestData = UpdateVideoLearningTimeRequest(
            studyCoursesVideoInfo.itemId,
            studyCoursesVideoInfo.videoId,
            position
        )
        // Only OnLive uploads report credits: a successful add posts the new score on EventBus,
        // and a success for this request also shows a toast. Other types upload to the coach
        // endpoint and ignore the reply.
        if (studyCoursesDataBean.coursesType == CoursesScheduleType.OnLive.type) {
            API.instance.apiService.updateVideoLearningTime(requestData).runRx(
                this, false,
                next = {
                    if (it.addScoreIsSuccess == true) {//获学分
                        //更新分数信息
                        EventBus.getDefault().post(
                            StudentVideoUpload(it.score.data())
                        )
                    }
                    if (it.thisAddScoreIsSuccess == true) {//本次获学分
                        ToastManager.showToast("您已获得学分")
                    }

                }, error = {

                }
            ) {}
        } else {
            API.instance.apiService.updateCoachVideoLearningTime(requestData).runRx(
                this, false,
                next = {
                }, error = {
                }
            ) {}
        }
    }

    /**
     * Returns early if a timer is already running, so repeated PLAY_BEGIN events do not stack
     * counters. The first tick comes 1 s after start, then once a second.
     */
    private fun startCountTimer() {
        if (videoCountTimer != null) return
        val date = Date(Date().time + 1000)
        videoCountTimer = timer("videoCountTimer", false, date, 1000) {
            if (!isPause) videoCount++
        }

    }

    /**
     * Cancelling first restarts the 30 s period on each call. The first upload comes 30 s later,
     * and each upload is posted to the UI thread because it reads the player view.
     */
    private fun startTimer() { // 每30s 上传一次
        stopTimer()
        val date = Date(Date().time + 30000)
        if (videoTimer != null) return
        videoTimer = timer("videoTimer", false, date, 30000) {
            runOnUiThread {
                updateVideoLearningTime()
            }
        }
    }

    /**
     * Cancelling and nulling lets startTimer create a fresh timer next time.
     */
    private fun stopTimer() {
        videoTimer?.cancel()
        videoTimer = null
    }

    /**
     * Nulling the field lets the guard in startCountTimer allow a new timer.
     */
    private fun stopCountTimer() {
        videoCountTimer?.cancel()
        videoCountTimer = null
    }

    /**
     * Marks the current video played and looked, then reassigns the same list so LiveData notifies
     * its observers. Mutating the items alone would not notify. An index past the end does
     * nothing.
     */
    private fun setCurrentVideoIsLooked() { // 设置视频当前已经看过的
        val videoList = viewModel.videoList.value ?: return
        val current = viewModel.currentPlayIndex.value.data()
        if (videoList.size > current) {
            videoList[current].isPlayed = true
            videoList[current].isLooked = true
            viewModel.videoList.value = videoList //赋值
            getNextVideoId()
        }
    }

    /**
     * Scans forward from the current index for the first unlooked video; the current one was just
     * marked looked, so this finds the next unwatched one. E.g. looked [T,F,T,T] at index 2 finds
     * nothing forward, and only orderUnlockConfig 2 then finds index 1. If no id is found, nothing
     * plays.
     */
    private fun getNextVideoId() {
        val videoList = viewModel.videoList.value ?: mutableListOf()
        val currentPosition = viewModel.currentPlayIndex.value.data()
        var nextVideoId = ""
        //2 所有未看视频可用
        val orderUnlockConfig =
            UserDefaultsManager.userInfo.studyConfig?.orderUnlockConfig.data()
        for (i in currentPosition until videoList.size) {
            if (!videoList[i].isLooked) {
                //可用的视频
                nextVideoId = videoList[i].videoId.data()
                break
            }
        }
        // For Pre, an earlier unlooked video replaces the forward result: looked [F,T,T,F] at
        // index 1 finds 3 forward, then 0 replaces it.
        if (studyCoursesDataBean.coursesType == CoursesScheduleType.Pre.type) { //课程表类型 预习课
            for (i in 0 until currentPosition) {
                if (!videoList[i].isLooked) {
                    nextVideoId = videoList[i].videoId.data()
                    break
                }
            }
        }
        if (orderUnlockConfig == 2 && nextVideoId.isEmpty()) { //所有未看视频可用
            for (i in 0 until currentPosition) {
                if (!videoList[i].isLooked) {
                    //可用的视频
                    nextVideoId = videoList[i].videoId.data()
                    break
                }
            }
        }
        if (CommHelper.isNotEmpty(nextVideoId)) { //可以连播
            this.currentPlayVideoId = nextVideoId
            getVideoInfo(nextVideoId)
        }

    }


    /**
     * Plays the video chosen through EventBus. Setting isSelectVideoItem makes the coming
     * PLAY_BEGIN rewind 5 to 10 s, and the index comes straight from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowCoursesScheduleVideoEvent) {
        //播放视频
        getVideoInfo(event.dataModel.videoId)
        viewModel.isSelectVideoItem = true
        viewModel.currentPlayIndex.value = event.position

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayerPauseEvent) {
        // Pauses only a video that is playing, so other player states are left alone.
        if (event.pause) {//只有视频播放中才暂停
            if (binding.videoPlayer.playerState == SuperPlayerDef.PlayerState.PLAYING) {
                binding.videoPlayer.onPause()
            }
        }

    }

    /**
     * Resumes only a video that was playing or paused, and not when the VIP view shows or the user
     * had paused. Float mode returns to the window, and fullscreen gets its immersive flags again.
     */
    override fun onResume() {
        super.onResume()
        if (binding.videoPlayer.playerState == SuperPlayerDef.PlayerState.PLAYING || binding.videoPlayer.playerState == SuperPlayerDef.PlayerState.PAUSE) {
            if (!binding.videoPlayer.isShowingVipView && !mIsManualPause) {
                binding.videoPlayer.onResume()
            }
            if (binding.videoPlayer.playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
                binding.videoPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }
        }
        if (binding.videoPlayer.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = uiOptions
        }
        // Clears the need-to-pause flag that onPause sets.
        binding.videoPlayer.setNeedToPause(false)
    }

    override fun onPause() {
        // The accumulated watch seconds are sent on every pause, and the counter is reset to 0
        // only on success, so a failed upload carries its seconds into the next report. Sent
        // unbound: a request bound to this screen's lifecycle is dropped once it has paused.
        super.onPause()
        API.instance.apiService.setVideoCountTime(
            //继续上传一次
            VideoWatcherCountRequest(
                viewModel.recordId.value,
                videoCount
            )
        ).runAppRx(
            this,
            next = {
                videoCount = 0
            },
            error = {
            }
        ) {}
        // Both timers stop, so nothing is counted or uploaded while the screen is hidden; the next
        // PLAY_BEGIN starts them again.
        stopTimer()
        stopCountTimer()
        // In float mode the video keeps playing after the activity pauses.
        if (binding.videoPlayer.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            mIsManualPause = binding.videoPlayer.playerState == SuperPlayerDef.PlayerState.PAUSE
            binding.videoPlayer.onPause()
            binding.videoPlayer.setNeedToPause(true)
        }

    }

    /**
     * The player is reset and released while the binding still exists, and only then is the
     * binding nulled.
     */
    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (binding.videoPlayer.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            binding.videoPlayer.resetPlayer()
        }
        binding.videoPlayer.release()
        _binding = null
        stopTimer()
        Helper.unRegisterEvent(this)
        super.onDestroy()

    }

    /**
     * The toolbar is hidden in fullscreen and shown again when fullscreen ends.
     */
    override fun onStartFullScreenPlay() {
        binding.toolbar.visibility = View.GONE
    }

    override fun onStopFullScreenPlay() {
        binding.toolbar.visibility = View.VISIBLE
    }

    /**
     * Closing the float window resets the player and closes this screen.
     */
    override fun onClickFloatCloseBtn() {
        binding.videoPlayer.resetPlayer()
        finish()
    }

    override fun onClickSmallReturnBtn() {
    }

    override fun onStartFloatWindowPlay() {
    }

    override fun onShowCacheListClick() {
    }

    override fun initImmersionBar() {

    }

    /**
     * Uploads the current position at once and lets the count timer start adding seconds.
     */
    override fun onPlaying() {
        updateVideoLearningTime(binding.videoPlayer.currentProgress.toInt())
        isPause = false
    }

    /**
     * Saves the paused position into the view model's video info, which the next PLAY_BEGIN seeks
     * to.
     */
    override fun onPlayPause() { //播放暂停
        val studyCoursesVideoInfo = viewModel.studyCoursesVideoInfo.value
        studyCoursesVideoInfo?.videoLearningSeconds =
            binding.videoPlayer.currentProgress.toInt()
        isPause = true
    }

    override fun onPlayResume() {
        isPause = false
    }

    override fun onPlayEnd() {
    }

    /**
     * When orderUnlockConfig is 1, OnLive records allow only already-played videos to be picked.
     * Other course types, and any other config value, allow any pick.
     */
    override fun onSelection(videoInfo: VideoInfo) {
        val studyConfig =
            UserDefaultsManager.userInfo.studyConfig
        val isOrderUnlock =
            studyConfig?.orderUnlockConfig == 1
        if (isOrderUnlock) {
            if (videoInfo.isPlayed || studyCoursesDataBean.coursesType != CoursesScheduleType.OnLive.type) {
                onSelectionPlay(videoInfo)
            } else {
                ToastManager.showError(
                    "请按照顺序观看视频"
                )
            }
        } else {
            onSelectionPlay(videoInfo)
        }
    }

    /**
     * The bare return exits this method at the first matching id.
     */
    private fun onSelectionPlay(videoInfo: VideoInfo) { //切换视频播放
        val videoId = videoInfo.videoId
        getVideoInfo(videoId)
        viewModel.isSelectVideoItem = true
        val videoList = viewModel.videoList.value ?: emptyList()
        videoList.forEachIndexed { index, item ->
            if (item.videoId == videoInfo.videoId) {
                viewModel.currentPlayIndex.value = index
                return
            }
        }
    }

    /**
     * At play end it stops uploads and counting, then posts the end event with the index and
     * currentPlayVideoId. It then sends the final position, flags the next start to rewind, and
     * marks the video looked, which may auto-advance.
     */
    override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {  // 视频播放结束
            stopTimer()
            isPause = true
            EventBus.getDefault().post(
                VideoPlayerEnd(viewModel.currentPlayIndex.value.data(), currentPlayVideoId)
            )
            updateVideoLearningTime()
            viewModel.isSelectVideoItem = true
            setCurrentVideoIsLooked()
        }

        // Starts both timers and seeks to the saved videoLearningSeconds. After a user pick it
        // goes back 5 to 10 s, e.g. 100 saved gives 90 to 95. Clearing the flag stops later begins
        // from rewinding.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) { //视频开始播放
            isPause = false
            startTimer()
            startCountTimer()
            //当前视频位置时间
            val studyCoursesVideoInfo = viewModel.studyCoursesVideoInfo.value
            val position = studyCoursesVideoInfo?.videoLearningSeconds.data()
            // 选择视频后起始定位点回退 5-10s
            val playPosition =
                if (viewModel.isSelectVideoItem) position - (5..10).random() else position
            binding.videoPlayer.controllerCallback.onSeekTo(playPosition)
            viewModel.isSelectVideoItem = false
        }
    }

    override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {
    }

    override fun onLivePlayEvent(event: Int, param: Bundle?) {
    }

    override fun onLiveNetStatus(status: Bundle?) {
    }

    override fun onError(code: Int) {
    }


}
