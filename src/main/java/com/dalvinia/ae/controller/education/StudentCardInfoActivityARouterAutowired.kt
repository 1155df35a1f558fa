/*
 * Copies the studentCardInfo parcelable extra from the activity's launching intent into
 * StudentCardInfoActivity when inject receives that activity, after first looking up ARouter's
 * SerializationService.
 */
package com.dalvinia.ae.controller.education

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.model.education.StudentCardTopInfoModel

class `StudentCardInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any object other than a
        // StudentCardInfoActivity.
        val substitute = target as StudentCardInfoActivity
        // A missing key makes getParcelableExtra return null, so studentCardInfo is then null.
        substitute.studentCardInfo =
            substitute.intent.getParcelableExtra<StudentCardTopInfoModel>("studentCardInfo")
    }
}
