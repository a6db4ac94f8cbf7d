/*
 * Binds a case manager's avatar and name, and separately their last message and its read state,
 * into one inflated layout. setCMInfo installs the click handler for the info row; showCMMsg
 * stores messageUnreadCount, which that handler reads only when tapped, so the tracked message
 * status follows the latest showCMMsg call, whichever order the two are called in. Each view is
 * looked up by id on every call.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.utils.QSIMTextMsgShowUtil
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * Card with the case manager and the last message of that conversation. Tapping it opens the
 * conversation; the message row shows once showCMMsg has been called.
 */
class JDIntakeVentricleMessageCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    /**
     * One tracker per card, used only by the info row's click handler.
     */
    private val trackHelper = JDIntakeTrackHelper()

    /**
     * Stays 0 until showCMMsg runs, so a tap before any message is known tracks the status
     * "false".
     */
    private var messageUnreadCount = 0

    init {
        // The card itself is the root, so the layout's views become its children and findViewById
        // on the card finds them.
        inflate(context, R.layout.intake_view_ventricle_message_card, this)
    }

    fun setCMInfo(cmVO: CaseManagerVo?) {
        // The avatar goes through JDNetwork.getImageURL, with default_avatar as the error image.
        findViewById<QMUIRadiusImageView2>(R.id.ivCMAvatar).loadImage(
            JDNetwork.getImageURL(cmVO?.cmImage),
            error = R.drawable.default_avatar
        )
        findViewById<AppCompatTextView>(R.id.tvCMName).text = cmVO?.cmName

        // A new listener replaces the old one on each setCMInfo call, and it captures that call's
        // cmVO.
        findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).onClick {
            // Navigates only when a case manager id exists, but the click is tracked either way.
            cmVO?.cmId?.let { id ->
                QSRouters.build(context).navigation("/conversation_users/C2CConsultant_${id}")
            }
            trackHelper.trackButtonClick(context, "查看消息") {
                put("sender_type", "心理评估顾问")
                // Any unread count above 0 tracks as "true".
                put("message_status", if (messageUnreadCount > 0) "true" else "false")
            }
        }
    }

    fun showCMMsg(msg: QSIMMessageInfo?, unreadCount: Int) {
        messageUnreadCount = unreadCount
        findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).isVisible = true
        // Leading whitespace is trimmed from the text before it is formatted as HTML.
        findViewById<AppCompatTextView>(R.id.tvLastMsg).text =
            QSIMTextMsgShowUtil.formalHtml(msg?.extra?.trimStart(), false)
        val timMessage = msg?.timMessage
        // Read messages, the user's own messages and empty ones show the read icon.
        if ((timMessage?.isRead == true) || (timMessage?.isSelf == true) || (msg?.extra.isNullOrEmpty())) {
            findViewById<AppCompatImageView>(R.id.ivACMMsgStatus).setImageResource(R.drawable.consult_intake_msg_notice_readed)
        } else {
            findViewById<AppCompatImageView>(R.id.ivACMMsgStatus).setImageResource(R.drawable.consult_intake_msg_notice_unread)
        }
    }
}
