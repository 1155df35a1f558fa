/*
 * Shows one order, first from the fields of the OrderBean passed in through the router and then
 * from the server's detail for that order's id, after which a pay bar appears. Tapping pay creates
 * an order for the same school year and routes the response to the checkout screen. orderInfo must
 * be injected before settingUI reads it, and the pay bar stays hidden until the detail request
 * succeeds.
 */
package com.dalvinia.ae.controller.me

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.api.request.CreateOrderRequest
import com.dalvinia.ae.api.request.OrderInfoRequest
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityOrderDetailBinding
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.viewModel.bean.OrderBean

@Route(path = "/me/order_detail")
class OrderDetailActivity : BasicActivity() {

    private var _binding: ActivityOrderDetailBinding? = null
    private val binding get() = _binding!!

    // Filled from the "orderInfo" extra by the ARouter syringe
    @JvmField
    var orderInfo: OrderBean = OrderBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingUI()
    }

    override fun settingUI() {
        // Must run before the orderInfo fields below are read, or they come from the OrderBean()
        // default.
        ARouter.getInstance().inject(this)

        binding.apply {
            toolbarView.toolbarTitle.text = "订单详情"
            toolbarView.backBtn.singleClick {
                finish()
            }
        }

        binding.orderTitleValueTv.text = orderInfo.orderTitle
        // The unit goes before the amount, so a unit of "¥" and an amount of "120" show as "¥120".
        binding.orderAmountValueTv.text = String.format("%s%s", orderInfo.orderAmountUnit, orderInfo.orderAmount)
        binding.orderPayTypeValueTv.text = orderInfo.orderPayTypeString
        binding.orderSnValueTv.text = orderInfo.orderSn
        binding.orderPayTimeValueTv.text = orderInfo.tradeTime

        // The pay bar starts hidden and not clickable; showPayView turns it on once the server's
        // detail has arrived.
        binding.payBgView.visibility = View.GONE
        binding.payTv.isClickable = false

        getOrderDetail()
    }

    private fun getOrderDetail() {
        API.instance.apiService.getOrderInfo(OrderInfoRequest(orderInfo.id)).runRx(this) {
            // Joins level, speciality and batch with dashes, then appends 年 and the study year
            // wrapped as (…学费), and each part passes through data() first.
            val title = "${data(it.levelLabel)}-${data(it.specialitiesName)}-${data(it.batchName)}年(${data(it.studyYear)}学费)"
            binding.orderTitleValueTv.text = title
            binding.orderAmountValueTv.text = data(it.price)
            binding.orderPayTimeValueTv.text = TimeUtils.millisYMDHMSString(data(it.orderTime))
            binding.orderSnValueTv.text = data(it.platformOrderId)
            showPayView()
        }
    }

    /**
     * The request carries only the school year from the passed-in order, and the response is
     * routed to the checkout screen as createOrderModel.
     */
    fun createOrder() {
        val request = CreateOrderRequest()
        request.schoolYear = orderInfo.schoolYear
        API.instance.apiService.createOrder(request).runRx(this) {
            Helper.routeWithObject("/common/check_out", "createOrderModel", it)
        }
    }

    private fun showPayView() {
        binding.payBgView.visibility = View.VISIBLE
        binding.payTv.isClickable = true
        // Shows the amount passed in with the order, not the price the detail request wrote into
        // orderAmountValueTv.
        binding.payAmountTv.text = orderInfo.orderAmount
        // This listener is only registered after the detail has arrived, so payment cannot start
        // before then.
        binding.payTv.singleClick {
            createOrder()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
