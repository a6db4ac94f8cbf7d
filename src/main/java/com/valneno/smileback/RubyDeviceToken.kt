/*
 * Caches a device token in memory, reading it through SharedPreUtils under device_token while the
 * cache is null or empty, and writing it back on each set.
 */
package com.valneno.smileback

import com.valneno.smileback.utils.SharedPreUtils

object RubyDeviceToken {
    /**
     * 设备标识，缓存在内存中并持久化到 SharedPreferences
     */
    private var deviceToken: String? = null

    fun getDeviceToken(): String? {
        if (deviceToken.isNullOrEmpty()) {
            deviceToken = SharedPreUtils.getString("device_token", "")
        }
        return deviceToken
    }

    fun setDeviceToken(deviceToken: String?) {
        this.deviceToken = deviceToken
        SharedPreUtils.putParam("device_token", getDeviceToken())
    }

}
