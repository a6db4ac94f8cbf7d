/*
 * Feeds chat messages to a list, choosing a holder per message type and passing itself to every
 * holder so holders can read the listeners, admin set and single-chat group settings stored here.
 * Public setters change that shared state and rebind all rows, while the update, resend and delete
 * methods find rows by message id. A main-looper handler redraws one row after that message's
 * revokeEditTime delay, scheduled through checkDelayUpdateRevokeMessage, and onDestroy cancels
 * those pending redraws. Adapter positions are offset from data indexes by refreshCount.
 */
package com.open.qskit.im.chat.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.open.qskit.im.chat.ui.holder.QSIMMessageBaseHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageCardHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageContentHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageFileHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageImageHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageQuestionHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageRevokeHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageTextHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageTextQuoteHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageTipHolder
import com.open.qskit.im.chat.ui.holder.QSIMMessageVideoHolder
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.ui.adapter.QSIMBaseAdapter
import com.open.qskit.im.ui.adapter.QSIMViewHolder

/**
 * 消息主数据适配器
 */
open class QSIMMessageAdapter : QSIMBaseAdapter<QSIMMessageInfo>() {
    var advertLongClickListener: ((view: View, info: QSIMMessageInfo) -> Unit)? = null
    var onAdvertClickListener: ((view: View, info: QSIMMessageInfo) -> Unit)? = null
    var onLongClickListener: ((view: View, info: QSIMMessageInfo) -> Unit)? = null
    var onClickListener: OnItemClickListener? = null
    internal var adminList: Set<String>? = null

    internal var groupSingleUseAdminInfo = false
    internal var groupSingleAdminFaceUrl: String? = null

    internal var groupSingleUseUserInfo = false
    internal var groupSingleUserId: String? = null

    /**
     * Turns the admin face setting on and rebinds every row so holders pick it up; passing null
     * still sets the flag.
     */
    fun setGroupSingleAdminInfo(adminFaceUrl: String?) {
        groupSingleUseAdminInfo = true
        groupSingleAdminFaceUrl = adminFaceUrl
        notifyDataSetChanged()
    }

    fun setGroupSingleUserInfo(userId: String?) {
        groupSingleUseUserInfo = true
        groupSingleUserId = userId
        notifyDataSetChanged()
    }

    fun setAdminList(adminList: Set<String>) {
        this.adminList = adminList
        notifyDataSetChanged()
    }

    /**
     * Only the first row with the same id is replaced: it is removed and the new object is handed
     * to addData. Because forEachIndexed is inline, the return leaves the whole function, so the
     * changed list is not walked any further.
     */
    fun resendMessageInfo(message: QSIMMessageInfo) {
        this.data.forEachIndexed { index, qsimMessageInfo ->
            if (qsimMessageInfo.id == message.id) {
                // 消息重发，先删除原来的消息，然后重新add
                removeData(index)
                addData(message)
                return
            }
        }
    }

    /**
     * Replaces the first row whose id matches, in place; if nothing matches, the list is left
     * unchanged.
     */
    fun updateMessageInfo(message: QSIMMessageInfo) {
        this.data.forEachIndexed { index, qsimMessageInfo ->
            if (qsimMessageInfo.id == message.id) {
                changeData(index,message)
                return
            }
        }
    }

    /**
     * Tags the handler messages posted by checkDelayUpdateRevokeMessage so that onDestroy can
     * remove exactly those.
     */
    private val revokeUpdateWhat = 333

