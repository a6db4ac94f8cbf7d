/*
 * Fills the center dialog with a title, body text, a link line and up to two buttons, all from one
 * inflated layout. Every setter returns the builder, so calls can be chained. The init block
 * installs that layout as the dialog's inner content and hides the link line until setMoreLinkText
 * is called. Setters write straight into the binding, so they can be called in any order and a
 * repeated call overwrites the earlier one. Both button setters show the spacer between the
 * buttons only while both buttons are visible.
 */
package com.valneno.module.common.dialog.center

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valneno.module.common.databinding.JdCommonSkinTextCenterDialogBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDSkinTitleTextCenterDialogBuilder(context: Context, width: Int?) : JDSkinBaseCenterDialogBuilder<JDSkinTitleTextCenterDialogBuilder>(context, width) {

    private val binding: JdCommonSkinTextCenterDialogBinding = JdCommonSkinTextCenterDialogBinding.inflate(LayoutInflater.from(context))

    init {
        // Makes this layout the dialog's only inner content; a later addInnerContent call on the
        // same dialog would remove it.
        dialog.addInnerContent(binding.root)
        binding.tvMoreLink.visibility = View.GONE
    }

    fun setTitle(title: CharSequence?): JDSkinTitleTextCenterDialogBuilder {
        binding.tvDialogTitle.text = title
        return this
    }

    fun setText(text: CharSequence?): JDSkinTitleTextCenterDialogBuilder {
        binding.tvDialogText.text = text
        // Null or empty text hides the whole text block and sets the gap above the buttons to
        // 30dp. Non-empty text shows the block and sets the gap to 14dp.
        if (text.isNullOrEmpty()) {
            binding.layoutDialogText.visibility = View.GONE
            (binding.layoutBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.topMargin = 30.dp2px()
            }
        } else {
            binding.layoutDialogText.visibility = View.VISIBLE
            (binding.layoutBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.topMargin = 14.dp2px()
            }
        }
        return this
    }

    /**
     * Use this for anything the setters don't cover; the action runs at once against the live
     * binding.
     */
    fun actionBinding(action: (JdCommonSkinTextCenterDialogBinding) -> Unit): JDSkinTitleTextCenterDialogBuilder {
        action.invoke(binding)
        return this
    }

    /**
     * For long text that scrolls: the text is drawn start-aligned in the secondary grey.
     */
    fun setTextColorForScroll(): JDSkinTitleTextCenterDialogBuilder {
        binding.tvDialogText.gravity = Gravity.START
        binding.tvDialogText.setTextColor(0xFF808080.toInt())
        return this
    }

    /**
     * A line under the buttons: text followed by a tappable link text.
     */
    fun setMoreLinkText(
        text: String,
        linkText: String,
        onClick: (View, JDSkinCenterDialog) -> Unit
    ): JDSkinTitleTextCenterDialogBuilder {
        val content = SpannableStringBuilder(text)
        // Records where linkText begins so the span covers only linkText. For example, text "Read
        // " with linkText "terms" gives a span from 5 to 10.
        val start = content.length
        content.append(linkText)
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes the builder's dialog so the callback can dismiss it or change it.
                onClick(widget, dialog)
            }

            // Draws the link in a fixed color with no underline, whatever the text view's own
            // color is.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xFF5A8CDC.toInt()
                ds.isUnderlineText = false
            }
        }, start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvMoreLink.text = content
        // Without LinkMovementMethod the ClickableSpan would get no taps.
        binding.tvMoreLink.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMoreLink.visibility = View.VISIBLE
        return this
    }

    fun setLeftButton(
        text: String,
        onClick: ((View, JDSkinCenterDialog) -> Unit)? = null
    ): JDSkinTitleTextCenterDialogBuilder = setLeftButton(true, text, onClick)

    fun setRightButton(
        text: String,
        onClick: ((View, JDSkinCenterDialog) -> Unit)? = null
    ): JDSkinTitleTextCenterDialogBuilder = setRightButton(true, text, onClick)

    // 左边是取消按钮
    fun setLeftButton(
        show: Boolean = true,
        text: String = "取消",
        onClick: ((View, JDSkinCenterDialog) -> Unit)? = null
    ): JDSkinTitleTextCenterDialogBuilder {
        // Hiding changes only visibility; the earlier text and click handler stay in place.
        binding.btnLeft.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.btnLeft.text = text
            // With no callback, a tap just dismisses the dialog. With a callback, dismissing is
            // left to the callback.
            binding.btnLeft.onClick {
                if (onClick == null) {
                    dialog.dismiss()
                } else {
                    onClick(it, dialog)
                }
            }
        }
        // Checks the current visibility of both buttons, so hiding one button after both were
        // shown also hides the spacer.
        binding.vBtnSpace.visibility = if (binding.btnLeft.visibility == View.VISIBLE && binding.btnRight.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        return this
    }

    fun setRightButton(
        show: Boolean = true,
        text: String = "确定",
        onClick: ((View, JDSkinCenterDialog) -> Unit)? = null
    ): JDSkinTitleTextCenterDialogBuilder {
        binding.btnRight.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.btnRight.text = text
            // Same tap rule as the left button: with no callback the dialog is dismissed.
            binding.btnRight.onClick {
                if (onClick == null) {
                    dialog.dismiss()
                } else {
                    onClick(it, dialog)
                }
            }
        }
        // Same spacer rule as in setLeftButton, so the result doesn't depend on which button was
        // set last.
        binding.vBtnSpace.visibility = if (binding.btnLeft.visibility == View.VISIBLE && binding.btnRight.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        return this
    }

}
