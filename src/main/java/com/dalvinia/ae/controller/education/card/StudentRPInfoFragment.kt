/*
 * Shows the student's reward and punishment records in one list switched by two tabs. onCreateView
 * sets up the list and highlights tvReward. It wires the tab clicks to the shared view model's
 * studentPRSelect, requests the records, then observes studentPRSelect. The fetch callback caches
 * the result, writes both tab labels with counts and sets studentPRSelect to 0. The observer then
 * chooses which cached list the adapter shows and which tab is highlighted.
 */
package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.education.StudentPRAdapter
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.databinding.FragmentStudentRpInfoBinding
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.DividerItemDecoration
import com.dalvinia.ae.model.education.card.StudentPRInfo
import com.dalvinia.ae.viewModel.education.StudentCardViewModel

/**
 * 奖惩信息
 */
class StudentRPInfoFragment : BasicFragment() {
    companion object {
        @JvmStatic
        fun newInstance() =
            StudentRPInfoFragment()
    }
    private val adapter: StudentPRAdapter by lazy {
        StudentPRAdapter()
    }
    private var _binding: FragmentStudentRpInfoBinding? = null
    private val binding get() = _binding!!
    lateinit var viewModel: StudentCardViewModel
    /**
     * Null until the fetch returns; while it is null, the observer ignores selection changes.
     */
    private var studentPRInfo: StudentPRInfo? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(requireActivity()).get(StudentCardViewModel::class.java)
        _binding = FragmentStudentRpInfoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        settingUI()
        initListener()
        getStudentPRInfo()
        initObserver()
        return root
    }
    private fun initObserver(){
        // studentPRSelect lives in the activity-scoped view model, so a value left from an earlier
        // view is replayed here. That value is skipped until studentPRInfo arrives.
        viewModel.studentPRSelect.observe(viewLifecycleOwner){
            if (studentPRInfo==null){
                return@observe
            }
            // tvReward shows the punishment list, tvPunishment the rewards list
            when(it){
                1->{
                    binding.tvReward.isSelected  = true
                    binding.tvPunishment.isSelected = false
                    adapter.setList(studentPRInfo?.punishmentList)
                }
                else->{
                    binding.tvReward.isSelected  = false
                    binding.tvPunishment.isSelected = true
                    adapter.setList(studentPRInfo?.rewardsList)
                }
            }


        }
    }
    private fun initListener(){
        // Each tab only writes the selection value; the observer performs all view updates.
        binding.tvReward.singleClick {
            viewModel.studentPRSelect.value = 1
        }
        binding.tvPunishment.singleClick {
            viewModel.studentPRSelect.value = 0
        }
    }
    private fun settingUI(){
        // This is the initial highlight before any data arrives. Once the fetch sets
        // studentPRSelect to 0, the observer moves the highlight to tvPunishment.
        binding.tvReward.isSelected =true
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context, LinearLayoutManager.VERTICAL,
                    SizeUtil.dp2px(1f,context).toInt(),
                    ContextCompat.getColor(context,R.color.lineColor)
                )
            )
            itemAnimator = DefaultItemAnimator()
            adapter = this@StudentRPInfoFragment.adapter
        }
    }
    private fun getStudentPRInfo(){
        // studentPRInfo is assigned before studentPRSelect is written, because the observer
        // returns early while studentPRInfo is null.
        API.getInstance().apiService.getStudentRPInfo().runRxFragment(this){ it: StudentPRInfo ->
            studentPRInfo = it
            // Every fetch resets the selection to 0, so the rewards list under tvPunishment shows
            // first even if the previous selection was 1.
            viewModel.studentPRSelect.value = 0
            // A label carries the list size when the list is non-empty, e.g. 3 rewards gives
            // 奖励信息(3). A null or empty list gives the bare label.
            binding.tvPunishment.text = if (it.rewardsList.isNullOrEmpty()) "奖励信息" else "奖励信息(${it.rewardsList.size})"
            binding.tvReward.text = if (it.punishmentList.isNullOrEmpty()) "惩处信息" else "惩处信息(${it.punishmentList.size})"

        }
    }
}
