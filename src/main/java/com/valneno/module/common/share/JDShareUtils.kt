/*
 * Opens the poster share dialog for a live Activity after resolving the image and poster URLs. It
 * wraps the caller's callback so each event is passed on, and it rewrites every shared URL with
 * per-platform utm parameters through JDShare.convertUrl. A share event is tracked on start only
 * when a tracker is given and the platform is one of four known ones.
 */
package com.valneno.module.common.share

import android.app.Activity
import android.content.Context

import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackShare
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.share.QSShare
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.posterShare.PosterShareDialog
import com.open.qskit.share.posterShare.PosterShareInfo
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDShareUtils {
    const val DEFAULT_SHARE_APP_ICON = ""

    fun showShareBoard(
        context: Context?,
        info: PosterShareInfo,
        screenAutoTracker: ScreenAutoTracker? = null,
        trackData: Map<String, String>? = null,
        callback: QSShareCallback? = null,
    ) {
        // A missing, non-Activity or destroyed context returns silently, and no callback method is
        // called.
        if (context !is Activity || context.isDestroyed) {
            return
        }

        // Fields of `info` are changed in place, and Base64 content is left untouched instead of
        // being resolved as a URL.
        if (info.image.isNullOrEmpty()) {
            info.image = DEFAULT_SHARE_APP_ICON
        } else if (!info.isImageBase64) {
            info.image = JDNetwork.getImageURL(info.image)
        }
        if (!info.isPosterBase64) {
            info.poster = JDNetwork.getImageURL(info.poster)
        }

        screenAutoTracker?.let {
            JDTrackButtonClick.track(it, "share")
        }

        // Each override calls super first, then forwards to the optional caller callback.
        PosterShareDialog.show(context, info, object : QSShareCallback {
            override fun onStart(platform: QSSharePlatform?) {
                super.onStart(platform)
                callback?.onStart(platform)
                // Tracking happens on start, so an attempt is recorded even if it is later
                // cancelled or fails.
                trackShare(platform, screenAutoTracker, trackData)
            }

            override fun onResult(platform: QSSharePlatform?) {
                super.onResult(platform)
                callback?.onResult(platform)
            }

            override fun onCancel(platform: QSSharePlatform?) {
                super.onCancel(platform)
                callback?.onCancel(platform)
            }

            override fun onError(platform: QSSharePlatform?, throwable: Throwable?) {
                super.onError(platform, throwable)
                callback?.onError(platform, throwable)
            }

            // The platform maps to utm_source, and null or any other platform falls back to
            // "copy"; utm_medium is fixed here, but convertUrl keeps one already in the URL.
            override fun convertShareUrl(platform: QSSharePlatform?, url: String): String {
                val param = mapOf(
                    "utm_source" to when (platform) {
                        QSSharePlatform.WECHAT -> "wechat"
                        QSSharePlatform.FRIEND -> "wechat_circle"
                        QSSharePlatform.SINA -> "sina"
                        QSSharePlatform.QQ -> "qq"
                        else -> "copy"
                    },
                    "utm_medium" to "android",
                    "utm_campaign" to "client_share",
                    "um_from_appkey" to QSShare.getAppKey(),
                )

                return JDShare.convertUrl(JDNetwork.getWebURL(url), param)
            }
        })

        // The host fetch starts after the dialog is shown, and because the reply arrives
        // asynchronously, links converted before it arrives keep their original authority.
        JDShare.initShareLinkHost()
    }

    private fun trackShare(
        platform: QSSharePlatform?,
        track: ScreenAutoTracker?,
        trackData: Map<String, String>?,
    ) {
        // Nothing is tracked without a tracker, and the `when` below also returns early for null
        // or any platform other than the four listed.
        if (track == null) return

        val type = when (platform) {
            QSSharePlatform.WECHAT -> ""
            QSSharePlatform.FRIEND -> ""
            QSSharePlatform.SINA -> ""
            QSSharePlatform.QQ -> ""
            else -> return
        }

        // Extra trackData entries are put on the event before it is sent.
        JDTrackShare(track).apply {
            trackData?.forEach { (key, value) -> put(key, value) }
        }.track(type)
    }
}
