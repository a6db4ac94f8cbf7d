/*
 * Displays a chat's messages in a RecyclerView and links them to a chat manager, an input view and
 * the IM login state. joinChatInfo registers this view as the manager's callback and puts off the
 * first load until login succeeds. loadData then runs the join callback once and starts a
 * pull-to-refresh, which asks the manager for older history. The manager answers through the
 * QSIMChatCallback overrides, which fill the adapter and adjust scrolling. Adapter clicks and long
 * presses open resend sheets and operation popups. bindInput is needed before sends, quotes and
 * keyboard hiding can reach the input view, and detaching removes the listener and destroys the
 * chat.
 */
package com.open.qskit.im.chat.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.im.R
import com.open.qskit.im.chat.QSIMChatCallback
import com.open.qskit.im.chat.QSIMChatManager
import com.open.qskit.im.chat.ui.popup.QSIMMessagePopup
import com.open.qskit.im.databinding.QsImViewChatMessageBinding
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class QSIMMessageView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), QSIMChatCallback, QSIMMessageAdapter.OnItemClickListener,
    QSIMEventListener {
    private val binding: QsImViewChatMessageBinding = QsImViewChatMessageBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private lateinit var adapter: QSIMMessageAdapter
    private var chatManager: QSIMChatManager? = null
    private var inputView: QSIMChatInputView? = null
    /**
     * Called with the first-page flag and the batch each time older history arrives, after the
     * adapter's refresh state is reset but before the adapter's data changes.
     */
    var onLoadHistoryMessageList: ((isRefresh: Boolean, list: MutableList<QSIMMessageInfo>?) -> Unit)? =
        null
    var onAdvertClickListener: ((v: View, bean: QSIMMessageInfo) -> Unit?)? = null
    /**
     * Kept only until loadData takes it, so the join callback and the first refresh run at most
     * once per joinChatInfo call, even if login succeeds several times.
     */
    private var joinResult: (() -> Unit?)? = null

    init {
        adapter = QSIMMessageAdapter()
        isFocusable = true
        isFocusableInTouchMode = true
        binding.root.adapter = adapter
        // Refresh loads older history anchored on the first shown message, and load-more loads
        // newer messages after the last one; with no data the anchor passed is null.
        adapter.onRefreshListener = {
            chatManager?.loadHistoryMessageList(adapter.data.firstOrNull())
        }
        adapter.onLoadMoreListener = {
            chatManager?.loadHistoryMessageListNewer(adapter.data.lastOrNull())
        }
        adapter.onClickListener = this
        adapter.onLongClickListener = { v, bean ->
            showOperationPop(v, bean)
        }
        adapter.onAdvertClickListener = { v, bean ->
            onAdvertClickListener?.invoke(v, bean)
        }
        adapter.advertLongClickListener = { v, bean ->
            showAdvertOperationPop(v, bean)
        }
        // Hides the keyboard and tool panel when a touch starts on the list; returning false
        // leaves scrolling and item clicks to the RecyclerView.
        binding.qsImRecyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                inputView?.hideKeyboardAndTools()
            }
            false
        }
    }

    fun setGroupSingleAdminInfo(adminFaceUrl: String?) {
        adapter.setGroupSingleAdminInfo(adminFaceUrl)
    }

    fun setGroupSingleUserInfo(userId: String?) {
        adapter.setGroupSingleUserInfo(userId)
    }

    fun setAdminList(adminList: Set<String>) {
        adapter.setAdminList(adminList)
    }

    /**
     * The manager and callback are stored before loading, because the refresh listener started by
     * loadData reads chatManager.
     */
    fun joinChatInfo(manager: QSIMChatManager, joinResult: () -> Unit) {
        manager.setChatCallback(this)
        chatManager = manager
        this.joinResult = joinResult
        if (QSIM.isLoginSuccess()) {
            loadData()
        } else {
            QSIM.addListener(this)
        }
    }

    /**
     * joinResult is cleared before it is invoked, so a later login event finds null and does
     * nothing.
     */
    private fun loadData() {
        val callback = joinResult
        joinResult = null
        callback?.let {
            it()
            adapter.enableRefresh(true)
            adapter.startRefresh()
        }
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        loadData()
    }

    /**
     * Ends the chat and releases the adapter on every detach; chatManager stays set afterwards.
     */
    override fun onDetachedFromWindow() {
        QSIM.removeListener(this)
        chatManager?.destroyChat()
        adapter.onDestroy()
        super.onDetachedFromWindow()
    }

    fun bindInput(inputView: QSIMChatInputView) {
        this.inputView = inputView
        inputView.listener = object : QSIMChatInputView.InputListener {
            override fun onSendMessage(info: QSIMMessageInfo) {
                // The send and the scroll are handed to checkReloadHistoryMessageList as blocks,
                // not run directly here.
                chatManager?.checkReloadHistoryMessageList {
                    sendMessage(info, false)
                }
            }

            override fun onScrollEnd() {
                chatManager?.checkReloadHistoryMessageList {
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * True when the list cannot scroll further down, which includes content shorter than the view.
     */
    fun isScrollAtBottom(): Boolean {
        return !binding.qsImRecyclerView.canScrollVertically(1)
    }

    /**
     * Scrolls now and again after the next layout pass, since rows just added may not be laid out
     * yet; with an empty adapter the target position is -1.
     */
    fun scrollToBottom() {
        binding.qsImRecyclerView.run {
            val itemCount = this@QSIMMessageView.adapter.itemCount
            scrollToPosition(itemCount - 1)
            post {
                scrollToPosition(itemCount - 1)
            }
        }
    }

    /**
     * Takes a data index and adds adapter.refreshCount to skip refresh header rows; for example,
     * index 3 with one header row scrolls to adapter position 4.
     */
    fun scrollToPosition(index: Int, offset: Int = 0) {
        val layoutManager = (binding.qsImRecyclerView.layoutManager as? LinearLayoutManager)
        layoutManager?.scrollToPositionWithOffset(index + adapter.refreshCount, offset)
    }

    override fun onScrollToBottom() {
        scrollToBottom()
    }

    /**
     * Returns false when no loaded message has the id, leaving the caller to handle it.
     */
    override fun onScrollToMessage(msgId: String?): Boolean {
        val index = adapter.data.indexOfFirst { it.id == msgId }
        return if (index >= 0) {
            scrollToPosition(index)
            true
        } else {
            false
        }
    }

    override fun onLoadHistoryMessageList(
        firstPage: Boolean,
        messages: MutableList<QSIMMessageInfo>?,
        hasMoreOlder: Boolean,
        hasMoreNewer: Boolean,
    ) {
        adapter.run {
            enableRefresh(hasMoreOlder)
            enableLoadMore(hasMoreNewer)
            refreshEnd()
        }
        onLoadHistoryMessageList?.invoke(firstPage, messages)
        if (firstPage) {
            adapter.setNewData(messages)
        } else {
            adapter.addData(messages, 0)
            // keep the previously first item in view after older messages are prepended
            val offset =
                (binding.qsImRecyclerView.layoutManager as? LinearLayoutManager)?.findViewByPosition(
                    0
                )?.measuredHeight ?: 0
            // Prepended messages push the old first message to index messages.size, so 20 older
            // messages put it at index 20, offset by the measured height of the view at layout
            // position 0, or 0 when that view is absent.
            scrollToPosition(messages?.size ?: 0, offset)
        }
        adapter.checkDelayUpdateRevokeMessage(messages)
    }

    override fun onLoadHistoryMessageListFail() {
        adapter.refreshEnd()
    }

    override fun onLoadHistoryMessageListNewer(
        messages: MutableList<QSIMMessageInfo>?,
        hasMoreNewer: Boolean,
    ) {
        adapter.run {
            enableLoadMore(hasMoreNewer)
            loadMoreEnd()
        }
        // Newer messages are appended at the end without moving the scroll position.
        adapter.addData(messages)
        adapter.checkDelayUpdateRevokeMessage(messages)
    }

    override fun onLoadHistoryMessageListNewerFail() {
        adapter.loadMoreEnd()
    }

    override fun onAddMessageInfo(message: QSIMMessageInfo) {
        adapter.addData(message)
        // Follows a new message only when the list is at the bottom, so a user reading older
        // history is not moved.
        if (isScrollAtBottom()) {
            scrollToBottom()
        }
    }

    override fun onResendMessageInfo(message: QSIMMessageInfo) {
        adapter.resendMessageInfo(message)
    }

    override fun onUpdateMessageInfo(message: QSIMMessageInfo) {
        adapter.updateMessageInfo(message)
    }

    /**
     * Turns the matching message into a revoked one in place and redraws its row; unknown ids are
     * ignored. Also run after a successful revoke from the popup.
     */
    override fun onRevokedMessageInfo(msgId: String) {
        val index = adapter.data.indexOfFirst { it.id == msgId }
        if (index >= 0) {
            val message = adapter.data[index]
            QSIMMessageInfoUtil.changeToRevokeMessage(message)
            adapter.changeData(index, message)
            adapter.checkDelayUpdateRevokeMessage(message)
        }
    }

    override fun onDeleteMessageList(messages: List<QSIMMessageInfo>?) {
        adapter.deleteMessageList(messages)
    }

    /**
     * A bottom sheet with a single resend item and an 8dp skinned spacer as its footer; choosing
     * the item resends with retry set to true.
     */
    override fun onResendMessageClick(data: QSIMMessageInfo) {
        val footer = View(context)
        footer.minimumHeight = SizeUtils.dp2px(8f)
        footer.skin {
            background(com.open.qskit.R.attr.qs_skin_color_line)
        }
        QMUIBottomSheet.BottomListSheetBuilder(context)
            .setSkinManager(QSSkinManager.getSkinManager(context))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setTitle(StringUtils.getString(R.string.qs_im_resend_title))
            .addItem(StringUtils.getString(R.string.qs_im_resend))
            .addContentFooterView(footer)
            .setOnSheetItemClickListener { dialog, _, _, _ ->
                dialog.dismiss()
                sendMessage(data, true)
            }.build().show()
    }

    /**
     * Error text from the manager's callback is shown as a short toast; the list scrolls to the
     * bottom at once, without waiting for the send to finish.
     */
    internal fun sendMessage(message: QSIMMessageInfo, retry: Boolean) {
        chatManager?.sendMessage(message, retry) {
            ToastUtils.showShort(it)
        }
        scrollToBottom()
    }

    override fun onRevokedEditMessageInfo(text: String?) {
        inputView?.appendInputText(text)
    }

    /**
     * Items are added by condition: quoting only when a quote can be built from the message,
     * revoking when the message allows it, and copying bean.extra only for msgType 256.
     */
    private fun showOperationPop(anchor: View, bean: QSIMMessageInfo) {
        QSIMMessagePopup(context).apply {
            QSIMMessageInfoUtil.convertQuoteInfo(bean)?.let { quote ->
                addItem("引用") { dialog, _ ->
                    dialog.dismiss()
                    inputView?.showQuotePreview(quote)
                }
            }
            if (bean.isCanShowRevoke()) {
                addItem("撤回") { dialog, _ ->
                    dialog.dismiss()
                    showRevokeConfirmDialog(this@QSIMMessageView.context, bean)
                }
            }
            if (bean.msgType == 256) {
                addItem("复制") { dialog, _ ->
                    dialog.dismiss()
                    ClipboardUtils.copyText(bean.extra)
                    anchor.showToast("复制成功")
                }
            }
            show(anchor)
        }
    }

    /**
     * A report item is offered only for messages not sent by self with msgType 256, 257 or 258; in
     * every other case the popup is shown with no items.
     */
    private fun showAdvertOperationPop(anchor: View, bean: QSIMMessageInfo) {
        QSIMMessagePopup(context).apply {
            if (!bean.self) {
                when (bean.msgType) {
                    256, 257, 258 -> {
                        addItem("举报") { dialog, _ ->
                            dialog.dismiss()
                            QSIM.imListener.reportMessage(this@QSIMMessageView.context, bean)
                        }
                    }
                }
            }
            show(anchor)
        }
    }

    private fun showRevokeConfirmDialog(
        context: Context,
        bean: QSIMMessageInfo,
    ) {
        // After confirmation, asks the manager to revoke. The first lambda passes the result flag
        // to the error dialog, but only when the context is an Activity that is not finishing. The
        // last lambda updates the row through onRevokedMessageInfo.
        QSIM.imListener.showRevokeConfirmDialog(context) {
            chatManager?.revokeMessage(bean, { success ->
                val activity = (context as? Activity)
                activity?.takeIf { !it.isFinishing }?.let {
                    QSIM.imListener.showRevokeErrorDialog(it, success)
                }
            }) { onRevokedMessageInfo(bean.id) }
        }
    }
}
