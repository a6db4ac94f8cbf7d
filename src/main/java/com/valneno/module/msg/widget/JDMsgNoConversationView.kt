/*
 * An empty-state view with no logic. It only inflates the no-conversation layout into itself.
 */
package com.valneno.module.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.msg.databinding.JdMsgViewNoConversationBinding

class JDMsgNoConversationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout as this FrameLayout's child.
     */
    private val binding =
        JdMsgViewNoConversationBinding.inflate(LayoutInflater.from(context), this, true)
}
