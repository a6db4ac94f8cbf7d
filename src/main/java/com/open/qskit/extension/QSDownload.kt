@file:JvmName("QSDownloadKt")

package com.open.qskit.extension

import android.os.Build
import com.liulishuo.okdownload.DownloadTask

/**
 * From Android Q on, splitting a download over several connections fails on some servers; such
 * downloads use one connection and no preallocated file.
 */
fun DownloadTask.Builder.fixAndroidQConnectionError(): DownloadTask.Builder {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setConnectionCount(1)
        setPreAllocateLength(false)
    }
    return this
}

@JvmName("fixAndroidQConnectionErrorOf")
fun fixAndroidQConnectionError(builder: DownloadTask.Builder): DownloadTask.Builder =
    builder.fixAndroidQConnectionError()
