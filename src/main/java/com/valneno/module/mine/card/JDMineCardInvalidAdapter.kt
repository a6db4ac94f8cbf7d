/*
 * Binds invalid-card records into item views with a name, a formatted balance and face value,
 * expiry text, and a status badge. The first row gets a larger top gap than the rows after it. The
 * badge is chosen from the remaining balance alone.
 */
package com.valneno.module.mine.card

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdMineCardItemInvalidBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px

class JDMineCardInvalidAdapter :
    BaseSingleTypeAdapter<JDMineCardData.Record, JdMineCardItemInvalidBinding>() {

    /**
     * Converted from dp once per adapter instance, not on every bind.
     */
    private val firstMargin = 20.dp2px()
    private val itemMargin = 10.dp2px()

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdMineCardItemInvalidBinding
    ) {

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdMineCardItemInvalidBinding,
        data: JDMineCardData.Record,
        position: Int
    ) {

        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, position 0 gets 20dp and position 3 gets 10dp; this is set on every
            // bind because recycled views keep their old margin.
            topMargin = if (position == 0) firstMargin else itemMargin
        }
        binding.titleView.text = data.name
        binding.balanceView.text = FormatUtil.price(data.balance)
        binding.faceValueView.text = FormatUtil.price(data.denomination, true)
        binding.validDateView.text = data.expirationDateText()
        binding.statusView.setImageResource(getStatusImageRes(data))
    }

    private fun getStatusImageRes(data: JDMineCardData.Record): Int {
        // A balance of zero or below shows the used badge. Any positive balance, such as 500,
        // shows the expired badge instead.
        return if (data.balance <= 0L) {
            R.drawable.jd_mine_card_status_used
        } else {
            R.drawable.jd_mine_card_status_expired
        }
    }
}
