/*
 * Binds each JDLiveCouponBean to the coupon card layout: name, expiry, a rule description that
 * falls back to the app name when blank, the value text, and checked or normal backgrounds
 * depending on whether its couponId equals selectCouponId. A row tap records that coupon's id as
 * selected and calls the constructor's listener with the item, which in the coupon activity closes
 * the screen.
 */
package com.valneno.smileback.live.pay.coupon

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.pay.coupon.model.JDLiveCouponBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 优惠卷适配器
 */
class JDLivePayCouponRvAdapter(private val listener: (JDLiveCouponBean) -> Unit) :
    BaseQuickAdapter<JDLiveCouponBean, BaseViewHolder>(
        R.layout.jd_pay_item_coupon
    ) {

    /**
     * 已经被选中的优惠卷
     */
    var selectCouponId: String = ""

    /**
     * A null item returns early, so the row keeps whatever the recycled holder last showed.
     */
    override fun convert(helper: BaseViewHolder, item: JDLiveCouponBean?) {

        if (item == null)
            return

        // 主标题
        helper.setText(com.valneno.module.R.id.title_view, item.couponName)

        // 设置内容
        with(helper.setText(R.id.tvCheckedCouponTime, item.expDate)) {
            // 设置说明说明
            (if (item.ruleDescribe.isNullOrBlank()) StringUtils.getString(R.string.app_name) else item.ruleDescribe).let {
                // Null, empty or whitespace-only rule text shows the app name string instead.
                setText(R.id.tvCheckedCouponDesc, it)
            }

            // 设置 选中 规则
            if (item.couponId == selectCouponId) {
                // selectCouponId is a non-null String, so a coupon whose id is null never matches
                // and always gets the normal backgrounds.
                setBackgroundRes(R.id.layoutTopInfo, R.drawable.jd_coupon_bg_checked_top)
                setBackgroundRes(R.id.layoutDesc, R.drawable.jd_coupon_bg_checked_bottom)
            } else {
                setBackgroundRes(R.id.layoutTopInfo, R.drawable.jd_coupon_bg_normal_top)
                setBackgroundRes(R.id.layoutDesc, R.drawable.jd_coupon_bg_normal_bottom)
            }

            // 价格
            setText(R.id.tvCouponValue, item.denominationStr)

            // Stores the id, or "" when the coupon has none, without rebinding, so other rows'
            // backgrounds change only on their next bind.
            itemView.setOnClickListener {
                selectCouponId = item.couponId ?: ""
                listener.invoke(item)
                // 神策
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
