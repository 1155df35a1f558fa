/*
 * Shows and edits a student's basic card record. It fetches the record from the API and stores it
 * in a view model shared with the host activity, and an observer on that view model fills the
 * views. The user's changes to politics status, nation, former name and native place are written
 * into the view model's upload object, and in edit mode they also set isChange. The native place
 * field alone decides the next-button state, which is posted over EventBus. A refresh event for
 * this card type starts a new fetch, and a save request from studentUserInfoEditor is passed on to
 * the host activity.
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

import com.dalvinia.ae.Constant
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.controller.education.StudentCardInfoActivity
import com.dalvinia.ae.databinding.FragmentBaseInfoBinding
import com.dalvinia.ae.event.card.EnableNextButtonEvent
import com.dalvinia.ae.event.card.StudentCardRefreshInfo
import com.dalvinia.ae.extend.manager.PickerManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.card.StudentCardBaseInfo
import com.dalvinia.ae.viewModel.education.StudentCardViewModel
import com.dalvinia.ae.view_type.StudentCardType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseInfoFragment : BasicFragment() {
    private var _binding: FragmentBaseInfoBinding? = null
    /**
     * Throws if read while _binding is null, so views may only be touched after onCreateView has
     * inflated the layout.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: StudentCardViewModel

    companion object {
        fun newInstance(): BaseInfoFragment {
            return BaseInfoFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // The view model is scoped to the activity, so this fragment shares edit state, the upload
        // object and save triggers with the host activity.
        viewModel = ViewModelProvider(requireActivity())[StudentCardViewModel::class.java]
        _binding = FragmentBaseInfoBinding.inflate(inflater, container, false)
        val view = binding.root
        // The fetch starts before the observers are attached. A LiveData observer still gets the
        // latest value when it registers, so an early response is not lost.
        initData()
        initListener()
        initViewObservable()
        Helper.registerEvent(this)
        return view
    }

    private fun initListener() {
        binding.llPolitics.singleClick {
            CommHelper.hideKeyboard(binding.editName2)
            // The picker opens unless edit mode is explicitly false, so a null state still allows
            // picking. Only a true state marks the record as changed.
            if (viewModel.isEditorModel.value != false) {
                // Preselects the label that is shown now. Text that is not in the list, such as an
                // empty view, gives -1 and falls back to the last entry; with a list of size 5
                // that selects index 4.
                var politicIndex = Constant.politicsList.indexOf(binding.tvPoliticsStatus.text)
                if (politicIndex < 0) {
                    politicIndex = Constant.politicsList.size - 1
                }
                PickerManager.instance.showPickerView(
                        requireContext(), Constant.politicsList, "政治面貌", politicIndex
                ) { options1, _, _, _ ->
                    val politicsValue = Constant.politicsList[options1].data()
                    binding.tvPoliticsStatus.text = politicsValue
                    if (viewModel.isEditorModel.value == true) {
                        viewModel.isChange.value = true
                    }
                    // The picked value goes into the upload object, not into studentBaseInfo, so
                    // the displayed record and the payload can differ until the next fetch.
                    viewModel.studentUploadBaseInfo.politicsStatus = politicsValue
                }
            }
        }

        binding.llNational.singleClick {
            CommHelper.hideKeyboard(binding.editName2)
            if (viewModel.isEditorModel.value != false) {
                // Uses the same preselect and fallback rule as the politics picker.
                var nationIndex = Constant.nationalList.indexOf(binding.tvNational.text)
                if (nationIndex < 0) {
                    nationIndex = Constant.nationalList.size - 1
                }
                PickerManager.instance.showPickerView(
                        requireContext(), Constant.nationalList, "民族", nationIndex
                ) { options1, _, _, _ ->
                    val nationalValue = Constant.nationalList[options1].data()
                    binding.tvNational.text = nationalValue
                    if (viewModel.isEditorModel.value == true) {
                        viewModel.isChange.value = true
                    }
                    viewModel.studentUploadBaseInfo.nation = nationalValue
                }
            }
        }

        binding.editNativePlace.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                viewModel.studentUploadBaseInfo.nativePlace = s.toString()
                // Requiring focus keeps text set by the studentBaseInfo observer from counting as
                // a user change. The upload object is still updated either way.
                if (viewModel.isEditorModel.value == true && binding.editNativePlace.hasFocus()) {
                    viewModel.isChange.value = true
                }
                // Posted on every change, including text set by code. It carries true only for
                // non-empty text, so the next button follows native place alone.
                EventBus.getDefault().post(EnableNextButtonEvent(StudentCardType.BASE_INFO.value, !TextUtils.isEmpty(s)))
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.editName2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                // Former name never affects the next button. It only feeds the upload object and
                // the change flag.
                viewModel.studentUploadBaseInfo.formerName = s.toString()
                if (viewModel.isEditorModel.value == true && binding.editName2.hasFocus()) {
                    viewModel.isChange.value = true
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun initData() {
        getStudentBaseInfo()
    }

    private fun initViewObservable() {
        viewModel.isEditorModel.observe(viewLifecycleOwner) { aBoolean: Boolean? ->
            if (aBoolean != null) {
                if (aBoolean) {
                    // Setting focusableInTouchMode to true also makes the view focusable, which
                    // turns typing back on.
                    binding.editName2.isFocusableInTouchMode = true
                    binding.editNativePlace.isFocusableInTouchMode = true
                } else {
                    // Clearing focusable also clears focusable-in-touch-mode, so both fields
                    // become read-only. A null value leaves the fields as they are.
                    binding.editName2.isFocusable = false
                    binding.editNativePlace.isFocusable = false
                    CommHelper.hideKeyboard(binding.editNativePlace)
                }
            }
        }

        // 编辑模式下点击“保存并确定”：保存基础信息
        viewModel.studentUserInfoEditor.observe(viewLifecycleOwner) { (requireActivity() as StudentCardInfoActivity).saveStudentBaseInfo() }

        // The marker is shown only for an explicit true; null or false hide it.
        viewModel.nativePlaceHint.observe(viewLifecycleOwner) { aBoolean: Boolean? ->
            binding.tvKeyItem.visibility = if (aBoolean == true) View.VISIBLE else View.GONE
        }

        // Setting the two edit fields fires their TextWatchers. Those rewrite the upload object
        // and post a next-button event before the explicit post at the end of this block.
        viewModel.studentBaseInfo.observe(viewLifecycleOwner) { baseInfo: StudentCardBaseInfo ->
            binding.tvName.text = baseInfo.name.data()
            //曾用名
            binding.editName2.setText(baseInfo.formerName.data())
            binding.tvRollCard.text = baseInfo.certificateId.data()
            binding.tvBirthday.text = TimeUtils.millisYMDString(baseInfo.birthday.data())
            //学籍号
            binding.tvStudentId.text = baseInfo.schoolRollNumber.data()
            binding.tvEntranceTime.text =
                    TimeUtils.millisYMDString(baseInfo.enrollmentDate.data())
            //政治面貌
            binding.tvPoliticsStatus.text = if (baseInfo.politicsStatus.isNullOrEmpty()) "群众" else baseInfo.politicsStatus.data()
            binding.tvNational.text = baseInfo.nation.data()
            //籍贯
            binding.editNativePlace.setText(baseInfo.nativePlace.data())
            binding.tvHighScoreMonth.text = TimeUtils.millisYMDString(baseInfo.enrollDate.data())
            binding.tvScore.text = baseInfo.score.data()
            binding.tvExamNumber.text = baseInfo.candidateNumber.data()

            //判断发送广播 更改下一步按钮状态
            EventBus.getDefault().post(EnableNextButtonEvent(StudentCardType.BASE_INFO.value, CommHelper.isNotEmpty(baseInfo.nativePlace)))
        }
    }


    //获取学生基础信息
    private fun getStudentBaseInfo() {
        // On success the LiveData is set first. setValue runs active observers at once, and their
        // setText calls pass the text through the watchers. The assignments after it then
        // overwrite those upload fields with the raw response values.
        API.instance.apiService.getStudentBaseInfo().runRxFragment(this) {
            viewModel.studentBaseInfo.setValue(it)
            viewModel.studentUploadBaseInfo.formerName = it.formerName
            viewModel.studentUploadBaseInfo.nation = it.nation
            viewModel.studentUploadBaseInfo.nativePlace = it.nativePlace
            // The id comes only from the response, never from the views.
            viewModel.studentUploadBaseInfo.id = it.id
            viewModel.studentUploadBaseInfo.politicsStatus = it.politicsStatus
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StudentCardRefreshInfo) {
        // Refresh events for other card types are ignored.
        if (event.index == StudentCardType.BASE_INFO.value) {
            getStudentBaseInfo()
        }
    }

    override fun onDestroy() {
        // Pairs with the registration done in onCreateView.
        Helper.unRegisterEvent(this)
        super.onDestroy()
    }
}
