/*
 * Copies the four route parameters from the launching intent's extras into LivingActivity's
 * fields. LivingActivity.onCreate triggers it through ARouter's inject. A field keeps its current
 * value when the extras bundle is absent, the key is missing or the stored string is null.
 */
package com.dalvinia.ae.controller.education

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LivingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if any other target is passed.
        val substitute = target as LivingActivity
        // getString returns the default for a missing key or null value, and the Elvis operator
        // covers a null extras bundle.
        substitute.livingUrl = substitute.intent.extras?.getString(
                "livingUrl", substitute.livingUrl) ?: substitute.livingUrl
        substitute.cover = substitute.intent.extras?.getString(
                "cover", substitute.cover) ?: substitute.cover
        substitute.recordId = substitute.intent.extras?.getString(
                "recordId", substitute.recordId) ?: substitute.recordId
        substitute.livingRoomId = substitute.intent.extras?.getString(
                "livingRoomId", substitute.livingRoomId) ?: substitute.livingRoomId
    }
}
