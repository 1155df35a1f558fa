/*
 * Shows a course schedule list for either recorded videos or live sessions, chosen by an int kept
 * in the fragment arguments. List data comes as LiveData from an activity-scoped StudyViewModel,
 * so the activity and its other fragments share it. Each update rewrites the header's lesson count
 * and fills either the list or an empty view. Taps on recorded rows post
 * ShowCoursesScheduleVideoEvent on EventBus, subject to the order-unlock setting, while taps on
 * live rows compare the current time with the session window to show a toast, open the live room,
 * or open the playback list. The fragment subscribes to events in onCreateView and unsubscribes in
 * onDestroyView, where the bindings are cleared.
 */
package com.dalvinia.ae.controller.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.education.LiveCoursesScheduleAdapter
import com.dalvinia.ae.adapter.education.OnLiveCoursesScheduleAdapter
import com.dalvinia.ae.api.request.StudentLivePlayBackSignRequest
import com.dalvinia.ae.api.request.StudentLiveRequest
import com.dalvinia.ae.api.request.StudentLiveSignRequest
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.CoursesScheduleFragmentBinding
import com.dalvinia.ae.databinding.CoursesScheduleHeaderViewBinding
import com.dalvinia.ae.event.ShowCoursesScheduleVideoEvent
import com.dalvinia.ae.event.VideoPlayingInfo
import com.dalvinia.ae.event.card.VideoPlayerEnd
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.viewModel.bean.CoursesScheduleBean
import com.dalvinia.ae.viewModel.bean.StudyCoursesVideoList
import com.dalvinia.ae.viewModel.education.CoursesScheduleViewModel
import com.dalvinia.ae.viewModel.education.LivingInfo
import com.dalvinia.ae.viewModel.education.StudentTeachLivingModel
import com.dalvinia.ae.viewModel.education.StudyViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课程安排
 */
class CoursesScheduleFragment : BasicFragment() {

