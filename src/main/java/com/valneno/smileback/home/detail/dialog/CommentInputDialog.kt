/*
 * A bottom-anchored comment box that caps input at 200 characters and shows a live count. It
 * enables send only for non-blank text, and treats backspace on an empty field as a request to
 * cancel a reply. Edits pass through the text watcher, which updates the counter and the send
 * button. The key listener tracks isEmptyDelete across delete presses. A layout listener estimates
 * keyboard height on each pass and dismisses the dialog once the keyboard goes from open to
 * closed. dismiss resets that tracking, and show applies bottom full-width layout after super.show
 * before requesting the keyboard.
 */
package com.valneno.smileback.home.detail.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.jd_home_dialog_media_comment_input_box.*

class CommentInputDialog(
    context: Activity,
    private val onSendClick: (CommentInputDialog, String) -> Unit,
    private val onCancelReply: () -> Unit,
    style: Int? = R.style.CustomBottomSheetTransDialogTheme
) : QMUIDialog(context, style!!), View.OnLayoutChangeListener {

    // Keyboard height from the previous layout pass; a positive value means the keyboard was seen
    // open.
    var mLastDiff = 0
    // Starts true so a backspace on a fresh empty field cancels the reply; cleared when text
    // appears and recomputed from the field on each delete key event.
    private var isEmptyDelete = true

    init {
        setContentView(R.layout.jd_home_dialog_media_comment_input_box)
        setCanceledOnTouchOutside(true)
        //监听输入变化
        etCommentInputReal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                val length = text?.length ?: 0
                setInputCount(length)
                // Whitespace-only text such as "   " keeps send disabled.
                tvCommentSend.isEnabled = !(text.isNullOrEmpty() || text.trim().isEmpty())
                if (!text.isNullOrEmpty()) {
                    isEmptyDelete = false
                }
                // Deleting here re-enters this watcher. Pasting 250 characters shows a red 250,
                // removes indices 200 to 250, then the second pass shows a red 200 and stops.
                if (length > 200) {
                    text?.delete(200, length)
                }
            }

        })
        //退格回调
        etCommentInputReal.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (isEmptyDelete) {
                    onCancelReply()
                }
                isEmptyDelete = etCommentInputReal.text.isNullOrEmpty()
            }
            // Returning false lets the field still perform the deletion itself.
            false
        }
        //发送回调
        tvCommentSend.onClick {
            // Passes the dialog itself so the caller can clear or close it after sending.
            onSendClick(this, "${etCommentInputReal.text}")
        }
        //contentView监听布局变化，用于检测键盘收起
        contentView.addOnLayoutChangeListener(this)
        // Shows "0/200" before anything is typed.
        setInputCount(0)
    }

    private fun setLayout() {
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.let {
            it.width = FrameLayout.LayoutParams.MATCH_PARENT
            it.height = FrameLayout.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
        //setCancelable(true),表示允许取消dialog
        setCancelable(true)
        //设置输入法显示模式
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun show() {
        super.show()
        setLayout()
        //弹出dialog后显示键盘
        QMUIKeyboardHelper.showKeyboard(etCommentInputReal, 100)
        findViewById<QMUIConstraintLayout>(R.id.contentView)?.setBackgroundColor(Color.parseColor("#F9F9F9"))
    }

    override fun cancel() {
        // Hides the keyboard tied to the input before the normal cancel path runs.
        QMUIKeyboardHelper.hideKeyboard(etCommentInputReal)
        super.cancel()
    }

    override fun dismiss() {
        // Without this reset, a stale positive height could make the first keyboard-less layout
        // after the next show dismiss immediately.
        mLastDiff = 0
        super.dismiss()
    }

    //获取输入框中的文字
    fun getInputText(): String = etCommentInputReal.text.toString()

    //清空输入框中的文字
    fun resetInputContent() {
        etCommentInputReal.setText("")
    }

    //设置输入框提示文字
    fun setInputHint(hint: String) {
        etCommentInputReal.hint = hint
    }

    //设置用户头像
    fun setUserImage(url: String) {
        ivUserIconReal.loadImage(JDNetwork.getImageURL(url), placeholder = R.mipmap.ic_launcher)
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)
        // 获取屏幕的高度
        val screenHeight = window?.decorView?.rootView?.height ?: 0
        // 获取软键盘高度
        val keyboardHeight = screenHeight - r.bottom
        // Dismisses only on the open-to-closed transition, so early layouts before the keyboard
        // appears (0 and 0) leave the dialog up.
        if (keyboardHeight <= 0 && mLastDiff > 0) {
            dismiss()
        }
        mLastDiff = keyboardHeight
    }

    private fun setInputCount(count: Int) {
        val builder = SpannableStringBuilder()
        val countString = SpannableString("$count")
        // Counts below 200 are dark; 200 turns red.
        countString.setSpan(ForegroundColorSpan(if (count < 200) 0xFF191919.toInt() else 0xFFE54D4D.toInt()), 0, countString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(countString)
        builder.append("/200")
        inputCountView.text = builder
    }

}
