/*
 * Binds each signed agreement to a row showing its sign time, name and both parties. A row's date
 * header and divider are hidden when its sign time equals the row above it, so a run of same-time
 * entries shows one header.
 */
package com.valneno.module.consult.intake.agreement

import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemMyAgreementBinding
import com.open.qskit.extension.findBinding

class JDMyAgreementAdapter :
    BaseQuickAdapter<MyAgreementVo, BaseViewHolder>(R.layout.item_my_agreement) {
    override fun convert(helper: BaseViewHolder, item: MyAgreementVo?) {
        if (item == null) return
        val binding = helper.itemView.findBinding<ItemMyAgreementBinding>()
        // layoutPosition is used both to spot the first row and to fetch the previous item for the
        // sign-time comparison.
        val itemPosition = helper.layoutPosition
        // Entries signed at the same time as the previous one share its date header
        if (itemPosition != 0 && item.signTime == getItem(itemPosition - 1)?.signTime) {
            binding.lineView.visibility = View.GONE
            binding.dateLayout.visibility = View.GONE
        } else {
            // The divider appears only above headers after the first row, so position 0 shows a
            // header without a line. Position 3 whose sign time differs from position 2 shows
            // both.
            binding.lineView.visibility = if (itemPosition != 0) View.VISIBLE else View.GONE
            binding.dateLayout.visibility = View.VISIBLE
        }
        binding.time.text = "签署时间：${item.signTime}"
        binding.tvAgreementName.text = item.agreementName
        binding.tvAgreementFirst.text = "甲方：${item.lessor}"
        binding.tvAgreementSecond.text = "乙方：${item.lessee}"
    }
}
