package com.open.qskit.im.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.LogUtils
import com.open.qskit.im.QSIMConstants
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSFileProviderUtil
import java.io.File
import java.util.Locale

object QSIMIntentUtil {

    /**
     * Opens file in an app that views its type; false when no app can.
     */
    fun openFile(context: Context, file: File): Boolean {
        val extension = file.extension.lowercase(Locale.ROOT)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(QSFileProviderUtil.file2Uri(file), mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (t: Throwable) {
            LogUtils.e("open file fail: $file $t")
            false
        }
    }

    /**
     * Lets the user pick a file and copies it into the app; block gets its name and the copy's
     * path. Nothing happens when the pick is cancelled or the file can't be read.
     */
    fun selectFile(activity: QSBaseActivity, block: (fileName: String?, path: String) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        activity.activityResultHelper.startActivityForResult(activity, intent) { resultCode, data ->
            val uri = data?.data
            if (resultCode != Activity.RESULT_OK || uri == null) {
                return@startActivityForResult
            }
            try {
                val fileName = activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                } ?: uri.lastPathSegment
                // Only the name part, so the copy stays inside the IM directory.
                val target = QSIMConstants.imDownloadFile("${System.currentTimeMillis()}_${File(fileName ?: "file").name}")
                activity.contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                } ?: return@startActivityForResult
                block(fileName, target.absolutePath)
            } catch (t: Throwable) {
                LogUtils.e("select file fail: $uri $t")
            }
        }
    }
}
