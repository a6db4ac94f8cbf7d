/*
 * Lays out the bubble used by content messages: avatar side, sender name, admin tag, bubble
 * alignment, status icons and the sending indicator. Its layout is inflated into the base holder's
 * variable view, and its content view becomes the parent for subclass layouts. Each bind first
 * clears any progress callback left on the reused root view. It binds a new callback only while
 * the user's own message is sending, and onSendingProgress routes updates into the overridable
 * onBindSendingStatus.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.im.QSIM
import com.open.qskit.im.R
import com.open.qskit.im.chat.QSIMChatManager
import com.open.qskit.im.databinding.QsImItemMessageContentBinding
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.skin.view.QSSkinFrameLayout

abstract class QSIMMessageContentHolder(itemView: View) : QSIMMessageBaseHolder(itemView),QSIMChatManager.OnSendingProgressCallback {

    /**
     * Base-class initializers run first, so super.childBindingParent() already returns the base
     * holder's variable view here.
     */
    private val binding = QsImItemMessageContentBinding.inflate(
        LayoutInflater.from(context), super.childBindingParent(), true
    )

    override fun childBindingParent(): ViewGroup {
        return binding.qsImContentView
    }

    val contentLayout: ViewGroup get() = binding.qsImContentView
    val quoteLayout: ViewGroup get() = binding.quoteLayout

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)

        // 处理头像
        if (data.self) {
            binding.qsImLeftPhotoView.isVisible = false
            binding.qsImRightPhotoView.isVisible = true
            binding.qsImRightPhotoView.loadImage(data.faceUrl, false, 0, QSIM.defaultUserPhoto)
        } else {
            binding.qsImLeftPhotoView.isVisible = true
            binding.qsImRightPhotoView.isVisible = false
            // In admin-info mode every incoming avatar is replaced by the adapter's admin face
            // URL, and the sender name is hidden below.
            val faceUrl = if (adapter.groupSingleUseAdminInfo) adapter.groupSingleAdminFaceUrl else data.faceUrl
            binding.qsImLeftPhotoView.loadImage(faceUrl, false, 0, QSIM.defaultUserPhoto)
        }

        if (data.self) {
            binding.qsImUsernameView.isVisible = false
            binding.nameTagView.isVisible = false
        } else {
            if (data.group && !adapter.groupSingleUseAdminInfo) {
                val userName = data.userName
                binding.qsImUsernameView.isVisible = true
                binding.qsImUsernameView.text = userName
                // In single-user mode the tag marks every sender whose mapped user id differs from
                // groupSingleUserId. Otherwise only senders in adminList get it, and a null list
                // gives no tag.
                val isAdmin:Boolean = if (adapter.groupSingleUseUserInfo) {
                    adapter.groupSingleUserId != QSIM.imListener.getUserIdFromIMId(data.fromUser)
                } else {
                    adapter.adminList?.contains(data.fromUser) ?: false
                }
                binding.nameTagView.isVisible = isAdmin
            } else {
                binding.qsImUsernameView.isVisible = false
                binding.nameTagView.isVisible = false
            }
        }


        // 设置其他状态
        changeContentLayoutLayoutParams(data.self)
        changeStatusLayoutLayoutParams(data.self)
        if (data.self) {
            rightMessageBackground(binding.qsImContentView)
        } else {
            leftMessageBackground(binding.qsImContentView)
        }

        binding.qsImAudioUnreadView.isVisible = false
        binding.qsImUnreadView.isVisible = false
        binding.qsImSendSendingView.isVisible = false


        // status 1: sending
        val showSending: Boolean = data.self && data.status == QSIMMessageInfo.MSG_STATUS_SENDING

        // Holders are recycled, so the root view may still carry the callback of a message bound
        // earlier. Dropping it stops that message's progress from drawing on this row.
        QSIMChatManager.unbindProgressCallback(binding.root)
        // The initial value comes from the builder returned at bind time. Messages that are not
        // sending report 0.
        val progress: Int = if (showSending) {
            val builder = QSIMChatManager.bindProgressCallback(binding.root,data,this)
            builder.progress
        } else 0

        onBindSendingStatus(showSending, progress)

        // status 3: send failed
        binding.qsImSendFailView.isVisible = data.self && data.status == QSIMMessageInfo.MSG_STATUS_SEND_FAIL
        // The lambda captures the current data, so a resend always targets the message now shown.
        binding.qsImSendFailView.onClick {
            adapter.onClickListener?.onResendMessageClick(data)
        }

        binding.qsImLeftPhotoView.onClick {
            adapter.onAdvertClickListener?.invoke(it,data)
        }

        // Disallowing intercept keeps the parent list from taking the gesture. Returning true
        // consumes the long press, so no click fires on release.
        binding.qsImLeftPhotoView.setOnLongClickListener {
            it.parent?.requestDisallowInterceptTouchEvent(true)
            adapter.advertLongClickListener?.invoke(it,data)
            true
        }

    }

    private fun changeContentLayoutLayoutParams(self: Boolean) {
        val contentLayout = binding.qsImContentView
        val contentLayoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // A bias of 1 pushes the bubble to the end side for the user's own messages. A bias of 0
        // keeps it at the start for others.
        contentLayoutParams.horizontalBias = if (self) 1f else 0f
        val childCount = contentLayout.childCount
        if (childCount != 0) {
            val child = contentLayout[0]
            // Only the first child decides the width mode. MATCH_PARENT maps to 0 (spread to the
            // constraints), and anything else maps to 1 (wrap). An empty container keeps the
            // previous mode.
            contentLayoutParams.matchConstraintDefaultWidth = if (child.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) 0 else 1
        }
        contentLayout.layoutParams = contentLayoutParams

        binding.quoteLayout.gravity = if (self) Gravity.END else Gravity.START
    }

    private fun changeStatusLayoutLayoutParams(self: Boolean) {
        val contentLayout = binding.qsImStatusLayout
        val contentLayoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // Own messages put the status icons before the bubble, and incoming ones put them after
        // it. The opposite constraint is unset so the two never both apply.
        if (self) {
            contentLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            contentLayoutParams.endToStart = R.id.qs_im_content_view
        } else {
            contentLayoutParams.startToEnd = R.id.qs_im_content_view
            contentLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        }
        contentLayout.layoutParams = contentLayoutParams
    }

    /**
     * Both sides fall back to this skin-aware background unless a subclass overrides the left or
     * right variant.
     */
    open fun messageBackground(contentLayout: QSSkinFrameLayout) {
        contentLayout.setSkinBackgroundColor(0xFFFFFFFF,0x19FFFFFF)
    }

    open fun leftMessageBackground(contentLayout: QSSkinFrameLayout) {
        messageBackground(contentLayout)
    }

    open fun rightMessageBackground(contentLayout: QSSkinFrameLayout) {
        messageBackground(contentLayout)
    }

    override fun onSendingProgress(progress: Int) {
        this.onBindSendingStatus(true, progress)
    }

    /**
     * Subclasses override this to render the progress value. Here it only toggles the sending
     * view.
     */
    open fun onBindSendingStatus(sending: Boolean, progress: Int) {
        binding.qsImSendSendingView.isVisible = sending
    }

}
