/*
 * Displays and edits a student's contact details, and keeps an upload copy in the activity-scoped
 * StudentCardViewModel. Contact info is fetched from the API in three cases: when the view is
 * created, on resume when nothing is unsaved, and on a matching StudentCardRefreshInfo event. The
 * result fills both the text fields and the upload copy. Text watchers then write each edit back
 * into studentUploadContactInfo, recompute whether Next is allowed, publish that through
 * contactNext and EnableNextButtonEvent, and flag isChange for user edits in editor mode.
 * Observers switch the fields between editable and read-only, trigger the activity's save, and
 * re-show hints for empty required fields.
 */
package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.data
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.controller.education.StudentCardInfoActivity
import com.dalvinia.ae.databinding.FragmentStudentConstactBinding
import com.dalvinia.ae.event.card.EnableNextButtonEvent
import com.dalvinia.ae.event.card.StudentCardRefreshInfo
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.model.education.card.StudentContactInfo
import com.dalvinia.ae.viewModel.education.StudentCardViewModel
import com.dalvinia.ae.view_type.StudentCardType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudentContactFragment : BasicFragment() {

    companion object {
        fun newInstance(): StudentContactFragment {
            return StudentContactFragment()
        }
    }

    private lateinit var viewModel: StudentCardViewModel

    private var _binding: FragmentStudentConstactBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if used while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Activity scope makes this the same view model that StudentCardInfoActivity and the other
        // card fragments see, so the upload copy and the flags are shared with them.
        viewModel = ViewModelProvider(requireActivity()).get(StudentCardViewModel::class.java)
        _binding = FragmentStudentConstactBinding.inflate(inflater, container, false)
        val view = binding.root
        initData()
        initListener()
        initViewObservable()
        return view
    }

    private fun initListener(){

        // Home address is a required field, so every change also recomputes arrowNext and
        // broadcasts it; the phone and postal code watchers below follow the same pattern.
        binding.editFamilyAddress.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.studentUploadContactInfo.homeMailingAddress = s.toString()
                viewModel.contactNext.value = arrowNext
                EventBus.getDefault().post(EnableNextButtonEvent(StudentCardType.CONTACT_INFO.value,arrowNext))
                // The hint label is only hidden here. It comes back only through the contactHint
                // observer, so clearing the field leaves it hidden.
                if (!TextUtils.isEmpty(s)){
                    binding.tvKeyFamilyAddress.visibility = View.GONE
                }
                // Requiring focus means text set by code, such as setText in
                // getStudentContactInfo, does not count as a user change. Only typing into the
                // focused field while in editor mode sets isChange.
                if (viewModel.isEditorModel.value == true && binding.editFamilyAddress.hasFocus()) {
                    viewModel.isChange.value = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.editFamilyPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.studentUploadContactInfo.homeContactNumber = s.toString()
                viewModel.contactNext.value = arrowNext

                EventBus.getDefault().post(EnableNextButtonEvent(StudentCardType.CONTACT_INFO.value,arrowNext))

                if (!TextUtils.isEmpty(s)){
                    binding.tvKeyFamilyPhone.visibility = View.GONE
                }
                if (viewModel.isEditorModel.value == true && binding.editFamilyPhone.hasFocus()) {
                    viewModel.isChange.value = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

            }

        })


        binding.editPostalCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.studentUploadContactInfo.postalCode = s.toString()
                viewModel.contactNext.value = arrowNext
                EventBus.getDefault().post(EnableNextButtonEvent(StudentCardType.CONTACT_INFO.value, arrowNext))
                if (!TextUtils.isEmpty(s)){
                    binding.tvKeyPostalCode.visibility = View.GONE
                }
                if (viewModel.isEditorModel.value == true && binding.editPostalCode.hasFocus()) {
                    viewModel.isChange.value = true
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

            }

        })


        // Work address and phone are optional, so their watchers neither update contactNext nor
        // post EnableNextButtonEvent.
        binding.editWorkAddress.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.studentUploadContactInfo.workUnit = s.toString()
                if (viewModel.isEditorModel.value == true && binding.editWorkAddress.hasFocus()) {
                    viewModel.isChange.value = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.editWorkPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.studentUploadContactInfo.workUnitPhone = s.toString()
                if (viewModel.isEditorModel.value == true && binding.editWorkPhone.hasFocus()) {
                    viewModel.isChange.value = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }
    private fun initData(){
        //联系人信息
        getStudentContactInfo()
    }
    override fun onResume() {
        // Refetches on resume unless the user has unsaved edits, which are kept.
        if (viewModel.isChange.value != true) {
            getStudentContactInfo()
        }
        super.onResume()
    }

    private fun initViewObservable(){

        // Setting isFocusableInTouchMode to true also makes a view focusable, and setting
        // isFocusable to false also clears focusable-in-touch-mode. Each branch therefore fully
        // switches the five fields between editable and read-only.
        viewModel.isEditorModel.observe(viewLifecycleOwner) {
            it?.let {
                if (it){
                    binding.editFamilyAddress.isFocusableInTouchMode = true
                    binding.editFamilyPhone.isFocusableInTouchMode = true
                    binding.editPostalCode.isFocusableInTouchMode = true
                    binding.editWorkAddress.isFocusableInTouchMode = true
                    binding.editWorkPhone.isFocusableInTouchMode = true
                }else{
                    binding.editFamilyAddress.isFocusable = false
                    binding.editFamilyPhone.isFocusable = false
                    binding.editPostalCode.isFocusable = false
                    binding.editWorkAddress.isFocusable = false
                    binding.editWorkPhone.isFocusable = false
                    CommHelper.hideKeyboard(binding.editFamilyAddress)

                }
            }
        }

        // 编辑模式下点击“保存并确定”：保存联系方式
        viewModel.contactEditor.observe(viewLifecycleOwner) { (requireActivity() as StudentCardInfoActivity).saveStudentContactInfo() }

        // Hints are checked against the upload copy rather than the text fields, so they reflect
        // what would be saved. A null emission changes nothing.
        viewModel.contactHint.observe(viewLifecycleOwner) {
            it?.let {
                val studentCard = viewModel.studentUploadContactInfo
                binding.tvKeyFamilyAddress.visibility = if (TextUtils.isEmpty(studentCard.homeMailingAddress)) View.VISIBLE else View.GONE
                binding.tvKeyFamilyPhone.visibility = if (TextUtils.isEmpty(studentCard.homeContactNumber)) View.VISIBLE else View.GONE
                binding.tvKeyPostalCode.visibility = if (TextUtils.isEmpty(studentCard.postalCode)) View.VISIBLE else View.GONE
            }
        }
    }

    private fun getStudentContactInfo(){
        // On success the fields are filled first and the upload copy second. setText fires the
        // watchers, which store string forms of the values. setUploadParams then overwrites them
        // with the fetched values and also copies the id, which no watcher sets.
        API.getInstance().getApiService().getStudentContactInfo().runRxFragment(
            this,{
                binding.tvPhone.text = it.phone.data()
                binding.editFamilyAddress.setText(it.homeMailingAddress.data())
                binding.editFamilyPhone.setText(it.homeContactNumber.data())
                binding.editPostalCode.setText(it.postalCode.data())
                binding.editWorkAddress.setText(it.workUnit.data())
                binding.editWorkPhone.setText(it.workUnitPhone.data())
                setUploadParams(it)
                // Posted after setUploadParams, so the value reflects the freshly loaded required
                // fields.
                EventBus.getDefault().post(EnableNextButtonEvent(StudentCardType.CONTACT_INFO.value,arrowNext))
            }
        )
    }
    /**
     * Copies the fetched values field by field into the existing upload object, so the instance
     * held by the shared view model stays the same.
     */
    private fun setUploadParams(it: StudentContactInfo) {
        viewModel.studentUploadContactInfo.apply {
            homeContactNumber = it.homeContactNumber
            homeMailingAddress = it.homeMailingAddress
            postalCode = it.postalCode
            workUnit = it.workUnit
            workUnitPhone = it.workUnitPhone
            id = it.id
        }
        viewModel.contactNext.value = arrowNext
    }


    /**
     * Only refresh events whose index equals CONTACT_INFO's value trigger a refetch; events for
     * other card pages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StudentCardRefreshInfo) {
        if (event.index == StudentCardType.CONTACT_INFO.value){
            getStudentContactInfo()
        }
    }

    // Next is allowed only once all required contact fields are filled in
    private val arrowNext : Boolean get() = viewModel.studentUploadContactInfo.let {
            CommHelper.isNotEmpty(it.homeMailingAddress) && CommHelper.isNotEmpty(it.homeContactNumber) && CommHelper.isNotEmpty(it.postalCode)
        }
}