    companion object {
        // 静态方法用于创建新的 Fragment 实例，并传递参数
        fun newInstance(coursesScheduleType:Int): CoursesScheduleFragment {
            val fragment = CoursesScheduleFragment()
            // The type is kept in the arguments, which a fragment the system recreates gets back.
            fragment.arguments = Bundle().apply { putInt("coursesScheduleType", coursesScheduleType) }
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view references
     * once its view is gone.
     */
    private var _binding: CoursesScheduleFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private lateinit var viewModel: CoursesScheduleViewModel
    /**
     * Scoped to the activity, so the list data, recordId and converted recorded-video list are
     * shared with the activity and its other fragments.
     */
    private lateinit var studyViewModel: StudyViewModel
    /**
     * Header row shared by whichever adapter settingUI attaches; it lives for the same span as
     * _binding.
     */
    private var _coursesScheduleHeaderViewBinding: CoursesScheduleHeaderViewBinding? = null
    private val coursesScheduleHeaderViewBinding get() = _coursesScheduleHeaderViewBinding!!

    /**
     * Both adapters are created on first access; settingUI attaches only the one matching
     * coursesScheduleType.
     */
    private val onLiveCoursesScheduleAdapter by lazy {
        OnLiveCoursesScheduleAdapter()
    }

    private val liveCoursesScheduleAdapter by lazy {
        LiveCoursesScheduleAdapter()
    }

    //课程类型，即点播和直播，因使用的共用一个fragment，
    //点播用点播的数据，直播用直播数据
    val coursesScheduleType get() = requireArguments().getInt("coursesScheduleType")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(this)[CoursesScheduleViewModel::class.java]
        // This fragment gets its own viewModel, but studyViewModel comes from requireActivity(),
        // so data loaded elsewhere in the activity reaches this list.
        studyViewModel = ViewModelProvider(requireActivity())[StudyViewModel::class.java]

        //订阅点播数据变化
        studyViewModel.studyCoursesVideoListData.observe(viewLifecycleOwner){
            // Runs whatever coursesScheduleType is, unlike the live observer below; LiveData
            // delivers only while viewLifecycleOwner is started, which is after _binding is set
            // further down.
            updateCoursesSchedule(it)
        }
        //订阅直播数据变化
        studyViewModel.studyCoursesLivingListData.observe(viewLifecycleOwner){
            // Live data is applied only when this instance was created for the Live type.
            if (coursesScheduleType == CoursesScheduleType.Live.type) {
                updateLivingCoursesSchedule(it)
            }
        }

        _binding = CoursesScheduleFragmentBinding.inflate(inflater, container, false)
        // Inflated without a parent so its root can be handed to an adapter as the header view.
        _coursesScheduleHeaderViewBinding = CoursesScheduleHeaderViewBinding.inflate(inflater)

        //订阅事件
        Helper.registerEvent(this)
        val root: View = binding.root
        settingUI()
        return root
    }

    private fun settingUI(){
        if (coursesScheduleType == CoursesScheduleType.Live.type) {
            // The header is attached before initView so it is in place when the list is wired up.
            liveCoursesScheduleAdapter.setHeaderView(coursesScheduleHeaderViewBinding.root)

            binding.rlList.initView(requireActivity(), liveCoursesScheduleAdapter, true,"课程正在加班加点录制中~" )

            binding.rlList.adapter =liveCoursesScheduleAdapter

            //点击播放
            liveCoursesScheduleAdapter.setOnItemClickListener { adapter, view, position ->
                //点击跳转到回放或直播详情
                enterLiveRoom(liveCoursesScheduleAdapter.getItem(position))
            }

        } else {
            onLiveCoursesScheduleAdapter.setHeaderView(coursesScheduleHeaderViewBinding.root)

            binding.rlList.initView(requireActivity(), onLiveCoursesScheduleAdapter, true,"课程正在加班加点录制中~" )

            // Without the item animator, row updates such as the playing or finished mark redraw
            // without the default change animation.
            binding.rlList.itemAnimator = null

            //点击播放
            onLiveCoursesScheduleAdapter.setOnItemClickListener { adapter, view, position ->

                studyViewModel.onLiveCoursesScheduleList?.let {
                    // The clicked position indexes the view model's list, not the adapter; if that
                    // list is null the click does nothing.
                    var item = it[position]
                    // Header entries in the list are section rows and start no video.
                    if (!item.isHeader) {
                        //开启顺序解锁时
                        val studyConfig = UserDefaultsManager.userInfo.studyConfig
                        // Sequential unlocking applies only when a study config exists and
                        // orderUnlockConfig is exactly 1; a null config or any other value plays
                        // the tapped video directly.
                        if (studyConfig != null && studyConfig.orderUnlockConfig == 1) {
                            // 未播放且加锁时，且点击的不是默认可点击的那个则提示按顺序播放；否则可点击
                            if (item.model.isPlayed ||  coursesScheduleType != CoursesScheduleType.OnLive.type) {
                                // The event carries the model and the list position; whatever
                                // plays the video subscribes to it.
                                EventBus.getDefault().post(ShowCoursesScheduleVideoEvent(item.model,position))
                            } else {
                                if (onLiveCoursesScheduleAdapter.getDefaultVideoId() != item.model.videoId) {
                                    ToastManager.showError("请按照顺序观看视频")
                                } else {
                                    EventBus.getDefault().post(ShowCoursesScheduleVideoEvent(item.model,position))
                                }
                            }
                        } else {
                            //未开启顺序解锁，则直接播放对应视频
                            EventBus.getDefault().post(ShowCoursesScheduleVideoEvent(item.model,position))
                        }
                    }
                }
            }
        }
    }


    /**
     * Marks the row whose id matches the playing video in the adapter for this instance's type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoPlayingInfo) {
        //刷新正在播放的视频item
        if (coursesScheduleType == CoursesScheduleType.Live.type) {
            liveCoursesScheduleAdapter.setCurrentPlayUrl(event.id)
        } else {
            onLiveCoursesScheduleAdapter.setCurrentPlayUrl(event.id)
        }
    }

    /**
     * Only the recorded-video adapter is told the current video finished; the check only requires
     * that some adapter is attached to the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEndEvent(event: VideoPlayerEnd) {
        //标记当前视频播放完成
        if (binding.rlList.adapter != null) {
            onLiveCoursesScheduleAdapter.setCurrentPlayFinish()
        }
    }

    /**
     * 直播排课
     */
    private fun updateLivingCoursesSchedule(livingModel: StudentTeachLivingModel?) {
        //更新排课列表
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.list_empty, binding.rlList, false)
        // A fresh empty view is inflated on every update, with the list as layout parent but not
        // attached to it.
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "课程正在加班加点录制中~"
        //更新列表课程数
        coursesScheduleHeaderViewBinding.scheduleCountTv.text = String.format("(共%d节课)", livingModel?.size.data())
        // A null or empty model shows the empty view; otherwise the sessions replace the adapter's
        // list.
        if (livingModel.isNullOrEmpty()) {
            liveCoursesScheduleAdapter.setEmptyView(emptyView)
        } else {
            liveCoursesScheduleAdapter.setList(livingModel)
        }
    }


    /**
     * 点播排课
     */
    private fun updateCoursesSchedule(dataModel: StudyCoursesVideoList) {

        //更新排课列表
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.list_empty, binding.rlList, false)
        // Recorded data is converted by the view model before anything is shown.
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "课程正在加班加点录制中~"

        //数据转换，
        val onLiveDataByStudyModel =
            studyViewModel.getOnLiveDataByStudyModel(dataModel.courseRecordedVideoList)

