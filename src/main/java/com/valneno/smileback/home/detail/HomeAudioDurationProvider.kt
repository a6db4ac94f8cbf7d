package com.valneno.smileback.home.detail

import com.valneno.smileback.main.JDMediaHelper

private class HomeAudioDurationProvider(
        private val activity: JDHomeAudioDetailActivity
) : () -> Long {

    /**
     * The cache is looked up even when the entity has a duration. Neither source having one yields
     * 0, never null.
     */
    override fun invoke(): Long {
        val cache = JDMediaHelper.getHomeAudioCacheItem(
                activity.objectId,
                activity.vm.categoryId
        )
        // The entity's duration wins; the cached media item is the fallback.
        return activity.entity?.duration ?: (cache?.duration ?: 0L)
    }
}
