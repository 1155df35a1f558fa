/*
 * Injection for PayResultActivity: ARouter passes the activity in and it is cast directly, so any
 * other target throws ClassCastException.
 */
package com.dalvinia.ae.controller.common

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills payResultType on PayResultActivity from the "payResultType" int extra; without it the
 * field keeps its default.
 */
class `PayResultActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(`target`: Any) {
    val substitute = target as PayResultActivity
    substitute.payResultType = substitute.intent.getIntExtra("payResultType", substitute.payResultType)
  }
}
