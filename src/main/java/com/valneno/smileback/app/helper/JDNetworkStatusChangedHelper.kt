/*
 * Listens for network changes and, whenever the device is or becomes connected while a user is
 * logged in, enqueues the media report job.
 */
package com.valneno.smileback.app.helper

import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smileback.app.job.JDMediaReportJobIntentService
import com.valneno.smileback.user.token.JDUserHelper

class JDNetworkStatusChangedHelper private constructor() : NetworkUtils.OnNetworkStatusChangedListener {

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        startWork()
    }

    override fun onDisconnected() {
    }

    init {
        NetworkUtils.registerNetworkStatusChangedListener(this)
        if (NetworkUtils.isConnected()) {
            startWork()
        }
    }

    private fun startWork() {
        if (JDUserHelper.get.isLogin()) {
            JDMediaReportJobIntentService.enqueueWork()
        }
    }

    companion object {

        private var helper: JDNetworkStatusChangedHelper? = null

        fun init() {
            // Only the first call creates the instance; its constructor registers the listener and
            // checks the connection at once, and later calls do nothing.
            helper ?: JDNetworkStatusChangedHelper().also { helper = it }
        }

    }

}
