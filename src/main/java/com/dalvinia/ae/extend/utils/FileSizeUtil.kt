/*
 * Measures and clears the app's internal and external cache folders, and formats byte counts for
 * display. Sizes are summed recursively from files. When clearing, folder contents are deleted
 * child first while the cache roots themselves stay.
 */
package com.dalvinia.ae.extend.utils

import com.dalvinia.ae.App
import java.io.File
import java.text.DecimalFormat

/**
 * 文件与缓存大小。
 *
 * The app's cache is the internal cache dir plus the external one (Glide's disk cache lives
 * there too). Sizes are shown with one unit letter, e.g. "0K", "512B", "1.5M".
 */
object FileSizeUtil {

    /** 缓存总大小，格式化后的文本 */
    fun getTotalCacheSize(): String {
        val size = cacheDirs().sumOf { getFolderSize(it) }
        // An empty cache shows "0K", while FormatFileSize alone would give "0B".
        return if (size <= 0L) "0K" else FormatFileSize(size)
    }

    /** 清空缓存目录的内容（目录本身保留） */
    fun clearAllCache() {
        cacheDirs().forEach { dir ->
            dir.listFiles()?.forEach { deleteRecursively(it) }
        }
    }

    /** 文件或目录的大小，格式化后的文本；不存在时为 "0B" */
    fun getAutoFileOrFilesSize(path: String?): String {
        if (path.isNullOrEmpty()) return FormatFileSize(0)
        val file = File(path)
        val size = if (file.isDirectory) getFolderSize(file) else getFileSize(file)
        return FormatFileSize(size)
    }

    /** 单个文件的字节数；不存在时为 0 */
    fun getFileSize(file: File): Long = if (file.exists() && file.isFile) file.length() else 0L

    /** 字节数格式化：B、K、M、G，保留两位小数 */
    @Suppress("FunctionName")
    fun FormatFileSize(size: Long): String {
        if (size <= 0L) return "0B"
        // The "#.00" pattern always shows two decimals: 1536 bytes gives "1.50K" and 3 * 1024 *
        // 1024 bytes gives "3.00M".
        val df = DecimalFormat("#.00")
        return when {
            size < 1024L -> "${size}B"
            size < 1024L * 1024 -> df.format(size / 1024.0) + "K"
            size < 1024L * 1024 * 1024 -> df.format(size / (1024.0 * 1024)) + "M"
            else -> df.format(size / (1024.0 * 1024 * 1024)) + "G"
        }
    }

    private fun cacheDirs(): List<File> {
        val app = App.getInstance()
        // externalCacheDir is null when external storage is not available, and listOfNotNull then
        // drops it.
        return listOfNotNull(app.cacheDir, app.externalCacheDir)
    }

    private fun getFolderSize(file: File): Long {
        if (!file.exists()) return 0L
        if (file.isFile) return file.length()
        // listFiles returns null for folders that cannot be listed, and these count as 0.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    private fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            // Children go first because File.delete fails on a non-empty folder.
            file.listFiles()?.forEach { deleteRecursively(it) }
        }
        file.delete()
    }
}
