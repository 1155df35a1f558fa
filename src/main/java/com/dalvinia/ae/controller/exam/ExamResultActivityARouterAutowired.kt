/*
 * Fills an ExamResultActivity's isCheckExam and examScore fields from the intent extras with the
 * same keys.
 */
package com.dalvinia.ae.controller.exam

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *
 * @Description: ARoute自动依赖注入类
 */
class `ExamResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService:SerializationService? = null

  override fun inject(target : Any) {
    serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService::class.java)
    // The cast throws for any target that is not an ExamResultActivity.
    val substitute : ExamResultActivity = target as com.dalvinia.ae.controller.exam.ExamResultActivity
    // Each read passes the field's current value as the default, so a missing extra leaves that
    // field unchanged.
    substitute.isCheckExam = substitute.getIntent().getBooleanExtra("isCheckExam", substitute.isCheckExam)
    substitute.examScore = substitute.getIntent().getIntExtra("examScore", substitute.examScore)
  }
}
