/*
 * Implements a chat input bar that turns typed text, picked images, videos and files into message
 * objects and hands them to the InputListener. The constructor wires the send, add, image, file
 * and quote-clear buttons. The text watcher keeps mention spans whole and reports each typed '@'
 * through atListener, so the host can answer with appendAtUser or appendAtAll. Keyboard and
 * tools-panel visibility are coordinated with the window's soft-input mode. When the send button
 * builds a text message, it reads the pending quote and the mention spans.
 */
package com.open.qskit.im.chat.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.open.qskit.extension.byText
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMConstants
import com.open.qskit.im.R
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.im.databinding.QsImViewChatInputBinding
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.open.qskit.im.message.QSIMQuoteInfo
import com.open.qskit.im.utils.QSIMIntentUtil
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.QSMediaHelper
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextUInt

class QSIMChatInputView : FrameLayout {

    private val binding: QsImViewChatInputBinding = QsImViewChatInputBinding.inflate(
        LayoutInflater.from(context),
        this@QSIMChatInputView, true)
    /**
     * Every outgoing message goes through this listener. With no listener set, the send button
     * does nothing, and the other send paths build messages that go nowhere.
     */
    var listener: InputListener? = null
    /**
     * Called with the index of a single '@' just typed, so the host can pick members and call
     * appendAtUser or appendAtAll with that index.
     */
    var atListener: ((position: Int) -> Unit)? = null
    /**
     * Last draft loaded or saved, so saveDraft skips the store when the text has not changed.
     */
    private var conversationDraft: String? = null
    /**
     * Quote attached to the next text sent from the send button; it is cleared after that send or
     * by the clear button.
     */
    private var quoteInfo: QSIMQuoteInfo? = null

