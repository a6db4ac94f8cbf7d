package com.valneno.smileback.live.live.liveRoom

internal class PipCdnPlaybackAction(
    private val activity: JDLiveBaseActivity,
) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        // Starts the CDN container when the flag is true and pauses it when false. Nothing happens
        // if the container is null.
        if (isPlaying) {
            activity.mCDNContainer?.start()
        } else {
            activity.mCDNContainer?.pause()
        }
    }
}
