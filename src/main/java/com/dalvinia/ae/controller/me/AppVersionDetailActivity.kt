/*
 * Shows one update log entry as HTML in a WebView. onCreate builds the UI, lets ARouter fill id
 * from the intent extras, and then requests the entry with that id. The response's content is
 * loaded as HTML, and its title replaces the toolbar title. Each time a page finishes loading, a
 * script resizes its images to the page width.
 */
package com.dalvinia.ae.controller.me

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityAppVersionDetailBinding
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

@Route(path = "/me/app_version_detail")
class AppVersionDetailActivity : BasicActivity() {
    private var _binding : ActivityAppVersionDetailBinding?=null
    private val binding get() = _binding!!
    // Filled from the intent extras by the ARouter injector
    @JvmField
    var id: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAppVersionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
        // This must run before getAppVersionDetails, or the request would be sent with the empty
        // default id.
        ARouter.getInstance().inject(this)
        getAppVersionDetails()
    }

    override fun settingUI() {
        binding.toolbarView.toolbarTitle.text = "更新日志"
        binding.toolbarView.backBtn.singleClick { finish() }


        binding.webView.settings.apply {

            javaScriptEnabled = true                    //支持js
            blockNetworkImage = false
            setDomStorageEnabled(true)
            loadsImagesAutomatically = true//开启自动加载图片
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setNeedInitialFocus(true )
            defaultTextEncodingName = "utf-8"
            loadWithOverviewMode = true
            allowFileAccess = true
            mixedContentMode = 0
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        binding.webView.setWebViewClient(object : WebViewClient() {
            // This runs after every page load, including the HTML loaded in getAppVersionDetails,
            // so the entry's images are resized once it renders.
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                //网页加载完成

                imgReset()

            }
        })

        binding.webView.setWebChromeClient(WebChromeClient())

    }




    private fun getAppVersionDetails() {
        API.getInstance().apiService.getAppVersionDetail(id).runRx(this, {
            // With a null base URL, relative links and image paths in the content have nothing to
            // resolve against.
            binding.webView.loadDataWithBaseURL(null, data(it.content), "text/html", "utf-8", null)
            binding.toolbarView.toolbarTitle.text = it.title
        })
    }

    private fun imgReset() {
        // Sets max-width 100% and auto height on every img element, so wide images fit the view
        // and keep their aspect ratio. For example, a 1200px-wide image in a 400px view is drawn
        // 400px wide.
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i <objs.length;i++)" +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()")
    }
}
