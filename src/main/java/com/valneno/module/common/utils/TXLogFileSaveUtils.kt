/*
 * Exports SDK log files when the user taps quickly five times. checkShare counts the taps, and
 * startZip shows a loading dialog and calls zipTxSDKLog. That method gathers recent log files on
 * the IO dispatcher and zips them into a fixed-name file in the app's external files directory. It
 * passes the file, or null, to share, which opens a send chooser, and the zip is deleted when the
 * activity is destroyed.
 */
package com.valneno.module.common.utils

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ZipUtils
import com.valneno.smileback.base.JDBaseActivity

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TXLogFileSaveUtils(private val activity: JDBaseActivity) {

    private var clickCount = 0
    private var clickTime: Long = 0L

    init {
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                judgeDeleteFile(this@TXLogFileSaveUtils.activity)
            }
        })
    }

    fun checkShare() {
        val currentTimeMillis = System.currentTimeMillis()
        // A gap over 600 ms restarts the count, so five taps each within 600 ms of the previous
        // one trigger the export, and the count then resets.
        if (currentTimeMillis - clickTime > 600) {
            clickCount = 0
        }
        clickCount++
        clickTime = currentTimeMillis
        if (clickCount < 5) return
        clickCount = 0
        startZip()
    }

    private fun startZip() {
        activity.showLoadingDialog("正在压缩日志文件...")
        // The dialog is hidden whether or not zipping succeeded; share does nothing for a null
        // file.
        zipTxSDKLog(activity, activity.lifecycleScope) {
            activity.hideLoadingDialog()
            share(it)
        }
    }

    private fun share(zipFile: File?) {
        if (zipFile == null || !zipFile.exists()) return
        val uri = UriUtils.file2Uri(zipFile)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "*/*"
        activity.startActivity(Intent.createChooser(intent, "分享到"))
    }

    private fun zipTxSDKLog(context: Context, scope: CoroutineScope, callback: (File?) -> Unit) {
        scope.launch {
            var success = false
            withContext(Dispatchers.IO) {
                val logFiles = arrayListOf<File>()
                // 只取最近29天的日志
                val fileTime = System.currentTimeMillis() - 29 * 24 * 60 * 60 * 1000L
                // Rounds the cutoff down to a whole day of epoch milliseconds (midnight UTC): a
                // cutoff 2.5 days after the epoch becomes exactly 2 days.
                val zeroTime = fileTime - fileTime % (24 * 60 * 60 * 1000L)
                /*
                   日志的路径目录：
                   /sdcard/Android/data/package name/files/log/liteav/
                   liteav.log.20190412221036.54539.xlog
                   /sdcard/Android/data/package name/files/log/tencent/imsdk
                   TencentIMLog.2019-04-15.log
                 */
                val avLogDir = "/sdcard/Android/data/" + context.packageName + "/files/log/liteav"
                val avLogFolder = File(avLogDir)
                if (avLogFolder.exists()) {
                    avLogFolder.listFiles()
                        ?.forEach {
                            val fileName = it.name
                            // The suffix check has no dot, so both .log and .xlog names pass.
                            if (fileName.endsWith("log") && it.lastModified() > zeroTime) {
                                logFiles.add(it)
                            }
                        }
                }

                val imLogDir = "/sdcard/Android/data/" + context.packageName + "/files/log/tencent/imsdk"
                val imLogFolder =  File(imLogDir)
                if (imLogFolder.exists()) {
                    imLogFolder.listFiles()
                        ?.forEach {
                            val fileName = it.name
                            if (fileName.endsWith("log") && it.lastModified() > zeroTime) {
                                logFiles.add(it)
                            }
                        }
                }

                // agora 日志文件
                val agoraLogDir = context.getExternalFilesDir(null)
                // A null directory or listing skips this group, and these files bypass the age
                // filter.
                val agoraLogFiles =
                    agoraLogDir?.listFiles { _, name -> name.startsWith("agora") && name.endsWith(".log") }
                if (agoraLogFiles?.isNotEmpty() == true) {
                    logFiles.addAll(agoraLogFiles)
                }

                if (logFiles.size > 0) {
                    val zipFile = File(context.getExternalFilesDir(null), "示例应用SDKLog.zip")
                    if (zipFile.exists()) {
                        zipFile.delete()
                    }
                    try {
                        // Exceptions leave success false, as does an empty file list, so the
                        // callback receives null.
                        success = ZipUtils.zipFiles(logFiles, zipFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The callback runs on the launching scope's dispatcher, the main thread for
            // lifecycleScope, so it can update UI.
            callback(if (success) File(context.getExternalFilesDir(null), "示例应用SDKLog.zip") else null)
        }
    }

    private fun judgeDeleteFile(context: Context) {
        val zipFile = File(context.getExternalFilesDir(null), "示例应用SDKLog.zip")
        if (zipFile.exists())
            zipFile.delete()
    }

}
