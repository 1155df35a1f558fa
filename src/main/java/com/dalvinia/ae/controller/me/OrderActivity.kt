/*
 * Shows the user's orders in a pull-to-refresh list and opens the detail screen for a tapped
 * order. Each load fetches orders from the API, turns them into the adapter's list through the
 * view model, and stops the refresh spinner on success or error. The view model also publishes a
 * list through orderListData, which this screen caches for taps, and a tap routes the cached
 * OrderBean to the detail screen.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.adapter.me.OrderListAdapter
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityOrderBinding
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.bean.OrderBean
import com.dalvinia.ae.viewModel.me.OrderViewModel

@Route(path = "/me/order")
class OrderActivity : BasicActivity() {

    private var _binding: ActivityOrderBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, so it is only valid between the inflate in
     * onCreate and onDestroy.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: OrderViewModel

    private var orderList: List<OrderBean>? = null

    private val orderListAdapter: OrderListAdapter by lazy { OrderListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        // Keeps the last list the view model published, and gotoOrderDetail reads from this list
        // rather than from the adapter.
        viewModel.orderListData.observe(this) {
            orderList = it
        }
        _binding = ActivityOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingUI()
    }

    override fun settingUI() {
        binding.apply {
            toolbarView.toolbarTitle.text = "我的订单"
            toolbarView.backBtn.singleClick {
                finish()
            }

            orderListAdapter.setOnItemClickListener { _, _, position ->
                gotoOrderDetail(position)
            }
            rlList.initView(this@OrderActivity, orderListAdapter)

            smartList.setEnableRefresh(true)
            smartList.setOnRefreshListener {
                getOrderList()
            }
        }

        // The first load when the screen opens takes the same path as a pull-to-refresh.
        getOrderList()
    }

    private fun getOrderList() {
        // Both callbacks end the refresh, so the spinner stops whether the request succeeds or
        // fails.
        API.instance.apiService.getOrderList().runRx(this, true, {
            val list = viewModel.getOrderListByModel(it)
            orderListAdapter.setNewInstance(list)

            binding.smartList.finishRefresh()
        }, {
            ToastManager.showError(it.toString())

            binding.smartList.finishRefresh()
        })
    }

    private fun gotoOrderDetail(position: Int) {
        // Returns without navigating when no list has been published yet.
        val order = orderList?.get(position) ?: return
        Helper.routeWithObject("/me/order_detail", "orderInfo", order)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
