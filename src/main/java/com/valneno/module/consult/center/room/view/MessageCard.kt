/*
 * Shows the latest message from a consultant: avatar, name, type logo, message preview, time and
 * unread badge. setCMInfo stores the station data that the click handler later reads, and
 * showCMMsg records the unread count that the click tracking reports. A click opens the
 * consultant's conversation route and sends two tracking events.
 */
package com.valneno.module.consult.center.room.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.CMMessageEntity
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultVentricleMessageCardBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.im.utils.QSIMDataTimeUtil
import com.open.qskit.im.utils.QSIMTextMsgShowUtil
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class MessageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {


    private val binding: ViewConsultVentricleMessageCardBinding by lazyCreateBinding(this, true)

    private var cmVo: JDConsultRoomData.StationVo? = null
    /**
     * Written by showCMMsg and read at click time, so it reflects the last message shown.
     */
    internal var unreadCount = 0

    var trackHelper: JDConsultTrackHelper? = null

    init {
        onClick {
            // Without a cmId the click returns early, so neither navigation nor tracking happens.
            val id = cmVo?.cmId?:return@onClick
            QSRouters.build(context).navigation(
                "/conversation_users/C2CConsultant_" + id
            )
            trackHelper?.trackButtonClick("查看消息") {
                put("sender_type", "心理评估顾问")
                // message_status is the string true only when the last showCMMsg call had unread
                // messages.
                put("message_status", if(unreadCount > 0) "true" else "false")
            }
            // The tracked label is the name currently displayed, as set by setCMInfo.
            trackHelper?.let {helper->
                helper.trackSelfActionClick(
                    it,
                    binding.tvCMName.text.toString(),
                    null,
                    "message_click"
                )
            }
        }
    }

    fun setCMInfo(vo: JDConsultRoomData.StationVo?) {
        this.cmVo = vo
        // A null vo still loads the placeholder avatar and clears the name.
        binding.ivCMIcon.loadImage(JDNetwork.getImageURL(vo?.cmImage), placeholder = R.drawable.default_avatar)
        binding.tvCMName.text = vo?.cmName
        // Only type 1 picks the intake logo; a null vo, a null type or any other type gets the
        // forest logo.
        val isIntake = vo?.type?.takeIf { it == 1 } != null
        if (isIntake){
            binding.typeIcon.setImageResource(R.drawable.consult_intake_cm_logo)
        }else{
            binding.typeIcon.setImageResource(R.drawable.consult_forest_cm_logo)
        }
    }
    @SuppressLint("SetTextI18n")
    fun showCMMsg(msg: CMMessageEntity) {
        unreadCount = msg.unreadCount
        // Leading whitespace is trimmed from the extra text before formatting; a missing last
        // message passes null.
        binding.intakeVentricleMsgShow.text = QSIMTextMsgShowUtil.formalHtml(msg.lastMessage?.extra?.trimStart()?.toString(),false)
        binding.layoutUnreadCount.isVisible = unreadCount > 0
        binding.tvUnreadCount.text = unreadCount.toString()
        // A missing message time falls back to 0L before formatting.
        binding.tvIntakeVentricleMsgTimeShow.text = QSIMDataTimeUtil.formatConversationTime(msg.lastMessage?.msgTime?:0L)
    }

}