    /**
     * Runs on the main thread. obj carries a message id, and the first row with that id is redrawn
     * at its index plus refreshCount. Returns false when no row matches, for example if the
     * message was deleted before the delay ran out.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        data.forEachIndexed { index, chatInfo ->
            if (chatInfo.id == it.obj) {
                // 刷新到对应的消息
                notifyItemChanged(index + refreshCount)
                return@Callback true
            }
        }
        false
    })

    /**
     * Collects the ids into a set, then walks from the end so that removing index i never shifts
     * indexes still to visit. For example, deleting rows 1 and 3 of five removes row 3 first and
     * leaves row 1 where it was.
     */
    fun deleteMessageList(messages: List<QSIMMessageInfo>?){
        if(messages.isNullOrEmpty()) return
        val set = mutableSetOf<String?>()
        for (m in messages) {
            set.add(m.id)
        }
        val data = this.data
        for (i  in data.size-1 downTo 0){
            if(set.contains(data[i].id)){
                removeData(i)
            }
        }
    }

    interface OnItemClickListener {
        /**
         * 重发消息
         * @param data
         */
        fun onResendMessageClick(data: QSIMMessageInfo)

        /**
         * 消息编辑
         * @param text
         */
        fun onRevokedEditMessageInfo(text: String?)
    }

    /**
     * A text message whose cloudCustomData has a messageQuote gets its own type, 1280; every other
     * message uses its msgType unchanged.
     */
    override fun getDataItemViewType(position: Int): Int {
        val messageInfo = getData(position)
        // 256: 文本消息
        if (messageInfo.msgType == 256) {
            val cloudCustomData = messageInfo.cloudCustomData
            if (cloudCustomData != null && cloudCustomData.messageQuote != null) {
                return 1280 // 回复消息视图
            }
        }
        return messageInfo.msgType
    }

    /**
     * Unknown types fall back to the text holder, and types 1 and 16 share the tip holder.
     */
    override fun onCreateItemViewHolder(view: View, viewType: Int): QSIMViewHolder<QSIMMessageInfo> {
        val holder: QSIMMessageBaseHolder = when (viewType) {

            256 -> QSIMMessageTextHolder(view)
            257 -> QSIMMessageImageHolder(view)
            258 -> QSIMMessageFileHolder(view)
            259 -> QSIMMessageVideoHolder(view)

            4097 -> QSIMMessageQuestionHolder(view)
            4096 -> QSIMMessageCardHolder(view)
            1280 -> QSIMMessageTextQuoteHolder(view)

            2 -> QSIMMessageRevokeHolder(view)
            1 -> QSIMMessageTipHolder(view)
            16 -> QSIMMessageTipHolder(view)
            else -> QSIMMessageTextHolder(view)
        }
        holder.adapter = this
        return holder
    }

    /**
     * The long-click listener is attached only when one is set, the holder is a content holder and
     * its contentLayout has a first child.
     */
    override fun onBindViewHolder(holder: QSIMViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        val onLongClick = onLongClickListener
        if (onLongClick != null && holder is QSIMMessageContentHolder) {
            val contentView = holder.contentLayout.getChildAt(0) ?: return
            contentView.setOnLongClickListener {
                val parent = holder.itemView.parent
                // Stops the parent from intercepting the rest of the gesture once the long press
                // fires.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The position is read at click time rather than bind time, so the row's current
                // place is used; refreshCount is subtracted to get the data index.
                val position = holder.layoutPosition - refreshCount
                val data = getData(position)
                onLongClick.invoke(it, data)
                true
            }
        }
    }

    fun checkDelayUpdateRevokeMessage(messages: List<QSIMMessageInfo>?) {
       messages?.forEach {
           checkDelayUpdateRevokeMessage(it)
       }
    }

    /**
     * Posts a redraw after revokeEditTime plus one millisecond, so a value of 5000 fires after
     * 5001 ms. Zero or negative values schedule nothing.
     */
    fun checkDelayUpdateRevokeMessage(message:QSIMMessageInfo) {
        if(message.revokeEditTime > 0){
             handler.sendMessageDelayed(handler.obtainMessage(revokeUpdateWhat,message.id),message.revokeEditTime+1)
        }
    }

    /**
     * Call this when the screen goes away; otherwise queued redraws still reach this adapter
     * later.
     */
    fun onDestroy(){
        handler.removeMessages(revokeUpdateWhat)
    }
}
