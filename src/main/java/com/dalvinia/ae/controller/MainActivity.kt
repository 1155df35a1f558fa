/*
 * Hosts the main screen: a bottom navigation bar bound to a Navigation controller, with tabs shown
 * or hidden according to the stored user info. onCreate first asks the server for the push switch
 * and saves it as bc_living_push_status. Push registration happens only when the switch is 1, and
 * its success callback uploads the device token. settingUI registers the activity with EventBus,
 * so user status changes re-toggle tabs 0 and 1 and a version event opens an update dialog;
 * onDestroy unregisters it.
 */
package com.dalvinia.ae.controller

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dalvinia.ae.App
import com.dalvinia.ae.Config
import com.dalvinia.ae.PushConfig
import com.dalvinia.ae.R
import com.dalvinia.ae.api.request.ReqPushToken
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityMainBinding
import com.dalvinia.ae.event.AppVersionEvent
import com.dalvinia.ae.event.UserStatusChangeEvent
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.widget.AppVersionTipsView
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.hepler.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/index")
class MainActivity : BasicActivity() {


    private var _binding: ActivityMainBinding? = null
    private lateinit var navController:NavController

    private val binding: ActivityMainBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested before the content view exists; its callback touches no views, only storage
        // and push setup.
        getPushSwitch()
        _binding = ActivityMainBinding.inflate(layoutInflater)
        val root: View = binding.root

        setContentView(root)
        settingUI()
    }
    private fun initPush() {
        XGPushConfig.enablePullUpOtherApp(App.getInstance(), true);
        PushConfig.setOtherPushInfo();
        // Registration is handed to ThreadUtils().startThread, and only onSuccess continues, by
        // uploading the token.
        ThreadUtils().startThread {
            XGPushManager.registerPush(applicationContext, object : XGIOperateCallback {
                override fun onSuccess(data: Any, flag: Int) {
                    setPushConfig()
                }
                override fun onFail(data: Any, errCode: Int, msg: String) {
                }
            })
        }
    }

    internal fun setPushConfig() {
        // Reads the token the push SDK holds after registration and sends it through setPushToken;
        // the response is not used.
        val token: String = XGPushConfig.getToken(App.getInstance())
        val data = ReqPushToken(token = token)
        API.getInstance().apiService.setPushToken(data).runRx(this, false, {
        })
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun settingUI() {
        //注册
        Helper.registerEvent(this)
        //设置tab的icon不着色，显示原图标颜色
        binding.navView.itemIconTintList = null
        navController = findNavController(R.id.nav_host_fragment_activity_main)
        binding.navView.setupWithNavController(navController)
        val userInfo = UserDefaultsManager.userInfo
        // Menu positions stay fixed when items are hidden, so indices 0, 1 and 2 keep referring to
        // the same tabs. Item 2 is shown only when data of operationConfig is 1.
        binding.navView.menu.getItem(2).isVisible = data(userInfo.schoolConfig?.operationConfig) == 1
        // Example: an empty roll number, or a cooperation whose data is false, hides tab 1 and
        // opens the pre-education destination. A set roll number with cooperation true hides tab 0
        // and opens the education destination.
        if(userInfo.studentPlanModel?.schoolRollNumber.isNullOrEmpty()|| !data(userInfo.cooperation)){
            //幼儿园
            binding.navView.menu.getItem(1).isVisible = false
            navController.navigate(R.id.navigation_pre_education)
        }else{
            //小学
            binding.navView.menu.getItem(0).isVisible = false
            navController.navigate(R.id.navigation_education)
        }
        // With a reselect listener set, reselecting the current tab runs only this empty block, so
        // it does not navigate again.
        binding.navView.setOnItemReselectedListener {

        }

        App.getInstance().getAppVersion()

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStatusChangeEvent) {
        // Unlike settingUI, this only flips visibility and does not navigate, so the current
        // destination is kept; item 2 is not re-evaluated.
        when {
            // On a status change the roll number and cooperation decide which of tabs 0 and 1 is visible.
            UserDefaultsManager.userInfo.studentPlanModel?.schoolRollNumber.isNullOrEmpty() || !data(UserDefaultsManager.userInfo.cooperation) -> {
                binding.navView.menu.getItem(0).isVisible = true
                binding.navView.menu.getItem(1).isVisible = false
            }
            else -> {
                binding.navView.menu.getItem(0).isVisible = false
                binding.navView.menu.getItem(1).isVisible = true
            }
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        Helper.unRegisterEvent(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Returning false without calling super skips the Activity's default back handling for
            // this key.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sticky, so an AppVersionEvent posted before settingUI registered the activity is still
     * delivered once registration happens. isShowCancel selects both the button label and the
     * third argument passed to DialogManager; both confirm handlers open Config.appDownUrl through
     * an ACTION_VIEW intent.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppVersionEvent) {
        if(!event.isShowCancel){
            DialogManager.showAppVersionTipsView(this,"立即更新",false, object : AppVersionTipsView.AppVersionTipsViewOnClick{
                override fun onConfirmClick() {
                    //apkUrl
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(data(Config.appDownUrl)))
                    this@MainActivity.startActivity(intent)
                }
            })
        }else{
            DialogManager.showAppVersionTipsView(this,"去更新",true, object : AppVersionTipsView.AppVersionTipsViewOnClick{
                override fun onConfirmClick() {
                    //apkUrl
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(data(Config.appDownUrl)))
                    this@MainActivity.startActivity(intent)
                }
            })

        }
    }
    private fun getPushSwitch() {        //直播推送开关
        API.getInstance().apiService.getPushStatus().runRx(this, false, {
            // The flag is saved before the push decision, so any value other than 1 stores false
            // and skips push registration.
            KvManager.save("bc_living_push_status", data(it) == 1)
            if (data(it) == 1) {
                initPush()
            }
        }, { }, {})
    }
}
