/*
 * Provides the shared base for the AI chat input bar: it detects the soft keyboard, turns text
 * into messages and sends them. Construction registers a global layout listener on the Activity's
 * decor view; it hides or shows the host's bottom view and reports keyboard state through
 * onKeyboardShowListener. Callers must call init, setSseHelper and setAiMessageView before
 * sending, because every send step is skipped while helper or messageView is null. sendTextByCheck
 * may run a content check first, then sendText merges inputs and conversationName and appends the
 * returned message.
 */
package com.valneno.module.ai.main.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.valneno.module.ai.main.JDAiMainSseHelper
import com.valneno.module.ai.main.JDAiMainViewModel
import com.valneno.module.ai.main.model.JDAiMainMessage
import com.valneno.module.ai.main.model.JDAiMainSendFileInfo
import com.open.qskit.utils.QSToastUtil

/**
 * （1） AI 输入栏的基类
 *
 */
abstract class JDBaseAiInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    protected var messageView: JDAiMainMessageView? = null
    var workCheckType: String? = null
    protected var helper: JDAiMainSseHelper? = null
    protected var viewModel: JDAiMainViewModel? = null
    /**
     * Extra key/value pairs copied into every send; see getSendInputs.
     */
    var inputs: Map<String, String>? = null
    var conversationName: String? = null
    var onKeyboardShowListener: ((Boolean) -> Unit)? = null
    /**
     * Kept so the same listener can be removed and re-added on attach and detach.
     */
    private var decorRoot: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        // Runs during construction, so the listener is registered before the view is ever
        // attached.
        setupMainActivityBottomView()
    }

    /**
     * @param viewModel : AI Chat ViewModel
     */
    fun init(viewModel: JDAiMainViewModel) {
        this.viewModel = viewModel
        onInitViewModer(viewModel)
    }

    /**
     * Initialize viewModel
     */
    abstract fun onInitViewModer(viewModel: JDAiMainViewModel)


    private fun setupMainActivityBottomView() {

        // Null when the Activity doesn't implement the callback, so the bottom-view toggling is
        // skipped.
        val callback = context as? OnAiTankTabViewCallback

        // The context must be an Activity; inflating this view with any other context throws a
        // ClassCastException. The layout listener added below is removed while this view is detached.
        val activity = (context as Activity)
        val root = activity.window.decorView

        val listener = ViewTreeObserver.OnGlobalLayoutListener {

            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)

            val screenHeight = root.height
            // The visible frame's bottom rises when the keyboard covers the window; e.g. height
            // 2000 and bottom 1200 give 800, above the 300 threshold, so the keyboard counts as
            // shown.
            val keypadHeight = screenHeight - rect.bottom

            if (keypadHeight > screenHeight * 0.15) {

                callback?.getBottomView()?.visibility = View.GONE

                onKeyboardShowListener?.invoke(true)

            } else {

                // Only the hidden case is posted, so the bottom view reappears after the current
                // layout pass rather than during it.
                post {

                    callback?.getBottomView()?.visibility = View.VISIBLE

                    onKeyboardShowListener?.invoke(false)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        decorRoot = root
        layoutListener = listener

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as? ViewGroup)?.clipChildren = false
        // Removing before adding keeps the listener registered once, since init already added it
        // before the first attach.
        layoutListener?.let {
            decorRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            decorRoot?.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        layoutListener?.let { decorRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }

    /**
     *
     * （3） UI
     *
     */

    fun setAiMessageView(messageView: JDAiMainMessageView) {
        this.messageView = messageView
    }

    fun setSseHelper(helper: JDAiMainSseHelper) {
        this.helper = helper
    }

    /**
     *
     * （5） 发送消息
     *
     */

    fun sendText(text: String) {

        // Hides the keyboard even when no helper is set and nothing is sent.
        hideKeyboard()

        val msg = helper?.sendMessage(
            inputs = getSendInputs(),
            query = text,
            filesInfo = getFilesInfo()
        )

        // A null result, or a missing helper, adds nothing to the message list.
        if (msg != null) {
            messageView?.addNewMessage(msg)
        }
    }

    fun sendTextByCheck(text: String, block: (() -> Unit)? = null) {
        if (workCheckType.isNullOrBlank()) {
            sendText(text)
            block?.invoke()
        } else {
            // A true result blocks the send and skips block; the second lambda handles a failed
            // check by sending anyway.
            helper?.checkMessage(text, workCheckType, {
                if (it) {
                    QSToastUtil.show("内容中存在敏感信息，辛苦重新组织语言哦")
                } else {
                    sendText(text)
                    block?.invoke()
                }
            }, {
                sendText(text)
                block?.invoke()
            })
        }
    }

    /**
     * conversationName is written last, so it replaces any conversation_name in inputs:
     * {conversation_name=a, x=1} with "b" gives {conversation_name=b, x=1}.
     */
    private fun getSendInputs(): Map<String, String> {
        val map = mutableMapOf<String, String>()

        inputs?.let {
            map.putAll(it)
        }
        conversationName?.let {
            map["conversation_name"] = it
        }

        return map
    }

    /**
     * Subclasses override this to attach files; by default a send carries none.
     */
    open fun getFilesInfo(): JDAiMainSendFileInfo? {
        return null
    }

    /**
     * Sse 状态变化
     */
    abstract fun onSseStatusChanged(connecting: Boolean)

    /**
     * 显示键盘
     */
    abstract fun showKeyboard(delay: Boolean = false)

    /**
     * 隐藏键盘
     */
    abstract fun hideKeyboard()
}
