/*
 * Copies the launching intent's "type" and "id" extras into a `StudentResumeInfoActivity`, keeping
 * each current field value when its extra is missing.
 */
package com.dalvinia.ae.controller.education.card

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StudentResumeInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if `target` is any other class.
    val substitute: StudentResumeInfoActivity = target as StudentResumeInfoActivity
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type)
    // Falls back to the existing `id` when the intent has no extras bundle at all.
    substitute.id = substitute.getIntent().getExtras()?.getString("id", substitute.id) ?: substitute.id
  }
}