        //更新列表课程数
        val onLiveCoursesScheduleCount = studyViewModel.onLiveCoursesScheduleCount
        // The count is read from the view model after getOnLiveDataByStudyModel has run on the new
        // data, and that count, not the converted list, decides between empty view and list.
        coursesScheduleHeaderViewBinding.scheduleCountTv.text =
            String.format("(共%d节课)", onLiveCoursesScheduleCount)
        if (onLiveCoursesScheduleCount == 0) {
            onLiveCoursesScheduleAdapter.setEmptyView(emptyView)
        } else {
            // The type is passed along so the adapter gets both the rows and the mode they belong
            // to.
            onLiveCoursesScheduleAdapter.setList(onLiveDataByStudyModel,coursesScheduleType)
        }
    }


    /**
     * 进入直播房间
     * @param livingInfo LivingInfo?
     */
    private fun enterLiveRoom(livingInfo: LivingInfo?) {
        //当前时间
        val currentTimeZoneMillisecond = TimeUtils.getTimeZoneMillisecond()

        //1.当前时间小于直播开始时间，提示直播未开始
        if (currentTimeZoneMillisecond < livingInfo?.startTime.data()) {
            // Example with startTime 1000 and endTime 2000: now 999 shows this toast, 1000 to 1999
            // opens the live room, 2001 opens playback, and exactly 2000 matches none of the three
            // checks so the method returns with no action.
            ToastManager.showError("直播暂未开始,请注意开播时间~")
            return
        }

        //如果当前时间在开始时间和结束时间之间，跳转直播
        if (currentTimeZoneMillisecond in livingInfo?.startTime.data()..< livingInfo?.endTime.data() ) {
            //获取直播拉流地址
            API.instance.apiService.getLivingInfo(
                    StudentLiveRequest(livingInfo?.id.data())).runRxFragment(this,
                {
                    //直播网址加rtmp://头
                    val livingUrl = "rtmp://${it}"

                    ARouter.getInstance().build("/education/route_living")
                        .withString("livingUrl", livingUrl)
                        .withString("recordId", studyViewModel.recordId.value.data())
                        .withString("livingRoomId", livingInfo?.id.data())
                        .withString("cover", "")
                        .navigation()
                }
            )

            // Returning here keeps the playback check below from running after the live room
            // request has been sent.
            return
        }

        //1.当前时间大于直播结束时间，跳转回放
        if (currentTimeZoneMillisecond > livingInfo?.endTime.data()) {

            //获取回放地址
            API.instance.apiService.getRecordVideoList(
                    StudentLiveRequest(livingInfo?.id.data())
                ).runRxFragment(this,
                {
                    // An empty or null playback list shows a toast, and return@runRxFragment
                    // leaves only this callback, so no navigation happens.
                    val liveRecordList = it.livePlaybackAppVoList
                    if (liveRecordList.isNullOrEmpty()) {
                        ToastManager.showError("回放列表为空")
                        return@runRxFragment
                    }

                    //回放直播间
                    ARouter.getInstance().build("/education/route_record")
                        .withString("recordId", studyViewModel.recordId.value.data())
                        .withString("livingRoomId", livingInfo?.id.data())
                        .withParcelableArrayList("recordList",it.livePlaybackAppVoList)
                        .navigation()
                }
            )
        }
    }

    /**
     * 获取直播认证信息
     * @param model CoursesScheduleBean
     * @return Unit
     */
    private fun getLiveRoomSing(model: CoursesScheduleBean) {
        //未登录，跳到登录
        if (UserDefaultsManager.userInfo.studentPlanModel ==null) {
            // A missing studentPlanModel counts as logged out and sends the user to the login
            // route before any request is made.
            Helper.route("/security/login")
            return
        }

        // The request is built from the model's liveId, itemId and roomId in that order; the
        // success callback ignores signModel.
        API.instance.apiService.getLiveSign(
                StudentLiveSignRequest(
                    model.liveId,
                    model.itemId,
                    model.roomId
                )
            ).runRxFragment(this,
            { signModel ->
            }
        )


    }

    /**
     * 获取回放地址
     * @param model CoursesScheduleBean
     */
    private fun getLiveRoomPlaybackSign(
        model: CoursesScheduleBean
    ) {
        //未登录，跳到登录
        if (UserDefaultsManager.userInfo.studentPlanModel ==null) {
            // Same login check as getLiveRoomSing, so no playback signature is requested for a
            // user without a study plan.
            Helper.route("/security/login")
            return
        }

        API.instance.apiService.getLivePlaybackSign(
                StudentLivePlayBackSignRequest(
                    model.liveId,
                    model.itemId,
                    model.roomId
                )
            ).runRxFragment(this,
            {
            }
        )
    }

    /**
     * Unsubscribing first means no event handler can reach binding after it is nulled;
     * super.onDestroyView runs last, after both bindings are cleared.
     */
    override fun onDestroyView() {
        //取消事件
        Helper.unRegisterEvent(this)
        _coursesScheduleHeaderViewBinding = null
        _binding = null
        super.onDestroyView()
    }
}
