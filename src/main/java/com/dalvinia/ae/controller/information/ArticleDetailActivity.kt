/*
 * Displays one news article. settingUI builds a WebView in code inside the layout's container, and
 * getNewsDetail fetches the article by the routed id, fills the header text views and loads the
 * body as HTML. After each page finishes loading, a script attaches a click handler to every image
 * that calls back into the JsCallJavaObj bridge, which opens the image in a zoom dialog. Links
 * open inside the same WebView, and the back key walks its history before closing the screen.
 */
package com.dalvinia.ae.controller.information

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.api.request.NewsDetailEntity
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityArticleDetailBinding
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.TimeUtils
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/information/detail")
class ArticleDetailActivity : BasicActivity() {
    private var _binding: ActivityArticleDetailBinding? = null
    private val binding get() = _binding!!

    @Autowired @JvmField
    var id: String? = ""
    private var webView: WebView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
        // Runs after settingUI so that id has been injected and webView exists when the response
        // arrives.
        getNewsDetail()
    }

    override fun settingUI() {
        // Sets id from the intent extras; if none are present, id keeps its empty default and the
        // request is sent with it.
        ARouter.getInstance().inject(this)
        binding.toolbarView.toolbarTitle.text = "资讯详情"

        val immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true).init()
        immersionBar.init()
        this.window.setFormat(PixelFormat.TRANSLUCENT);

        // Created in code rather than in the layout and added to the binding.webView container,
        // which is why onDestroy both destroys it and removes it from that container.
        webView = WebView(this).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        webView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        webView?.isVerticalScrollBarEnabled = false
        webView?.let {
            binding.webView.addView(it)
        }

        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every navigation is loaded in this same WebView and reported as handled, so no
                // external browser is opened and a back press can return via goBack.
                return if (view != null) {
                    view.loadUrl(request?.url.toString())
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                view?.settings?.javaScriptEnabled = true
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The handlers are attached again after every load, since a new page replaces the
                // DOM and with it the earlier onclick assignments.
                setWebImageClick()
            }

        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
            }
        }
        webView?.settings?.apply {
            setLoadWithOverviewMode(true);//缩放至屏幕的大小
            javaScriptEnabled = true
            blockNetworkImage = false
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setGeolocationEnabled(true);//启用地理定位
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = false
            loadWithOverviewMode = true
            pluginState = WebSettings.PluginState.ON
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // The name given here must match window.JsCallJavaObj in the script of setWebImageClick;
        // only methods marked @JavascriptInterface are visible to that script.
        webView?.addJavascriptInterface(object : JsCallJavaObj {

            @JavascriptInterface
            override fun openImage(url: String) {
                DialogManager.showImageZoomView(this@ArticleDetailActivity, null, url)
            }
        }, "JsCallJavaObj")

    }

    /**
     * 注入 js 函数监听
     */
    private fun setWebImageClick() {
        // Runs a javascript: URL in the loaded page; images added to the page after this call get
        // no handler, and this.src passes each clicked image's src.
        webView?.loadUrl(
            "javascript:(function(){" +
                    "var imgList= document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<imgList.length;i++) " +
                    " { " +
                    "   imgList[i].onclick=function()  " +
                    "    {  " +
                    "        window.JsCallJavaObj.openImage(this.src);  " +
                    "    } " +
                    " }" +
                    "})()"
        )
    }

    private fun getNewsDetail() {
        API.getInstance().apiService.getNewsDetail(
            NewsDetailEntity(id)
        ).runRx(this) { res ->
            webView?.loadDataWithBaseURL(
                null,
                getHtmlData(res.content.data()),
                "text/html",
                "utf-8",
                null
            )

            binding.tvName.text = res.title.data()
            binding.tvAuthor.text = res.type.data()
            binding.tvTime.text = TimeUtils.millisYMDHMSString(res.publishTime.data())
            binding.tvSeeCount.text = res.pageviews.data().toString()
            binding.tvTitle.text = res.briefIntroduction.data()
        }
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key while page history exists; otherwise the activity finishes and
            // the event still reaches super.onKeyDown.
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            } else {
                this.finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun getHtmlData(bodyHTML: String): String {
        var bodyHTML = bodyHTML
        // Unescapes the five entities; &amp; is replaced last, so an escaped entity is unescaped
        // only once, e.g. "&amp;lt;" becomes "&lt;" rather than "<".
        if (bodyHTML.contains("&")) {
            bodyHTML = bodyHTML.replace("&#039;", "'")
            bodyHTML = bodyHTML.replace("&quot;", "\"")
            bodyHTML = bodyHTML.replace("&lt;", "<")
            bodyHTML = bodyHTML.replace("&gt;", ">")
            bodyHTML = bodyHTML.replace("&amp;", "&")
        }
        // The style hides overflow, stops text resizing and caps images at 95% of the width, so
        // wide images fit the screen.
        val head =
            "<html><head><style> * { overflow: hidden; } html{-webkit-text-size-adjust: none;} body{ font-size: 16px; text-align:justify; text-justify:inter-ideograph; } img{max-width:95%  !important;max-height:100% !important;} </style></head>"
        return "$head<body>$bodyHTML</body></html>"
    }

    override fun onDestroy() {
        webView?.destroy()
        webView?.clearCache(true)
        binding.webView.removeAllViews()
        super.onDestroy()
    }

    interface JsCallJavaObj {
        fun openImage(url: String)
    }
}
