/*
 * Converts ShareData into a PosterShareInfo and opens the share board through JDShareUtils.
 * Analytics parameters are attached only when a ScreenAutoTracker is supplied. Once the board
 * reports a result, the rating prompt is scheduled one second later on the main thread, using the
 * same context.
 */
package com.valneno.smileback.main.share

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.share.JDShareUtils
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.posterShare.PosterShareInfo
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * 分享弹框帮助类
 */
class JDShareDialog private constructor() {

    companion object {
        const val DEFAULT_SHARE_APP_ICON = "https://cdn.example/uploads/app-icon-v1.png"

        /**
         * 展示
         */
        @JvmStatic
        fun showDialog(context: Context?, data: ShareData?) {
            // Passes no tracker, so no extra analytics parameters are built.
            showDialog(context!!, data, null)
        }

        /** 展示*/
        @JvmStatic
        fun showDialog(context: Context, data: ShareData?, screenAutoTracker: ScreenAutoTracker?) {
            if (data == null) return

            // Entries from extraShareInfo are written after the three content keys, so a matching
            // key replaces them; for example, an extraShareInfo entry content_type=x overrides
            // data.contentType.
            val extraParams: MutableMap<String, String?>? =
                if (screenAutoTracker == null) null else mutableMapOf<String, String?>().apply {
                    this["content_id"] = data.contentId
                    this["content_title"] = data.contentTitle
                    this["content_type"] = data.contentType
                    data.extraShareInfo?.forEach {
                        this[it.key] = it.value
                    }
                }
            val posterInfo = PosterShareInfo(
                data.title,
                data.image,
                data.content,
                data.weiboText,
                data.link,
            )

            // Null values are dropped before passing, e.g. {content_id=1, content_title=null}
            // becomes {content_id=1}.
            JDShareUtils.showShareBoard(
                context, posterInfo, screenAutoTracker, extraParams?.mapNotNull { (k, v) -> v?.let { k to it } }?.toMap(),
                object : QSShareCallback {
                    override fun onResult(shareType: QSSharePlatform) {
                        super.onResult(shareType)
                        // The one-second delay lets the share board close before the rating prompt
                        // appears.
                        ThreadUtils.runOnUiThreadDelayed({
                            JDShareComment.showShareComment(context, posterInfo.title)
                        }, 1000)
                    }
                }
            )
        }
    }


}
