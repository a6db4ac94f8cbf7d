/*
 * Posts a system notification for a message passed to notify while the app is in the background.
 * Each notification is keyed by conversation, so a later message replaces the earlier one for the
 * same user or group. init must run first: it stores the Context and, on Android 8 and above,
 * creates the channel if it is absent. Until then, notify and cancel return without doing
 * anything. Each posted id goes into shownIds, which cancel removes from and cancelAll walks.
 */
package com.open.qskit.im.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.AppUtils
import com.open.qskit.im.QSIM
import com.open.qskit.im.chat.QSIMChatInfo
import com.open.qskit.im.chat.QSIMMessage
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.open.qskit.im.utils.QSIMUserNameUtil
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Notifications of new messages that arrive while the app is in the background, one per
 * conversation; tapping one opens OnIMListener.splashActivityClassName with the chat as the
 * "ext" extra (read by QSIMMessageDispatcher).
 */
object QSIMNotificationManager {

    private const val CHANNEL_ID = "MsgNotificationChannelId"

    private var context: Context? = null

    /**
     * The ids with a notification up, so that cancelAll can reach them.
     */
    private val shownIds = mutableSetOf<String>()

    internal fun init(context: Context) {
        this.context = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = NotificationManagerCompat.from(context)
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "私信消息通知", NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    internal fun notify(msg: V2TIMMessage) {
        val context = context ?: return
        if (AppUtils.isAppForeground() || msg.isSelf) {
            return
        }
        val isGroup = !msg.groupID.isNullOrBlank()
        val id = if (isGroup) msg.groupID else msg.sender
        // Blank ids are dropped before isShowNotification, so the listener, the request code and
        // the notification tag never get an empty conversation id.
        if (id.isNullOrBlank() || !QSIM.imListener.isShowNotification(isGroup, id)) {
            return
        }
        val info = QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(msg) ?: return
        val title = QSIMUserNameUtil.get(msg)
        // For a group, text is userName and extra joined by a full-width colon; for a one-to-one
        // chat it is extra alone.
        val text = if (isGroup) "${info.userName}：${info.extra}" else info.extra

        val intent = Intent()
        intent.setClassName(context.packageName, QSIM.imListener.splashActivityClassName())
        intent.putExtra("ext", QSIMMessage(QSIMMessage.TYPE_CHAT, QSIMChatInfo(isGroup, id, title)).toJson())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Using id.hashCode() as the request code gives each conversation its own PendingIntent,
        // and FLAG_UPDATE_CURRENT swaps in the newest extras when one already exists.
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and above.
        val pendingIntent = PendingIntent.getActivity(
            context, id.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(QSIM.imListener.notificationSmallIcon())
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setWhen(info.msgTime)
            .setContentIntent(pendingIntent)
            .build()
        // The tag id with the fixed number 0 makes the conversation id the key, so cancel(id)
        // removes it with the same pair and a new message replaces the old one.
        NotificationManagerCompat.from(context).notify(id, 0, notification)
        shownIds.add(id)
    }

    /**
     * Removes the notification of the conversation with id (user or group id).
     */
    fun cancel(id: String?) {
        val context = context ?: return
        id ?: return
        NotificationManagerCompat.from(context).cancel(id, 0)
        shownIds.remove(id)
    }

    internal fun cancelAll() {
        // toList copies the set first because cancel removes from shownIds, and removing while
        // iterating the set itself would throw ConcurrentModificationException.
        shownIds.toList().forEach { cancel(it) }
    }
}
