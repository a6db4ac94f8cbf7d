/*
 * Binds followed counselor rows. After the base adapter fills the common fields, bind swaps in the
 * expert's real name, shows a price, address and level badge, and toggles the column and
 * appointment shortcuts. Prices come first from the map filled by addPriceInfo, keyed by userId,
 * and otherwise from the expert's own counseling_price.
 */
package com.valneno.smileback.user.follow.adapter

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.valneno.smileback.user.follow.model.JDUserFollowConsultPriceInfo
import com.valneno.smileback.user.follow.model.JDUserFollowExpert
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.kotlin.onClick

class JDUserFollowConsultAdapter : JDUserFollowBaseAdapter(R.layout.jd_user_follow_item_consult) {
    /**
     * Grows across addPriceInfo calls. A later entry for the same key replaces the earlier one,
     * and nothing here clears it.
     */
    private val map = mutableMapOf<String, JDUserFollowConsultPriceInfo.Info>()

    fun addPriceInfo(map: Map<String, JDUserFollowConsultPriceInfo.Info>?) {
        if (map != null) {
            this.map.putAll(map)
        }
    }

    override fun bind(helper: BaseViewHolder, item: JDUserFollow) {
        val name = item.expert?.realname
        if (!name.isNullOrBlank()) {
            helper.setText(R.id.user_follow_title_view, name)
        }

        // A nonzero price from the map wins. Zero or a missing entry falls back to
        // counseling_price, and no expert means no price. For example, a map price of 0 for this
        // userId still shows counseling_price.
        val priceInit = if (item.expert != null) {
            val amount = map[item.userId]?.price
            if (amount != null && amount != 0) {
                FormatUtil.formatPrice(amount)
            } else {
                item.expert?.counseling_price
            }
        } else {
            null
        }
        // A null or empty price is set as it is rather than wrapped in the price template.
        val priceDesc = if (priceInit.isNullOrEmpty()) {
            priceInit
        } else {
            StringUtils.getString(R.string.jd_user_follow_price, priceInit)
        }
        helper.setText(R.id.user_follow_price_view, priceDesc)

        val adrress = item.expert?.getAddress()
        if (adrress.isNullOrBlank()) {
            helper.setVisible(R.id.user_follow_address_view, false)
        } else {
            helper.setVisible(R.id.user_follow_address_view, true)
            helper.setText(R.id.user_follow_address_view, adrress)
        }

        // Only these three expert_title values map to a badge; any other value, or no expert,
        // hides the level view.
        val level = when (item.expert?.expert_title?.value) {
            "learner_expert" -> R.drawable.consult_expert_level_v2
            "junior_expert" -> R.drawable.consult_expert_level_v3
            "superior_expert" -> R.drawable.consult_expert_level_v4
            else -> {
                null
            }
        }
        if (level == null) {
            helper.setVisible(R.id.user_follow_level_view, false)
        } else {
            helper.setVisible(R.id.user_follow_level_view, true)
            helper.setImageResource(R.id.user_follow_level_view, level)
        }

        val columnLayout = helper.getView<View>(R.id.user_follow_column_layout)
        // Shown only for status 1, matching the base tap rule that opens the column only in that
        // case.
        columnLayout.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        columnLayout.onClick { view ->
            JDColumnInfoActivity.start(view.context, item.categoryId)
        }

        val appointmentLayout = helper.getView<View>(R.id.user_follow_appointment_layout)
        // Needs an expert record, and opens the same expert route as the base tap handler.
        appointmentLayout.visibility = if (item.expert == null) View.GONE else View.VISIBLE
        appointmentLayout.onClick {
            QSRouters.build(mContext).navigation("/experts/${item.userId}")
        }
    }
}
