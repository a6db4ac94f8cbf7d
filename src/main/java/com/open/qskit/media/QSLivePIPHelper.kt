/*
 * Drives picture-in-picture for a video activity. It watches the activity's lifecycle so that it
 * registers itself as a broadcast receiver on create and unregisters on destroy. It builds the
 * picture-in-picture params, whose single remote action is play or pause depending on
 * onReturnPlayStatus, and sends taps on that action back through onButtonClick. Callers enter the
 * mode with enterPictureInPicture and call updatePictureInPicture after the play state changes so
 * the button swaps. They also pass the activity's mode-change event to
 * onPictureInPictureModeChanged.
 */
package com.open.qskit.media

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.roundToInt

/**
 * Adding itself as an observer in init means callers get registration and cleanup of the receiver
 * without extra calls.
 */
class QSLivePIPHelper(private val activity: AppCompatActivity) : BroadcastReceiver(), LifecycleEventObserver {

    companion object {

        private const val KEY_TYPE = "type"

        /**
         * Extra values carried by the remote action intents; a missing extra reads as 0 and
         * matches neither.
         */
        private const val TYPE_PLAY = 0x1
        private const val TYPE_PAUSE = 0x2

        private const val ACTION_PIP_BUTTON = "com.valneno.action.player.PIPButton"

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        if (intent?.action != ACTION_PIP_BUTTON) return

        // A broadcast that arrives after leaving picture-in-picture is ignored.
        if (!isInPictureInPictureMode) return


        when (intent?.getIntExtra(KEY_TYPE, 0)) {
            TYPE_PLAY -> {
                // true asks the player to start, false asks it to pause.
                onButtonClick?.invoke(true)
            }
            TYPE_PAUSE -> {
                onButtonClick?.invoke(false)
            }
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                val filter = IntentFilter(ACTION_PIP_BUTTON)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // RECEIVER_NOT_EXPORTED exists from API 33 and stops other apps from
                    // delivering to this receiver.
                    activity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    activity.registerReceiver(this, filter)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                activity.unregisterReceiver(this)
            }
            else -> { }
        }
    }

    /**
     * Receives true when the play button was tapped and false for pause.
     */
    var onButtonClick: ((Boolean) -> Unit)? = null

    /**
     * Should return true while playing; a null callback or false shows the play button.
     */
    var onReturnPlayStatus: (() -> Boolean)? = null

    var onPictureInPictureModeChanged: ((Boolean) -> Unit)? = null

    /**
     * Fired only when a user-triggered entry fails.
     */
    var onEnterPictureInPictureNotPermission: (() -> Unit)? = null

    /**
     * Fired before each entry attempt on supported devices, even if entry then fails.
     */
    var onPictureInPictureModeWillShow: (() -> Unit)? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    val isInPictureInPictureMode : Boolean
        get() = QSMediaPIPHelper.isInPictureInPictureMode(activity)

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        onPictureInPictureModeChanged?.invoke(isInPictureInPictureMode)
        // Leaving picture-in-picture while the activity is below STARTED is treated as the window
        // being dismissed, so the activity is closed.
        if (!isInPictureInPictureMode && !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            activity.finish()
        }
    }


    fun enterPictureInPicture(videoView: View, click: Boolean = false) {

        if (!QSMediaPIPHelper.isSupportPictureInPicture()) return

        onPictureInPictureModeWillShow?.invoke()
        val flag = enterPictureInPicture(videoView)

        if (click && !flag) {
            onEnterPictureInPictureNotPermission?.invoke()
        }

        // Success is reported here at once, so listeners may also get a later call through the
        // public onPictureInPictureModeChanged.
        if (flag) {
            onPictureInPictureModeChanged?.invoke(true)
        }
    }


    /**
     * Returns false below API 26, when the view has no visible area, or when the system refuses
     * entry.
     */
    private fun enterPictureInPicture(videoView: View): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val sourceRectHint = Rect()
            videoView.getGlobalVisibleRect(sourceRectHint)
            val width = sourceRectHint.width()
            val height = sourceRectHint.height()
            if (width == 0 || height == 0) {
                return false
            }
            // Shrink the height by one pixel when the ratio is not exact to four decimals
            val rate: Float = (width * 10000) / (height * 1F)
            // For 1080x608 the value is 17763.157..., which rounds to 17763, so the height becomes
            // 607. For 1000x500 it is exactly 20000, so the height stays 500.
            val rate4 = rate.roundToInt()
            val _height: Int
            if (rate4.toFloat() == rate) {
                _height = height
            } else {
                _height = height - 1
            }

            val builder = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(width, _height))
                .setSourceRectHint(sourceRectHint)
                .setActions(createPictureInPictureActions())

            var result = activity.enterPictureInPictureMode(builder.build())

            // Zero animations suppress the window transition on entry.
            activity.overridePendingTransition(0, 0)

            return result
        }
        return false
    }

    fun updatePictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.isFinishing) {
                return
            }
            // Only refreshes the actions while already in picture-in-picture; otherwise they are
            // rebuilt on the next entry.
            if (QSMediaPIPHelper.isInPictureInPictureMode(activity)) {
                val builder = PictureInPictureParams.Builder()
                    .setActions(createPictureInPictureActions())
                activity.setPictureInPictureParams(builder.build())
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createPictureInPictureActions() : List<RemoteAction> {
        val value = mutableListOf<RemoteAction>()

        if (onReturnPlayStatus?.invoke() == true) {
            value.add(createRemoteAction(TYPE_PAUSE, R.drawable.qs_media_pip_pause, "暂停"))
        } else {
            value.add(createRemoteAction(TYPE_PLAY, R.drawable.qs_media_pip_play, "播放"))
        }

        return value
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createRemoteAction(type: Int, res: Int, title: String) : RemoteAction {
        val intent = Intent(ACTION_PIP_BUTTON)
        intent.putExtra(KEY_TYPE, type)

        // FLAG_UPDATE_CURRENT refreshes the type extra on an existing pending intent, and
        // FLAG_IMMUTABLE stops the sender from changing it.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(activity, 10000 + type, intent, flags)
        // Both intents share one action and extras do not count in matching, so the request codes
        // 10001 and 10002 keep play and pause as separate pending intents.
        val pendingIntent = PendingIntent.getBroadcast(activity, 10000 + type, intent, flags)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, activity, 10000 + type, intent, flags)

        val action = RemoteAction(
            Icon.createWithResource(activity, res),
            title,
            "",
            pendingIntent
        )

        return action
    }

}
