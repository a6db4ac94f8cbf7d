package com.valneno.smileback.live.live.liveRoom

internal class PipCdnLivingCheck(
    private val activity: JDLiveBaseActivity,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // True only if the CDN container exists and reports that it is living.
        return activity.mCDNContainer?.isLiving() == true
    }
}
