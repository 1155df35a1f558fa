/*
 * Copies the examModel int and the questionData string extras onto QuestionActivity's fields when
 * ARouter injects it.
 */
package com.dalvinia.ae.controller.exam

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *
 * @Description: ARoute自动依赖注入类
 */
class `QuestionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as QuestionActivity
    // Absent extras keep the field's current value.
    substitute.examModel = substitute.intent.getIntExtra("examModel", substitute.examModel)
    // getString with a default returns that default when the key is missing; the outer elvis
    // covers an intent that has no extras bundle at all.
    substitute.questionData = substitute.intent.extras?.getString("questionData", substitute.questionData) ?: substitute.questionData
  }
}
