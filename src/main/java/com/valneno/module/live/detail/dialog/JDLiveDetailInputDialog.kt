/*
 * A bottom-anchored input dialog for the audience live room: sending dismisses it, passes the
 * trimmed text to the activity's hdFragment and clears the field. show sets the activity's
 * soft-input mode to adjust-nothing, then requests the keyboard after 200 ms. Detaching restores
 * adjust-resize after 100 ms. setAtData adds an @mention to the draft.
 */
package com.valneno.module.live.detail.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.databinding.JdLiveDetailDialogInputBinding
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.open.qskit.extension.onClick

class JDLiveDetailInputDialog(context: Context): BaseDialog(context) {
    private val binding = JdLiveDetailDialogInputBinding.inflate(LayoutInflater.from(context))
    private var activity: JDLiveAudienceActivity

    override fun dialogGravity(): Int {
        return Gravity.BOTTOM
    }

    init {
        // The cast throws ClassCastException unless the dialog is built from a
        // JDLiveAudienceActivity, and the smart cast allows the assignment below.
        context as JDLiveAudienceActivity
        activity = context

        setContentView(binding.root)

        binding.tvInteractionSend.onClick {
            dismiss()
            // content is null when the field has no text, and the send is skipped entirely if
            // hdFragment is null.
            val content = binding.etMsgInput.text?.trim()?.toString()
            activity.hdFragment?.sendTextMsgFromDialog(content)
            binding.etMsgInput.setText("")
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ThreadUtils.runOnUiThreadDelayed({
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }, 100)
    }

    override fun show() {
        super.show()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        ThreadUtils.runOnUiThreadDelayed({
            KeyboardUtils.showSoftInput(binding.etMsgInput)
        }, 200)
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(listener)
    }

    fun setAtData(message: JDLiveMessage<*>) {
        // A message without a user name leaves the draft untouched.
        val userName = message.userInfo?.userName ?: return

        // A separator keeps mentions apart; with "hi" in the field, user Ann gives "hi @Ann ".
        if (!TextUtils.isEmpty(binding.etMsgInput.text)) {
            binding.etMsgInput.append(" ")
        }

        binding.etMsgInput.append("@")
        binding.etMsgInput.append(userName)
        binding.etMsgInput.append(" ")
    }
}
