/*
 * A title bar that shows a nullable title string. Its text can be lifted 12 dp by adding bottom
 * padding when a tip is shown beneath it.
 */
package com.valneno.module.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.msg.databinding.JdMsgViewChatTitleBinding
import com.open.qskit.extension.dp2px

class JDMsgChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        JdMsgViewChatTitleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(text: String?) {
        binding.jdMsgTitleView.text = text
    }

    fun moveTitleByTip() {
        // setPadding replaces all four sides, so any left, top or right padding from the layout
        // becomes 0.
        binding.jdMsgTitleView.setPadding(0, 0, 0, 12.dp2px())
    }
}
