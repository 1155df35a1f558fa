/*
 * Implements ARouter's injection for WebViewActivity. Each inject call fetches the
 * SerializationService and parses the "webViewBean" string extra into webViewBean. The TypeWrapper
 * subclass supplies the WebViewBean type. When no service is registered, the field keeps its
 * default and an error is logged.
 */
package com.dalvinia.ae.controller.common

import android.util.Log
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.viewModel.bean.WebViewBean

@Keep
public class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`target`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WebViewActivity
    serializationService?.let {
      substitute.webViewBean = it.parseObject(substitute.intent.getStringExtra("webViewBean"), object : TypeWrapper<WebViewBean>() {}.getType())
    } ?: let {
      Log.e("ARouter::", "You want automatic inject the field 'webViewBean' in class 'WebViewActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    
  }
}
