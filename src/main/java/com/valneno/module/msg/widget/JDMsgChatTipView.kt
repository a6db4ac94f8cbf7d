/*
 * A collapsible tip banner that stays hidden until setTipText shows it with HTML text. It then
 * toggles between an open state (tip body and outer tap area shown, "收起" label, arrow at 0°) and a
 * closed state ("小提醒" label, arrow at 180°). autoClose schedules one close after 2000 ms. Tapping
 * the toggle or detaching the view cancels that close for good.
 */
package com.valneno.module.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valneno.module.msg.databinding.JdMsgViewChatTipBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setHtmlText

class JDMsgChatTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        JdMsgViewChatTipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is nullable so clearAutoClose can drop it, after which autoClose returns early and
     * never schedules again.
     */
    private var autoCloseRunnable: Runnable? = Runnable {
        this@JDMsgChatTipView.setViewStatus(false)
    }

    init {
        visibility = View.GONE
        binding.clickView.onClick { setViewStatus(false) }
        binding.tipView.onClick {
            // The toggle takes the opposite of tipLayout's current visibility, so each tap flips
            // the state.
            setViewStatus(!(binding.tipLayout.visibility == View.VISIBLE))
            // 点击，终止自动收起
            clearAutoClose()
        }
    }

    fun setTipText(text: String, open: Boolean = true) {
        visibility = View.VISIBLE
        binding.jdMsgTextView.setHtmlText(text)
        setViewStatus(open)
    }

    fun setViewStatus(open: Boolean) {
        binding.tipLayout.visibility = if (open) View.VISIBLE else View.GONE
        binding.clickView.visibility = if (open) View.VISIBLE else View.GONE
        binding.tipTextView.text = if (open) "收起" else "小提醒"
        binding.tipImageView.rotation = if (open) 0F else 180F
    }

    fun autoClose() {
        val runnable = autoCloseRunnable ?: return
        // The delay is in milliseconds. Calling this twice before it runs posts the same runnable
        // twice.
        postDelayed(runnable, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAutoClose();
    }

    private fun clearAutoClose() {
        // Pending callbacks are removed before the runnable is nulled, because removeCallbacks
        // needs the same instance that was posted.
        removeCallbacks(autoCloseRunnable)
        autoCloseRunnable = null
    }
}
