/*
 * Shows a bottom sheet that sums up a payment: the total price, the amount, and one row for each
 * detail item in list order. All content is built once in the constructor, so the sheet shows the
 * values passed in and does not update later. Each item row is inflated without being attached,
 * then appended to the content container. The close button dismisses the sheet.
 */
package com.valneno.module.consult.pay

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.pay.entity.JDPayAmountDetailItem
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.DialogConsultPayAmountDetailBinding
import com.valneno.smileback.databinding.DialogConsultPayAmountDetailItemBinding
import com.open.qskit.extension.onClick

class JDConsultPayAmountDetailSheet(context: Context, price: Long, amount: Long, items: List<JDPayAmountDetailItem>): JDBaseBottomSheetDialog(context) {

    private val binding = DialogConsultPayAmountDetailBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.5f)
        useContextSkinManager()

        binding.tvTotalPrice.text = "¥" + FormatUtil.formatPrice(price)
        binding.tvTotalAmount.text = "¥" + FormatUtil.formatPrice(amount)
        for (item in items) {
            DialogConsultPayAmountDetailItemBinding.inflate(layoutInflater, binding.content, false).run {
                tvName.text = item.name
                // Type 0 rows show as deductions in red with a minus sign. Every other type, for
                // example 1, gets a plus sign and a normal text color.
                if (item.type == 0) {
                    tvAmount.text = "-¥" + FormatUtil.formatPrice(item.amount)
                    tvAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                } else {
                    tvAmount.text = "+¥" + FormatUtil.formatPrice(item.amount)
                    tvAmount.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                }
                binding.content.addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        binding.btnClose.onClick {
            dismiss()
        }
    }
}
