/*
 * Gathers app-wide helpers in one object that holds no mutable state: camera and gallery image
 * picking through PictureSelector, HTML-to-Spanned conversion, keyboard control, null and zero
 * checks, a lookup in Constant.familyRelation, a student-status check, a file-extension test and a
 * network check. The four picker methods follow one path: build a PictureSelector request, launch
 * it, then hand the first result's path to a Kotlin callback. Cancelling leaves the callback
 * uncalled. The extension members are declared inside the object, so callers need CommHelper in
 * scope or must use the plain-argument wrappers further down.
 */
package com.dalvinia.ae.hepler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.dalvinia.ae.Constant
import com.dalvinia.ae.hepler.engine.GlideEngine
import com.dalvinia.ae.hepler.engine.ImageCompressEngine
import com.dalvinia.ae.hepler.engine.ImageFileCropEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalvinia.ae.view_type.RollStatus
import java.util.Calendar
import java.util.Locale

/**
 * Because this is an object, every member is reached as CommHelper.x from Java, and the extension
 * functions only resolve inside a with(CommHelper) block or through an import of the member.
 */
object CommHelper {

    /** 客服电话（占位：真实号码不在源码中） */
    const val customerPhone = "400-000-0000"

    /**
     * Takes a photo, compresses it and runs it through the crop engine, so the callback receives
     * the cropped file path rather than the original capture.
     */
    fun openCamera(context: Context, onResult: (String?) -> Unit) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageCompressEngine())
            .setCropEngine(ImageFileCropEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // Only the first item is read; cutPath is the crop engine's output, so it may
                    // be null if no crop path was produced.
                    onResult.invoke(result[0]?.cutPath)
                }

                // Left empty, so a cancelled capture never invokes onResult and callers must not
                // wait on it.
                override fun onCancel() {
                }

            })
    }

    /**
     * Same capture flow as openCamera, but without cropping, so the callback receives the
     * compressed capture path.
     */
    fun openCameraNoCrop(context: Context, onResult: (String?) -> Unit) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // From Android Q on, the stored path is treated as a Uri string and resolved
                    // to a file path by UriToPathUtils; older versions use the path as stored.
                    val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        UriToPathUtils.getRealPathFromUri(
                            context, Uri.parse(
                                result[0]?.path
                            )
                        )
                    } else {
                        result[0]?.path
                    }
                    // Unlike the cropping variants, a null path reaches the callback as an empty
                    // string rather than null.
                    onResult.invoke(path ?: "")
                }

                override fun onCancel() {
                }

            })
    }

    //单选
    fun openSelectSingleGallery(context: Context, onResult: (String?) -> Unit) {
        // Single-image gallery pick with the in-picker camera hidden; GIF, WebP and BMP files are
        // excluded, and the result is cropped before cutPath is returned.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .setCompressEngine(ImageCompressEngine())//图片压缩
            .setImageEngine(GlideEngine.createGlideEngine()) //设置加载引擎 这里设置的是Glide加载引擎
            .isGif(false)//是否显示 gif 图片
            .isWebp(false)
            .isBmp(false)
            .setFilterMinFileSize(10)//组件将过滤掉此单位值以下的图片
            .setCropEngine(ImageFileCropEngine())//裁剪
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    onResult.invoke(result[0]?.cutPath)
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * Same gallery settings as openSelectSingleGallery minus the crop engine, so the path comes
     * from the picked file itself.
     */
    fun openSelectSingleGalleryNoCrop(context: Context, onResult: (String?) -> Unit) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .setCompressEngine(ImageCompressEngine())//图片压缩
            .setImageEngine(GlideEngine.createGlideEngine()) //设置加载引擎 这里设置的是Glide加载引擎
            .isGif(false)//是否显示 gif 图片
            .isWebp(false)
            .isBmp(false)
            .setFilterMinFileSize(10)//组件将过滤掉此单位值以下的图片
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {

                    // Mirrors the version split in openCameraNoCrop: the Uri-to-path conversion
                    // applies only on Q and later.
                    val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        UriToPathUtils.getRealPathFromUri(
                            context, Uri.parse(
                                result[0]?.path
                            )
                        )
                    } else {
                        result[0]?.path
                    }
                    onResult.invoke(path ?: "")
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * The return statements inside run exit htmlText itself, so exactly one of the two fromHtml
     * calls produces the result.
     */
    fun htmlText(tip: String): Spanned = run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The two-argument form exists from API 24; the CSS-colors flag lets color values in
            // style attributes be applied to the text.
            return Html.fromHtml(tip, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        }
        return Html.fromHtml(tip)
    }

    /**
     * 括展EditText文字变化的监听器
     */
    fun EditText.addTextChangedListener(
        after: (Editable?) -> Unit = {},
        before: (CharSequence?, start: Int, count: Int, after: Int) -> Unit = { c, start, count, after -> },
        changed: (CharSequence?, start: Int, before: Int, count: Int) -> Unit = { c, start, before, count -> }
    ) {
        // This resolves to the platform member taking a TextWatcher, not to this extension,
        // because member functions win over extensions with a matching signature.
        this.addTextChangedListener(object : TextWatcher {
            // Each TextWatcher callback forwards its arguments unchanged to the matching lambda;
            // unset lambdas default to no-ops.
            override fun afterTextChanged(s: Editable?) = after(s)
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = before(s, start, count, after)

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = changed(s, start, before, count)
        })
    }

    /**
     * Null and "" count as empty; whitespace-only strings count as not empty.
     */
    fun	String?.isNotEmpty():Boolean { return this != null && this.length != 0}
    /**
     * For Long, zero is treated the same as null, so 0L counts as empty here and in isNullOrEmpty
     * below.
     */
    fun Long?.isNotEmpty():Boolean { return this != null && this != 0L}
    fun Long?.isNullOrEmpty():Boolean { return this == null || this == 0L}
    /**
     * For Int, only null counts as empty; 0 returns true, which differs from the Long version.
     */
    fun	Int?.isNotEmpty():Boolean { return this != null }

    // The same checks for callers that pass the value instead of calling on it.
    @JvmName("isNotEmptyValue")
    fun isNotEmpty(value: String?): Boolean = value.isNotEmpty()
    /**
     * All three overloads share one JVM name, which works because their parameter types give each
     * a distinct JVM signature.
     */
    @JvmName("isNotEmptyValue")
    fun isNotEmpty(value: Long?): Boolean = value.isNotEmpty()
    @JvmName("isNotEmptyValue")
    fun isNotEmpty(value: Int?): Boolean = value.isNotEmpty()
    /**
     * Returns the exact opposite of isNotEmpty(Long?) for every input, including 0L.
     */
    @JvmName("isNullOrEmptyValue")
    fun isNullOrEmpty(value: Long?): Boolean = value.isNullOrEmpty()
    // The view passed in instead of called on, as with hideKeyboard below.
    @JvmName("hideKeyboardOf")
    fun hideKeyboard(view: View): Boolean = view.hideKeyboard()



    /**
     * 返回数值大于起始值，且小于终点值
     */
    private fun compare(number: Int, start: Int, end: Int) = number in start + 1..end - 1


    /**
     * 学生状态是否异常
     */

    fun isStudentAbnormal(status: Int): Boolean =
        status == RollStatus.ACADEMIC_DISMISSAL.value ||
                status == RollStatus.QUIT_SCHOOL.value ||
                status == RollStatus.DROPOUT.value

    /** 格式化和学生亲属关系名
     * [value] 关键码 从1开始 比1小 比[Constant.familyRelation].size大 默认返回索引为0
     */
    fun getFamilyRelation(value: Int): String =
        Constant.familyRelation.run {
            // The bounds 0 and size + 1 are exclusive, so values 1 through size are accepted; for
            // a list of 5, value 3 returns this[2], while 0 or 6 fall back to this[0].
            if (compare(
                    value,
                    0,
                    this.size + 1
                )
            )
                // The key is 1-based, hence the minus one when indexing.
                this[value - 1]
            else
                this[0]
        }

    /** 得到距离当前日期的具体年月 */
    fun getRangeCalendar(range: Int, month: Int = 12): Calendar =
        Calendar.getInstance().apply {
            set(Calendar.getInstance().get(Calendar.YEAR) - range, month - 1, 1)
        }
    /** 得到距离具体某一日期的具体年月 */
    fun getRangeCalendar(calendar: Calendar, range: Int, month: Int = 12): Calendar =
        Calendar.getInstance().apply {
            set(calendar.get(Calendar.YEAR) - range, month - 1, 1)
        }

    /** 显示键盘
     * return 是否弹出[show keyboard](同InputMethodManager.showSoftInput)
     */
    fun View.showKeyboard(): Boolean {
        // Any view works here; its context is used only to reach the system input service.
        val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because showSoftInput acts on the focused view; without focus
        // the call can return false and no keyboard appears.
        this.requestFocus()
        // Flags of 0 mean an ordinary show request, and the returned Boolean is passed straight
        // back to the caller.
        return inputManager.showSoftInput(this, 0)
    }

    /** 隐藏键盘
     * return 是否需要隐藏[hide keyboard](同InputMethodManager.hideSoftInputFromWindow)
     */
    fun View.hideKeyboard(): Boolean {
        val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding works by window token, so any view attached to the window that owns the keyboard
        // can close it, not only the focused input.
        return inputManager.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /** 切换键盘显示状态 */
    fun View.toggleKeyboard() {
        val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view is used only to get a context; SHOW_FORCED keeps a keyboard shown this way open
        // until it is toggled or hidden explicitly.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }


    /** 是否为非图片文件 */
    fun isNonImagePath(picturePath:String):Boolean = let{
        // True only when the lowercased path does not end with one
        // of the listed extensions, and false for an empty path. The check is a plain suffix
        // match, so "xpng" counts as ending in "png".
        if (TextUtils.isEmpty(picturePath)) false else (!(picturePath.lowercase(Locale.getDefault()).run {
            // Lowercasing first makes "PHOTO.JPG" match "jpg"; a name with no extension, such as
            // "readme", counts as a non-image path.
            listOf(
             "png","jpg","bmp","dib","jpeg","jfif","jpe","tif","tiff","gif","swf","svg"
        ).any{this.endsWith(it)} })
    ) }

    /**
     * 检查网络状态
     */
    fun isNetConnected(context: Context?): Boolean {
        // Starts false, so a null context or a missing network both return false.
        var isConnected = false
        if (context != null) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, such as in airplane
            // mode, so that case also stays false.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // isAvailable is checked rather than isConnected, so a network reported as available
            // but not yet connected still counts as true.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                isConnected = true
            }
        }
        return isConnected
    }
}
