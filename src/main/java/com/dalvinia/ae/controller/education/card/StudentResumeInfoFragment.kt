/*
 * Shows a student's resume entries in a list and lets the user add, edit or delete them while edit
 * mode is on. State is shared with other screens through an activity-scoped StudentCardViewModel.
 * onCreateView builds the list, loads the data, wires the listeners, then watches edit mode to
 * toggle the edit controls and the add footer. The list is fetched when studentBaseInfo emits and
 * again on a RefreshResumeData event. After each load or delete, an EnableNextButtonEvent reports
 * whether any entry exists.
 */
package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.adapter.ListEmptyChildClickListener
import com.dalvinia.ae.adapter.education.StudentResumeAdapter
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.api.request.StudentFamilyRequest
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.databinding.FragmentStudentFamilyInfoBinding
import com.dalvinia.ae.event.card.EnableNextButtonEvent
import com.dalvinia.ae.event.card.RefreshResumeData
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.extend.utils.lastClickTime
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.DividerItemDecoration
import com.dalvinia.ae.viewModel.education.StudentCardViewModel
import com.dalvinia.ae.view_type.CRUDType
import com.dalvinia.ae.view_type.StudentCardType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//简历信息
class StudentResumeInfoFragment : BasicFragment() {

    private var _binding: FragmentStudentFamilyInfoBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    /**
     * Created in settingUI; initListener reads it, so settingUI must run first.
     */
    private var footView: View? = null
    internal lateinit var viewModel: StudentCardViewModel

    companion object {
        fun newInstance(): StudentResumeInfoFragment = StudentResumeInfoFragment()
    }

    /**
     * Registering both button ids is what lets setOnItemChildClickListener receive taps on them.
     */
    internal val adapter: StudentResumeAdapter by lazy {
        val adapter = StudentResumeAdapter()
        adapter.addChildClickViewIds(R.id.btn_delete, R.id.btn_edit)
        adapter
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity so sibling fragments see the same edit mode and completion data.
        viewModel =
            ViewModelProvider(requireActivity()).get(StudentCardViewModel::class.java)
        _binding = FragmentStudentFamilyInfoBinding.inflate(inflater, container, false)
        val view = binding.root
        // The order matters: settingUI registers for events and inflates footView before
        // initListener attaches the click handler to it.
        settingUI()
        initData()
        initListener()
        // Only an explicit false hides the controls; true or null shows them and re-checks the
        // footer against the current count.
        viewModel.isEditorModel.observe(viewLifecycleOwner) {
            if (it == false) {
                adapter.removeAllFooterView()
                adapter.setHideEditView(true)
            } else {
                addResumeFootView(adapter.data.size)
                adapter.setHideEditView(false)
            }
        }
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshResumeData) {
        // The view check matters because the fragment stays registered until onDestroy, and
        // getResumeList needs viewLifecycleOwner.
        if (event.refresh && view != null) {
            getResumeList()
        }
        // The completion value is updated only when event.value.data() is above zero.
        if (event.value.data() > 0) {
            viewModel.studentUserInfoCompletion.value = event.value
        }
    }

