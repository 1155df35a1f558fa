/*
 * Shows a popup with four numbered tips about uploading a student photo. Key words in the first
 * three are colored through inline font tags, which are parsed into styled text before display.
 */
package com.dalvinia.ae.view.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import com.dalvinia.ae.R
import com.lxj.xpopup.core.BasePopupView

/*
 *    上传照片小贴士
 *
 */
class StudentTipView(context: Context):BasePopupView(context) {
    private val tip1="1、请在<font color=#FD6565>第1学期</font>内上传您的学期照片；"
    private val tip2="2、您的学期照片在第1学期内可再次<font color=#FD6565>修改</font>；"
    private val tip3="3、照片需为<font color=#FD6565>蓝底</font>、一寸、且大小2M以内；"
    private val tip4="4、照片为正面免冠照，人脸无遮挡、整体清晰；"


    override fun getInnerLayoutId(): Int {
        return R.layout.view_student_image_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_tip_1).text=getTip(tip1)
        findViewById<TextView>(R.id.tv_tip_2).text=getTip(tip2)
        findViewById<TextView>(R.id.tv_tip_3).text=getTip(tip3)
        // The fourth tip has no markup, so it is set as a plain string without parsing.
        findViewById<TextView>(R.id.tv_tip_4).text=tip4
    }

    private fun getTip(tip:String):Spanned {
        var result: Spanned
        // From API 24 the flags overload is used with FROM_HTML_OPTION_USE_CSS_COLORS; older
        // releases fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(tip, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        } else {
            result = Html.fromHtml(tip)
        }
        return result
    }
}
