/*
 * Binds each product of the payment confirmation list into a jd_shop_cart_pay_product_item row
 * with its image, course title and price line. The price line fills the jd_pay_price string with
 * balance_amount when that is non-empty and with price otherwise, both formatted by
 * FormatUtil.formatPrice.
 */
package com.valneno.module.course.shopcart.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.shopcart.model.JDCourseShopCartProductData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdShopCartPayProductItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage

/**
 * 确认支付清单适配器
 *
 */
class JDCourseShopCartBuyAdapter :
    BaseQuickAdapter<JDCourseShopCartProductData, BaseViewHolder>(R.layout.jd_shop_cart_pay_product_item) {

    /**
     * Called when bind item data to holder view
     */
    override fun convert(helper: BaseViewHolder, item: JDCourseShopCartProductData?) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        item ?: return
        helper.itemView.findBinding(JdShopCartPayProductItemBinding::class.java).run {
            imageView.loadImage(item.image_url)
            textView.text = item.course_title
            // Computed for every row, though only the branch without balance_amount uses it.
            val format = FormatUtil.formatPrice(item.price)

            val balance_amount = item.balance_amount
            if (balance_amount.isNullOrEmpty()) {
                priceView.text = StringUtils.getString(
                    R.string.jd_pay_price,
                    format
                )
            } else {
                priceView.text = StringUtils.getString(
                    R.string.jd_pay_price,
                    FormatUtil.formatPrice(balance_amount.toLong())
                )
            }
        }
    }
}