    private fun initListener() {
        val view = footView?.findViewById<TextView>(R.id.tv_add)
        view?.apply {
            text = "添加简历 +"
            setOnClickListener {
                // ignore repeated clicks within one second
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is shared, so clicks at 1000 ms and then 1800 ms differ by 800 and
                // the second is ignored.
                if (currentTimeMillis - lastClickTime > 1000L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    Helper.routeWithIntAndString(
                        "/education/student_resume_info", "type", CRUDType.ADD.value, "id", ""
                    )
                }
            }
        }
        adapter.setOnEmptyClickListener(object : ListEmptyChildClickListener {
            override fun onClick() {
                // Only false blocks the tap; a null edit mode still opens the add screen.
                if (viewModel.isEditorModel.value == false) {
                    return
                }
                Helper.routeWithIntAndString(
                    "/education/student_resume_info",
                    "type", CRUDType.ADD.value,
                    "id", ""
                )
            }
        })
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // A missing item or id still goes through data() before being sent as the route id.
            val id = item?.id.data()
            if (view.id == R.id.btn_edit) {
                Helper.routeWithIntAndString(
                    "/education/student_resume_info",
                    "type", CRUDType.UPDATE.value,
                    "id", id
                )
            }
            if (view.id == R.id.btn_delete) {
                // The entry is deleted only after the user confirms, using the position captured
                // when the item was tapped.
                DialogManager.showTipsView(requireActivity(), "确认删除?", "确认",
                    object : ConfirmView.ConfirmViewOnClick {
                        override fun onConfirmClick() {
                            deleteResumeInfo(id, position)
                        }
                    })
            }
        }
    }

    private fun initData() {
        getResumeList()
    }


    private fun settingUI() {
        Helper.registerEvent(this)
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(
                context
            )
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    1,
                    SizeUtil.dp2px(1f, context).toInt(),
                    ContextCompat.getColor(context, R.color.lineColor)
                )
            )
            itemAnimator = DefaultItemAnimator()
            adapter = this@StudentResumeInfoFragment.adapter
        }
        //添加简历
        footView = LayoutInflater.from(activity)
            .inflate(R.layout.view_add, binding.rvContent, false)
    }

    private fun getResumeList() {
        // The request is made inside an observer, so it runs when studentBaseInfo has a value and
        // again on each later emission.
        viewModel.studentBaseInfo.observe(viewLifecycleOwner) {
            API.getInstance().apiService.getStudentResumeList()
                .runRxFragment(this, false, {
                    // Only in edit mode, and when no footer is present or the list is full. The
                    // list size decides whether the add button appears.
                    if (!adapter.hasFooterLayout() || it.size >= 5) {
                        if (viewModel.isEditorModel.value == true) {
                            addResumeFootView(it.size)
                        }
                    }
                    // In guide-tab mode, a non-empty list gets the footer check even when edit
                    // mode is off.
                    if (viewModel.isGuideTabModel) {
                        if (it.isNotEmpty()) {
                            addResumeFootView(it.size)
                        }
                    }
                    // Next is enabled exactly when the fetched list is non-empty.
                    adapter.setList(it)
                    EventBus.getDefault()
                        .post(EnableNextButtonEvent(StudentCardType.RESUME_INFO.value, it.isNotEmpty()))
                })
        }
    }

    //删除简历
    internal fun deleteResumeInfo(id: String, position: Int) {
        API.getInstance().apiService.deleteResumeInfo(StudentFamilyRequest(id))
            .runRxFragment(this, false, {
                // The row is removed locally only after the server call succeeds; nothing is
                // refetched.
                adapter.removeAt(position)
                // With five entries and no footer, deleting one leaves four, so the add footer
                // reappears.
                addResumeFootView(adapter.data.size)
                // Next is only ever disabled here, once the last entry is gone.
                if (adapter.data.isEmpty()) {
                    EventBus.getDefault()
                        .post(EnableNextButtonEvent(StudentCardType.RESUME_INFO.value, false))
                }
            })
    }

    //简历不能添加超过5条
    internal fun addResumeFootView(size: Int) {
        //满足五条不增加
        if (adapter.hasFooterLayout() && size >= 5) {
            // For example, five entries with a footer shown removes the footer.
            adapter.removeAllFooterView()
            return
        }
        //不满五条 则加一个添加按钮
        if (!adapter.hasFooterLayout() && size < 5) {
            footView?.apply {
                // If footView is null the apply block is skipped, so no footer is added.
                adapter.addFooterView(footView!!)
            }
        }
    }

    override fun onDestroy() {
        Helper.unRegisterEvent(this)
        // The binding is cleared in onDestroy together with unregistering from events.
        _binding = null
        super.onDestroy()
    }

}
