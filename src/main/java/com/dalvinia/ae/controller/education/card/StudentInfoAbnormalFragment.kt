/*
 * Shows the student's roll change records in a vertical list. onCreateView inflates the layout,
 * sets up the RecyclerView with the adapter, then requests the records from the API service. The
 * request callback hands the returned StudentRollChangeList to the adapter's setList. The request
 * is sent only from onCreateView, so each new view sends it again.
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
import com.dalvinia.ae.adapter.education.StudentInfoChangeAdapter
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.databinding.FragmentStudentFamilyInfoBinding
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.hepler.DividerItemDecoration
import com.dalvinia.ae.model.education.card.StudentRollChangeList
import com.dalvinia.ae.viewModel.education.StudentCardViewModel

/**
 * 学生信息变更
 */
class StudentInfoAbnormalFragment : BasicFragment() {
    companion object {
        @JvmStatic
        fun newInstance() =
            StudentInfoAbnormalFragment()

    }
    /**
     * Created on first access in initView, so the RecyclerView and the request callback share this
     * one instance.
     */
    private val adapter: StudentInfoChangeAdapter by lazy {
        StudentInfoChangeAdapter()
    }
    private var _binding: FragmentStudentFamilyInfoBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: StudentCardViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so this is the same StudentCardViewModel instance that the
        // activity's other fragments get.
        viewModel =
            ViewModelProvider(requireActivity()).get(StudentCardViewModel::class.java)
        _binding = FragmentStudentFamilyInfoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        initView()
        getStudentRollChangeList()
        return root
    }
    private fun initView(){
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            // Draws a 1dp vertical divider in lineColor. The dp2px result is truncated to whole
            // pixels by toInt, e.g. 2.75 becomes 2.
            addItemDecoration(
                DividerItemDecoration(
                    context, LinearLayoutManager.VERTICAL,
                    SizeUtil.dp2px(1f,context).toInt(),
                    ContextCompat.getColor(context,R.color.lineColor)
                )
            )
            itemAnimator = DefaultItemAnimator()
            adapter = this@StudentInfoAbnormalFragment.adapter
        }

    }
    /**
     * The runRxFragment callback receives the typed StudentRollChangeList and passes it straight
     * to the adapter.
     */
    private fun getStudentRollChangeList(){
     API.getInstance().apiService.getStudentRollChangeInfo().runRxFragment(this){ it: StudentRollChangeList ->
        adapter.setList(it)
     }
    }


}
