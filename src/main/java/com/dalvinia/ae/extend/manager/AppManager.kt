/*
 * Keeps a stack of live activities in one shared instance, with the newest created activity on
 * top. Every access locks the stack object itself, so adds, removes and top reads from different
 * threads do not interleave.
 */
package com.dalvinia.ae.extend.manager

import android.app.Activity
import java.util.Stack

/**
 * 活动栈管理：BasicActivity adds itself in onCreate and removes itself in onDestroy, so the stack
 * follows the live screens and its top is the newest one.
 *
 * Reachable both as AppManager.instance and AppManager.getInstance(); the property is a static
 * field on the JVM (@JvmField), so it does not clash with the function.
 */
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    /** 最近创建且仍未销毁的 Activity */
    val topActivity: Activity?
        get() = synchronized(activityStack) {
            if (activityStack.isEmpty()) null else activityStack.peek()
        }

    fun addActivity(activity: Activity) {
        synchronized(activityStack) {
            // Removing first means an activity already in the stack moves to the top instead of
            // being listed twice.
            activityStack.remove(activity)
            activityStack.push(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        synchronized(activityStack) {
            // Removing an activity that is not in the stack changes nothing.
            activityStack.remove(activity)
        }
    }

    companion object {
        @JvmField
        val instance = AppManager()

        fun getInstance(): AppManager = instance
    }
}
