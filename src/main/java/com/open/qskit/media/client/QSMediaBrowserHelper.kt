/*
 * Keeps one lazily created MediaBrowserCompat bound to QSMediaService through the app context.
 * Once connect succeeds, the callback builds a MediaControllerCompat from the session token,
 * registers the controller callback, keeps its transport controls and starts playback at once. A
 * failed connection is ignored, and disconnect unbinds only while connected.
 */
package com.open.qskit.media.client

import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat

import com.blankj.utilcode.util.Utils
import com.open.qskit.media.QSMediaService

class QSMediaBrowserHelper private constructor() {

    /**
     * Declared before browser because property initializers run in declaration order, so the
     * callback is set when the browser constructor receives it.
     */
    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val mediaController = MediaControllerCompat(
                Utils.getApp(), browser.sessionToken
            )
            mediaController.registerCallback(controllerCallback)
            controls = mediaController.transportControls
            controls?.play()
        }

        override fun onConnectionFailed() {
        }
    }

    private val controllerCallback = object : MediaControllerCompat.Callback() {
    }

    private val browser: MediaBrowserCompat = MediaBrowserCompat(
        Utils.getApp(),
        ComponentName(Utils.getApp(), QSMediaService::class.java),
        connectionCallback, null
    )

    private var controls: MediaControllerCompat.TransportControls? = null

    fun connect() {
        if (!browser.isConnected) {
            // Drop any pending connection attempt before connecting again
            browser.disconnect()
            browser.connect()
        }
    }

    fun disconnect() {
        if (browser.isConnected) {
            browser.disconnect()
        }
    }

    companion object {
        val get: QSMediaBrowserHelper by lazy { QSMediaBrowserHelper() }
    }
}
