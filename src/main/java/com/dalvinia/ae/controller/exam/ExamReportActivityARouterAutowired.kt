/*
 * Copies the launching intent's checkQuestionData extra into the matching field of the
 * ExamReportActivity passed to inject.
 */
package com.dalvinia.ae.controller.exam

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *
 * @Description: ARoute自动依赖注入类
 */
class `ExamReportActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService:SerializationService? = null

  override fun inject(target : Any) {
    serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService::class.java)
    // The cast throws for any target that is not an ExamReportActivity.
    val substitute : ExamReportActivity = target as com.dalvinia.ae.controller.exam.ExamReportActivity
    // The field keeps its current value when the intent has no extras, or when the key is missing
    // because getString returns the given default.
    substitute.checkQuestionData = if (substitute.getIntent().getExtras() == null) substitute.checkQuestionData else substitute.getIntent().getExtras()!!.getString("checkQuestionData", substitute.checkQuestionData)
  }
}
