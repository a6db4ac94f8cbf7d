/*
 * Builds the app start record. Optional setters fill one map with the entry URL and loading or
 * open-ad timings, and `track` adds the entry type and timestamp before sending it under "start".
 */
package com.open.qskit.tracker.track

import android.net.Uri
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.QSTrackerSP

/**
 * 启动或关闭追踪信息.
 *
 * @property map 内容map.
 */
class QSTrackerLauncher {

    private val map = mutableMapOf<String, Any?>()

    companion object {
        const val TYPE_PUSH = 1
        const val TYPE_WIDGET = 2
        const val TYPE_ICON = 3
        const val TYPE_NOTIFICATION = 4
        const val TYPE_LOCKSCREEN_WIDGET = 5
        const val TYPE_SHARE_LINK = 6
        const val TYPE_INSTALL = 7
    }

    fun putUrl(url: String?): QSTrackerLauncher {
        //提交链接
        val appendUrlHost = QSTracker.appendUrlHost(url)
        if (!appendUrlHost.isNullOrBlank()) {
            val uri = Uri.parse(appendUrlHost)
            map["url"] = appendUrlHost
            map["url_path"] = uri.path
            map["url_query"] = uri.query
        }
        return this
    }

    fun loadingTime(time: Long): QSTrackerLauncher {
        map["loading_time"] = time
        return this
    }

    fun openAdId(id: String?): QSTrackerLauncher {
        // Stored even when null, unlike the URL.
        map["open_ad_id"] = id
        return this
    }

    fun openAdMs(time: Long): QSTrackerLauncher {
        map["open_ad_ms"] = time
        return this
    }

    fun openAdSkipMs(time: Long): QSTrackerLauncher {
        map["open_ad_skip_ms"] = time
        return this
    }

    fun track(type: Int) {
        // An install start is sent only while `QSTrackerSP.isInstall` is true, and every other
        // type is always sent.
        if (type == TYPE_INSTALL) {
            //判断是否首次安装
            if (!QSTrackerSP.isInstall) {
                return
            }
        }
        map["entry"] = type
        map["ts"] = System.currentTimeMillis()
        QSTracker.track("/lg/et", "start", map)
    }

}
