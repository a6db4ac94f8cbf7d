/*
 * Renders a coupon list that mixes an empty-state header with coupon rows, each type mapped to its
 * own layout in init. For coupon rows, convert fills in the name, expiry, rule text and amount,
 * then styles the row from showStatus. A showStatus of 1 gets the usable colours and no stamp. Any
 * other value greys every text; unless it is 0, a stamp image also shows, reading expired for 4
 * and used for every other value.
 */
package com.valneno.smileback.user.wallet.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.user.wallet.model.JDMyCouponBean

class JDMyCouponRvAdapter(couponList: MutableList<JDMyCouponBean>) :
    BaseMultiItemQuickAdapter<JDMyCouponBean, BaseViewHolder>(couponList) {

    /**
     * These are the values each bean reports through itemType, and BaseMultiItemQuickAdapter uses
     * them to pick the layout registered below.
     */
    companion object {
        const val TYPE_NODATA_HEADER = 1
        const val TYPE_COUPON = 0
    }

    /**
     * Each type needs its layout registered here before rows of that type are created.
     */
    init {
        addItemType(TYPE_NODATA_HEADER, R.layout.jd_wallet_view_my_coupon_nodata)
        addItemType(TYPE_COUPON, R.layout.jd_wallet_item_my_coupon)
    }

    override fun convert(helper: BaseViewHolder, item: JDMyCouponBean?) {
        // Null items and header rows skip binding, so the header layout shows exactly as inflated.
        if (item?.itemType == TYPE_COUPON) {
            helper
                .setText(R.id.tvCouponName, item.couponName)
                .setText(R.id.tvCouponTime, item.expDate)
                .setText(R.id.tvCouponUseInfo, item.ruleDescribe)
                .setText(R.id.tvCouponAmount, item.denominationStr)
            // Traced: 0 gives grey text and no stamp; 4 gives grey text with the expired stamp; 2
            // gives grey text with the used stamp; null is also not 1 and not 0, so it gives grey
            // text with the used stamp.
            if (item.showStatus != 1) {
                helper
                    .setTextColor(R.id.tvCouponName, ContextCompat.getColor(mContext, R.color.my_coupon_cant_use))
                    .setTextColor(R.id.tvCouponTime, ContextCompat.getColor(mContext, R.color.my_coupon_cant_use))
                    .setTextColor(
                        R.id.tvCouponUseInfo,
                        ContextCompat.getColor(mContext, R.color.my_coupon_cant_use)
                    )
                    .setTextColor(R.id.tvCouponAmount, ContextCompat.getColor(mContext, R.color.my_coupon_cant_use))
                    .setTextColor(
                        R.id.tvCouponMoneyIcon,
                        ContextCompat.getColor(mContext, R.color.my_coupon_cant_use)
                    )
                    .setVisible(R.id.ivInvalidIcon, item.showStatus != 0)
                    .setImageResource(
                        R.id.ivInvalidIcon,
                        if (item.showStatus == 4) R.drawable.ic_jd_coupon_expired else R.drawable.ic_jd_coupon_used
                    )
            } else {
                // Both branches set every colour and the stamp visibility, so a recycled view that
                // last showed a greyed coupon is fully restored.
                helper
                    .setTextColor(R.id.tvCouponName, ContextCompat.getColor(mContext, R.color.title))
                    .setTextColor(R.id.tvCouponTime, ContextCompat.getColor(mContext, R.color.my_coupon_time))
                    .setTextColor(R.id.tvCouponUseInfo, ContextCompat.getColor(mContext, R.color.my_coupon_use_info))
                    .setTextColor(R.id.tvCouponAmount, ContextCompat.getColor(mContext, R.color.button))
                    .setTextColor(R.id.tvCouponMoneyIcon, ContextCompat.getColor(mContext, R.color.button))
                    .setVisible(R.id.ivInvalidIcon, false)
            }
        }

    }
}
