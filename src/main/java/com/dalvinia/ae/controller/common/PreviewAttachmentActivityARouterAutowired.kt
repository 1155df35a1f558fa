/*
 * Implements ARouter's injection for PreviewAttachmentActivity. Each inject call looks up the
 * registered SerializationService and parses the "resourceData" string extra into resourceInfo.
 * The TypeWrapper subclass carries the StudyCoursewareDataBean type to the parser. If no service
 * is registered, the field keeps its default and an error is logged.
 */
package com.dalvinia.ae.controller.common

import android.util.Log
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.viewModel.bean.StudyCoursewareDataBean

@Keep
public class `PreviewAttachmentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`target`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PreviewAttachmentActivity
    serializationService?.let {
      substitute.resourceInfo = it.parseObject(substitute.intent.getStringExtra("resourceData"), object : TypeWrapper<StudyCoursewareDataBean>() {}.getType())
    } ?: let {
      Log.e("ARouter::", "You want automatic inject the field 'resourceInfo' in class 'PreviewAttachmentActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    
  }
}
