/*
 * Plugs a custom output stream into OkDownload's file handling. The strategy overrides only stream
 * creation, so every task it serves writes through CustomMultiPointOutputStream.
 */
package com.valneno.smileback.common

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.DownloadStore
import com.liulishuo.okdownload.core.file.CustomMultiPointOutputStream
import com.liulishuo.okdownload.core.file.MultiPointOutputStream
import com.liulishuo.okdownload.core.file.ProcessFileStrategy

class CustomProcessFileStrategy : ProcessFileStrategy() {

    override fun createProcessStream(task: DownloadTask, info: BreakpointInfo, store: DownloadStore): MultiPointOutputStream {
        // The task, its breakpoint info and the download store are passed through unchanged.
        return CustomMultiPointOutputStream(task, info, store)
    }

}
