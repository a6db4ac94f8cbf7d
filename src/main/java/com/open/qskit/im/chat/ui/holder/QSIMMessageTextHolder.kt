/*
 * Shows a text message's extra as its text. The text color depends on whether the message is the
 * user's own, and the right-side bubble background is overridden with a fixed color. The class is
 * open so it can be subclassed.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.LayoutInflater
import android.view.View

import com.open.qskit.im.databinding.QsImItemMessageTextBinding
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.skin.view.QSSkinFrameLayout

open class QSIMMessageTextHolder(itemView: View) : QSIMMessageContentHolder(itemView) {
    private val binding = QsImItemMessageTextBinding.inflate(LayoutInflater.from(context),childBindingParent(),true)

    override fun rightMessageBackground(view:QSSkinFrameLayout){
        // Both skin arguments get the same value, so the bubble keeps one color whichever skin is
        // active.
        view.setSkinBackgroundColor(0xFFF5B9BE.toLong(),0xFFF5B9BE.toLong())
    }

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)
        // Own messages use one color for both skin arguments, while other messages pass a
        // different second value.
        if(data.self){
            binding.qsImTextView.setSkinTextColor(0xFF141515,0xFF141515)
        }else{
            binding.qsImTextView.setSkinTextColor(0xFF141515,0xFFFBFCFC)
        }
        binding.qsImTextView.text = data.extra
    }
}
