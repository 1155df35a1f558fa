/*
 * Implements ARouter's injection for VideoActivity. Every inject call fetches the
 * SerializationService and parses the "studyCoursesVideoDataBean" string extra into the field of
 * the same name. The TypeWrapper subclass carries the StudyCoursesVideoDataBean type to the
 * parser. When no service is registered, the field keeps its default value and an error is logged
 * instead.
 */
package com.dalvinia.ae.controller.common

import android.util.Log
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.viewModel.bean.StudyCoursesVideoDataBean

@Keep
public class `VideoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`target`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VideoActivity
    serializationService?.let {
      substitute.studyCoursesVideoDataBean = it.parseObject(substitute.intent.getStringExtra("studyCoursesVideoDataBean"), object : TypeWrapper<StudyCoursesVideoDataBean>() {}.getType())
    } ?: let {
      Log.e("ARouter::", "You want automatic inject the field 'studyCoursesVideoDataBean' in class 'VideoActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    
  }
}
