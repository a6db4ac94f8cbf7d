package com.valneno.module.course.homework.utils

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.ThreadUtils
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.open.qskit.image.utils.QSImageCompressUtil
import java.io.File
import java.util.ArrayList

/**
 * Shrinks every picked photo into the cache before it is shown and uploaded. The picker matches
 * each result by the photo's own path (a content URI as it is, a file by its path); a photo that
 * can't be read keeps its original (compressed path null). Results are handed back on the main
 * thread.
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        val dir = File(context.cacheDir, "homework_compress")
        Thread {
            source.forEachIndexed { index, uri ->
                val key = if (uri.scheme == "content") uri.toString() else uri.path ?: uri.toString()
                val result = try {
                    val src = if (uri.scheme == "content") {
                        val copy = File(dir, "src_${System.currentTimeMillis()}_$index")
                        dir.mkdirs()
                        context.contentResolver.openInputStream(uri)?.use { input ->
                            copy.outputStream().use { input.copyTo(it) }
                        }
                        copy.path
                    } else {
                        key
                    }
                    val dst = File(dir, "homework_${System.currentTimeMillis()}_$index.jpg")
                    QSImageCompressUtil.compress(src, dst)
                    dst.path
                } catch (e: Exception) {
                    null
                }
                ThreadUtils.runOnUiThread { call?.onCallback(key, result) }
            }
        }.start()
    }
}
