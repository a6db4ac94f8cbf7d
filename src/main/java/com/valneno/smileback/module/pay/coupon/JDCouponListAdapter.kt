/*
 * Renders coupon rows and marks the one equal to the selected coupon with a checked box. Setting
 * coupon redraws every row. A row tap stores that item as coupon and then calls listener, which
 * the activity uses to return the choice.
 */
package com.valneno.smileback.module.pay.coupon

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil

class JDCouponListAdapter: BaseQuickAdapter<JDCoupon, BaseViewHolder>(R.layout.jd_pay_item_coupon) {

    var coupon: JDCoupon? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: ((coupon: JDCoupon) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: JDCoupon?) {

        item?.let {
            helper.setText(R.id.coupon_title_view, it.name)
            helper.setText(R.id.date_view, it.expired_at_humanize)
            val description = it.description
            // A null or blank description falls back to the app name string, so this field is
            // never left empty.
            helper.setText(R.id.description_view, if (description.isNullOrBlank()) {
                StringUtils.getString(R.string.app_name)
            } else {
                description
            })
            helper.setText(R.id.price_view, FormatUtil.formatPrice(it.price))

            // Uses value equality, not identity, because the preselected coupon arrives from a
            // parcel as a separate object.
            if (coupon == it) {
                helper.setImageResource(R.id.checkbox_view, R.drawable.jd_pay_coupon_checked)

            } else {
                helper.setImageResource(R.id.checkbox_view, R.drawable.jd_pay_coupon_unchecked)

            }

            helper.itemView.setOnClickListener {
                // Assigning coupon triggers notifyDataSetChanged, so the checkmark moves before
                // listener runs.
                coupon = item
                listener?.invoke(item)
            }
        }
    }
}
