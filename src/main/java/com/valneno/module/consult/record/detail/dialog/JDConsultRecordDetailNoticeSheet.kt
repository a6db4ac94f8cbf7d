/*
 * Shows a notice title and a list of description strings in a bottom sheet. Each string is bound
 * by ItemAdapter, which turns segments marked with b tags into bold, coloured spans. The colour is
 * picked from the current skin at bind time. For that reason the sheet rebinds every row when the
 * skin changes, so that existing highlights take the new colour.
 */
package com.valneno.module.consult.record.detail.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.record.detail.bean.JDConsultRecordNoticeInfo
import com.valneno.smileback.databinding.JdConsultReordDetailNoticeSheetBinding
import com.valneno.smileback.databinding.JdConsultReordDetailNoticeSheetItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.liveSkinChanged

class JDConsultRecordDetailNoticeSheet(context: Context, val data: JDConsultRecordNoticeInfo.JDConsultRecordNoticeInfoVo):
    JDBaseBottomSheetDialog(context) {

    private val binding = JdConsultReordDetailNoticeSheetBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root,.5f)
        binding.noticeTitle.text = data.title
        binding.rvNotice.adapter = ItemAdapter(data.desc)
        binding.btnCancel.onClick {
            dismiss()
        }
        useContextSkinManager()
        // The highlight colour is read only inside onBindViewHolder, so without this full rebind
        // the visible rows would keep the old skin's colour.
        binding.noticeTitle.liveSkinChanged {
            binding.rvNotice.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * onCreateViewHolder is left empty, so rows have no click handling.
     */
    private class ItemAdapter(data: List<String>?) : BaseSingleTypeAdapter<String,JdConsultReordDetailNoticeSheetItemBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultReordDetailNoticeSheetItemBinding
        ) {

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultReordDetailNoticeSheetItemBinding,
            data: String,
            position: Int
        ) {
            // Text between <b> and </b> is shown bold and highlighted
            if (data.contains("</b>", true)) {
                val builder = SpannableStringBuilder()
                // Splitting on the closing tag leaves each opening tag in the same piece as the
                // text it marks. For example, "ab<b>cd</b>ef" gives ["ab<b>cd", "ef"].
                val texts = data.split("</b>")
                val highlights = mutableListOf<Pair<Int, Int>>()
                texts.forEach {
                    if (it.contains("<b>",true)) {
                        // The start is computed before appending: the builder length plus the
                        // tag's offset in the piece. For "ab<b>cd" on an empty builder, start is 0
                        // + 2 = 2.
                        val start = builder.length + it.indexOf("<b>",ignoreCase = true)
                        builder.append(it.replace("<b>",""))
                        // After "abcd" is appended, end is 4, so the span (2,4) covers "cd".
                        val end = builder.length
                        highlights.add(Pair(start,end))
                    } else {
                        builder.append(it)
                    }
                }
                highlights.forEach {
                    // isAppDarkSkin picks between the two colours. SPAN_EXCLUSIVE_INCLUSIVE means
                    // text inserted at the span's end would take its style and text inserted at
                    // its start would not.
                    builder.setSpan(ForegroundColorSpan((QSSkinManager.isAppDarkSkin().takeIf { it }?.let { 0xFFFAFAFA } ?: 0xFF191919).toInt()),it.first,it.second,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    builder.setSpan(StyleSpan(Typeface.BOLD),it.first,it.second,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                binding.tvDesc.text = builder
            } else {
                // A string with no closing tag is shown as it is, and any opening tag stays in the
                // text.
                binding.tvDesc.text = data
            }

        }

    }
}
