package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.databinding.FragmentStudentGraduationInfoBinding
import com.dalvinia.ae.viewModel.education.StudentCardViewModel

/**
 * Use the [StudentGraduationInfoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StudentGraduationInfoFragment : BasicFragment() {

    private var _binding: FragmentStudentGraduationInfoBinding? = null

    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

    private lateinit var viewModel: StudentCardViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Shares the view model scoped to the activity, so it holds the same student card state as
        // the other card fragments.
        viewModel = ViewModelProvider(requireActivity()).get(StudentCardViewModel::class.java)
        // The binding is never cleared in this class, so it keeps the last inflated view for the
        // fragment's lifetime.
        _binding = FragmentStudentGraduationInfoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // settingUI runs after inflation, so any view setup added there can rely on the binding.
        settingUI()
        return root
    }

    private fun settingUI() {
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         */
        fun newInstance() = StudentGraduationInfoFragment()
    }
}
