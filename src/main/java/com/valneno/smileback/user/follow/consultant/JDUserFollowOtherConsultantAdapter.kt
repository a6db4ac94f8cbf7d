/*
 * Renders each followed consultant as one list row for BaseQuickAdapter, which calls convert per
 * visible item to fill the row's view binding from a JDUserFollow. Prices arrive separately: code
 * elsewhere calls priceInfoListener with prices keyed by user id, the map is merged, and the whole
 * list is redrawn so convert can prefer those prices over the expert's own counseling price. Rows
 * show a price, address and level badge only when the item has an expert.
 */
package com.valneno.smileback.user.follow.consultant

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdUserFollowItemConsultBinding
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.valneno.smileback.user.follow.model.JDUserFollowConsultPriceInfo
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

class JDUserFollowOtherConsultantAdapter(data: MutableList<JDUserFollow>) :
    BaseQuickAdapter<JDUserFollow, BaseViewHolder>(R.layout.jd_user_follow_item_consult, data) {

    /**
     * Keyed by userId and only ever merged with putAll, so a later price for the same user
     * replaces the earlier one and entries are never removed.
     */
    private val priceInfoMap = mutableMapOf<String, JDUserFollowConsultPriceInfo.Info>()

    /**
     * A redraw is requested only when the list has rows, since convert is the only place the map
     * is read.
     */
    val priceInfoListener: (Map<String, JDUserFollowConsultPriceInfo.Info>) -> Unit = {
        priceInfoMap.putAll(it)
        if (!data.isNullOrEmpty()) {
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: JDUserFollow?) {
        val binding = helper.itemView.findOrCreateBinding(JdUserFollowItemConsultBinding::class.java)
        binding.userFollowImageView.loadImage(JDNetwork.getImageURL(item?.avatar), placeholder = R.drawable.default_avatar)
        binding.userFollowTitleView.text = item?.expert?.realname ?: item?.categoryName
        binding.userFollowCountView.text = item?.followCount()
        var formatPrice = if (item?.expert != null) {
            // A fetched price of 0 counts as missing, so the row falls back to counseling_price; a
            // fetched 1999 goes through FormatUtil.formatPrice(1999) instead.
            val priceInt = priceInfoMap[item.userId]?.price?.takeIf { it != 0 }
            (priceInt?.let { FormatUtil.formatPrice(it) } ?: item.expert?.counseling_price)
        } else {
            null
        }
        // A null or empty price is set unchanged so the price view stays blank, rather than
        // filling the template with nothing.
        helper.setText(R.id.user_follow_price_view, if (formatPrice.isNullOrEmpty()) formatPrice else StringUtils.getString(R.string.jd_user_follow_price, formatPrice))
        if (item?.expert?.getAddress().isNullOrBlank()) {
            binding.userFollowAddressView.visibility = View.GONE
        } else {
            binding.userFollowAddressView.visibility = View.VISIBLE
            binding.userFollowAddressView.text = item?.expert?.getAddress()
        }
        // Only these three title values get a badge; any other value, or no expert, gives null and
        // hides the badge below.
        val levelRes = when (item?.expert?.expert_title?.value) {
            "learner_expert" -> R.drawable.consult_expert_level_v2
            "junior_expert" -> R.drawable.consult_expert_level_v3
            "superior_expert" -> R.drawable.consult_expert_level_v4
            else -> null
        }
        if (levelRes == null) {
            binding.userFollowLevelView.visibility = View.GONE
        } else {
            binding.userFollowLevelView.visibility = View.VISIBLE
            binding.userFollowLevelView.setImageResource(levelRes)
        }
        binding.userFollowAppointmentLayout.visibility = if (item?.expert != null) View.VISIBLE else View.GONE
        // Listeners are set again on every bind because row views are reused; a null detail URL
        // makes the tap do nothing.
        binding.userFollowAppointmentLayout.onClick {
            item?.expert?.getDetailUrl()?.run {
                QSRouters.build(mContext).navigation(this)
            }
        }

        // The column entry appears only when status is exactly 1.
        binding.userFollowColumnLayout.visibility = if (item?.status == 1) View.VISIBLE else View.GONE
        binding.userFollowColumnLayout.onClick {
            JDColumnInfoActivity.start(it.context, item?.categoryId)
        }
    }
}
