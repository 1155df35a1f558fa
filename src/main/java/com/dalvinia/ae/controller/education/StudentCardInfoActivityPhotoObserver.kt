/*
 * Photo-change callback that ignores the string it receives and posts a new UserPhotoEvent to the
 * default EventBus.
 */
package com.dalvinia.ae.controller.education

import com.dalvinia.ae.event.UserPhotoEvent
import org.greenrobot.eventbus.EventBus

/**
 * 照片更改监听事件
 */
internal object StudentCardInfoActivityPhotoObserver : (String) -> Unit {
    override fun invoke(it: String) {
        EventBus.getDefault().post(UserPhotoEvent())
    }
}
