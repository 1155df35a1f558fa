/*
 * Injects CheckOutActivity's createOrderModel from a string extra. It looks up ARouter's
 * SerializationService and asks it to parse that string into a CreateOrderModel.
 */
package com.dalvinia.ae.controller.common

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.model.me.CreateOrderModel

/**
 * Fills createOrderModel on CheckOutActivity from the "createOrderModel" intent extra, which holds
 * the server's order in serialized string form.
 */
class `CheckOutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`target`: Any) {
    // The service is fetched again on every inject call, and the field is overwritten each time.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CheckOutActivity
    // Without a SerializationService the default empty order stays and only an error is logged.
    serializationService?.let {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so parseObject
      // receives CreateOrderModel's Type. When the extra is absent, getStringExtra hands
      // parseObject a null string.
      substitute.createOrderModel = it.parseObject(substitute.intent.getStringExtra("createOrderModel"), object : TypeWrapper<CreateOrderModel>() {}.getType())
    } ?: let {
      Log.e("ARouter::", "You want automatic inject the field 'createOrderModel' in class 'CheckOutActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
