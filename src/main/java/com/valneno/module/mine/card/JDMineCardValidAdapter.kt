/*
 * Binds each valid card record to a list row, showing its name, balance, face value and expiry
 * text. The row's top margin depends on its position. Tapping the detail view opens a bottom
 * dialog with the record's description.
 */
package com.valneno.module.mine.card

import android.view.ViewGroup

import androidx.core.view.updateLayoutParams

import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdMineCardItemValidBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.valneno.module.common.dialog.JDBottomTextDialog

class JDMineCardValidAdapter : BaseSingleTypeAdapter<JDMineCardData.Record, JdMineCardItemValidBinding>() {

    /**
     * The first row gets 20 dp above it and every later row gets 10 dp, so the list starts further
     * from its top edge than the gap between rows.
     */
    private val firstMargin = dp2px(20)

    private val itemMargin = dp2px(10)

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdMineCardItemValidBinding) {
        // The click is registered once, when the holder is created, instead of on every bind; the
        // lambda takes its record from the data argument.
        bindClick(holder, binding.detailView) { view, data, position ->
            JDBottomTextDialog.Builder(view.context).closeText("我知道了").title("使用说明").text(data.description).show()
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdMineCardItemValidBinding, data: JDMineCardData.Record, position: Int) {
        // The margin is set again on every bind because holders are recycled; without the else
        // branch, a holder that once showed position 0 would keep the 20 dp margin.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (position == 0) firstMargin else itemMargin
        }
        binding.titleView.text = data.name
        binding.balanceView.text = FormatUtil.price(data.balance)
        binding.faceValueView.text = FormatUtil.price(data.denomination, true)
        binding.validDateView.text = data.expirationDateText()
    }

}
