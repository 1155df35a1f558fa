/*
 * Displays the student's personal roll details from the activity-shared StudentCardViewModel and
 * sends no request of its own. onCreateView inflates the layout and subscribes to studentCardInfo.
 * Each non-null value fills the grade, major, class, level, schooling length and study form
 * fields.
 */
package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.FragmentStudentInfoBinding
import com.dalvinia.ae.viewModel.education.StudentCardViewModel

/**
 * 个人学籍信息
 */
class StudentInfoFragment : BasicFragment() {
    companion object {
        @JvmStatic
        fun newInstance() =
            StudentInfoFragment()

    }
    private var _binding: FragmentStudentInfoBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: StudentCardViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(requireActivity()).get(StudentCardViewModel::class.java)
        _binding = FragmentStudentInfoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        initViewObservable()
        return root
    }
    private fun initViewObservable(){
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null value
        // leaves the fields as they were.
        viewModel.studentCardInfo.observe(viewLifecycleOwner,{
            it?.apply {
                binding.tvGrade.text = data(batchName)
                binding.tvMajor.text =  data(specialitiesName)
                binding.tvClass.text = data(classNumber)
                binding.tvLevel.text = data(levelLabel)
                // educationalSystem is formatted directly with a suffix, e.g. 4 gives 4年.
                binding.tvEduSystem.text = String.format("%s年", educationalSystem)
                // Only a specialitiesType of 1 shows 函授; any other value shows 业余.
                binding.tvStudentShape.text =
                    if (data(specialitiesType) == 1) "函授"
                    else "业余"

            }

        })
    }

}
