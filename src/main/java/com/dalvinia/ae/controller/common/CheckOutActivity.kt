/*
 * Checkout screen opened through the router with a CreateOrderModel. That model supplies the order
 * name, the total and the WeChat payment fields. CheckOutViewModel's payment list decides which
 * payment rows are visible and which selection icon each row shows. Tapping pay copies the order
 * fields into a WechatAppPayInfo, shows a progress indicator and calls WXApiManager.doPay. The
 * outcome comes back as a WechatPayEvent over EventBus: success opens the result page and closes
 * checkout, while failure opens it and leaves checkout open. The activity registers with EventBus
 * in settingUI and unregisters in onDestroy.
 */
package com.dalvinia.ae.controller.common

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.PayResultType
import com.dalvinia.ae.PaymentType
import com.dalvinia.ae.R
import com.dalvinia.ae.RouterPath
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityCheckOutBinding
import com.dalvinia.ae.event.WechatPayEvent
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.WXApiManager
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.model.me.CreateOrderModel
import com.dalvinia.ae.viewModel.bean.PaymentBean
import com.dalvinia.ae.viewModel.bean.WechatAppPayInfo
import com.dalvinia.ae.viewModel.common.CheckOutViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = RouterPath.Common.CheckOut)
class CheckOutActivity : BasicActivity() {

    private var _binding: ActivityCheckOutBinding? = null
    /**
     * This throws if used before inflation or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: CheckOutViewModel

    @JvmField
    @Autowired
    var createOrderModel = CreateOrderModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CheckOutViewModel::class.java)
        // Observing before inflating still works, because LiveData delivers values only once the
        // activity is started, and by then onCreate has set _binding.
        viewModel.getPaymentList().observe(this) {
            updatePayment(it)

        } //刷新数据源
        _binding = ActivityCheckOutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        settingUI()
    }


    override fun settingUI() {
        // This must run before createOrderModel is read below and in the pay click handler.
        ARouter.getInstance().inject(this)
        // EventBus throws when the same subscriber registers twice, so the check guards against a
        // repeated settingUI call.
        if (!EventBus.getDefault().isRegistered(this)) { //加上判断
            EventBus.getDefault().register(this)
        }
        binding.toolbarView.toolbarTitle.text = "收银台"
        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        binding.wechatBgView.singleClick {
        }
        binding.alipayBgView.singleClick {
        }
        binding.payTv.singleClick {
            val info = WechatAppPayInfo()
            info.`package` = createOrderModel.`package`
            info.timestamp = createOrderModel.timestamp
            info.partnerId = createOrderModel.partnerId
            info.appId = createOrderModel.appId
            info.sign = createOrderModel.sign
            info.nonceStr = createOrderModel.nonceStr
            info.prepayId = createOrderModel.prepayId
            ToastManager.showProgress(this@CheckOutActivity, "支付中")
            // If doPay returns false, the progress indicator is dismissed here. Otherwise it stays
            // up until onMessageEvent dismisses it.
            if (!WXApiManager.doPay(this@CheckOutActivity, info)) {
                ToastManager.dismissProgress()
            }
        }
        binding.orderNameTv.text = createOrderModel.orderName
        // The total is shown twice: with a "¥" prefix here and unchanged in the pay amount. For
        // example, "9.90" appears as "¥9.90" and as "9.90".
        binding.orderTotalTv.text = "¥${createOrderModel.total}"
        binding.payAmountTv.text = createOrderModel.total
    }

    /**
     * Both rows start hidden, so a row appears only if some entry of its type has isShow set.
     * Entries of other types change nothing. The selection icon is set whatever isShow is, and a
     * later entry of the same type overwrites an earlier one. Example: a single WeChat entry with
     * isShow true and isSelect false shows the WeChat row with the unselected icon and hides
     * Alipay.
     */
    private fun updatePayment(list: List<PaymentBean>) {
        binding.wechatBgView.visibility = View.GONE
        binding.alipayBgView.visibility = View.GONE
        list.forEach {
            if (it.isShow && it.paymentType == PaymentType.Wechat.type) {
                binding.wechatBgView.visibility = View.VISIBLE
            }
            if (it.isShow && it.paymentType == PaymentType.Alipay.type) {
                binding.alipayBgView.visibility = View.VISIBLE
            }

            if (it.paymentType == PaymentType.Wechat.type) {
                if (it.isSelect) {
                    binding.wechatSelectIconIv.setImageResource(R.mipmap.pay_dicon_sucess)
                } else {
                    binding.wechatSelectIconIv.setImageResource(R.mipmap.ic_address_unselected)
                }
            }

            if (it.paymentType == PaymentType.Alipay.type) {
                if (it.isSelect) {
                    binding.alipaySelectIconIv.setImageResource(R.mipmap.pay_dicon_sucess)
                } else {
                    binding.alipaySelectIconIv.setImageResource(R.mipmap.ic_address_unselected)
                }
            }

        }
    }

    /**
     * MAIN delivery runs this on the UI thread, so it can touch views and dismiss the progress
     * indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WechatPayEvent) {
        ToastManager.dismissProgress()
        // Only errCode 0 counts as success, and only success finishes checkout. After a failure,
        // closing the result page returns the user here.
        if (event.resp.errCode == 0) {
            Helper.routeWithInt("/common/pay_result", "payResultType", PayResultType.Success.type)
            finish()

        } else {
            Helper.routeWithInt("/common/pay_result", "payResultType", PayResultType.Fail.type)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here is what makes the binding getter throw if it is used after
        // destroy.
        _binding = null
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this)
        }

    }
}
