/*
 * Fills OrderDetailActivity.orderInfo from the intent's "orderInfo" string extra, which it
 * deserialises with the SerializationService registered with ARouter.
 */
package com.dalvinia.ae.controller.me

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.viewModel.bean.OrderBean

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private  var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        // The service is looked up again on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: OrderDetailActivity = `object` as OrderDetailActivity

        // Copied to a local val because the property is a mutable var, so the null check can
        // smart-cast it.
        val service = serializationService
        if (null != service) {
            // TypeWrapper captures OrderBean as the target Type that parseObject deserialises
            // into.
            target.orderInfo = service
                .parseObject<OrderBean>(
                    target.intent.getStringExtra("orderInfo"),
                    object : TypeWrapper<OrderBean>() {}
                        .getType()
                )
        } else {
            // Without a service, orderInfo keeps its OrderBean() default.
            Log.e("ARouter::",
                "You want automatic inject the field 'orderInfo' in class 'OrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }


}
