/*
 * Gathers recent SDK log files, zips them into one archive and hands the archive back through a
 * callback. zipTxSDKLog scans two fixed log directories under the app's external data path on the
 * IO dispatcher, keeps files ending in "xlog" that were modified after a day-aligned cutoff, and
 * writes them to a single zip in the app's external files directory. The callback then gets that
 * zip, or null. judgeDeleteFile removes the same archive; both methods build its path separately,
 * so the file name must match in each.
 */
package com.valneno.smileback.user.about

import android.content.Context
import com.blankj.utilcode.util.ZipUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TXLogFileSaveUtils {
    public fun zipTxSDKLog(context: Context, scope: CoroutineScope, callback: (file: File?) -> Unit) {
        scope.launch {
            var result = false
            withContext(Dispatchers.IO) {
                val fileList = ArrayList<File>()

                // Only logs from the last 29 days, counted from the start of that day
                val startTime: Long = System.currentTimeMillis() - 29L * 24 * 60 * 60 * 1000
                // Cuts startTime down to a whole number of days since the epoch, so files from any
                // time on the cutoff day count. For example, 1.5 days in ms (129600000) becomes
                // 86400000.
                val timeStart: Long = startTime - startTime%(24*60*60*1000)

                val logDir = File("/sdcard/Android/data/${context.packageName}/files/log/liteav")
                if (logDir.exists()) {
                    // The listFiles() result is null when the directory cannot be listed, and ?.
                    // then skips it. Because the comparison is strict, a file modified exactly at
                    // timeStart is left out.
                    logDir.listFiles()?.forEach { file->
                        if (file.name.endsWith("xlog") && file.lastModified() > timeStart) {
                            fileList.add(file)
                        }
                    }
                }
                val imLogDir = File("/sdcard/Android/data/${context.packageName}/files/log/tencent/imsdk")
                if (imLogDir.exists()) {
                    imLogDir.listFiles()?.forEach { file->
                        if (file.name.endsWith("xlog") && file.lastModified() > timeStart) {
                            fileList.add(file)
                        }
                    }
                }

                // With no matching files no zip is written and result stays false, so the callback
                // gets null and any older archive is left as it was.
                if (fileList.size > 0) {
                    val outputFile = File(context.getExternalFilesDir(null), "ExampleAppSDKLog.zip")
                    // Deleting first means the archive holds only this run's files.
                    if (outputFile.exists()) {
                        outputFile.delete()
                    }
                    // Any exception from zipping is printed and swallowed, which leaves result
                    // false.
                    try {
                        result = ZipUtils.zipFiles(fileList, outputFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            // withContext has returned by now, so the callback runs on the scope's own dispatcher
            // rather than IO.
            if (result == true) {
                callback(File(context.getExternalFilesDir(null), "ExampleAppSDKLog.zip"))
            } else {
                callback(null)
            }
        }
    }

    public fun judgeDeleteFile(context: Context) {
        // 判断并删除之前压缩文件
        val oldFile = File(context.getExternalFilesDir(null), "ExampleAppSDKLog.zip")
        if (oldFile.exists()) {
            oldFile.delete()
        }
    }
}
