/*
 * Small helpers shared across screens. The route calls build an ARouter postcard for a path, add
 * at most two extras and navigate. EventBus registration and unregistration do nothing when they
 * would be repeated. getCndUrl turns server paths into loadable URLs, and showRichTextOne renders
 * HTML into a TextView. It fills image placeholders as Glide delivers bitmaps and ignores bitmaps
 * meant for html the view no longer shows.
 */
package com.dalvinia.ae.extend.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.WeakHashMap
import org.greenrobot.eventbus.EventBus

/**
 * 通用工具：路由跳转、EventBus 注册、时间戳、版本号、CDN 地址和富文本显示。
 *
 * Every route goes through ARouter; object extras use withObject, which needs the app's
 * SerializationService.
 */
object Helper {

    /** Relative resource paths from the server are served from this host. */
    private const val CDN_HOST = "https://cdn.service.example/"

    fun route(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    fun routeWithObject(path: String, key: String, obj: Any?) {
        // The object is turned into JSON by the registered SerializationService, so obj must be
        // something Gson can write.
        ARouter.getInstance().build(path).withObject(key, obj).navigation()
    }

    fun routeWithInt(path: String, key: String, value: Int) {
        ARouter.getInstance().build(path).withInt(key, value).navigation()
    }

    fun routeWithString(path: String, key: String, value: String?) {
        ARouter.getInstance().build(path).withString(key, value).navigation()
    }

    fun routeWithIntAndString(
        path: String,
        intKey: String,
        intValue: Int,
        stringKey: String,
        stringValue: String?
    ) {
        ARouter.getInstance().build(path)
            .withInt(intKey, intValue)
            .withString(stringKey, stringValue)
            .navigation()
    }

    /**
     * Registers once: a second call for a subscriber that is already registered does nothing
     * (EventBus itself would throw).
     */
    fun registerEvent(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber)
        }
    }

    fun unRegisterEvent(subscriber: Any) {
        val bus = EventBus.getDefault()
        // Checking first makes unregistering an object that was never registered a no-op.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
        }
    }

    /** 当前时间戳，单位秒 */
    fun getTimeStamp(): Long = System.currentTimeMillis() / 1000

    /** 当前时间戳，单位毫秒 */
    fun getTimeStampMilli(): Long = System.currentTimeMillis()

    /**
     * The installed versionCode, compared with the server's iterationNo; 0 when the package
     * cannot be read.
     */
    fun getAppVersion(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // The long version code from PackageInfoCompat is narrowed to Int here.
            PackageInfoCompat.getLongVersionCode(info).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * Absolute URLs are returned as they are, "//host/x" gets https, and a bare object key such
     * as "course/cover.png" is placed under the CDN host. Blank gives "".
     */
    fun getCndUrl(url: String?): String {
        val value = url?.trim() ?: return ""
        return when {
            value.isEmpty() -> ""
            value.contains("://") -> value
            value.startsWith("//") -> "https:$value"
            else -> CDN_HOST + value.trimStart('/')
        }
    }

    /** The html each TextView should show now; late image loads for older html are dropped. */
    private val richTextViews = WeakHashMap<TextView, String>()

    /**
     * Shows HTML (question titles and options) in [textView]. Images load through Glide and are
     * scaled down to at most [width] pixels wide, keeping their aspect ratio; the text is
     * re-set when each image arrives so the layout makes room for it.
     */
    fun showRichTextOne(context: Context, text: String?, textView: TextView, width: Int) {
        val html = text ?: ""
        // Recording the html before parsing lets callbacks from earlier calls on the same view see
        // that their html is stale.
        richTextViews[textView] = html
        // Glide is bound to the application context, so loads are not tied to an activity's
        // lifecycle.
        val appContext = context.applicationContext ?: context
        val imageGetter = Html.ImageGetter { source ->
            val holder = RichImageDrawable()
            if (!source.isNullOrEmpty()) {
                Glide.with(appContext).asBitmap().load(getCndUrl(source))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Example: a view reused in a list gets new html, then a bitmap for
                            // the old html arrives and is ignored.
                            if (richTextViews[textView] != html) {
                                return
                            }
                            // When width is 0 or less, the view's current width is used; if that
                            // is also 0, the image keeps its own size.
                            val maxWidth = if (width > 0) width else textView.width
                            val scale = if (maxWidth > 0 && resource.width > maxWidth) {
                                // Example: a 1200 x 600 image with maxWidth 600 gives scale 0.5
                                // and bounds 600 x 300; narrower images are never enlarged.
                                maxWidth.toFloat() / resource.width
                            } else 1f
                            val drawable = BitmapDrawable(textView.resources, resource)
                            val w = (resource.width * scale).toInt()
                            val h = (resource.height * scale).toInt()
                            drawable.setBounds(0, 0, w, h)
                            holder.inner = drawable
                            holder.setBounds(0, 0, w, h)
                            // Setting the same text again re-measures the spans with the new bounds.
                            textView.text = textView.text
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Dropping the drawable when Glide clears the target means the
                            // placeholder no longer draws a bitmap Glide has released.
                            holder.inner = null
                        }
                    })
            }
            holder
        }
        textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
    }

    /** Placeholder handed to Html; it draws the loaded image once Glide delivers it. */
    private class RichImageDrawable : Drawable() {
        var inner: Drawable? = null

        override fun draw(canvas: Canvas) {
            inner?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            inner?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            inner?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
