package com.dalvinia.ae.hepler.engine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * PictureSelector's crop step without a crop screen (uCrop is not part of this build): the
 * picture is handed back whole, as if the user had confirmed the crop without changing it.
 *
 * The answer goes where a crop screen's answer would: the picker fragment's onActivityResult with
 * the request code it passed, RESULT_OK and the crop extras. For one picture the source is first
 * copied to the destination file the picker chose, so the "cut path" it reports is a plain file
 * (the upload code reads it as one); if that copy fails the source itself is reported.
 */
class ImageFileCropEngine : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int,
    ) {
        val context = fragment.context ?: return
        val data = if (dataSource.size > 1) {
            multipleResult(context, dataSource)
        } else {
            singleResult(context, srcUri, destinationUri)
        }
        // Answered after this call returns, as a crop screen would answer later.
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) {
                @Suppress("DEPRECATION")
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
            }
        }
    }

    private fun singleResult(context: Context, srcUri: Uri, destinationUri: Uri): Intent {
        val output = if (copy(context, srcUri, destinationUri)) destinationUri else srcUri
        val (width, height) = size(context, output)
        return Intent()
            .putExtra(MediaStore.EXTRA_OUTPUT, output)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
            .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, 0)
            .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, 0)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, aspectRatio(width, height))
    }

    /** Several pictures: the JSON list a multi-crop screen answers with, one entry per source. */
    private fun multipleResult(context: Context, dataSource: ArrayList<String>): Intent {
        val list = JSONArray()
        dataSource.forEach { path ->
            val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
            val (width, height) = size(context, uri)
            list.put(
                JSONObject()
                    .put("outPutPath", path)
                    .put("imageWidth", width)
                    .put("imageHeight", height)
                    .put("offsetX", 0)
                    .put("offsetY", 0)
                    .put("aspectRatio", aspectRatio(width, height).toDouble())
            )
        }
        return Intent().putExtra(MediaStore.EXTRA_OUTPUT, list.toString())
    }

    /** Copies [from] into the file [to] names; false when [to] is no file or the copy fails. */
    private fun copy(context: Context, from: Uri, to: Uri): Boolean {
        val target = to.takeIf { it.scheme == "file" }?.path?.let { File(it) } ?: return false
        return try {
            target.parentFile?.mkdirs()
            val input = context.contentResolver.openInputStream(from) ?: return false
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            true
        } catch (e: IOException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }

    /** Pixel size of the picture at [uri], read from its header; 0 x 0 when it cannot be read. */
    private fun size(context: Context, uri: Uri): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (e: IOException) {
            return 0 to 0
        } catch (e: SecurityException) {
            return 0 to 0
        }
        return options.outWidth.coerceAtLeast(0) to options.outHeight.coerceAtLeast(0)
    }

    private fun aspectRatio(width: Int, height: Int): Float =
        if (width > 0 && height > 0) width.toFloat() / height else 0f
}
