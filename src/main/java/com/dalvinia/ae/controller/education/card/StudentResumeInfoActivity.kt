/*
 * Shows a form for adding or editing one resume entry (start month, end month, work place, major,
 * duty) and sends it to the server. Routing extras are injected into `type` and `id` first, and
 * these then choose the title, whether existing data is fetched, and which API call the submit
 * button makes. Pickers and text watchers write into `viewModel.upLoadResumeInfo` and re-run
 * `checkInfo()`. The result drives `isCheckConfirm`, which enables the submit button. A successful
 * save posts `RefreshResumeData` on EventBus and closes the screen.
 */
package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dalvinia.ae.R
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.api.request.StudentFamilyRequest
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityStudentResumeInfoBinding
import com.dalvinia.ae.event.card.RefreshResumeData
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.PickerManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.card.ResumeInfo
import com.dalvinia.ae.viewModel.education.ResumeInfoModel
import com.dalvinia.ae.view_type.CRUDType
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

@Route(path = "/education/student_resume_info")
class StudentResumeInfoActivity : BasicActivity() {

    private var _binding: ActivityStudentResumeInfoBinding? = null
    /**
     * Throws if read before `onCreate` inflates the layout, so every method that touches views
     * must run after that point.
     */
    private val binding get() = _binding!!
    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.navigationBarColor(R.color.white)
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.confirm_btn_color).init()
        // Hides the bottom button bar while the soft keyboard is open and restores it when the
        // keyboard closes or has zero height.
        bar.setOnKeyboardListener { isPopup, keyboardHeight ->
            if (isPopup && keyboardHeight > 0) {
                binding.llBottom.visibility = View.GONE
            } else {
                binding.llBottom.visibility = View.VISIBLE
            }
        }
    }

    lateinit var viewModel: ResumeInfoModel

    /**
     * Holds a `CRUDType` value, defaulting to add mode when the launching intent carries no "type"
     * extra.
     */
    @JvmField
    @Autowired
    var type = CRUDType.ADD.value

    /**
     * Resume entry id sent to the server when fetching existing data, and empty when adding.
     */
    @JvmField
    @Autowired
    var id = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ResumeInfoModel::class.java)
        _binding = ActivityStudentResumeInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before `settingUI` and `initData`, because both read `type` and `id`, which are
        // still at their defaults until injection.
        ARouter.getInstance().inject(this)
        settingUI()
        initData()
        initListener()
        initViewObservable()
    }

    //点击空白位置 隐藏软键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideSoftKeyboard(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideSoftKeyboard(event)
        return super.onTouchEvent(event)
    }

    private fun initListener() {
        binding.backBtn.singleClick {
            // In add mode, leaving asks for confirmation first because the typed data is
            // discarded. In edit mode, leaving closes the screen at once.
            if (type == CRUDType.ADD.value) {
                DialogManager.showTipsView(
                    this@StudentResumeInfoActivity,
                    "此操作会使填写的信息被清空，是否继续？",
                    "确认",
                    object : ConfirmView.ConfirmViewOnClick {
                        override fun onConfirmClick() {
                            finish()
                        }
                    })
            } else {
                finish()
            }
        }
        // Disabled until the `isCheckConfirm` observer enables it, so it only submits after
        // `checkInfo()` has passed.
        binding.tvNext.singleClick {
            if (type == CRUDType.ADD.value) {
                addStudentResumeInfo()
            }
            if (type == CRUDType.UPDATE.value) {
                updateStudentResumeInfo()
            }
        }
        binding.rlStartTime.singleClick {
            // `Calendar.MONTH` is zero-based, so the +1 turns it into a 1-based month (March gives
            // 2, then 3) before it is passed to `getRangeCalendar`.
            val minMonth = viewModel.startTime.get(Calendar.MONTH) + 1
            PickerManager.getInstance().showDatePicker(this@StudentResumeInfoActivity,
                "选择时间",
                mutableListOf(
                    CommHelper.getRangeCalendar(10, minMonth), CommHelper.getRangeCalendar(
                        0, minMonth
                    )
                ),
                CommHelper.getRangeCalendar(viewModel.startTime, 0, minMonth),
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        date?.let {
                            binding.tvStartTimeContent.text = TimeUtils.date2String(it, "yyyy-MM")
                            // Clears the end month whenever a new start month is picked, so an end
                            // chosen earlier cannot remain before the new start.
                            binding.tvEndTimeContent.text = ""
                            viewModel.upLoadResumeInfo.endTime = null
                            viewModel.isCheckConfirm.value = viewModel.checkInfo()
                            viewModel.upLoadResumeInfo.startTime = TimeUtils.date2Millis(it)
                            val calendar = Calendar.getInstance()
                            calendar.setTime(it)
                            // Both fields point at the same `Calendar` instance, so the end picker
                            // opens on the chosen start month.
                            viewModel.startTime = calendar
                            viewModel.endTime = calendar
                        }
                    }
                })
        }
        binding.rlEndTime.singleClick {
            if (viewModel.upLoadResumeInfo.startTime == null) {
                ToastManager.showError("请先选择开始时间")
            } else {
                // Unlike the start picker, this month comes from the current date, not from the
                // stored start.
                val minMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                PickerManager.getInstance().showDatePicker(this@StudentResumeInfoActivity,
                    "选择时间",
                    mutableListOf(viewModel.startTime, CommHelper.getRangeCalendar(0, minMonth)),
                    viewModel.endTime,
                    object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            date?.let {
                                binding.tvEndTimeContent.text = TimeUtils.date2String(it, "yyyy-MM")
                                viewModel.upLoadResumeInfo.endTime = TimeUtils.date2Millis(it)

                                val calendar = Calendar.getInstance()
                                calendar.setTime(it)
                                viewModel.endTime = calendar

                                viewModel.isCheckConfirm.value = viewModel.checkInfo()
                            }
                        }
                    })
            }
        }
        // Each watcher copies its field into the upload object on every edit and re-checks the
        // form. Filling the fields with `setText` in the `resumeInfo` observer also fires these
        // watchers, which copies the fetched text values into `upLoadResumeInfo`.
        binding.editWorkPlace.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.upLoadResumeInfo.unit = s.toString()
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.editMajor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.upLoadResumeInfo.major = s.toString()
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.editWorkPosition.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.upLoadResumeInfo.duty = s.toString()
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }


    private fun initViewObservable() {
        viewModel.isCheckConfirm.observe(this) {
            binding.tvNext.isEnabled = it
        }
        // Fills the form from fetched data. Only the text fields reach the upload object this way,
        // through their watchers. The times are shown but not copied here.
        viewModel.resumeInfo.observe(this) {
            it?.apply {
                binding.tvStartTimeContent.text =
                    TimeUtils.millisYMString(startTime.data())
                binding.tvEndTimeContent.text = TimeUtils.millisYMString(endTime.data())
                binding.editWorkPlace.setText(unit.data())
                binding.editMajor.setText(major.data())
                binding.editWorkPosition.setText(duty.data())
            }
        }
    }

    private fun initData() {
        // Add mode starts with an empty form. Edit mode loads the existing entry from the server
        // first.
        when (type) {
            CRUDType.ADD.value -> {

            }

            CRUDType.UPDATE.value -> {
                getStudentInfo()
            }

        }
    }

    override fun settingUI() {
        if (type == CRUDType.ADD.value) {
            binding.title.text = "添加简历"
        }
        if (type == CRUDType.UPDATE.value) {
            binding.title.text = "编辑简历"
        }
    }


    private fun getStudentInfo() {
        API.getInstance().apiService.queryResumeInfo(StudentFamilyRequest(id)).runRx(this,
            { data: ResumeInfo ->
                viewModel.resumeInfo.value = data
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
                // Seeds the pickers' default months from the server times, or from the current
                // time when a time is empty.
                viewModel.startTime.let {
                    it.setTime(
                        TimeUtils.millis2Date(
                            if (CommHelper.isNotEmpty(data.startTime)) data.startTime.data() else System.currentTimeMillis()
                        )
                    )
                }

                viewModel.endTime.let {
                    it.setTime(
                        TimeUtils.millis2Date(
                            if (CommHelper.isNotEmpty(data.endTime)) data.endTime.data() else System.currentTimeMillis()
                        )
                    )
                }

            })

    }

    fun updateStudentResumeInfo() {
         API.getInstance().apiService.updateResumeInfo(viewModel.upLoadResumeInfo).runRx(
            this, { _: String ->
             EventBus.getDefault().post(RefreshResumeData(true, 0))
            finish()
        })
    }

    /**
     * Passes the server's `Int` response on to listeners through `RefreshResumeData` before
     * closing.
     */
    fun addStudentResumeInfo() {
         API.getInstance().apiService.addResumeInfo(viewModel.upLoadResumeInfo).runRx(
            this, { data: Int ->
             EventBus.getDefault().post(
                RefreshResumeData(
                    true,
                    data
                )
            )
            finish()
        })
    }


}
