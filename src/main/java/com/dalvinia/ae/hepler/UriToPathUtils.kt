package com.dalvinia.ae.hepler

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * Uri 转本地文件路径（相机、相册返回的图片）。
 *
 * - a plain path or file:// uri gives its path;
 * - content:// uris of the media store, the downloads and the external-storage providers are
 *   looked up through their _data column;
 * - when no readable path exists (scoped storage on Android 10+), the content is copied into the
 *   app's cache dir and that copy's path is returned.
 * Null when the uri cannot be read at all.
 */
object UriToPathUtils {

    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        val scheme = uri.scheme
        if (scheme == null || scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        if (scheme != ContentResolver.SCHEME_CONTENT) {
            return null
        }
        val path = if (DocumentsContract.isDocumentUri(context, uri)) {
            documentPath(context, uri)
        } else {
            queryData(context, uri, null, null)
        }
        if (path != null && File(path).canRead()) {
            return path
        }
        return copyToCache(context, uri)
    }

    private fun documentPath(context: Context, uri: Uri): String? {
        val docId = DocumentsContract.getDocumentId(uri)
        return when (uri.authority) {
            "com.android.externalstorage.documents" -> {
                val parts = docId.split(":")
                if (parts.size == 2 && "primary".equals(parts[0], ignoreCase = true)) {
                    @Suppress("DEPRECATION")
                    Environment.getExternalStorageDirectory().toString() + "/" + parts[1]
                } else null
            }
            "com.android.providers.downloads.documents" -> {
                if (docId.startsWith("raw:")) {
                    docId.removePrefix("raw:")
                } else {
                    docId.toLongOrNull()?.let {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), it
                        )
                        queryData(context, contentUri, null, null)
                    }
                }
            }
            "com.android.providers.media.documents" -> {
                val parts = docId.split(":")
                val contentUri = when (parts[0]) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                if (contentUri != null && parts.size == 2) {
                    queryData(context, contentUri, "_id=?", arrayOf(parts[1]))
                } else null
            }
            else -> null
        }
    }

    @Suppress("DEPRECATION")
    private fun queryData(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) cursor.getString(index) else null
            } else null
        } catch (e: Exception) {
            null
        } finally {
            cursor?.close()
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            val name = displayName(context, uri) ?: "uri_${System.currentTimeMillis()}"
            val dir = File(context.cacheDir, "uri_copy").apply { mkdirs() }
            val target = File(dir, name)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { inp -> FileOutputStream(target).use { out -> inp.copyTo(out) } }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) cursor.getString(index)?.substringAfterLast('/') else null
            } else null
        } catch (e: Exception) {
            null
        } finally {
            cursor?.close()
        }
    }
}
