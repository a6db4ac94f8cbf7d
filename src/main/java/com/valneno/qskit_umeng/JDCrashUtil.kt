package com.valneno.qskit_umeng

import com.tencent.bugly.crashreport.CrashReport

/**
 * Reports errors that the app caught and went on from to crash reporting, labelled with a type.
 */
object JDCrashUtil {

    @JvmOverloads
    fun generateCrash(e: Throwable, type: String = "try_catch_crash") {
        CrashReport.postCatchedException(RuntimeException(type, e))
    }

    /** Reports a state the app could not handle, described by info. */
    fun generateCrash(info: Any?, type: String = "try_catch_crash_string_info") {
        CrashReport.postCatchedException(RuntimeException("$type: $info"))
    }
}
