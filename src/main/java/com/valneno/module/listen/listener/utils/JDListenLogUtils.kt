package com.valneno.module.listen.listener.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.open.qskit.tracker.track.QSTrackerLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 倾诉通话日志：通话页面的每一步按时间记到本地文件，离开页面时整份交给日志埋点并清空。
 */
object JDListenLogUtils {

    private const val LOG_FILE_NAME = "jd_listen_call_log.txt"
    private const val EVENT_NAME = "ListenCallLog"

    private fun logFile(context: Context) = File(context.applicationContext.filesDir, LOG_FILE_NAME)

    /**
     * Appends one line "yyyy-MM-dd HH:mm:ss.SSS message". A write failure only loses the line.
     */
    @Synchronized
    fun appendLog(context: Context, message: String) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        LogUtils.d(EVENT_NAME, message)
        runCatching { logFile(context).appendText("$time $message\n") }
    }

    /**
     * Sends the lines gathered since the last call as one log event, then starts a new log.
     */
    @Synchronized
    fun shareListenLog(context: Context) {
        val file = logFile(context)
        val content = runCatching { file.readText() }.getOrNull()
        if (!content.isNullOrEmpty()) {
            QSTrackerLog.track(EVENT_NAME, content)
        }
        file.delete()
    }
}
