/*
 * Binds each balance transaction record to a list row with its name, formatted time, amount and a
 * divider. When a record carries a status text, convert appends it to the description, and getSpan
 * restyles just that status part in a smaller, separately colored font.
 */
package com.valneno.module.mine.wallet.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mine.wallet.model.TransRecordsBean
import com.valneno.smileback.R
import com.open.qskit.utils.DateUtils

class JDBalanceDetailsRvAdapter(data: List<TransRecordsBean>) :
    BaseQuickAdapter<TransRecordsBean, BaseViewHolder>(R.layout.jd_wallet_item_balance_details, data) {

    override fun convert(helper: BaseViewHolder, item: TransRecordsBean?) {
        item ?: return

        // The name uses the button color only when colorDescribe is true; null or false use the
        // text color. The divider shows on every row except the last, so the list ends without a
        // trailing line.
        helper.setTextColor(R.id.tvItemName, ContextCompat.getColor(mContext,
            if (item.colorDescribe == true) R.color.button else R.color.text))
            .setText(R.id.tvItemTime, DateUtils.mill2Date(item.transTime, "yyyy-MM-dd HH:mm:ss"))
            .setText(R.id.tvItemAmount, item.transAmountStr)
            .setVisible(R.id.vBalanceDetailsDivider, helper.layoutPosition < itemCount - 1)

        // A null or empty status leaves the plain description, which may itself be null.
        if (item.temStatusStr.isNullOrEmpty()) {
            helper.setText(R.id.tvItemName, item.transDescribe)
        } else {
            helper.setText(
                R.id.tvItemName,
                getSpan("${item.transDescribe ?: ""} ${item.temStatusStr}", item.temStatusStr))
        }
    }

    /**
     * 处理状态字段
     */
    private fun getSpan(str: String, colorStr: String): SpannableStringBuilder? {
        if (str.isEmpty()) {
            return null
        }
        val spannable = SpannableStringBuilder(str)
        // lastIndexOf takes the last match, so the appended status is styled even when the
        // description contains the same text.
        val start = str.lastIndexOf(colorStr)
        // For example, description "Withdraw" and status "Pending" give "Withdraw Pending", with
        // start 9 and end 16. A null description gives " Pending", with start 1.
        val end = start + colorStr.length

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.details_status)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
