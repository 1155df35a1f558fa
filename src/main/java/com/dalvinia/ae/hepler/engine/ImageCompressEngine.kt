package com.dalvinia.ae.hepler.engine

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.ArrayList

/**
 * Compresses what the picker returns with Luban before it is uploaded. Pictures under 100 KB and
 * GIFs are handed back unchanged; a picture that fails to compress is handed back unchanged too
 * (a null compressed path tells PictureSelector to keep the original).
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?,
    ) {
        Luban.with(context)
            .load(source)
            .ignoreBy(IGNORE_SIZE_KB)
            .setRenameListener { filePath ->
                val dot = filePath.lastIndexOf(".")
                val suffix = if (dot != -1) filePath.substring(dot) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + suffix
            }
            .filter { path ->
                // Local pictures are compressed; GIFs would lose their animation.
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                    true
                } else {
                    !PictureMimeType.isUrlHasGif(path)
                }
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File?) {
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    call?.onCallback(source, null)
                }
            })
            .launch()
    }

    private companion object {
        const val IGNORE_SIZE_KB = 100
    }
}
