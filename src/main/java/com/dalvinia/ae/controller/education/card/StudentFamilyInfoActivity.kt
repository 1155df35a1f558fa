/*
 * Screen for adding or editing one family member of a student: the "type" extra picks add or
 * update mode, and "id" names the record to load. Every field edit and picker choice is written
 * into viewModel.upLoadFamilyInfo, and after each change checkInfo() decides whether tvNext is
 * enabled. In update mode the record is fetched and stored in viewModel.familyInfo, and an
 * observer copies it into the form. Pressing tvNext sends upLoadFamilyInfo to the add or update
 * endpoint, posts a RefreshData event on success and closes the screen. Route injection has to run
 * before settingUI and initData, because both branch on type.
 */
package com.dalvinia.ae.controller.education.card

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.Constant
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.api.request.StudentFamilyRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityStudentFamilyInfoBinding
import com.dalvinia.ae.event.card.RefreshData
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.PickerManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.viewModel.education.FamilyInfoModel
import com.dalvinia.ae.view_type.CRUDType
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus

@Route(path = "/education/student_family_info")
class StudentFamilyInfoActivity : BasicActivity() {
    lateinit var viewModel: FamilyInfoModel
    private var _binding: ActivityStudentFamilyInfoBinding? = null
    /**
     * Throws while _binding is null; onCreate sets it before settingUI and the listeners first
     * touch it.
     */
    val binding get() = _binding!!

    // Filled from the intent extras "type" and "id"
    @JvmField
    var type = CRUDType.ADD.value

