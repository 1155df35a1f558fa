/*
 * Shows a three-page guide in a view pager with a page indicator. Tapping a child view on any page
 * saves bc_welcome as true in KvManager and routes to /security/login. The view binding exists
 * only between onCreate and onDestroy, so settingUI runs after setContentView because it reads
 * binding.
 */
package com.dalvinia.ae.controller

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import com.dalvinia.ae.App
import com.dalvinia.ae.adapter.GuideAdapter
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityGuideBinding
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.hepler.KvManager

@Route(path = "/main/guide")
class GuideActivity : BasicActivity() {

    private var _binding: ActivityGuideBinding? = null

    // This property is only valid between onCreate and
    // onDestroy.
    private  val  binding: ActivityGuideBinding
        get()= _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityGuideBinding.inflate(layoutInflater)
        val root: View = binding.root
        setContentView(root)
        settingUI()
        //设置版本
        App.getInstance().getAppVersion()
    }

    override fun settingUI() {
        val mAdapter = GuideAdapter().apply {
            this.setOnItemChildClickListener { _, _, _ ->
                KvManager.save("bc_welcome",true)
                Helper.route("/security/login")
            }
        }
        binding.viewPager.adapter = mAdapter
        // The adapter receives the Ints 1, 2 and 3, one per page, and the indicator is attached
        // only after this list is set.
        mAdapter.setNewInstance(mutableListOf<Int>().also {
            it.add(1)
            it.add(2)
            it.add(3)
        })
        binding.indicator.setViewPager(binding.viewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so the activity stops holding the inflated view tree.
        _binding = null
    }
}
