/*
 * Resolves and creates the app's storage folders, preferring the app-specific external Downloads
 * directory when external storage is mounted and falling back to the internal files directory
 * otherwise. Each path getter creates its folder before returning, so callers can write straight
 * into the result. The URL helpers reduce a URL to its last path segment without the query. The
 * by-URL helpers join that name onto getFilePath(), so they find what copyBigDataToSD wrote when
 * it was given getFileName of the same URL.
 */
package com.dalvinia.ae.extend.utils

import android.os.Environment
import com.dalvinia.ae.App
import com.haoge.easyandroid.EasyAndroid
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtil  {

    fun getDownloadPath(): String {
        // getExternalFilesDir may return null; the elvis turns that into "", so the fallback below
        // handles both an unmounted card and a null directory.
        val dlPath = if (isSdCardAvailable()) EasyAndroid.getApplicationContext().getExternalFilesDir(
            Environment.DIRECTORY_DOWNLOADS
        )?.absolutePath ?: "" else ""
        var downLoadPath = dlPath
        if (downLoadPath == "") {
            val path = EasyAndroid.getApplicationContext().filesDir.absolutePath + "/dalvinia/download/"
            downLoadPath = path
        }
        val diretory = File(downLoadPath)
        if (!diretory.exists()) {
            diretory.mkdirs()
        }
        return downLoadPath
    }

    fun getCachePath(): String {
        val dlPath = if (isSdCardAvailable()) App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: "" else ""
        var path = dlPath
        if (path == "") {
            path = App.instance.filesDir.absolutePath
        }
        val directory = File( "$path/recourse/")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // absolutePath drops the trailing slash of "$path/recourse/", so it is added back and the
        // result always ends with a separator, e.g. ".../files/recourse/".
        return directory.absolutePath + File.separator
    }
    fun getFilePath(): String {
        val dlPath = if (isSdCardAvailable()) EasyAndroid.getApplicationContext().getExternalFilesDir(
            Environment.DIRECTORY_DOWNLOADS
        )?.absolutePath ?: "" else ""
        var downLoadPath = dlPath
        if (downLoadPath.isEmpty()) {
            val path = EasyAndroid.getApplicationContext().filesDir.absolutePath + "/dalvinia/download/file/"
            downLoadPath = path
        } else {
            // The external directory path has no trailing slash, so both branches end in "/", and
            // a bare file name can be appended directly.
            downLoadPath += "/file/"
        }
        val diretory = File(downLoadPath)
        if (!diretory.exists()) {
            diretory.mkdirs()
        }
        return downLoadPath
    }
    /**
     * Only the literal string ending is matched, so "a.png?x=1" or a mixed case such as "Png"
     * returns false.
     */
    fun isImageSuffix(url :String):Boolean{
        return url.endsWith("png") || url.endsWith("PNG") || url.endsWith("jpg") || url.endsWith("JPG") || url.endsWith("jpeg") || url.endsWith("JPEG")
    }
    fun getImagePath(): String {
        val dlPath = if (isSdCardAvailable()) EasyAndroid.getApplicationContext().getExternalFilesDir(
            Environment.DIRECTORY_DOWNLOADS
        )?.absolutePath ?: "" else ""
        var downLoadPath = dlPath
        if (downLoadPath == "") {
            val path = EasyAndroid.getApplicationContext().filesDir.absolutePath + "/dalvinia/download/image/"
            downLoadPath = path
        } else {
            downLoadPath += "/image/"
        }
        val diretory = File(downLoadPath)
        if (!diretory.exists()) {
            diretory.mkdirs()
        }
        return downLoadPath
    }
    fun getFileExtension(fileUrl: String): String {
        if (fileUrl.isNotEmpty()) {
            val index = fileUrl.lastIndexOf('.')
            // "a.pdf" gives index 1 and returns "pdf"; "a." and "abc" fall through to "". Any last
            // dot counts, so "x/v1.2/file" returns "2/file".
            if (index > -1 && index < fileUrl.length - 1) {
                return fileUrl.substring(index + 1)
            }
        }
        return ""
    }

    fun getFileName(fileUrl: String): String {
        if (fileUrl.isNotEmpty()) {
            var name = fileUrl.substringAfterLast("/")
            return name.substringBefore("?")
        }
        return ""
    }
    /**
     * Writes into getFilePath(), so the result is that folder plus fileName. Both streams are
     * closed here, the caller's inputStream too, even when copying fails. A failed copy deletes its
     * partial file and rethrows.
     */
    fun copyBigDataToSD(fileName: String,inputStream: InputStream):String {
        // FileOutputStream opens without append, so an existing file with this name is
        // overwritten.
        val file = getFilePath() + fileName
        val myOutput = FileOutputStream(file)
        try {
            //可设置每次读取的字节长度
            val buffer = ByteArray(1024)
            //记录读取的长度
            var length = inputStream.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            while (length > 0) {
                myOutput.write(buffer,0,length)
                length = inputStream.read(buffer)
            }
            //将缓冲区的数据全部写出
            myOutput.flush()
        } catch (e: Exception) {
            File(file).delete()
            throw e
        } finally {
            //关闭流管道
            try {
                // The nested finally still closes the output stream if closing the input throws.
                inputStream.close()
            } finally {
                myOutput.close()
            }
        }
        return file
    }
    fun isHasFileByUrl(fileUrl: String):Boolean {
        var fileName = getFileName(fileUrl)
        val file =  getFilePath() + fileName
        return File(file).exists()
    }
    fun getFilePathByUrl(fileUrl: String):String {
        var fileName = getFileName(fileUrl)
        return  getFilePath() + fileName
    }

    private fun isSdCardAvailable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }


}
