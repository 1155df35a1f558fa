/*
 * Opens one routed web page in the com.tencent.smtt WebView, titled from webViewBean. settingUI
 * injects the bean, wires the back button, sets the toolbar title and calls loadUrl. Only after
 * that call does it configure the settings, the hardware layer and the default clients.
 */
package com.dalvinia.ae.controller.common

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.RouterPath
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityWebViewBinding
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.bean.WebViewBean
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient

@Route(path = RouterPath.Common.WebView)
class WebViewActivity : BasicActivity() {

    private  var _binding: ActivityWebViewBinding?=null
    private val binding get() = _binding!!
    /**
     * Filled from the "webViewBean" extra by the injection in settingUI; title and URL are read
     * from it.
     */
    @JvmField
    @Autowired
    var webViewBean: WebViewBean = WebViewBean()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        settingUI()
    }
    override fun settingUI() {
        ARouter.getInstance().inject(this)
        binding.toolbarView.backBtn.singleClick {
           finish()
        }
        binding.toolbarView.toolbarTitle.text =webViewBean.webTitle
        binding.webView.loadUrl(webViewBean.webUrlString)
        val webSettings = binding.webView.settings

        // JavaScript and DOM storage are both enabled for pages that script against local storage.
        webSettings.javaScriptEnabled = true

        webSettings.blockNetworkImage = false

        webSettings.domStorageEnabled = true

        webSettings.loadsImagesAutomatically = true

        // SINGLE_COLUMN lays content out to fit the view's width.
        webSettings.layoutAlgorithm = com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webSettings.setNeedInitialFocus(true)

        webSettings.defaultTextEncodingName = "utf-8"

        webSettings.setLoadWithOverviewMode(true)

        webSettings.setAllowFileAccess(true)

        // MIXED_CONTENT_NEVER_ALLOW keeps http resources from loading inside https pages.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        // The web view is drawn on a hardware layer.
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // A plain WebViewClient keeps link navigation inside this view.
        binding.webView.setWebViewClient(WebViewClient())

        binding.webView.setWebChromeClient(WebChromeClient())
    }

}
