/*
 * Shows a student's family members in a list loaded from the server by school roll number, and
 * lets the user add, edit or delete entries while edit mode is on. The view model is scoped to the
 * activity, so its edit-mode flag, base info and completion value are shared with other fragments
 * of that activity. Adds and edits open another screen by route. A RefreshData event on the event
 * bus reloads the list. After each load or deletion the fragment posts whether the list is empty,
 * and it shows the add footer only while fewer than two entries exist.
 */
package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.ListEmptyChildClickListener
import com.dalvinia.ae.adapter.education.StudentFamilyAdapter
import com.dalvinia.ae.api.request.StudentFamilyRequest
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.event.card.EnableNextButtonEvent
import com.dalvinia.ae.event.card.RefreshData
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.DividerItemDecoration
import com.dalvinia.ae.databinding.FragmentStudentFamilyInfoBinding
import com.dalvinia.ae.viewModel.education.StudentCardViewModel
import com.dalvinia.ae.view_type.CRUDType
import com.dalvinia.ae.view_type.StudentCardType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Use the [StudentFamilyInfoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StudentFamilyInfoFragment : BasicFragment() {

    private var _binding: FragmentStudentFamilyInfoBinding? = null

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!
    private lateinit var viewModel: StudentCardViewModel
    private var footView: View? = null

    /**
     * Registering both button ids is what makes the item child click listener below fire for those
     * buttons.
     */
    private val adapter by lazy {
        StudentFamilyAdapter().apply {
            addChildClickViewIds(R.id.btn_delete, R.id.btn_edit)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view model must be set before settingUI and initData run, because getFamilyList
        // reads it.
        viewModel = ViewModelProvider(requireActivity()).get(StudentCardViewModel::class.java)
        _binding = FragmentStudentFamilyInfoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // settingUI must run before initListener: it inflates footView, and initListener binds the
        // add click on that view, which would be skipped while footView is still null.
        settingUI()
        initData()
        initListener()
        viewModel.isEditorModel.observe(viewLifecycleOwner) {
            // Only an explicit false leaves edit mode; a null value takes the else branch and
            // shows the edit controls.
            if (it == false) {
                adapter.removeAllFooterView()
                adapter.setHideEditView(true)
            } else {
                addFamilyFootView(adapter.data.size)
                adapter.setHideEditView(false)
            }
        }
        return root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshData) {
        // getFamilyList observes with viewLifecycleOwner, which throws when the fragment has no
        // view, so a refresh without a view is ignored.
        if (event.refresh && view != null) {
            getFamilyList()
        }
        // The completion value is stored only when it converts to a positive number.
        if (event.value.data() > 0) {
            viewModel.studentUserInfoCompletion.value = event.value
        }
    }

    private fun initListener() {
        footView?.findViewById<TextView>(R.id.tv_add)?.let {
            it.singleClick {
                Helper.routeWithIntAndString(
                        "/education/student_family_info",
                        "type", CRUDType.ADD.value,
                        "id", ""
                )
            }
        }
        adapter.setOnEmptyClickListener(object : ListEmptyChildClickListener {
            override fun onClick() {
                // In read mode, tapping the empty state does nothing. When the flag is null,
                // tapping it still opens the add screen.
                if (viewModel.isEditorModel.value == false) {
                    return
                }
                Helper.routeWithIntAndString(
                        "/education/student_family_info",
                        "type", CRUDType.ADD.value,
                        "id", ""
                )
            }
        })
        adapter.setOnItemChildClickListener { _, view, position ->
            val job = adapter.getItem(position)
            val id = job?.id.data()
            when (view.id) {
                R.id.btn_edit -> {
                    Helper.routeWithIntAndString(
                            "/education/student_family_info",
                            "type", CRUDType.UPDATE.value,
                            "id", id
                    )
                }
                R.id.btn_delete -> {
                    DialogManager.showTipsView(
                            requireActivity(),
                            tips = "确认删除?",
                            oKTitle = "确认",
                            confirmViewOnClick = object : ConfirmView.ConfirmViewOnClick {
                                override fun onConfirmClick() {
                                    // The position is captured at click time and used after the
                                    // server confirms the delete.
                                    deleteFamilyInfo(id, position)
                                }
                            })
                }
            }
        }
    }

    private fun initData() {
        getFamilyList()
    }


    private fun settingUI() {
        // This registration is what lets onMessageEvent receive events. It is paired with
        // unRegisterEvent in onDestroy.
        Helper.registerEvent(this)
        with(binding.rvContent) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                    DividerItemDecoration(
                            context, 1,
                            SizeUtil.dp2px(1f, context).toInt(),
                            ContextCompat.getColor(context, R.color.lineColor),
                    )
            )

            itemAnimator = DefaultItemAnimator()
            adapter = this@StudentFamilyInfoFragment.adapter
        }
        footView = LayoutInflater.from(activity)
                .inflate(R.layout.view_add, binding.rvContent, false)
    }

    private fun getFamilyList() {
        // The request is sent each time the base info emits, using its school roll number.
        viewModel.studentBaseInfo.observe(viewLifecycleOwner) { studentBasicInfo ->
            API.instance.apiService.getStudentFamilyList(StudentFamilyRequest(studentBasicInfo.schoolRollNumber.data()))
                    .runRxFragment(this, false, { list ->
                        //编辑模式始终显示添加按钮
                        if (viewModel.isEditorModel.value == true) {
                            // Footer rules live in addFamilyFootView, which adds the footer only
                            // below two entries. Calling it twice in guide plus edit mode is
                            // harmless, because it checks hasFooterLayout first.
                            addFamilyFootView(list.size)
                        }
                        //引导页模板添加家庭成员数量>=1时，显示添加按钮
                        if (viewModel.isGuideTabModel && list.isNotEmpty()) {
                            addFamilyFootView(list.size)
                        }
                        adapter.setList(list, viewModel.isEditorModel.value.data())
                        // The flag is list.isEmpty(), so an empty list posts true, the same value
                        // the delete path posts when the last entry goes.
                        EventBus.getDefault()
                                .post(EnableNextButtonEvent(StudentCardType.FAMILY_INFO.value, list.isEmpty()))
                    })
        }
    }

    /***
     * 控制添加按钮的显隐，添加数据少于2条时显示，否则隐藏
     */
    private fun addFamilyFootView(size: Int) {
        // Examples: with a footer and 2 entries it is removed; without one and 1 entry it is
        // added; with 3 entries and no footer nothing changes.
        if (adapter.hasFooterLayout() && size >= 2) {
            adapter.removeAllFooterView()
            return
        }
        if (!adapter.hasFooterLayout() && size < 2) {
            footView?.let { adapter.addFooterView(it) }
        }
    }

    private fun deleteFamilyInfo(id: String, position: Int) {
        // The success callback's Int result is ignored. The row is removed locally instead of
        // reloading the list.
        API.instance.apiService.deleteFamilyInfo(StudentFamilyRequest(id)).runRxFragment(this, false, { _: Int ->
            adapter.removeAt(position)
            // Re-checks the footer after removal: deleting from 2 entries leaves 1, so the add
            // footer reappears.
            addFamilyFootView(adapter.data.size)
            //列表为空时通知启用下一步按钮
            if (adapter.data.isEmpty()) {
                EventBus.getDefault().post(EnableNextButtonEvent(StudentCardType.FAMILY_INFO.value, true))
            }
        })
    }


    override fun onDestroy() {
        // Unregistering here stops further bus events reaching a fragment whose binding is being
        // cleared.
        Helper.unRegisterEvent(this)
        _binding = null
        super.onDestroy()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         */
        fun newInstance() = StudentFamilyInfoFragment()
    }
}
