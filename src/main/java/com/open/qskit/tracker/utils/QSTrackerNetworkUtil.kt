/*
 * Maps the connection type from NetworkUtils to an uppercase label for tracking payloads.
 */
package com.open.qskit.tracker.utils

import com.blankj.utilcode.util.NetworkUtils

object QSTrackerNetworkUtil {

    fun networkType() : String {
        var networkType = NetworkUtils.NetworkType.NETWORK_UNKNOWN
        try {
            networkType = NetworkUtils.getNetworkType()
        } catch (ex : Exception) {}
        return when (networkType) {
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> "ETHERNET"
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "UNKNOWN"
            NetworkUtils.NetworkType.NETWORK_NO -> "NO"
        }
    }

}
