/*
 * Fills StudyActivity.studyCoursesDataBean when ARouter.inject runs: the registered
 * SerializationService parses the intent's "studyCoursesDataBean" string extra into the bean.
 */
package com.dalvinia.ae.controller.education

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.viewModel.bean.StudyCoursesDataBean

class `StudyActivity$$ARouter$$Autowired` : ISyringe {
   private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		val service = ARouter.getInstance().navigation(SerializationService::class.java)
		serializationService = service
		val substitute = target as StudyActivity
		// With no SerializationService, the field keeps its default bean and only an error is
		// logged.
		if (service != null) {
			substitute.studyCoursesDataBean = service.parseObject(
				substitute.intent
					.getStringExtra("studyCoursesDataBean"), object : TypeWrapper<StudyCoursesDataBean>() {}.type)
		} else {
			Log.e("ARouter::", "You want automatic inject the field 'studyCoursesDataBean' in class 'StudyActivity' , then you should implement 'SerializationService' to support object auto inject!")
		}
	}
}
