/*
 * Holds a nullable permit flag and a nullable list of LiveCommonBean entries.
 */
package com.valneno.smileback.live.live.model

data class JDMyLiveData(
        val isPermit: Boolean?,
        val liveShowList: List<LiveCommonBean>?
)
