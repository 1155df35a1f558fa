/*
 * Builds the personal center tab: a toolbar, the student's name and avatar, and buttons that route
 * to the profile, settings, suggestion and order screens. The view is first drawn from the cached
 * UserDefaultsManager.userInfo. Every onStart then fetches the student plan from the API, stores
 * it, sets the crash-report user id and redraws the name and avatar. Because that fetch can finish
 * after the view is gone, setStudentInfo checks the binding before touching any view.
 */
package com.dalvinia.ae.controller.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.data
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.databinding.MeFragmentBinding
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.me.MeViewModel
import com.tencent.bugly.crashreport.CrashReport

class MeFragment() : BasicFragment() {

    private lateinit var viewModel: MeViewModel
    private var _binding: MeFragmentBinding? = null
    /**
     * Throws when read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(MeViewModel::class.java)
        _binding = MeFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        settingUI()
        return root
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, not only the first, so returning to the tab refreshes the cached
        // student data.
        getStudentInfo()
    }

    private fun settingUI() {
        val studentPlanModel = UserDefaultsManager.userInfo.studentPlanModel
        // Hides the order button when schoolRollNumber is null or empty. Nothing here shows it
        // again, so the choice holds for the life of this view.
        if (studentPlanModel?.schoolRollNumber.isNullOrEmpty()) {
            binding.orderBtn.visibility = View.GONE
        }

        binding.includeToolbarView.toolbarTitle.text = "个人中心"

        binding.topBgView.singleClick {
            Helper.route("/me/profile")
        }

        binding.settingBtn.singleClick {
            Helper.route("/me/setting")
        }

        binding.suggestBtn.singleClick {
            Helper.route("/me/suggest")
        }

        binding.orderBtn.singleClick {
            Helper.route("/me/order")
        }

        setStudentInfo()
    }

    private fun getStudentInfo() {
        val call = API.instance.apiService
            .initStudentPlan()
        call.runRxFragment(this, false) {
            // The fetched data is stored before setStudentInfo runs, because that method reads
            // from UserDefaultsManager rather than from the response.
            UserDefaultsManager.initStudentInfo(it)
            CrashReport.setUserId(it.student?.studentInfoId.data())
            setStudentInfo()
        }
    }

    private fun setStudentInfo() {
        val userInfo = UserDefaultsManager.userInfo
        userInfo.studentPlanModel ?: return
        // A late network callback after onDestroyView finds _binding null and stops here instead
        // of throwing.
        _binding ?: return
        binding.nicknameTv.text = userInfo.studentPlanModel?.name
        // An empty headImg skips loading, leaving whatever image the avatar view already shows.
        if (userInfo.headImg.isNotEmpty()) {
            ImageLoaderManager
                .loadAvatarImage(requireActivity(), userInfo.headImg.data(), binding.avatarImageView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding while the fragment itself may live on.
        _binding = null
    }


}
