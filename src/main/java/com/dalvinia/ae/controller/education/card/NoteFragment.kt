/*
 * Shows a student's remark from the activity-shared StudentCardViewModel, with an empty-state
 * layout when there is none. The remark is read once when the view is created and is not observed,
 * so later changes to studentCardInfo appear only when the view is rebuilt.
 */
package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.data
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.databinding.FragmentNoteBinding
import com.dalvinia.ae.viewModel.education.StudentCardViewModel

class NoteFragment : BasicFragment() {

    private lateinit var viewModel:  StudentCardViewModel

    private var _binding: FragmentNoteBinding? = null
    private val binding get() = _binding!!


    companion object {
        fun newInstance(): NoteFragment {
            return NoteFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoping to the activity returns the same view model instance that the host activity and
        // the other card fragments use.
        viewModel = ViewModelProvider(requireActivity()).get(StudentCardViewModel::class.java)
        _binding = FragmentNoteBinding.inflate(inflater, container, false)
        val view = binding.root
        settingUI()
        return view
    }

    private fun settingUI(){
        // The empty placeholder is shown only when there is no remark
        binding.rlNoteEmpty.visibility = if (viewModel.studentCardInfo.value?.remark.data().isEmpty()){
            View.VISIBLE
        }else View.GONE

        binding.tvContent.text = viewModel.studentCardInfo.value?.remark.data()
    }
}
