/*
 * Binds a list of notice strings, numbering each row and rendering entries that contain bold
 * markup as HTML. Each styled span in that HTML is tinted with a text color that follows the
 * current skin.
 */
package com.valneno.module.consult.appointment.platform.page.success

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.valneno.smileback.databinding.ItemPlatformCounselingNoticeBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.skin.QSSkinManager

class JDPlatformCounselingNoticeAdapter(data: List<String>?) :
    BaseSingleTypeAdapter<String, ItemPlatformCounselingNoticeBinding>(data) {

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNoticeBinding
    ) {}

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNoticeBinding,
        data: String,
        position: Int
    ) {
        // Positions are zero-based, so the first row shows "1".
        binding.tvNum.text = (position + 1).toString()

        // Only strings containing a literal "<b>" go through HTML parsing. Any other string,
        // including one with different tags, is shown raw.
        if (data.contains("<b>")) {
            val text: Spanned

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                text = Html.fromHtml(data)
            }

            if (text is Spannable) {
                // This collects every `StyleSpan`, such as bold from "<b>", and also italic if
                // present. For "<b>Fee</b> is due", one span covers offsets 0 to 3 and gets
                // recolored.
                val strings = text.getSpans(0, text.length, StyleSpan::class.java)
                // The color is near-white on a dark skin and near-black otherwise. It is computed
                // once per bind, not once per span.
                val colorInt = Color.parseColor(if (QSSkinManager.isDarkSkin(context)) "#FAFAFA" else "#191919")

                for (span in strings) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    text.setSpan(ForegroundColorSpan(colorInt), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            binding.tvText.text = text
        } else {
            binding.tvText.text = data
        }
    }
}
