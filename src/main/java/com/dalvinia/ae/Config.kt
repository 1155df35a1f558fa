/*
 * Holds the app's fixed identifiers and works out every server-based address each time it is read.
 * The avatar prefix and the agreement pages call Configuration.currentServer() on every read, so a
 * server switch at runtime changes them without rebuilding anything. getUploadFilName reduces
 * whatever an upload reports to the bare object key that is sent back to the server.
 */
package com.dalvinia.ae

import com.dalvinia.ae.view.network.Configuration
import okhttp3.HttpUrl

/**
 * App-wide constants: third-party keys, cloud-storage (COS) names and the agreement pages.
 *
 * Every value here is a placeholder; the real keys are not part of the source. The agreement
 * pages and the avatar address are built from the server base URL that [Configuration] holds, so
 * they follow the environment the app is pointed at.
 */
object Config {

    /** 微信开放平台 AppID */
    const val wx_app_id = "wx_app_id_placeholder"

    /** 新版本下载地址（浏览器打开） */
    val appDownUrl: String? = "https://service.example/app/download"

    /** COS 上的根目录，上传对象的 key 都以它开头，例如 "ae/studentStatusPhotos/xxx" */
    const val fileName = "ae"

    /** [fileName] in call form, as StudentCardInfoActivity reads it */
    fun getFileName(): String = fileName

    /** 学籍照片所在的存储桶 */
    const val cos_image_bucket = "image-bucket-placeholder"

    /** 头像所在的存储桶 */
    const val cos_avatar_bucket = "avatar-bucket-placeholder"

    /** 头像访问地址前缀：头像桶的地址（存储的主机即服务器设置所指的主机），后面直接拼上传得到的对象 key */
    val COS_PREFIX_AVATAR: String get() = HttpUrl.parse(Configuration.currentServer())?.resolve("/")?.toString() ?: ""

    /** 用户协议。函数类型的属性，`getUserProtocolUrl()` 和 `getUserProtocolUrl.invoke()` 都能调用 */
    val getUserProtocolUrl: () -> String = { protocolUrl("user") }

    /** 隐私协议 */
    val getPrivacyProtocolUrl: () -> String = { protocolUrl("privacy") }

    /** 第三方信息共享清单 */
    fun getThirdProtocolUrl(): String = protocolUrl("third_sdk")

    /** 个人信息明示清单 */
    fun getPersonalInfoUrl(): String = protocolUrl("personal_info")

    /**
     * Turns the path reported by a COS upload into the name the server stores: the object key
     * without scheme, host or leading slash. A full URL such as
     * "https://bucket.cos.example/ae/studentStatusPhotos/1" and a bare key
     * "ae/studentStatusPhotos/1" both give "ae/studentStatusPhotos/1"; null gives "".
     */
    fun getUploadFilName(path: String?): String {
        // A null path returns "" at once through the elvis return; otherwise surrounding
        // whitespace is trimmed before the scheme is looked for.
        var name = path?.trim() ?: return ""
        val scheme = name.indexOf("://")
        if (scheme >= 0) {
            val slash = name.indexOf('/', scheme + 3)
            name = if (slash >= 0) name.substring(slash) else ""
        }
        // Query and fragment are not part of the key.
        name = name.substringBefore('?').substringBefore('#')
        // Every leading slash is dropped, so "/ae/1" and "//ae/1" both give "ae/1".
        return name.trimStart('/')
    }

    private fun protocolUrl(name: String): String {
        val server = Configuration.currentServer().let { if (it.endsWith("/")) it else "$it/" }
        return "${server}agreement/$name.html"
    }
}
