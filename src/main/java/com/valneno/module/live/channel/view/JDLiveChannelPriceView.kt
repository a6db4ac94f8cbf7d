/*
 * Shows a live entry's price: a free label when isFree is 1, otherwise the formatted price plus an
 * original price that appears only when it is positive.
 */
package com.valneno.module.live.channel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.databinding.JdLiveChannelViewPriceBinding
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.open.qskit.extension.inflateBinding

class JDLiveChannelPriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = inflateBinding(JdLiveChannelViewPriceBinding::class.java, LayoutInflater.from(context), this, true)

    fun setData(data: JDLiveChannelEntity) {
        // Any value other than 1 takes the paid branch.
        when (data.isFree) {
            1 -> {
                binding.priceFreeView.visibility = View.VISIBLE
                binding.priceView.visibility = View.GONE
                binding.priceOriginView.visibility = View.GONE
            }
            else -> {
                // A null crossedPrice counts as 0 and hides the original price; for example, 1999
                // shows it and 0 hides it, yet its text is set either way.
                val origin = data.crossedPrice ?: 0L
                binding.priceFreeView.visibility = View.GONE
                binding.priceView.visibility = View.VISIBLE
                binding.priceOriginView.visibility = if (origin <= 0) View.GONE else View.VISIBLE
                binding.priceView.text = JDLiveUtils.formatPrice(data.price)
                binding.priceOriginView.text = JDLiveUtils.formatPrice(origin)
            }
        }
    }

}
