/*
 * When ARouter injects AppVersionDetailActivity, copies the "id" string extra from the launching
 * intent into the activity's id.
 */
package com.dalvinia.ae.controller.me

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppVersionDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(obj: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = obj as AppVersionDetailActivity
    // Keeps the current id when the intent has no extras or no string under "id".
    activity.id = activity.intent.extras?.getString("id", activity.id) ?: activity.id

  }
}
