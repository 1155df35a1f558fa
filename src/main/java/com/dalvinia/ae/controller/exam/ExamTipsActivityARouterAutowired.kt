/*
 * Fills ExamTipsActivity.examTipsData from the launching intent: the string extra "examTipsData"
 * is parsed as JSON into an ExamTipsData by the router's SerializationService. When no such
 * service is registered, only an error is logged and the field keeps its default value.
 */
package com.dalvinia.ae.controller.exam

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.viewModel.bean.ExamTipsData

class `ExamTipsActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // Throws ClassCastException if called with any other object.
        val target = `object` as ExamTipsActivity
        if (service != null) {
            target.examTipsData = service.parseObject(
            target.intent.getStringExtra("examTipsData"),
            object : TypeWrapper<ExamTipsData>() {}.type)
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'examTipsData' in class 'ExamTipsActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
