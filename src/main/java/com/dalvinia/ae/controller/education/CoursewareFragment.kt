/*
 * Lists a course's study materials in a RecyclerView and opens the one tapped. The list is fed by
 * the activity-scoped StudyViewModel: each emission is turned into section entries by this
 * fragment's CoursewareViewModel and handed to one of two adapters, picked by the schedule type
 * stored in the arguments. A tap on a non-header row reports the click to the server, posts a
 * PlayerPauseEvent and opens the file through TbsHelper. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.dalvinia.ae.controller.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.adapter.education.CoursewareAdapter
import com.dalvinia.ae.adapter.education.CoursewareLivingAdapter
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.api.request.UploadCourseDataClickRequest
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.databinding.CoursewareFragmentBinding
import com.dalvinia.ae.event.PlayerPauseEvent
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.hepler.TbsHelper
import com.dalvinia.ae.viewModel.bean.CoursesResourcesList
import com.dalvinia.ae.viewModel.bean.CoursesResourcesSectionEntity
import com.dalvinia.ae.viewModel.education.CoursewareViewModel
import com.dalvinia.ae.viewModel.education.StudyViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus

/**
 * The fragment itself is the click listener, so one onItemClick serves whichever adapter settingUI
 * attached.
 */
class CoursewareFragment : BasicFragment(), OnItemClickListener {

    companion object {
        fun newInstance(coursesScheduleType: Int): CoursewareFragment {
            val recordData = CoursewareFragment()
            // The type is kept in the arguments, which a fragment the system recreates gets back.
            recordData.arguments = Bundle().apply { putInt("coursesScheduleType", coursesScheduleType) }
            return recordData
        }
    }

    private lateinit var viewModel: CoursewareViewModel
    /**
     * Scoped to the hosting activity, so this fragment reads the same resource data as other
     * fragments of that activity.
     */
    private val studyViewModel: StudyViewModel by activityViewModels()

    /**
     * 视图绑定属性
     */
    private var _binding: CoursewareFragmentBinding? = null

    /**
     * 这个属性只在onCreateView和onDestroyView之间有效
     */
    private val binding get() = _binding!!

    private val coursewareAdapter: CoursewareAdapter by lazy {
        CoursewareAdapter()
    }
    private val coursewareLivingAdapter: CoursewareLivingAdapter by lazy {
        CoursewareLivingAdapter()
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * without them, as newInstance does.
     */
    val coursesScheduleType get() = requireArguments().getInt("coursesScheduleType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before the observer is registered because updateCourseware reads viewModel.
        viewModel = ViewModelProvider(this)[CoursewareViewModel::class.java]

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        studyViewModel.studyCoursesResourceData.observe(viewLifecycleOwner) {
            updateCourseware(it)
        }
        _binding = CoursewareFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        settingUI()
        return root
    }

    private fun settingUI() {
        // initView receives coursewareAdapter even for the live type; the branch below then sets
        // the adapter the list really uses.
        binding.rlList.initView(
            requireActivity(),
            coursewareAdapter,
            true,
            "暂无学习资料"
        )
        if (coursesScheduleType == CoursesScheduleType.Live.type) {
            binding.rlList.adapter = coursewareLivingAdapter
            coursewareLivingAdapter.setOnItemClickListener(this)
        } else {
            binding.rlList.adapter = coursewareAdapter
            coursewareAdapter.setOnItemClickListener(this)
        }
    }

    private fun setUploadData(id: String) {
        // The response is ignored through the empty callback; only the click count on the server
        // matters.
        API.instance.apiService.setUploadCourseDataClickNumber(UploadCourseDataClickRequest(id))
            .runRxFragment(this, false, { })
    }

    private fun updateCourseware(dataModel: CoursesResourcesList) {
        val data = viewModel.getCoursewareDataByStudyModel(dataModel)
        if (coursesScheduleType == CoursesScheduleType.Live.type) {
            // 直播课程只显示非分组标题的条目
            coursewareLivingAdapter.setList(data.filter { !it.isHeader })
        } else {
            coursewareAdapter.setList(data)
        }
    }

    override fun onDestroyView() {
        // Dropping the reference lets the view hierarchy be freed; binding throws after this
        // point.
        _binding = null
        super.onDestroyView()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The same type check as in settingUI ensures position is read from the adapter that
        // raised the click.
        val bean: CoursesResourcesSectionEntity =
            if (coursesScheduleType == CoursesScheduleType.Live.type) {
                coursewareLivingAdapter.getItem(position)
            } else {
                coursewareAdapter.getItem(position)
            }

        if (!bean.isHeader) {
            setUploadData(bean.model.id)
            val data = viewModel.getStudyCoursewareDataByPre(bean.model)
            // Posted before the file opens, so a subscriber that pauses playback can act first.
            EventBus.getDefault().post(PlayerPauseEvent(true))
            TbsHelper.openFile(data)
        }
    }


}
