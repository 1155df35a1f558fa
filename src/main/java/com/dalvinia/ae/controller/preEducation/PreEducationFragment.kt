/*
 * Shows a pull-to-refresh list of pre-exam tutoring courses and routes from it to the study screen
 * or to a mock-test question screen. The list is requested on every onStart and on each
 * pull-to-refresh. The response is converted by the view model and handed to the adapter. A row
 * tap or the study button opens "/education/study" with a StudyCoursesDataBean. The
 * supplement-exam button fetches a mock test, checks it has questions, and passes it on as JSON.
 * The view binding exists only between onCreateView and onDestroyView, so network callbacks reach
 * it through the nullable field.
 */
package com.dalvinia.ae.controller.preEducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.ExamModel
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.preEducation.PreCoursesListAdapter
import com.dalvinia.ae.api.request.MockTestRequest
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.databinding.PreEducationFragmentBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.hepler.DividerItemDecoration
import com.dalvinia.ae.viewModel.bean.PreCoursesBean
import com.dalvinia.ae.viewModel.bean.StudyCoursesDataBean
import com.dalvinia.ae.viewModel.preEducation.PreEducationViewModel
import com.google.gson.Gson

class PreEducationFragment : BasicFragment() {
    private var _binding: PreEducationFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the asynchronous
     * callbacks use _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: PreEducationViewModel

    /**
     * Built once per fragment instance. Registering the two child ids is what makes
     * setOnItemChildClickListener fire for those buttons.
     */
    private val preCoursesListAdapter by lazy {
        PreCoursesListAdapter().apply {
            addChildClickViewIds(R.id.tv_study_entrance, R.id.tv_supplement_exam)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the course list it holds is shared by both click handlers.
        viewModel = ViewModelProvider(this)[PreEducationViewModel::class.java]
        _binding = PreEducationFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Must run after the binding is inflated, because every step in settingUI reads views from
        // it.
        settingUI()
        return root
    }

    override fun onStart() {
        super.onStart()
        // Reloads each time the fragment becomes visible again, for example after returning from
        // the study or exam screen.
        getStudentCoachList()
    }

    private fun settingUI() {
        binding.includeToolbarView.toolbarTitle.text = "考前辅导"

        binding.smartList.setOnRefreshListener {
            getStudentCoachList()
        }
        // The ?. only covers a null course list; a position outside the list still reaches get and
        // throws.
        preCoursesListAdapter.setOnItemClickListener { _, _, position ->
            viewModel.getCourseList()?.get(position)?.let {
                Helper.routeWithObject(
                    "/education/study",
                    "studyCoursesDataBean",
                    StudyCoursesDataBean(
                        coursesType = CoursesScheduleType.Pre.type,
                        itemId = it.id,
                        coursesId = it.coursesId
                    )
                )

            }
        }
        preCoursesListAdapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.tv_supplement_exam)
                // Looks up the row in viewModel.getCourseList(), while the study branch reads the
                // adapter item; the two lists must stay in the same order for a position to mean
                // the same course.
                viewModel.getCourseList()?.get(position)?.let { getMockTest(it) }
            // isApply is true only for studyStatus 2. The plain row click above leaves isApply at
            // the bean's default.
            if (v.id == R.id.tv_study_entrance) {
                val model = preCoursesListAdapter.getItem(position)
                Helper.routeWithObject(
                    "/education/study",
                    "studyCoursesDataBean",
                    StudyCoursesDataBean(
                        coursesType = CoursesScheduleType.Pre.type,
                        itemId = model.id,
                        coursesId = model.coursesId,
                        isApply = model.studyStatus == 2
                    )
                )
            }
        }
        //给recyclerView 设置分隔线
        binding.rlList.setHasFixedSize(true)
        (binding.rlList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Adds a transparent 12dp gap between rows, which is 24px on a density-2 screen.
        binding.rlList.addItemDecoration(
            DividerItemDecoration(
                context, LinearLayoutManager.VERTICAL, SizeUtil.dp2px(12f, requireContext()).toInt(),
                ContextCompat.getColor(requireContext(), R.color.transparent)
            )
        )
        binding.rlList.initView(requireActivity(), preCoursesListAdapter)
        binding.smartList.setEnableRefresh(true)
        binding.smartList.setOnRefreshListener { getStudentCoachList() }

    }

    //获取考前辅导列表
    private fun getStudentCoachList() {
        // Both the success and error callbacks finish the refresh, so the spinner stops whichever
        // way the request ends.
        API.instance.apiService.getStudentCoachList().runRxFragment(this, {
            val list = viewModel.getDataByModel(it)
            // setList replaces the whole adapter content rather than appending to it.
            preCoursesListAdapter.setList(list)
            // The response can arrive after onDestroyView has cleared the binding, so the safe
            // call skips the update instead of crashing.
            _binding?.smartList?.finishRefresh()
        },{
            _binding?.smartList?.finishRefresh()
        })
    }


    /**
     * 得到测试题
     */
    private fun getMockTest(model: PreCoursesBean) {
        val coursesId = model.coursesId
        API.instance.apiService.getMockTest(MockTestRequest(coursesId)).runRxFragment(this, {
            val data = viewModel.getQuestionDataByMockTestModel(it, model)
            // An empty question list shows a toast and returns early, so the exam screen is never
            // opened without questions.
            if (data.list.isEmpty()) {
                ToastManager.showError("题目数量为空")
                return@runRxFragment
            }
            // The route carries only int and string extras, so the question data travels as JSON.
            // The receiving screen must parse it back into the same shape.
            val questionDataString = Gson().toJson(data)
            Helper.routeWithIntAndString(
                "/exam/question_index",
                "examModel",
                ExamModel.Normal.type,
                "questionData",
                questionDataString
            )
        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }

}