    interface InputListener {
        fun onSendMessage(msg: QSIMMessageInfo)
        fun onScrollEnd()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Send starts hidden and appears once afterTextChanged sees non-blank text.
        binding.qsImSendView.visibility = GONE
        binding.qsImToolsView.visibility = GONE
        binding.qsImInputView.addTextChangedListener(textWatcher)
        binding.qsImInputView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showSoftInput()
            }
            // Returns false so the EditText still handles the touch itself, for example placing
            // the cursor.
            false
        }
        binding.qsImSendView.onClick {
            listener?.run {
                val s = binding.qsImInputView.text.toString()
                // Text of 500 characters or more is refused with a toast and stays in the box.
                // Shorter text gets the mention ids and any pending quote, is sent, and then the
                // box and the quote are cleared.
                if (s.length >= 500) {
                    ToastUtils.showShort(R.string.qs_im_send_text_max)
                } else {
                    val msg = QSIMMessageInfoUtil.buildTextMessage(s)
                    QSIMMessageInfoUtil.setAtUsers(msg, getAtUsers())
                    QSIMMessageInfoUtil.appendMessageQuoteInfo(msg, quoteInfo)
                    onSendMessage(msg)
                    hideKeyboardAndTools()
                    binding.qsImInputView.setText("")
                    clearQuotePreview()
                }
            }
        }
        binding.qsImAddView.onClick {
            // The keyboard is hidden first so it never shows together with the tools panel;
            // opening the panel also asks the host to scroll to the end.
            hideSoftInput()
            if (isShowToolsView()) {
                toggleToolsView(false)
            } else {
                toggleToolsView(true)
                listener?.onScrollEnd()
            }
        }

        binding.qsImAddImageView.onClick {
            // The cast throws unless the view sits in a QSBaseActivity. Only the first selected
            // item is sent.
            val qsBaseActivity = context as QSBaseActivity
            QSImageManager.select(qsBaseActivity, QSImageManager.Source.ALL, successListener = { images ->
                val media = images[0]
                val path = media.image
                if (media.isVideo) {
                    sendVideo(qsBaseActivity, path)
                } else {
                    sendImage(qsBaseActivity, path)
                }
            })
        }

        binding.qsImAddFileView.onClick {
            val qsBaseActivity = context as QSBaseActivity
            QSIMIntentUtil.selectFile(qsBaseActivity) { fileName, path ->
                if (isImage(path)) {
                    sendImage(qsBaseActivity, path)
                } else if (isVideo(path)) {
                    sendVideo(qsBaseActivity, path)
                } else {
                    val msg = QSIMMessageInfoUtil.buildFileMessage(path, fileName)
                    listener?.onSendMessage(msg)
                    hideKeyboardAndTools()
                }
            }
        }

        binding.quoteClearView.onClick {
            clearQuotePreview()
        }
        hideSoftInput()
    }

    /**
     * Copies the picked file into the IM image folder under a millisecond-timestamp prefix, such
     * as <millis>_a.jpg. The source is deleted in the callback before the result is checked, and
     * the message is built from the copy only when the copy succeeded.
     */
    private fun sendImage(qsBaseActivity: QSBaseActivity, path: String) {
        val srcFile = File(path)
        val targetFile = QSIMConstants.imImageFile("${System.currentTimeMillis()}_${srcFile.name}")
        QSMediaHelper.copyFileToFileOnUI(qsBaseActivity, srcFile, targetFile) {
            FileUtils.delete(srcFile)
            if (it) {
                val msg = QSIMMessageInfoUtil.buildImageMessage(targetFile.absolutePath)
                listener?.onSendMessage(msg)
                hideKeyboardAndTools()
            }
        }
    }

    private fun sendVideo(qsBaseActivity: QSBaseActivity, path: String) {
        val srcFile = File(path)
        // Snapshot and video copy share one base name, timestamp plus a random unsigned number,
        // giving for example <millis>_123.jpg and <millis>_123.mp4.
        val name = "${System.currentTimeMillis()}_${Random.nextUInt()}"
        val snapshotTargetFile = QSIMConstants.imVideoSnapshotFile("${name}.jpg")
        val videoTargetFile = QSIMConstants.imVideoFile("${name}.mp4")

        // Videos over 25 MiB (26,214,400 bytes), or longer than 10 minutes (600,000 ms), go to the
        // host's not-supported dialog instead of being sent.
        if (srcFile.length() > 25 * 1024 * 1024) {
            showSendVideoNotSupportDialog(qsBaseActivity)

        } else {
            val retriever = MediaMetadataRetriever()
            var duration = 0L
            try {
                retriever.setDataSource(path)
                // A missing duration makes the !! throw, which lands in the catch like any other
                // read failure.
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                if (duration > 10 * 60 * 1000) {
                    showSendVideoNotSupportDialog(qsBaseActivity)
                    return
                }
                // The thumbnail is the first sync frame at or after time 0, written as a JPEG at
                // quality 90.
                val frameAtTime = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC)!!

                FileOutputStream(snapshotTargetFile).use {
                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 90, it)
                }
            } catch (_: Throwable) {
                // Any failure shows a toast and returns before the copy. The finally block still
                // releases the retriever, and that release is itself guarded because it can throw.
                qsBaseActivity.showToast("发送失败")
                return
            } finally {
                try {
                    retriever.release()
                } catch (ignore: Throwable) {
                }
            }
            // Runs only after the snapshot is written. The source is deleted whatever the copy
            // result, and the message carries both copied paths plus the duration in milliseconds.
            QSMediaHelper.copyFileToFileOnUI(qsBaseActivity, srcFile, videoTargetFile) {
                FileUtils.delete(srcFile)
                if (it) {
                    val msg = QSIMMessageInfoUtil.buildVideoMessage(snapshotTargetFile.absolutePath, videoTargetFile.absolutePath, duration)
                    listener?.onSendMessage(msg)
                    hideKeyboardAndTools()
                }
            }
        }
    }

    private fun showSendVideoNotSupportDialog(qsBaseActivity: QSBaseActivity) {
        QSIM.imListener.showSendVideoNotSupportDialog(qsBaseActivity)
    }

    private fun isImage(path: String): Boolean {
        // Lowercasing with Locale.ROOT makes the suffix check case-insensitive, so PHOTO.JPG
        // counts as an image.
        val lowerCase = path.lowercase(Locale.ROOT)
        return lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".png") || lowerCase.endsWith(".gif")
    }

    private fun isVideo(path: String): Boolean {
        val lowerCase = path.lowercase(Locale.ROOT)
        return lowerCase.endsWith("mp4")
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Only edits that remove characters from spannable text reach onChange here; count ==
            // 1 && after == 0 marks a single-character deletion.
            if (s !is Spannable || count == 0) return
            onChange(s, start, start + count, count == 1 && after == 0)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Pure insertions (before == 0) that touch a span only strip it, so edited mention
            // text stops counting as a mention.
            if (s is Spannable && before == 0) onChange(s, start, start + count, false)

            // Only a single inserted '@' triggers atListener; pasting text that contains '@' does
            // not.
            if (count == 1 && s.subSequence(start, start + 1).toString() == "@") {
                atListener?.invoke(start)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            binding.qsImSendView.visibility = if (s.isNullOrBlank()) GONE else VISIBLE
        }

        // Deleting the last character of a mention removes the whole mention; any other edit drops the span
        private fun onChange(s: Spannable, start: Int, end: Int, del: Boolean) {
            val spans = s.getSpans(start, end, ForegroundColorSpan::class.java)
            spans.forEach {
                val spanStart = s.getSpanStart(it)
                val spanEnd = s.getSpanEnd(it)
                // Example: with "@Ann " spanned over 0..4, backspacing the 'n' gives start 3 and
                // end 4. That equals spanEnd, so all of "@Ann" is removed and the space stays.
                if (del && end == spanEnd) {
                    // The watcher is detached while the text is replaced so setText does not
                    // re-enter it. The cursor lands where the mention began.
                    binding.qsImInputView.removeTextChangedListener(this)
                    val builder = SpannableStringBuilder(s)
                    builder.delete(spanStart, spanEnd)
                    binding.qsImInputView.setText(builder)
                    binding.qsImInputView.setSelection(spanStart)
                    binding.qsImInputView.addTextChangedListener(this)
                } else s.removeSpan(it)
            }
        }
    }

    /**
     * Returns true when it consumed the back press by closing the tools panel.
     */
    fun onBackPress(): Boolean {
        if (isShowToolsView()) {
            toggleToolsView(false)
            return true
        }
        return false
    }

    fun hideKeyboardAndTools() {
        toggleToolsView(false)
        hideSoftInput()
    }

    private fun isShowToolsView(): Boolean {
        return binding.qsImToolsView.visibility == VISIBLE
    }

    private fun toggleToolsView(show: Boolean) {
        binding.qsImToolsView.visibility = if (show) VISIBLE else GONE
        binding.qsImAddView.rotation = if (show) 45f else 0f
    }

    private fun showSoftInput() {
        // ADJUST_NOTHING is applied first only when the field is not focusable. After 200 ms the
        // tools panel is hidden, the window switches to ADJUST_RESIZE and the host scrolls to the
        // end.
        if (!binding.qsImInputView.isFocusable) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        QMUIKeyboardHelper.showKeyboard(binding.qsImInputView, false)

        postDelayed({
            toggleToolsView(false)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            listener?.onScrollEnd()
        }, 200)
    }

    private fun hideSoftInput() {
        // ADJUST_NOTHING is set before the keyboard hides, so the window is not resized as it
        // leaves.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding.qsImInputView.clearFocus()
        QMUIKeyboardHelper.hideKeyboard(binding.qsImInputView)
    }

    private fun setSoftInputMode(mode: Int) {
        (context as? Activity)?.window?.setSoftInputMode(mode)
    }

    fun initDraft(group: Boolean, receiver: String?) {
        // Shows the stored draft for this conversation and caches it, so saveDraft can detect
        // changes.
        conversationDraft = QSIMConversationManager.get.getConversationDraft(group, receiver)
        binding.qsImInputView.setText(conversationDraft)
    }

    fun saveDraft(group: Boolean, receiver: String?) {
        val newDraft = binding.qsImInputView.text?.toString()
        if (newDraft != conversationDraft) {
            conversationDraft = newDraft
            QSIMConversationManager.get.setConversationDraft(group, receiver, newDraft)
        }
    }

    /**
     * Sends the text directly, without the length check, mention ids or quote used by the send
     * button; null is ignored.
     */
    fun sendText(s: String?) {
        if (s == null) return
        val msg = QSIMMessageInfoUtil.buildTextMessage(s)
        listener?.onSendMessage(msg)
        hideKeyboardAndTools()
    }

    fun appendInputText(text: String?) {
        // Appends at the end, moves the cursor after the new text, and brings up the keyboard
        // instead of the tools panel.
        binding.qsImInputView.append(text)
        binding.qsImInputView.setSelection(binding.qsImInputView.text?.length ?: 0)
        toggleToolsView(false)
        showSoftInput()
    }


    fun showQuotePreview(quoteInfo: QSIMQuoteInfo) {
        this.quoteInfo = quoteInfo
        binding.quoteLayout.visibility = View.VISIBLE
        // Stores the quote for the next send from the button and shows its preview text.
        binding.quoteTextView.text = quoteInfo.quotePreviewText
        listener?.onScrollEnd()
    }

    fun clearQuotePreview() {
        this.quoteInfo = null
        binding.quoteLayout.visibility = View.GONE
    }

    fun appendAtAll(start: Int) {
        // A single entry that is not a group member makes appendAt insert the all-members mention.
        appendAt(start, listOf(Unit))
    }

    fun appendAtUser(start: Int, members: List<V2TIMGroupMemberFullInfo>) {
        appendAt(start, members)
    }

    private fun appendAt(start: Int, result: List<Any>) {
        val text = binding.qsImInputView.text
        val sb = SpannableStringBuilder(text ?: "")
        var cur = start
        result.forEachIndexed { index, any ->
            if (index != 0) {
                sb.insert(cur, "@")
            }
            val id: String
            val nickname: CharSequence
            if (any is V2TIMGroupMemberFullInfo) {
                id = any.userID
                // The nickname is whatever byText gives for the name card and nickname, or empty
                // when it gives null.
                nickname = byText(any.nameCard, any.nickName) ?: ""
            } else {
                // Any entry that is not a group member becomes the all-members mention, with this
                // fixed id and label.
                id = "__kImSDK_MesssageAtALL__"
                nickname = "所有人"
            }
            sb.insert(cur + 1, nickname)
            sb.insert(cur + 1 + nickname.length, " ")
            // The span covers the '@' and the nickname but not the trailing space.
            sb.setSpan(IMAtSpan(0xFF6CB9E0, id), cur, cur + 1 + nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            cur += 2 + nickname.length
        }
        binding.qsImInputView.setText(sb)
        binding.qsImInputView.setSelection(cur)

        postDelayed({
            // The keyboard is reopened 500 ms after the text is replaced.
            showSoftInput()
        }, 500)
    }

    /**
     * Collects ids from all IMAtSpans, dropping blanks and duplicates, so mentioning the same
     * member twice yields one id. Returns null when the text has no such spans.
     */
    private fun getAtUsers(): List<String>? {
        val text = binding.qsImInputView.text ?: return null
        val spans = text.getSpans(0, text.length, IMAtSpan::class.java)
        if (spans.isNotEmpty()) {
            val userIds = mutableSetOf<String>()
            spans.forEach {
                val userId = it.userId
                if (!userId.isNullOrBlank()) {
                    userIds.add(userId)
                }
            }
            return userIds.toList()
        }
        return null
    }

}
