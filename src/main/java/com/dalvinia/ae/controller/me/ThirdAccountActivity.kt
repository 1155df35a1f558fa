/*
 * Manages linking a WeChat account to the user and shows the matching bind or unbind state. The
 * isBindWechat flag in UserDefaultsManager's saved user info sets the initial layout and decides
 * what a tap on the WeChat row does. An unbound user starts a WeChat auth request. The result
 * comes back as a WechatAuthEvent over EventBus and is sent to the bind endpoint. A bound user is
 * asked to confirm, then the unbind endpoint is called. After each successful call, the screen
 * switches layout and writes the new flag back to saved user info, so later taps follow the right
 * branch.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import com.dalvinia.ae.UserIsBindWechat
import com.dalvinia.ae.api.request.BindWechatRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityThirdAccountBinding
import com.dalvinia.ae.event.WechatAuthEvent
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.manager.WXApiManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.ConfirmView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/me/third_account")
class ThirdAccountActivity : BasicActivity() {
    private var _binding: ActivityThirdAccountBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityThirdAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingUI()
    }


    override fun settingUI() {
        // The registration check lets settingUI run more than once without EventBus rejecting a
        // duplicate subscriber; the activity must be registered before the auth result arrives or
        // onMessageEvent never fires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.toolbarView.toolbarTitle.text = "账号绑定"
        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        binding.wechatBgView.singleClick {
            bindWechat()
        }
        // On confirm, this dialog only closes the screen; no network call is made here.
        binding.qqBgView.singleClick {
            DialogManager.showTipsView(
                this,
                tips = "是否解绑此QQ",
                oKTitle = "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {
                        finish()
                    }
                }
            )
        }

        // The layout starts from the cached flag, not from a server query, so it is only as
        // current as the last saveInfo.
        val bindWechatType = UserDefaultsManager.getUserInfo().isBindWechat

        if (bindWechatType == UserIsBindWechat.No.type) {
            showBindWechatType()
        } else {
            showUnBindWechatType()
        }


    }

    fun bindWechat() {
        // Reads the flag fresh on each tap, so the updates saved in unBindWechat and
        // onMessageEvent change which branch the next tap takes.
        if (UserDefaultsManager.getUserInfo().isBindWechat == UserIsBindWechat.No.type) {
            WXApiManager.sendAuthRequest(this)
        } else {
            DialogManager.showTipsView(
                this,
                tips = "是否解绑此微信",
                oKTitle = "确认",
                object : ConfirmView.ConfirmViewOnClick {
                    override fun onConfirmClick() {
                        unBindWechat()
                    }
                }
            )

        }
    }

    private fun unBindWechat() {
        // The lambda runs only on a successful response; it receives the server's message, which
        // is shown as the toast.
        API.instance.apiService.unBindWechat().runRx(this, {
            ToastManager.showSuccess(it)
            showBindWechatType()
            // Updates the cached user info so settingUI and bindWechat see the unbound state from
            // now on.
            val userInfo = UserDefaultsManager.getUserInfo()
            userInfo.isBindWechat = UserIsBindWechat.No.type
            UserDefaultsManager.saveInfo(userInfo)

        })
    }

    private fun showBindWechatType() {
        binding.wechatTitleTv.text = "绑定微信"
        binding.wechatArrowIv.visibility = View.VISIBLE
        binding.wechatValueTv.visibility = View.GONE
    }

    private fun showUnBindWechatType() {
        binding.wechatTitleTv.text = "解绑微信"
        binding.wechatArrowIv.visibility = View.GONE
        binding.wechatValueTv.visibility = View.VISIBLE
        // The safe call leaves the text null when studentPlanModel is absent.
        binding.wechatValueTv.text = UserDefaultsManager.getUserInfo().studentPlanModel?.name


    }


    /**
     * Runs on the main thread, so the success callback can update views directly; it handles every
     * WechatAuthEvent posted while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    fun onMessageEvent(event: WechatAuthEvent) {
        val code = event.resp.code
        val state = event.resp.state

        // The request is built from the auth response's code plus the code and state joined as one
        // string.
        API.instance.apiService.bindWechat(BindWechatRequest(code, code + state)).runRx(
            this,
            {
                ToastManager.showSuccess(it)
                showUnBindWechatType()
                val userInfo = UserDefaultsManager.getUserInfo()
                userInfo.isBindWechat = UserIsBindWechat.Yes.type
                UserDefaultsManager.saveInfo(userInfo)

            })

    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Unregisters so EventBus no longer holds this destroyed activity or sends events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
