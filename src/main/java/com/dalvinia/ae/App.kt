/*
 * Bootstraps the app's shared services and tracks whether any activity is in the foreground.
 * onCreate first sets the static instance, then sets up storage, logging, routing, lifecycle
 * tracking, the API client and toasts on the main thread. Only when the stored "bsy_protocol" flag
 * is true does it start syncInitApp on a worker thread. That method wires Glide's HTTP loader,
 * registers the WeChat API, then runs the web-kernel, mock, crash-report and statistics setup. The
 * lifecycle callback keeps a started-activity counter and a weak reference to the newest started
 * activity, and posts AppBackgroundEvent when the counter drops to zero.
 */
package com.dalvinia.ae

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mobstat.StatService
import com.dalvinia.ae.api.request.VersionInfoRequest
import com.dalvinia.ae.api.runAppRx
import com.dalvinia.ae.event.AppBackgroundEvent
import com.dalvinia.ae.event.AppVersionEvent
import com.dalvinia.ae.extend.manager.MyLogManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.DynamicTimeFormat
import com.dalvinia.ae.extend.utils.GeneratedAppGlideModule
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.hepler.TbsHelper
import com.dalvinia.ae.hepler.ThreadUtils
import com.dalvinia.ae.view.network.Configuration
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.elvishew.xlog.XLog
import com.haoge.easyandroid.EasyAndroid
import com.hjq.toast.ToastUtils
import com.jeremy.retrofitmock.RetrofitMock
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.WebView
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.HashMap
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

class App : Application() {

    /**
     * Written only by the lifecycle callback: true when the started count reaches zero, false when
     * it climbs back to one.
     */
    private var isBackgroundActivity = false
    /**
     * Counts activities between onStart and onStop; e.g. A starts (1), B starts (2), A stops (1),
     * B stops (0), and only that last step takes the background branch.
     */
    private var activityAmount = 0

    /**
     * Weak, so a stopped activity can still be collected; get() returns null after the matching
     * stop or after collection.
     */
    var mCurrentActivity: WeakReference<Activity>? = null

    var openDialog: Boolean = false

    var openDialogArr: MutableMap<Context, BasePopupView> = mutableMapOf()

    companion object {
        // Assigned only in onCreate, so reading it before then throws
        // UninitializedPropertyAccessException.
        lateinit var instance: App
            private set
        // The JvmName gives Java callers getAppInstance, which avoids a JVM signature clash with
        // the getInstance getter generated for the instance property.
        @JvmName("getAppInstance")
        fun getInstance(): App = instance

    }

    /**
     * Runs during construction, before onCreate, so these static defaults exist before any
     * SmartRefreshLayout is inflated; they apply to every layout that does not override them.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            //全局设置（优先级最低）

            layout.setEnableRefresh(false)//是否开启下拉刷新功能
            layout.setEnableLoadMore(false)//是否开启上拉加载功能
            layout.layout.tag = "close egg"
            layout.setEnableAutoLoadMore(false)//是否开启自动加载功能（非必选）
            layout.setEnableOverScrollDrag(false)//是否启用越界拖动（仿苹果效果）
            layout.setEnableOverScrollBounce(true)//是否启用越界回弹
            layout.setEnableLoadMoreWhenContentNotFull(true)//是否在列表不满一页时候开启上拉加载功能
            layout.setEnableScrollContentWhenRefreshed(true)//是否在刷新完成时滚动列表显示新的内容
            layout.setPrimaryColorsId(R.color.white, R.color.titleTextColor)//全局设置主题颜色
            layout.setFooterMaxDragRate(4.0f)//Footer的最大拖动比率
            layout.setFooterHeight(45.0f)
        }

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            ClassicsHeader(context).setTimeFormat(DynamicTimeFormat("更新于 %s"))
        }
        // The creator ignores the layout argument and builds the same footer for every layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    private var isShowSupplementDialog = false
    /**
     * Plain delegate to isShowSupplementDialog with no side effects in either accessor.
     */
    var showSupplementDialog: Boolean
        get() = isShowSupplementDialog
        set(value) {
            isShowSupplementDialog = value
        }

