/*
 * Shows the about screen. settingUI wires a back button and three rows: one opens the update log
 * screen, and two open the shared web view route with a WebViewBean that holds a URL from Config
 * and a title. The view binding is inflated in onCreate and released in onDestroy.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.dalvinia.ae.Config
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityAboutBinding
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.bean.WebViewBean

@Route(path = "/me/about")
class AboutActivity : BasicActivity() {
    private var _binding : ActivityAboutBinding?=null
    /**
     * Throws if read before onCreate inflates the binding or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {
        binding.toolbarView.toolbarTitle.text = "关于我们"
        binding.toolbarView.backBtn.singleClick { finish() }

        binding.rlAppVersion.singleClick {
            Helper.route("/me/app_version")
        }

        binding.userProtocolBgView.singleClick {
            // The URL getter is invoked on each tap, so a value changed in Config is picked up on
            // the next tap.
            val webViewBean = WebViewBean(Config.getUserProtocolUrl.invoke(), "用户协议")
            Helper.routeWithObject("/common/web_view", "webViewBean", webViewBean)
        }
        binding.privacyProtocolBgView.singleClick {
            val webViewBean = WebViewBean(Config.getPrivacyProtocolUrl.invoke(), "隐私协议")
            Helper.routeWithObject("/common/web_view", "webViewBean", webViewBean)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
