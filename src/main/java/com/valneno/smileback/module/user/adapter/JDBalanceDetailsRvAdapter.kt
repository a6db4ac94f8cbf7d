/*
 * Fills each balance-detail row from a TransRecordsBean: description, a colour chosen by
 * colorDescribe, the transaction time, the amount text and the status text. A divider is drawn
 * under every row except the last one.
 */
package com.valneno.smileback.module.user.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.module.user.model.TransRecordsBean
import com.open.qskit.utils.DateUtils

/**
 * 余额明细列表Adapter
 */
class JDBalanceDetailsRvAdapter(data: List<TransRecordsBean>) :
    BaseQuickAdapter<TransRecordsBean, BaseViewHolder>(
        R.layout.item_rv_balance_details,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: TransRecordsBean?) {
        // A null item skips binding, so a recycled row keeps whatever text it showed before.
        item ?: return
        // Only colorDescribe == true picks the button colour; false or null fall back to text.
        // transTime is read as milliseconds and formatted to the second. With itemCount 5, rows 0
        // to 3 show the divider and row 4 hides it.
        helper.setText(R.id.tvItemName, item.transDescribe)
            .setTextColor(
                R.id.tvItemName,
                ContextCompat.getColor(
                    mContext,
                    if (item.colorDescribe == true) R.color.button else R.color.text
                )
            )
            .setText(
                R.id.tvItemTime,
                DateUtils.mill2Date(item.transTime, "yyyy-MM-dd HH:mm:ss")
            )
            .setText(R.id.tvItemAmount, item.transAmountStr)
            .setText(R.id.tvItemStatus, item.temStatusStr)
            .setVisible(
                R.id.vBalanceDetailsDivider,
                (helper.layoutPosition < itemCount - 1)
            )
    }
}
