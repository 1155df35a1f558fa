/*
 * Copies the launching intent's extras into RecordActivity's @Autowired fields, run through the
 * inject call in settingUI.
 */
package com.dalvinia.ae.controller.education

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.model.education.LivePlaybackAppVo

class `RecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as RecordActivity
        // The list is read from the "recordList" extra.
        target.recordList = `object`.getIntent().getParcelableArrayListExtra<LivePlaybackAppVo>("recordList") as ( java.util.ArrayList<LivePlaybackAppVo?> )
        // If there are no extras or the key is missing, the field keeps its current value, which
        // is empty by default.
        target.recordId = `object`.getIntent().getExtras()?.getString("recordId",
                target.recordId) ?: target.recordId
        target.livingRoomId = `object`.getIntent().getExtras()?.getString("livingRoomId",
                target.livingRoomId) ?: target.livingRoomId
    }
}