    @JvmField
    var id = ""
    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.navigationBarColor(R.color.white)
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.confirm_btn_color)
            .init()
        // Hides llBottom while the keyboard is up with a positive height; every other report,
        // including a popup with height 0, shows the bar again.
        bar.setOnKeyboardListener { isPopup, keyboardHeight ->
            //软键盘弹出并且有高度
            if (isPopup && keyboardHeight > 0) {
                binding.llBottom.visibility = View.GONE
            } else {
                binding.llBottom.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(FamilyInfoModel::class.java)
        _binding = ActivityStudentFamilyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills type and id from the intent; it must come before settingUI and initData, which
        // read them, or both would see the defaults of add mode and an empty id.
        ARouter.getInstance().inject(this)
        settingUI()
        initData()
        initListener()
        initViewObservable()
    }

    /**
     * Every touch on the window, including ones that child views will consume, is first passed to
     * hideSoftKeyboard and then dispatched normally.
     */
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
            // Add mode shows a confirm dialog and finishes only when it is confirmed; any other
            // type closes at once.
            if (type == CRUDType.ADD.value) {
                DialogManager.showTipsView(
                    this,
                    "此操作会使填写的信息被清空，是否继续？"
                    , "确认"
                    , object : ConfirmView.ConfirmViewOnClick {
                        override fun onConfirmClick() {
                            finish()
                        }
                    }
                )
            } else {
                finish()
            }
        }
        binding.tvNext.singleClick {
            // The two checks are independent, so a type that is neither ADD nor UPDATE leaves the
            // button doing nothing.
            if (type == CRUDType.ADD.value) {
                addStudentFamilyInfo()
            }
            if (type == CRUDType.UPDATE.value) {
                updateStudentFamilyInfo()
            }
        }
        binding.rlRelation.singleClick {
            // Preselects the entry that matches the displayed text, or the first entry when none
            // matches; for example, an empty label gives indexOf -1, so the picker opens at index
            // 0.
            val relation = Constant.familyRelation.indexOf(binding.tvRelationContent.text)
            PickerManager.getInstance().showPickerView(
                this,
                Constant.familyRelation,
                "你们的关系",
                if (relation < 0) 0 else relation
            ) { options1, option2, options3, v ->
                val relation = Constant.familyRelation[options1].data()
                binding.tvRelationContent.text = relation
                // Relation is stored as a 1-based position: picking the first list entry stores 1,
                // and picking the third stores 3.
                viewModel.upLoadFamilyInfo.relation = (options1 + 1)
                viewModel.isCheckConfirm.value = viewModel.checkInfo()

            }
        }
        binding.rlPolitical.singleClick {
            // An unmatched label preselects the last entry rather than the first, and unlike
            // relation, the chosen text itself is stored rather than its position.
            val index = Constant.politicsList.indexOf(binding.tvPoliticalContent.text)
            PickerManager.getInstance().showPickerView(
                this,
                Constant.politicsList,
                "政治面貌",
                if (index < 0) Constant.politicsList.size - 1 else index
            ) { options1, option2, options3, v ->
                val politicalData = Constant.politicsList[options1].data()
                binding.tvPoliticalContent.text = politicalData
                viewModel.upLoadFamilyInfo.politicsStatus = politicalData
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }
        }
        // Each of the five text fields copies its full text into the matching upLoadFamilyInfo
        // property after every edit and re-runs checkInfo, so the button state follows the form.
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.upLoadFamilyInfo.name = s.toString()
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }
        })
        binding.editAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.upLoadFamilyInfo.age = s.toString()
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }
        })
        binding.editWorkPlace.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.upLoadFamilyInfo.workUnit = s.toString()
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }
        })
        binding.editWorkPosition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.upLoadFamilyInfo.duty = s.toString()
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }
        })
        binding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.upLoadFamilyInfo.phone = s.toString()
                viewModel.isCheckConfirm.value = viewModel.checkInfo()
            }
        })
    }

    private fun initViewObservable() {
        // In the code shown, this observer is the only place that enables or disables tvNext,
        // using the result of checkInfo.
        viewModel.isCheckConfirm.observe(this) {
            binding.tvNext.isEnabled = it
        }
        viewModel.familyInfo.observe(this) {
            if (it != null) {
                // setText on these EditTexts fires the watchers from initListener, which copy the
                // loaded name, age, work unit, duty and phone into upLoadFamilyInfo.
                binding.editName.setText(it.name)
                binding.tvRelationContent.text =
                    CommHelper.getFamilyRelation(it?.relation.data())
                binding.editAge.setText(it.age.data())
                binding.tvPoliticalContent.text = it.politicsStatus.data()
                binding.editWorkPlace.setText(it.workUnit.data())
                binding.editWorkPosition.setText(it.duty.data())
                binding.editPhone.setText(it.phone.data())
            }
        }
    }

    private fun initData() {
        // Add mode starts from an empty form, and only update mode loads an existing record.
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
            binding.title.text = "添加家庭成员"
        }
        if (type == CRUDType.UPDATE.value) {
            binding.title.text = "编辑家庭成员"
        }
    }



    private fun getStudentInfo() {
        val request = StudentFamilyRequest(id)
        // On success the record is stored in familyInfo, whose observer fills the form, and then
        // the button state is recomputed for the loaded data.
        API.getInstance().apiService.queryFamilyInfo(request).runRx(this, {
            viewModel.familyInfo.value = it
            viewModel.isCheckConfirm.value = viewModel.checkInfo()
        })

    }

    fun updateStudentFamilyInfo() {
        API.getInstance().apiService.updateFamilyInfo(viewModel.upLoadFamilyInfo)
            .runRx(this, {
                // A successful update posts RefreshData with 0 as its second argument, while add
                // passes the value returned by the add call; both then close the screen.
                EventBus.getDefault().post(RefreshData(true, 0))
                finish()
            })
    }

    fun addStudentFamilyInfo() {
        API.getInstance().apiService.addFamilyInfo(viewModel.upLoadFamilyInfo)
            .runRx(this, {
                // Here it is the add call's response, which is forwarded so that RefreshData
                // subscribers receive the value returned for the new entry.
                EventBus.getDefault().post(RefreshData(true, it))
                finish()
            })
    }
}
