/*
 * Extracts an IM payload from a launch or push Intent and forwards it to the app's link handler
 * activity. getIMExt tries the "ext" extra, then the same key through getMiPushMessage, then
 * builds the JSON from separate "type" and "chat" extras.
 * handleLaunchIntentJumpLinkHandlerActivity starts the handler with whichever source produced
 * text.
 */
package com.open.qskit.im.chat

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.push.thirdpush.QSThirdPushManager

object QSIMMessageDispatcher {

    // 获取IM推送
    private fun getIMExt(intent: Intent): String? {
        // Any exception from parsing or from the push helper ends in null, the same result as when
        // no source yields text.
        try {
            var imPush = intent.getStringExtra("ext")
            if (imPush.isNullOrBlank()) {
                imPush = QSThirdPushManager.getMiPushMessage(intent, "ext")
            }
            if (imPush.isNullOrBlank()) {
                val type = intent.getStringExtra("type")
                val chat = intent.getStringExtra("chat")
                if (!type.isNullOrBlank() && !chat.isNullOrBlank()) {
                    val chatInfo = GsonUtils.fromJson(chat, QSIMChatInfo::class.java)
                    // Repacking the split extras as a QSIMMessage gives the same JSON shape that
                    // the "ext" extra carries.
                    val message = QSIMMessage(type, chatInfo)
                    imPush = GsonUtils.toJson(message)
                }
            }
            return imPush
        } catch (t: Throwable) {

        }
        return null
    }

    fun parseIMMessage(intent: Intent): QSIMMessage? {
        try {
            // Only the "ext" extra is read here, so a payload reached through MiPush or through
            // split type and chat extras yields null.
            val ext = intent.getStringExtra("ext")
            if (!ext.isNullOrBlank()) {
                return GsonUtils.fromJson(ext, QSIMMessage::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun handleLaunchIntentJumpLinkHandlerActivity(context: Context, intent: Intent): Boolean {
        val ext = getIMExt(intent)
        if (!ext.isNullOrBlank()) {
            val intentToStartActivity = linkHandlerActivityIntent(ext)
            context.startActivity(intentToStartActivity)
            // True tells the caller that the launch was handed to the handler activity.
            return true
        }
        return false
    }

    fun linkHandlerActivityIntent(ext: String?) : Intent {
        val appPackage = Utils.getApp().packageName
        val intent = Intent()
        intent.setClassName(appPackage, "$appPackage.launch.JDLinkHandlerActivity")
        if (!ext.isNullOrBlank()) {
            intent.putExtra("ext", ext)
        }
        intent.setPackage(Utils.getApp().packageName)
        // NEW_TASK lets the intent be started from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
