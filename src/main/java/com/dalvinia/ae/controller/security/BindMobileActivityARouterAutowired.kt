/*
 * Fills BindMobileActivity.bindMobileInfo from the intent's "bindMobileInfo" string extra. It
 * looks up ARouter's SerializationService and parses the string into a BindMobileInfo; when no
 * such service is registered it logs an error and leaves the field unchanged.
 */
package com.dalvinia.ae.controller.security

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.viewModel.bean.BindMobileInfo

class `BindMobileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // The cast throws if inject is called with any other target type.
        val substitute = target as BindMobileActivity
        if (service != null) {
            // The anonymous TypeWrapper subclass carries the full BindMobileInfo type to
            // parseObject.
            substitute.bindMobileInfo = service.parseObject(substitute.intent.getStringExtra("bindMobileInfo"), object : TypeWrapper<BindMobileInfo>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'bindMobileInfo' in class 'BindMobileActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
