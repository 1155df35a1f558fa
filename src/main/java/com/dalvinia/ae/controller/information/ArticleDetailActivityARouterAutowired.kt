/*
 * Sets ArticleDetailActivity.id from the launching intent's "id" string extra. The current value
 * of id is kept both when the extra is absent and when the intent carries no extras at all.
 */
package com.dalvinia.ae.controller.information

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ArticleDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ArticleDetailActivity
        val extras = target.intent.extras
        target.id = extras?.getString("id", target.id) ?: target.id
    }
}
