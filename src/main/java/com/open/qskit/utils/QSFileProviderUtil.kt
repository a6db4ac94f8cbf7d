/*
 * Gives a Uri for a File: on API 24 and up a content Uri from FileProvider, on older versions a
 * plain file Uri.
 */
package com.open.qskit.utils

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 文件提供类，Uri提供工具
 */
object QSFileProviderUtil {
    
    /**
     * 通过fileProvider将文件转成Uri类型
     */
    fun file2Uri(file: File):Uri {
        val imageUri = if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".utilcode.provider"; FileProvider throws
            // IllegalArgumentException if the file lies outside its configured paths.
            FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().packageName + ".utilcode.provider", file)
        } else {
            Uri.fromFile(file)
        }
        return imageUri
    }

}
