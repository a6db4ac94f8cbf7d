/*
 * Manages picture-in-picture for one activity. It checks for support, enters the mode with a
 * source rect taken from the video view, and offers a play or pause action that matches
 * QSMedia.isPlayed. Each action is a broadcast PendingIntent back to this helper, which is
 * registered as a receiver from the activity's ON_CREATE to its ON_DESTROY. Received buttons are
 * forwarded to QSMedia only while the activity is in picture-in-picture. Calling
 * updatePictureInPicture after playback changes swaps the shown button.
 */
package com.open.qskit.media

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.util.Rational
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils

class QSMediaPIPHelper(private val activity: AppCompatActivity) : BroadcastReceiver() , LifecycleEventObserver {

    companion object {
        private const val ACTION_PIP_BUTTON = "com.valneno.action.player.PIPButton"
        private const val KEY_TYPE = "type"
        private const val TYPE_PLAY = 1
        private const val TYPE_PAUSE = 2
        private const val TYPE_REWIND = 3
        private const val TYPE_FORWARD = 4

        /**
         * Requires API 26 and the picture-in-picture system feature.
         */
        fun isSupportPictureInPicture(): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
            return Utils.getApp().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        }

        fun isInPictureInPictureMode(activity: Activity): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.isInPictureInPictureMode) return true
            return false
        }

        fun startAppPictureInPictureSetting(context: Context?) {
            if (context == null) return
            // Failures, such as no activity handling this settings action, are swallowed, so the
            // call may do nothing.
            kotlin.runCatching {
                val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        }

    }

    init {
        // An observer added late still receives the lifecycle events up to the current state, so
        // the receiver is registered even if the helper is created after onCreate.
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_CREATE -> {
                val filter = IntentFilter(ACTION_PIP_BUTTON)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    activity.registerReceiver(this, filter)
                }
            }
            Lifecycle.Event.ON_DESTROY  -> {
                activity.unregisterReceiver(this)
            }
            else -> {}
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when(intent?.action){
            ACTION_PIP_BUTTON -> {
                // Buttons are ignored outside picture-in-picture. TYPE_PLAY toggles playback
                // rather than only playing.
                if (isInPictureInPictureMode().not()) return
                when (intent!!.getIntExtra(KEY_TYPE, 0)) {
                    TYPE_PLAY    -> QSMedia.toggle()
                    TYPE_PAUSE   -> QSMedia.pause()
                    TYPE_REWIND  -> QSMedia.rewind()
                    TYPE_FORWARD -> QSMedia.forward()
                }
            }
        }
    }

    fun isInPictureInPictureMode(): Boolean { return isInPictureInPictureMode(activity) }

    fun enterPictureInPicture(videoView: View): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val sourceRectHint = Rect()
            // The hint covers the view in window coordinates, starting below its top padding.
            val location = IntArray(2)
            videoView.getLocationInWindow(location)
            sourceRectHint.left = location[0]
            // For example, a view at window position (0, 200) with top padding 24 and size 1080 by
            // 675 gives the rect 0, 224, 1080, 875.
            sourceRectHint.top = location[1] + videoView.paddingTop
            sourceRectHint.right = location[0] + videoView.width
            sourceRectHint.bottom = location[1] + videoView.height
            val config = PictureInPictureParams.Builder()
                    .setAspectRatio(Rational.parseRational("8:5"))
                    .setSourceRectHint(sourceRectHint)
                    .setActions(createPictureInPictureActions())
                    .build()
            val boo = activity.enterPictureInPictureMode(config)
            // Passing 0, 0 suppresses the transition animation. The result tells whether the
            // system entered the mode.
            activity.overridePendingTransition(0, 0)
            return boo
        }

        return false
    }

    fun updatePictureInPicture() {
        // Rebuilds the actions from the current play state, but only while the activity is in the
        // mode and not finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.isFinishing.not() && isInPictureInPictureMode(activity)) {
            val config = PictureInPictureParams.Builder().setActions(createPictureInPictureActions()).build()
            activity.setPictureInPictureParams(config)
        }
    }

    private fun createPictureInPictureActions(): MutableList<RemoteAction> {
        val actions: MutableList<RemoteAction> = ArrayList()
        // Shows pause while playing and play otherwise, so exactly one action is offered.
        if (QSMedia.isPlayed) {
            actions.add(createRemoteAction(TYPE_PAUSE, R.drawable.qs_media_pip_pause, "暂停"))
        } else {
            actions.add(createRemoteAction(TYPE_PLAY, R.drawable.qs_media_pip_play, "播放"))
        }
        return actions
    }

    private fun createRemoteAction(type: Int, res: Int, title: String): RemoteAction {
        val intent = Intent(ACTION_PIP_BUTTON)
        intent.putExtra(KEY_TYPE, type)
        // The request codes differ per type: 10001 for play, 10002 for pause. PendingIntents are
        // matched by request code and intent, not by extras. With a shared code,
        // FLAG_UPDATE_CURRENT would overwrite one button's type with the other's.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(activity, type + 10000, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return RemoteAction(Icon.createWithResource(activity, res), title, "", pendingIntent)
    }


}
