/*
 * Payment result screen. It reads an injected payResultType and shows either the success or the
 * failure icon, text and button label. Both the back button and the result button only finish the
 * activity.
 */
package com.dalvinia.ae.controller.common

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.PayResultType
import com.dalvinia.ae.R
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityPayResultBinding
import com.dalvinia.ae.extend.utils.singleClick

@Route(path = "/common/pay_result")
class PayResultActivity : BasicActivity() {


    private var _binding: ActivityPayResultBinding? = null
    private val binding get() = _binding!!
    /**
     * 支付结果类型
     */
    @JvmField
    @Autowired
    var payResultType: Int = PayResultType.Success.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPayResultBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        settingUI()
    }


    override fun settingUI() {
        // Injection must happen before payResultType is compared below.
        ARouter.getInstance().inject(this)
        binding.toolbarView.toolbarTitle.text = "支付结果"
        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        // Whatever its label, the button only finishes. After a failure, that shows
        // CheckOutActivity again, because checkout stays open when payment fails.
        binding.payResultBtn.singleClick {
            finish()
        }
        if (payResultType == PayResultType.Success.type) {
            binding.payResultIv.setImageResource(R.mipmap.pay_dicon_sucess)
            binding.payResultTv.text = "支付成功"
            binding.payResultBtn.text = "回到首页"

        } else {
            binding.payResultIv.setImageResource(R.mipmap.pay_dicon_fail)
            binding.payResultTv.text = "支付失败"
            binding.payResultBtn.text = "重新支付"
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