    /// TBS初始化加载成功
    var mIsInitTBSSuccess = false

    override fun onCreate() {
        super.onCreate()
        // Set before any other step, so code running later in startup can already reach
        // App.instance.
        instance = this
        MMKV.initialize(this)
        // Int.MIN_VALUE is below every log level, so no log call is filtered out.
        XLog.init(Int.MIN_VALUE)
        // 初始化ARouter路由
        initARouter()
        // 生命周期管理
        initActivityLifecycleCallback()
        EasyAndroid.init(this)
        initAPI()
        ToastUtils.init(this)
        // When the flag is absent, the default false skips syncInitApp entirely from onCreate.
        val isPrivacy = KvManager.getBoolean("bsy_protocol", false)
        if (isPrivacy) {
            //开线程需要执行的方法
            ThreadUtils().startThread { syncInitApp() }
        }
    }

    fun syncInitApp() {
        // The Glide setup is wrapped so that a failure there is only printed and the WeChat,
        // kernel and SDK setup below still runs.
        try {
            Glide.get(this)
                .registry
                .replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(
                    GeneratedAppGlideModule.handleSSLHandshake()
                ))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The third argument turns on the signature check for the WeChat API object.
        val wxaApi = WXAPIFactory.createWXAPI(this, Config.wx_app_id, true)
        wxaApi.registerApp(Config.wx_app_id)
        lazyInitApp()
        lazyInitApp1()
    }

    /**
     * Runs on the worker thread started from onCreate, after WeChat registration and before
     * lazyInitApp1.
     */
    private fun lazyInitApp() {
        initTbs()//初始化腾讯X5内核
        TbsHelper.initTbs(this)
        initMockAPI()
        TXCSDKService.init(this)
    }

    private fun lazyInitApp1() {
        initBug()
        StatService.setAuthorizedState(this, true)
        StatService.autoTrace(this)
        StatService.start(this)
    }

    private fun initAPI() {
        // The same base URL is passed as the default to Configuration.getServer, whose result
        // becomes the server setting.
        API.getInstance().init("https://service.example/api-saas/")
        Configuration.setServer(Configuration.getServer(this, "https://service.example/api-saas/"))
    }

