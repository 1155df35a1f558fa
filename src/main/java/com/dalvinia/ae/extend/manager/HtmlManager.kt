/*
 * Renders an HTML string into a TextView with RichText after passing it through data and then
 * entity decoding. init sets RichText's cache directory, showHtml binds each render to a caller
 * tag kept in one shared field, and release clears what RichText holds for that tag. A later
 * showHtml overwrites the tag, so release only clears the latest render.
 */
package com.dalvinia.ae.extend.manager

import android.content.Context
import android.util.Log
import android.widget.TextView
import com.dalvinia.ae.data
import com.zzhoujay.richtext.CacheType
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.RichType

object HtmlManager {


    fun init(context: Context) {
        RichText.initCacheDir(context)
    }

    /**
     * Null until the first showHtml, so release called before then returns without doing anything.
     */
    private var tag: Any? = null


    fun showHtml(html: String?, view: TextView, tag: Any) {
        HtmlManager.tag = tag
        val htmlData = data(html)
        val decodeHtml = decodeHtml(htmlData)
        Log.e("TAG",decodeHtml)
        // Caching is off and images are center-cropped; binding to tag is what lets release clear
        // this render later.
        val richText = RichText.from(decodeHtml)
            .type(RichType.html)
            .bind(tag)
            .cache(CacheType.none)
            .autoFix(true)
            .scaleType(ImageHolder.ScaleType.center_crop)
            .autoPlay(true)

        richText.into(view)
    }


    fun release() {
        val tag = tag ?: return
        RichText.clear(tag)
    }

    /**
     * Entities are replaced one by one in this order; "&amp;" is handled after "&lt;"/"&gt;", so
     * "&amp;lt;" becomes "&lt;" and not "<".
     */
    fun decodeHtml(content: String): String {
        var content: String = content
        content = content.replace("&lt;", "<")
        content = content.replace("&gt;", ">")
        content = content.replace("&amp;", "&")
        content = content.replace("&quot;", "\"")
        content = content.replace("&ldquo;", "“")
        content = content.replace("&rdquo;", "”")
        content = content.replace("&mdash;", "—")
        content = content.replace("&copy;", "©")
        return content
    }

}
