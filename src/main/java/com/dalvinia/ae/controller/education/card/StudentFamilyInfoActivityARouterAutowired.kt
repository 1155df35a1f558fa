/*
 * Copies the "type" and "id" extras of the launching intent into a StudentFamilyInfoActivity
 * during ARouter injection, and keeps the field's current value whenever an extra is absent.
 */
package com.dalvinia.ae.controller.education.card

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `StudentFamilyInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java) 
    val substitute: StudentFamilyInfoActivity = target as StudentFamilyInfoActivity
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type)
    // With no extras bundle, id keeps its current value, and getString's default covers a missing
    // key.
    substitute.id = if (substitute.getIntent().extras == null) substitute.id else substitute.getIntent().extras?.getString("id", substitute.id)!!
  }
}
