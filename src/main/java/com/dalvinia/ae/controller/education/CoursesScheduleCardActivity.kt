/*
 * Shows the logged-in student's class schedule for the current semester in a list. onCreate builds
 * the view model and binding, then settingUI wires up the toolbar and list and starts the request.
 * The request needs a stored user with a study plan and at least one teaching-plan semester;
 * otherwise the user is sent to login or shown a toast. The view model converts the response, and
 * the result replaces the adapter's data.
 */
package com.dalvinia.ae.controller.education

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.education.CoursesScheduleCardAdapter
import com.dalvinia.ae.api.request.StudentTeachScheduleCardRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityCoursesScheduleCardBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.education.CoursesScheduleCardViewModel
import com.gyf.immersionbar.ktx.immersionBar

@Route(path = "/education/courses_schedule")
class CoursesScheduleCardActivity :BasicActivity() {
    private var _binding: ActivityCoursesScheduleCardBinding? = null
    private lateinit var viewModel: CoursesScheduleCardViewModel
    /**
     * Created lazily on first use, which is when settingUI attaches it to the list.
     */
    private val coursesScheduleCardAdapter: CoursesScheduleCardAdapter by lazy { CoursesScheduleCardAdapter() }
    private val binding get() = _binding!!

    override fun initImmersionBar() {
        immersionBar {
            statusBarColor(R.color.title_bar_color)
            navigationBarColor(R.color.transparent)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CoursesScheduleCardViewModel::class.java]
        _binding = ActivityCoursesScheduleCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI(){
        binding.toolbarTitle.text = "课程表"
        binding.backBtn.singleClick {
            finish()
        }
        binding.rlList.run {
            initView(this@CoursesScheduleCardActivity, coursesScheduleCardAdapter)
        }
        // Called only after the list has its adapter, so the success callback always has a target.
        getStudentCoursesScheduleCard()
    }

    private fun getStudentCoursesScheduleCard(){
        val dataModel = UserDefaultsManager.getUserInfo()
        // Without a study plan, the user is sent to the login route and no request is made.
        if (dataModel.studentPlanModel == null){
            Helper.route("/security/login")
            return
        }
        // semesterList must be non-null here, or the !! throws. Because run is inline, the return
        // inside it leaves the whole method.
        dataModel.semesterList!!.run {
            if (this.teachPlanSemesterVos.isEmpty()){
                ToastManager.showToast("暂无教学计划,请稍后再试")
                return
            }
        }
        // Semester numbers are one-based: a currentSemesterIndex of 0 sends "1". The empty check
        // above guarantees that first() finds an entry.
        API.instance.apiService.getStudentClassScheduleCard(StudentTeachScheduleCardRequest(
            semesterNo = (dataModel.currentSemesterIndex.data()+1).toString(),
            teachPlanId = dataModel.semesterList?.teachPlanSemesterVos?.first()?.teachPlanId
        )).runRx(this, {
            // On success, the mapped list replaces any rows the adapter held before.
            coursesScheduleCardAdapter.setNewInstance(viewModel.getDataByModel(it))
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding=null
    }
}
