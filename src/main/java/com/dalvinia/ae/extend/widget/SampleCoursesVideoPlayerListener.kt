/*
 * Gives the four player callbacks empty bodies, so subclasses override only the events they need.
 */
package com.dalvinia.ae.extend.widget

/**
 * CoursesVideoPlayer监听接口的空实现
 */
open class SampleCoursesVideoPlayerListener : CoursesVideoPlayer.CoursesVideoPlayerListener {
    override fun onProgressChanged(progress: Int) {
    }

    override fun onSeekComplete() {
    }

    override fun onStartTrackingTouch() {
    }

    override fun onStopTrackingTouch() {
    }
}
