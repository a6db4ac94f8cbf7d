/*
 * Binds one conversation into a list row. It fills in the title, builds a one-line summary from a
 * draft tag, an @-me tag or a muted unread count plus the last message, and shows the time only
 * when that summary is non-empty. It also sets the avatar, the pinned background and which of the
 * two unread badges is visible. Every view is reset on each bind, because a holder is reused for
 * other rows. The click handlers go through the lateinit adapter, so it must be assigned before
 * any click or long click fires.
 */
package com.open.qskit.im.conversation.ui.holder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.im.QSIM
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.conversation.ui.QSIMConversationAdapter
import com.open.qskit.im.databinding.QsImItemConversationBinding
import com.open.qskit.im.ui.adapter.QSIMViewHolder
import com.open.qskit.im.utils.QSIMDataTimeUtil
import com.open.qskit.utils.HtmlUtil

class QSIMConversationViewHolder(itemView: View) : QSIMViewHolder<QSIMConversationInfo>(itemView) {

    private val binding = QsImItemConversationBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ childBindingParent(), true
    )
    lateinit var adapter: QSIMConversationAdapter

    override fun onBindViewHolder(data: QSIMConversationInfo, position: Int) {
        val doNotDisturb = data.isDoNotDisturb()
        // A title supplied by the listener wins when it is neither null nor blank; otherwise the
        // conversation's own title is used.
        val title = QSIM.imListener.conversationCustomerTitle(data).takeIf { !it.isNullOrBlank() } ?: data.title
        binding.qsImTitleView.text = title

        // 开始设置消息内容:
        val builder = SpannableStringBuilder()
        val draftText = data.draftText
        val isAtMe = data.isAtMe

        // An @-me mention takes precedence over a draft. For example, draft "  hi" with isAtMe
        // false gives "[草稿] hi", while the same draft with isAtMe true shows the @-me tag and the
        // last message instead.
        if (!isAtMe && !draftText.isNullOrEmpty()) {
            val tipSS = SpannableString("[草稿]")
            tipSS.setSpan(ForegroundColorSpan(Color.parseColor("#FF6868")), 0, tipSS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(tipSS)
            builder.append(" ").append(draftText.trimStart())
        } else {
            // 有消息
            if (isAtMe) {
                // 有人@我
                val tipSS = SpannableString("[有人@我]")
                tipSS.setSpan(ForegroundColorSpan(0xffe54d4dL.toInt()), 0, tipSS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(tipSS).append(" ")
            } else {
                // 免打扰时在内容前显示未读条数
                if (doNotDisturb && data.unRead > 1) {
                    // The count appears only when more than one message is unread. For example,
                    // unRead 5 gives "[5条] " and unRead 1 adds nothing.
                    builder.append("[").append(data.unRead.toString()).append("条] ")
                }
            }
            val s = data.lastMessage
            if (s != null) {
                // 设置用户名
                if (!s.isTipMsgType) {
                    if (s.self) {
                        builder.append("我：")
                    } else if (s.group && !QSIM.imListener.isGroupSingleTypeCurrentUser(data.id)) {
                        builder.append(s.userName).append("：")
                    }
                }
                val lastMessage = s.extra?.trimStart()
                builder.append(HtmlUtil.formalHtml(lastMessage?.toString()))
            }
        }
        binding.qsImTextView.text = builder

        // The summary is empty only when there is no draft, no @-me tag, no unread prefix and no
        // last message, and in that case the time is blanked as well.
        if (builder.isEmpty()) {
            binding.qsImTimeView.text = ""
        } else {
            binding.qsImTimeView.text = QSIMDataTimeUtil.formatConversationTime(data.lastMessageTime)
        }
        binding.qsImImageView.apply {
            // Every avatar is drawn as a circle except on conversations the listener marks as
            // system conversations.
            isCircle = !QSIM.imListener.isSystemConversation(data)
            loadImage(data.faceUrl, placeholder = QSIM.defaultUserPhoto)
        }
        // Both badges receive the unread count. Do-not-disturb only decides which one is visible.
        if (doNotDisturb) {
            binding.unreadView.visibility = View.VISIBLE
            binding.qsImUnreadCountView.visibility = View.GONE
            binding.unreadView.msgCount = data.unRead
        } else {
            binding.unreadView.visibility = View.GONE
            binding.qsImUnreadCountView.visibility = View.VISIBLE
            binding.qsImUnreadCountView.msgCount = data.unRead
        }

        binding.doNotDisturbView.visibility = if (doNotDisturb) View.VISIBLE else View.GONE

        // 置顶会话使用背景色
        if (data.isPinned) {
            binding.root.setSkinBackgroundColor(0xFFF7F7F7L, 0xFF20263BL)
        } else {
            // Unpinned rows are set back to transparent for both values so that a pinned
            // background does not stay on a reused holder.
            binding.root.setSkinBackgroundColor(0x00000000, 0x00000000)
        }
        // Hidden on every bind so that a mark shown for an earlier row does not carry over; the
        // long-click listener receives this view and may show it.
        binding.longClickMarkView.visibility = View.GONE
        itemView.onClick {
            adapter.onItemClick(it, data)
        }
        itemView.setOnLongClickListener {
            // Parent views are asked not to intercept the rest of this gesture. Returning true
            // consumes the long press, so no click is also delivered.
            binding.root.requestDisallowInterceptTouchEvent(true)
            QSIM.imListener.onConversationItemLongClick(adapter, it, binding.longClickMarkView, data)
            true
        }
    }
}
