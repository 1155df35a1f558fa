/*
 * Copies the two route extras into a CoursesScoreActivity when ARouter injects it.
 * semesterListData is parsed from a string extra by ARouter's SerializationService. selectIndex is
 * read as an int extra. Each field keeps its current value when its extra is missing or cannot be
 * parsed.
 */
package com.dalvinia.ae.controller.education

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.model.security.SemesterInfo

// ARouter looks this class up by name: "<activity class>$$ARouter$$Autowired"
@Suppress("ALL")
class `CoursesScoreActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`target`: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: CoursesScoreActivity = target as CoursesScoreActivity
    // If no serialization service is registered, or parsing yields null, the list keeps its
    // existing value.
    substitute.semesterListData = serializationService?.parseObject(substitute.intent.getStringExtra("semesterListData"),
        object : TypeWrapper<List<SemesterInfo>>() {}.type) ?: substitute.semesterListData
    // A missing service is only logged, and injection continues with the int field.
    if (null == serializationService) {
              Log.e("ARouter::", "You want automatic inject the field 'semesterListData' in class 'CoursesScoreActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    substitute.selectIndex = substitute.intent.getIntExtra("selectIndex", substitute.selectIndex)
  }
}
