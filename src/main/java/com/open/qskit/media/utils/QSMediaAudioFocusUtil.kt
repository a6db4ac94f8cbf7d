/*
 * Requests and releases full, media-usage audio focus per callback. requestAudioFocus stores what
 * it gave AudioManager in a map keyed by the callback: an AudioFocusRequest on API 26 and later,
 * the bare listener before. abandonAudioFocusRequest takes that entry back out to release the same
 * focus. Each callback's listener maps the platform focus codes to its four overridable methods.
 */
package com.open.qskit.media.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.blankj.utilcode.util.Utils

/**
 * Audio focus for media playback; each callback keeps its own focus request.
 */
object QSMediaAudioFocusUtil {

    /**
     * Fetched from the app context on each access, not cached.
     */
    private val audioManager: AudioManager
        get() = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val requests = mutableMapOf<AudioFocusChangeCallback, Any>()

    fun requestAudioFocus(callback: AudioFocusChangeCallback): Boolean {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A callback that asks again reuses its stored request, so the same listener stays
            // registered and a later abandon matches it.
            val request = requests[callback] as? AudioFocusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setOnAudioFocusChangeListener(callback.listener)
                .build()
            requests[callback] = request
            audioManager.requestAudioFocus(request)
        } else {
            requests[callback] = callback.listener
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(callback.listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        // Only a granted request counts; any other result, failed or delayed, returns false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandonAudioFocusRequest(callback: AudioFocusChangeCallback) {
        // A callback that never requested focus, or has already abandoned it, has no entry, so
        // nothing is released.
        val request = requests.remove(callback) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request is AudioFocusRequest) {
            audioManager.abandonAudioFocusRequest(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(callback.listener)
        }
    }

    /**
     * Audio focus changes; each does nothing unless overridden.
     */
    abstract class AudioFocusChangeCallback {

        /**
         * Created once per callback, so request and abandon pass the same listener object; focus
         * codes other than these four are ignored.
         */
        internal val listener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> onAudioFocusGain()
                AudioManager.AUDIOFOCUS_LOSS -> onAudioFocusLoss()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onAudioFocusLossTransient()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> onAudioFocusLossTransientCanDuck()
            }
        }

        open fun onAudioFocusGain() {}

        open fun onAudioFocusLoss() {}

        open fun onAudioFocusLossTransient() {}

        open fun onAudioFocusLossTransientCanDuck() {}
    }
}
