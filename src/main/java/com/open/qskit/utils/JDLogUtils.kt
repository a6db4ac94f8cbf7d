/*
 * Writes debug logs only while canPrintLog is true; it starts false, so every method returns
 * without output until a caller turns it on.
 */
package com.open.qskit.utils

import android.util.Log

object JDLogUtils {
    
    /** 是否打印log */
    var canPrintLog = false
    
    /** 打印log */
    fun d(tag:String, log:Any) {
        if (!canPrintLog) {
            return
        }
        // Every branch sends the value's string form to Log.d.
        if (log is String) {
            Log.d(tag, log)
        } else if (log is Number) {
            Log.d(tag, log.toString())
        } else if (log is Boolean) {
            Log.d(tag, log.toString())
        } else {
            Log.d(tag, log.toString())
        }
    }
    
    /**
     * 打印长文本log
     */
    fun logLong(tag: String, log: String) {
        if (!canPrintLog) {
            return
        }
        var mLog = log
        // Long text is written in pieces of 3000 characters: 7000 characters give entries of 3000,
        // 3000 and 1000.
        while (mLog.length > 3000) {
            val logContent = mLog.substring(0, 3000)
            Log.d(tag, logContent)
            mLog = mLog.substring(3000)
        }
        Log.d(tag, mLog)
    }

    /**
     * catch语句打印异常
     */
    fun logEx(ex: Exception?) {
        if (!canPrintLog) {
            return
        }
        // A null exception prints nothing.
        ex?.printStackTrace()
    }
}
