/*
 * Reads and sets the music stream volume as a fraction from 0 to 1, and passes system
 * volume-change broadcasts to a callback. Both volume methods map between that fraction and the
 * stream's index range. On API 28 and above the range starts at the stream minimum; below that it
 * starts at 0. A receiver is registered on the application context, and the same instance must be
 * passed to unregister it.
 */
package com.open.qskit.media.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build

import androidx.core.math.MathUtils

import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object QSMediaVolumeUtil {
    private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

    fun getVolume(): Float {
        with((Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as? AudioManager)) {
            // With no AudioManager the volume reads as 0. Otherwise, with min 0, max 15 and index
            // 6, the result is 6 / 15 = 0.4.
            return this?.run {
                // 获取最大音量值
                val maxVolume = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // 获取最小音量值
                val minVolume = if (Build.VERSION.SDK_INT >= 28) {
                    getStreamMinVolume(AudioManager.STREAM_MUSIC)
                } else 0
                (getStreamVolume(AudioManager.STREAM_MUSIC) - minVolume).toFloat() / (maxVolume - minVolume)
            } ?: 0f
        }
    }

    fun setVolume(value: Float) {
        with((Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as? AudioManager)) {
            this ?: return
            val maxVolume = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val minVolume = if (Build.VERSION.SDK_INT >= 28) {
                getStreamMinVolume(AudioManager.STREAM_MUSIC)
            } else 0
            // The value is clamped first and the index is truncated: 0.5 with min 0 and max 15
            // gives 7.5, which is set as 7.
            setStreamVolume(
                AudioManager.STREAM_MUSIC,
                (minVolume + (maxVolume - minVolume) * MathUtils.clamp(value, 0f, 1f)).toInt(),
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            )
        }
    }

    fun registerReceiver(receiver: VolumeChangeReceiver) {
        Utils.getApp().registerReceiver(receiver, IntentFilter(VOLUME_CHANGED_ACTION))
    }

    fun unregisterReceiver(receiver: VolumeChangeReceiver) {
        Utils.getApp().unregisterReceiver(receiver)
    }

    class VolumeChangeReceiver(private val listener: () -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The analytics hook runs for every broadcast, before the action check.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent?.action == VOLUME_CHANGED_ACTION) {
                listener()
            }
        }
    }
}
