/*
 * Lists the app's update log entries and opens the detail screen for a tapped entry. onCreate gets
 * the view model, inflates the binding, sets up the list through settingUI and then requests the
 * list from the API service. A successful response replaces the adapter's data. The adapter is
 * built lazily on first use, and its click listener routes with the entry id under the "id" key,
 * which the detail screen reads back.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvinia.ae.adapter.me.AppVersionAdapter
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityAppVersionBinding
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.DividerItemDecoration
import com.dalvinia.ae.viewModel.me.AppVersionViewModel

@Route(path = "/me/app_version")
class AppVersionActivity : BasicActivity() {
    private var _binding : ActivityAppVersionBinding?=null
    private val binding get() = _binding!!
    private lateinit var viewModel: AppVersionViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =  ViewModelProvider(this).get(AppVersionViewModel::class.java)
        _binding = ActivityAppVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
        getAppVersionList()
    }

    /**
     * The click handler looks up the row by position and treats the item as nullable, so the id
     * passes through data before it is routed.
     */
    private val adapter: AppVersionAdapter by lazy {
        AppVersionAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val info = getItem(position)
                Helper.routeWithString("/me/app_version_detail", "id", data(info?.id))
            }
        }
    }
    override fun settingUI() {
        binding.toolbarView.toolbarTitle.text = "更新日志"
        binding.toolbarView.backBtn.singleClick { finish() }
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, 1, SizeUtil.dp2px(10f, context).toInt(), 0))
            // Passes the activity, the adapter and an empty-state text to the project's initView
            // helper. This is the first read of the lazy adapter, so the adapter is created here.
            initView(this@AppVersionActivity, this@AppVersionActivity.adapter, true, "暂无数据")
            itemAnimator = DefaultItemAnimator()
        }
    }


    private fun getAppVersionList() {
        API.getInstance().apiService.getAppVersionList("1").runRx(this, {list ->
            adapter.setList(list)
        })
    }
}
