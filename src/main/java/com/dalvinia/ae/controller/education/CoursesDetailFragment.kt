/*
 * Shows one course's details inside a host activity. It reads the selected course from the
 * activity-scoped StudyViewModel's studyCoursesData and fills the score, name, about and detail
 * views from it. Any score below 60 marks both its title and its value view as selected. An
 * EventBus subscription replaces the online score whenever a StudentVideoUpload event arrives. The
 * event registration, HtmlManager setup and view binding all live from onCreateView to
 * onDestroyView.
 */
package com.dalvinia.ae.controller.education

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.CoursesDetailFragmentBinding
import com.dalvinia.ae.event.StudentVideoUpload
import com.dalvinia.ae.extend.manager.HtmlManager
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.viewModel.bean.StudyCoursesBean
import com.dalvinia.ae.viewModel.education.StudyViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoursesDetailFragment : BasicFragment() {

    private var _binding: CoursesDetailFragmentBinding? = null
    companion object {
        fun newInstance() = CoursesDetailFragment()
    }
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: StudyViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to the activity, so this fragment shares one StudyViewModel
        // instance with the activity and its other fragments. The observer is added before
        // inflation, but it is tied to viewLifecycleOwner, and LiveData delivers only once that
        // lifecycle is started, which is after the binding exists.
        viewModel = ViewModelProvider(requireActivity())[StudyViewModel::class.java]
        viewModel.studyCoursesData.observe(viewLifecycleOwner) {
            updateCoursesDetail(it)
        }
        _binding = CoursesDetailFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        settingUI()
        Helper.registerEvent(this)
        HtmlManager.init(requireActivity())
        return root
    }
    /**
     * EventBus calls this on the main thread, which the view update needs. It fires only while the
     * fragment is registered, from onCreateView to onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StudentVideoUpload) {
        binding.tvOnlineScore.text=event.score.data().toString()
    }
    @SuppressLint("SetTextI18n")
    private fun updateCoursesDetail(dataModel: StudyCoursesBean){
        // The whole score block is hidden for courses whose type equals the Pre schedule type.
        binding.coursesScoreBgView.isGone=dataModel.coursesType==CoursesScheduleType.Pre.type
        // A score of 59 marks the title selected, while 60 or above leaves it unselected; the same
        // threshold applies to each score below.
        binding.tvOnlineTitle.isSelected=dataModel.coursesScore.data().toInt()<60
        binding.tvOnlineScore.run {
            this.text=dataModel.coursesScore.toString()
            this.isSelected=dataModel.coursesScore.data().toInt()<60
        }
        binding.tvExamTitle.isSelected=dataModel.coursesExamScore.data().toInt()<60
        binding.tvExamScore.run {
            this.text=dataModel.coursesExamScore.toString()
            this.isSelected=dataModel.coursesExamScore.data().toInt()<60
        }

        binding.tvCountTitle.isSelected=dataModel.coursesCountScore.data().toInt()<60
        binding.tvCountScore.run {
            this.text=dataModel.coursesCountScore.toString()
            this.isSelected=dataModel.coursesCountScore.data().toInt()<60
        }
        binding.coursesNameTv.run{
            this.text=dataModel.coursesName
        }
        binding.coursesAboutTv.run {
            // Empty HTML falls back to fixed placeholder text instead of being passed to
            // HtmlManager; the detail field below follows the same rule.
            if (dataModel.coursesAbout.isEmpty()){
                this.text = "暂无简介"
            }else{
                HtmlManager.showHtml(dataModel.coursesAbout,this,requireActivity())
            }
        }
        binding.coursesDetailTv.run {
            if (dataModel.coursesDetail.isEmpty()){
                this.text = "暂无详情"
            }else{
                HtmlManager.showHtml(dataModel.coursesDetail,this,requireActivity())
            }
        }
    }
    override fun onDestroyView() {
        // Unregistering before clearing _binding keeps a late event from reaching the binding
        // getter after it has become null.
        Helper.unRegisterEvent(this)
        HtmlManager.release()
        _binding = null
        super.onDestroyView()
    }

    private fun settingUI() {
    }

}
