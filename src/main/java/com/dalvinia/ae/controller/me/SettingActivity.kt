/*
 * Settings screen that shows the app version and cache size and opens other screens by route path.
 * onCreate inflates the view binding and then calls settingUI, which wires every click handler and
 * fills the labels. Logout and cache clearing both first show a confirmation dialog. Cache
 * clearing then asks for storage permissions and clears only once they are granted. The binding
 * lives from onCreate to onDestroy, so handlers that use it are meant to fire only within that
 * span.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.dalvinia.ae.Config
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivitySettingBinding
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.utils.FileSizeUtil
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.viewModel.bean.WebViewBean
import com.haoge.easyandroid.easy.EasyPermissions

@Route(path = "/me/setting")
class SettingActivity : BasicActivity() {

    /**
     * Backing field for the view binding; it is set in onCreate and nulled in onDestroy, and the
     * binding getter throws if it is read outside that window.
     */
    private var _binding: ActivitySettingBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and settingUI, because both read binding.
        _binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    @SuppressLint("SetTextI18n")
    override fun settingUI() {
        binding.toolbarTitle.text = "设置"
        binding.backBtn.singleClick { finish() }
        // With a package version of "2.3.1" the label reads "V 2.3.1"; a failed lookup shows "V
        // 1.0.0" instead.
        binding.tvVersion.text = String.format("V %s", getVersionName(this))
        binding.editPwdView.singleClick {
            Helper.route("/me/edit_pwd")
        }
        // 第三方SDK
        binding.tvThirdSdk.singleClick {
            // Both web-view rows send a WebViewBean under the key "webViewBean" to the same route
            // and differ only in URL and title.
            val webViewBean = WebViewBean(
                Config.getThirdProtocolUrl(),
                "第三方信息共享清单"
            )
            Helper.routeWithObject("/common/web_view", "webViewBean", webViewBean)
        }

        // 个人信息
        binding.tvPersonalInformation.singleClick {
            val webViewBean = WebViewBean(
                Config.getPersonalInfoUrl(),
                "个人信息明示清单"
            )
            Helper.routeWithObject("/common/web_view", "webViewBean", webViewBean)
        }

        binding.aboutView.singleClick {
            Helper.route("/me/about")
        }

        binding.thirdAccountView.singleClick {
            Helper.route("/me/third_account")
        }

        binding.thirdAccountView.singleClick {
            Helper.route("/me/third_account")
        }

        binding.logoutBtn.singleClick {
            DialogManager.showTipsView(this, "是否确认退出", "确认", object : ConfirmView.ConfirmViewOnClick {
                override fun onConfirmClick() {
                    // Ends the session, opens the login screen, then closes settings, so the user
                    // lands on login.
                    UserDefaultsManager.clearUserInfo()
                    Helper.route("/security/login")
                    finish()
                }
            })
        }

        // Confirming only starts the permission request; the cache is cleared inside the callback
        // in getPermissions.
        binding.cacheSizeBgView.singleClick {
            DialogManager.showTipsView(this, "是否清除缓存", "确认", object : ConfirmView.ConfirmViewOnClick {
                override fun onConfirmClick() {
                    getPermissions()
                }
            })
        }

        // 注销账号：点击后无操作
        binding.rlLogout.singleClick {
        }

        //推送设置
        binding.rlPush.singleClick {
            Helper.route("/me/pushSetting")
        }

        // The size is read once here and is not measured again; after a successful clear the label
        // is overwritten with a fixed value.
        val size = FileSizeUtil.getTotalCacheSize()
        binding.cacheSizeTv.text = size
    }

    //app版本号
    private fun getVersionName(context: Context): String? {
        val packageManager: PackageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // A missing package leaves packageInfo null, and a null versionName also falls back to
        // "1.0.0".
        return packageInfo?.versionName ?: "1.0.0"
    }

    //获取文件读取和存储权限，获得后清除缓存
    @SuppressLint("CheckResult")
    fun getPermissions() {
        // Read and write storage permissions are requested together, and the callback gets one
        // boolean for the pair.
        EasyPermissions.create(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback {
                if (it) {
                    FileSizeUtil.clearAllCache()
                    ToastManager.showSuccess("清除成功")
                    // The label is set directly to "0K" rather than measuring the cache again.
                    binding.cacheSizeTv.text = "0K"
                } else
                    ToastManager.showError("没有权限操作,请前往设置页将其打开")
            }.request(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed activity's views are no longer held.
        _binding = null
    }
}
