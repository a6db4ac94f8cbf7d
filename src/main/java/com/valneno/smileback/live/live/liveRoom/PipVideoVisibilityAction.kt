/*
 * Switches the video area for picture-in-picture. The CDN container's layout gets the inverted
 * flag, and the extra video views follow the same inversion.
 */
package com.valneno.smileback.live.live.liveRoom

import android.view.View
import androidx.core.view.forEach

internal class PipVideoVisibilityAction(
    private val activity: JDLiveBaseActivity,
) : (Boolean) -> Unit {
    override fun invoke(showVideo: Boolean) {
        val useVideoLayout = !showVideo
        activity.mCDNContainer?.changeUiLayout(!showVideo)
        val container = activity.layoutVideosView
        val videoCount = container.childCount
        if (videoCount > 0) {
            // The TRTC, CDN and playback views keep their visibility. Every other child is gone
            // when showVideo is true and visible when it is false.
            container.forEach { view ->
                if (view != activity.mTRTCContainer &&
                    view != activity.mCDNContainer &&
                    view != activity.mPlayBackVideoView
                ) {
                    view.visibility = if (useVideoLayout) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
