/*
 * A text view subclass that can hold one optional CoursesVideoPlayerListener, whose four callbacks
 * cover progress changes, seek completion, and the start and end of touch tracking.
 */
package com.dalvinia.ae.extend.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CoursesVideoPlayer : AppCompatTextView {
    private var coursesVideoPlayerListener :CoursesVideoPlayerListener? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    fun setCoursesVideoPlayerListener(coursesVideoPlayerListener: CoursesVideoPlayerListener?) {
        this.coursesVideoPlayerListener = coursesVideoPlayerListener
    }

    public interface CoursesVideoPlayerListener {
        fun onProgressChanged(progress: Int)

        fun onSeekComplete()

        fun onStartTrackingTouch()

        fun onStopTrackingTouch()
    }


}
