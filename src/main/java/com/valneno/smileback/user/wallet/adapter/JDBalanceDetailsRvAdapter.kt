/*
 * Binds each transaction record into one balance-details row. The name colour comes from
 * colorDescribe, the time is formatted from transTime, and the amount string is shown as given. A
 * divider shows under every row except the last. When a status string is present, convert appends
 * it to the description, and getSpan styles that trailing status with a smaller size and its own
 * colour.
 */
package com.valneno.smileback.user.wallet.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.user.wallet.model.TransRecordsBean
import com.open.qskit.utils.DateUtils

class JDBalanceDetailsRvAdapter(data: List<TransRecordsBean>) :
    BaseQuickAdapter<TransRecordsBean, BaseViewHolder>(
        R.layout.jd_wallet_item_balance_details, data
    ) {

    override fun convert(helper: BaseViewHolder, item: TransRecordsBean?) {
        item?.let {
            // Only an explicit true picks the highlight colour; false and null both fall back to
            // the normal text colour.
            val itemNameTextColor =
                if (it.colorDescribe == true) R.color.button else R.color.text

            helper.setTextColor(R.id.tvItemName, ContextCompat.getColor(mContext, itemNameTextColor))
                .setText(
                    R.id.tvItemTime,
                    DateUtils.mill2Date(it.transTime, "yyyy-MM-dd HH:mm:ss")
                )
                .setText(R.id.tvItemAmount, it.transAmountStr)
                .setVisible(
                    R.id.vBalanceDetailsDivider,
                    helper.layoutPosition < itemCount - 1
                )

            // A missing description becomes empty text, so the status still shows; for example,
            // "Refund" with "pending" gives "Refund pending", and only "pending" is styled.
            if (it.temStatusStr.isNullOrEmpty()) {
                helper.setText(R.id.tvItemName, it.transDescribe)
            } else {
                helper.setText(
                    R.id.tvItemName,
                    getSpan("${it.transDescribe ?: ""} ${it.temStatusStr}", it.temStatusStr)
                )
            }
        }
    }

    private fun getSpan(str: String, colorStr: String): SpannableStringBuilder? {
        if (str.isEmpty()) {
            return null
        }
        val span = SpannableStringBuilder(str)
        // lastIndexOf finds the appended status at the end even when the same words also occur
        // earlier in the description.
        val start = str.lastIndexOf(colorStr)
        val end = start + colorStr.length
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.details_status)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The true flag makes the 12 a size in dip rather than raw pixels, so the status text
        // scales with screen density.
        span.setSpan(
            AbsoluteSizeSpan(12, true),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return span
    }
}