    private fun initARouter() {
        // Log and debug modes must be switched on before ARouter.init to take effect.
        if (isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // The Android build registers the route tables through the arouter-register plugin; the
        // same tables are registered here before init.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        // The private static register(String) is called with a null receiver and a class name;
        // e.g. "Root$$app" becomes com.alibaba.android.arouter.routes.ARouter$$Root$$app. This
        // must run before ARouter.init, and a missing method throws from onCreate.
        register.isAccessible = true
        listOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi").forEach {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it")
        }
        ARouter.init(this)
    }

    private fun initTbs() {
        // The settings map must be handed to QbSdk before initX5Environment reads it.
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        // Lets the kernel download run over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)

        // 检查是否需要下载X5内核
        val needDownload = TbsDownloader.needDownload(this, TbsDownloader.DOWNLOAD_OVERSEA_TBS)
        Log.e("TAG", "onCreate: $needDownload")
        if (needDownload) {
            TbsDownloader.startDownload(this)
        }

        // The callbacks arrive asynchronously, so mIsInitTBSSuccess stays false until
        // onViewInitFinished fires.
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {

            override fun onCoreInitFinished() {
                MyLogManager.e("腾讯X5:initX5Environment:onCoreInitFinished")
            }

            override fun onViewInitFinished(isX5: Boolean) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                mIsInitTBSSuccess = isX5
                // 当X5内核失败的时候 reset当前使用内核并尝试重新加载
                if (!isX5 && !QbSdk.getIsSysWebViewForcedByOuter()) {
                    QbSdk.reset(this@App)
                    TbsDownloader.startDownload(this@App);
                }
            }

        })
    }


    private fun initBug() {
        val context = applicationContext
        val packageName = context.packageName
        val processName = getProcessName(Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        // Only the main process uploads reports; a process named "com.dalvinia.ae:remote" differs
        // from the package name and gets false. An unreadable name (null) counts as the main
        // process.
        strategy.isUploadProcess = processName == null || processName == packageName
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {

            override fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): MutableMap<String, String> {
                val map = LinkedHashMap<String, String>()
                // Attaches the X5 kernel's crash details under the key x5crashInfo to every
                // report.
                val x5CrashInfo = WebView.getCrashExtraMessage(context)
                map["x5crashInfo"] = x5CrashInfo
                return map
            }

            override fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): ByteArray {
                // Returns fixed bytes, and falls back to an empty array if the encoding throws.
                return try {
                    "Extra data.".toByteArray(Charset.forName("UTF-8"))
                } catch (e: Exception) {
                    "".toByteArray()
                }
            }
        })
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy)

    }

    private fun initActivityLifecycleCallback() {
        // Only the start and stop callbacks do any work; the others are empty.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // Replaced on every start, so it tracks the most recently started activity.
                mCurrentActivity = WeakReference(activity)
                activityAmount++
                if (activityAmount == 1) {
                    // 说明从后台回到了前台
                    println("进入前台")
                    isBackgroundActivity = false
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // The identity check matters because B starts before A stops during a normal
                // switch; A's stop must not clear B's reference.
                if (mCurrentActivity?.get() === activity) {
                    mCurrentActivity?.clear()
                }
                activityAmount--
                if (activityAmount == 0) {
                    println("进入后台")
                    isBackgroundActivity = true
                    // Posted only on the transition to zero, not on every stop.
                    EventBus.getDefault().post(AppBackgroundEvent())
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun initMockAPI() {
        //Mock数据
        if (isMockAPI()) {
            // Mock responses load from mock.json only when the build flag IS_MOCK_API is set.
            RetrofitMock.init(this, "mock.json")
        }
    }

    fun isMockAPI(): Boolean {
        return BuildConfig.IS_MOCK_API
    }


    private fun isDebug(): Boolean {
        return BuildConfig.DEBUG
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims characters <= ' ', which includes NUL
     * padding. On any read error it prints the error and returns null, and the reader is closed in
     * finally either way.
     */
    private fun getProcessName(pID: Int): String? {
        var processName: String? = null
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pID/cmdline"))
            var processName = reader.readLine()

            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return processName
    }

    fun getAppVersion() {
        val token = KvManager.getString("bc_token", "")
        // Without a stored token no request is made.
        if (token.isEmpty()) {
            return
        }
        val appVersion = Helper.getAppVersion(this)
        // Asks for version info and compares the installed version with iterationNo; e.g.
        // installed 5 and iterationNo 7 posts the event, while 7 against 7 does not. Errors are
        // ignored.
        API.getInstance().apiService.getAppVersions(VersionInfoRequest("1"))
            .runAppRx(this,
                next = {
                    if (appVersion < it.iterationNo) {
                        // Sticky, so a subscriber that registers after the response still receives
                        // the event.
                        EventBus.getDefault()
                            .postSticky(AppVersionEvent(!(data(it.forceUpdateStatus))))
                    }
                }, error = {

                })
    }


    fun isFirstLaunch(): Boolean {
        val userInfo = UserDefaultsManager.userInfo
        val appVersion = Helper.getAppVersion(this)

        // An empty stored appVersion marks the first launch. In that case the version and both
        // timestamps are saved and true is returned.
        if (userInfo.appVersion.isEmpty()) {
            userInfo.appVersion = appVersion.toString()
            userInfo.firstOpenAPPTime = Helper.getTimeStamp().toInt()
            userInfo.lastOpenAppTime = Helper.getTimeStamp().toInt()
            UserDefaultsManager.saveInfo(userInfo)
            return true
        } else {
            userInfo.lastOpenAppTime = Helper.getTimeStamp().toInt()
        }
        return false
    }

    fun isOpenNetwork(): Boolean {
        val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23+ any active network counts as open; older versions also require the network
        // info to report isAvailable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connManager.activeNetwork != null
        } else {
            connManager.activeNetworkInfo != null && connManager.activeNetworkInfo!!.isAvailable
        }
    }
}
