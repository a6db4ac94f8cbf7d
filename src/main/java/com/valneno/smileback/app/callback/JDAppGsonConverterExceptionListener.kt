/*
 * Reports a Gson conversion failure by logging the target type and exception, then sending a
 * tracked error event carrying both as text.
 */
package com.valneno.smileback.app.callback

import com.blankj.utilcode.util.LogUtils
import com.open.qskit.net.converter.OnGsonConverterExceptionListener
import com.open.qskit.tracker.track.QSTrackerError
import java.lang.reflect.Type

object JDAppGsonConverterExceptionListener : OnGsonConverterExceptionListener{
    override fun onException(type: Type, e: Throwable) {
        LogUtils.e("Gson解析失败->$type -> $e")
        QSTrackerError.track("000002", mapOf("type" to type.toString(), "info" to e.toString()))
    }
}
