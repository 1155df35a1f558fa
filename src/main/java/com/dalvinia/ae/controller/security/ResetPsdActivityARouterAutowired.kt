/*
 * Copies route extras into a ResetPsdActivity when ARouter injects it: the target is cast, then
 * "mobile" and "captcha" are read from its intent extras, and the current field values are kept
 * when extras are missing.
 */
package com.dalvinia.ae.controller.security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter through its class name to fill the @Autowired fields
class `ResetPsdActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a ResetPsdActivity, including null, makes this cast throw.
    val substitute = target as ResetPsdActivity
    // The default argument covers a missing key and the elvis covers a null bundle, so with no
    // extras mobile stays "".
    substitute.mobile = substitute.intent.extras?.getString("mobile", substitute.mobile) ?: substitute.mobile
    substitute.captcha = substitute.intent.extras?.getString("captcha", substitute.captcha) ?: substitute.captcha
  }
}
