package com.open.qskit.im.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import java.io.File

object FileAssetUtils {

    /**
     * Copies the asset assetName to the file at path (its directories are made); false when the
     * asset can't be read or the file can't be written.
     */
    fun copyFromAssetToSdcard(context: Context, assetName: String, path: String): Boolean {
        return try {
            val target = File(path)
            target.parentFile?.mkdirs()
            context.assets.open(assetName).use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            }
            true
        } catch (t: Throwable) {
            LogUtils.e("copy asset fail: $assetName -> $path $t")
            false
        }
    }
}
