/*
 * Shows the user's coupons in one of two layouts, picked by each bean's itemType: an empty-state
 * layout or a coupon card. Coupon cards get their texts from the bean and then a colour scheme
 * from showStatus. A status of 0 or 1 gives the normal colours with the invalid badge hidden. Any
 * other status greys every text and shows a badge drawable chosen by status.
 */
package com.valneno.smileback.module.user.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.module.user.model.JDMyCouponBean

/**
 * 我的优惠券RecyclerView Adapter
 */
class JDMyCouponRvAdapter(couponList: List<JDMyCouponBean>) :
    BaseMultiItemQuickAdapter<JDMyCouponBean, BaseViewHolder>(couponList) {

    /**
     * These values must match what JDMyCouponBean.itemType returns, because the init block maps
     * them to layouts.
     */
    companion object {
        const val TYPE_COUPON: Int = 0 //优惠券
        const val TYPE_NODATA_HEADER: Int = 1 //没有数据
    }

    /**
     * Registers one layout for each item type before any row is bound.
     */
    init {
        //没有数据
        addItemType(TYPE_NODATA_HEADER, R.layout.item_jd_my_coupon_nodata)
        //列表
        addItemType(TYPE_COUPON, R.layout.item_jd_my_coupon)
    }

    override fun convert(helper: BaseViewHolder, item: JDMyCouponBean?) {
        // Only itemType 0, the same value as TYPE_COUPON, gets bound. Rows of the empty-state type
        // receive no data here.
        item ?: return
        //列表
        if (item.itemType == 0) {
            helper.setText(R.id.tvCouponName, item.couponName)
                .setText(R.id.tvCouponTime, item.expDate)
                .setText(R.id.tvCouponUseInfo, item.ruleDescribe)
                .setText(R.id.tvCouponAmount, item.denominationStr)
            // Statuses 0 and 1 take the normal styling. Every other value goes to the greyed
            // branch.
            if (item.showStatus == 1 || item.showStatus == 0) {
                // Both branches set all five text colours and the badge visibility. A recycled
                // holder may still carry the other branch's styling, and any view left out would
                // keep it.
                helper.setTextColor(
                    R.id.tvCouponName,
                    ContextCompat.getColor(mContext, R.color.title)
                )
                    .setTextColor(
                        R.id.tvCouponTime,
                        ContextCompat.getColor(mContext, R.color.my_coupon_time)
                    )
                    .setTextColor(
                        R.id.tvCouponUseInfo,
                        ContextCompat.getColor(mContext, R.color.my_coupon_use_info)
                    )
                    .setTextColor(
                        R.id.tvCouponAmount,
                        ContextCompat.getColor(mContext, R.color.button)
                    )
                    .setTextColor(
                        R.id.tvCouponMoneyIcon,
                        ContextCompat.getColor(mContext, R.color.button)
                    )
                    .setVisible(R.id.ivInvalidIcon, false)
            } else {
                // A status of 4 picks the ic_jd_coupon_expired badge. Any other value here, for
                // example 2, picks ic_jd_coupon_used.
                helper.setTextColor(
                    R.id.tvCouponName,
                    ContextCompat.getColor(mContext, R.color.my_coupon_cant_use)
                )
                    .setTextColor(
                        R.id.tvCouponTime,
                        ContextCompat.getColor(mContext, R.color.my_coupon_cant_use)
                    )
                    .setTextColor(
                        R.id.tvCouponUseInfo,
                        ContextCompat.getColor(mContext, R.color.my_coupon_cant_use)
                    )
                    .setTextColor(
                        R.id.tvCouponAmount,
                        ContextCompat.getColor(mContext, R.color.my_coupon_cant_use)
                    )
                    .setTextColor(
                        R.id.tvCouponMoneyIcon,
                        ContextCompat.getColor(mContext, R.color.my_coupon_cant_use)
                    )
                    .setVisible(R.id.ivInvalidIcon, true)
                    .setImageResource(
                        R.id.ivInvalidIcon,
                        if (item.showStatus == 4) R.drawable.ic_jd_coupon_expired else R.drawable.ic_jd_coupon_used
                    )
            }
        }
    }
}
