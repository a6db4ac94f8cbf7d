/*
 * Binds each JDPayProduct to one row of the jd_pay_item_pay_product layout. The image is loaded
 * from a URL built by JDNetwork with a background-colour placeholder, the title is shown as is,
 * and the price is formatted and inserted into a string resource.
 */
package com.valneno.module.course.pay.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.pay.pay.model.JDPayProduct
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage

class JDPayProductAdapter : BaseQuickAdapter<JDPayProduct, BaseViewHolder>(R.layout.jd_pay_item_pay_product) {
    override fun convert(helper: BaseViewHolder, item: JDPayProduct?) {
        // A null item leaves the row's views unchanged.
        if (item == null) {
            return
        }
        helper.getView<ImageView>(R.id.image_view).loadImage(JDNetwork.getImageURL(item.image), placeholder = R.color.background)
        helper.setText(R.id.text_view, item.title)
        // Flash-sale items show maxPrice instead of price, and either one is passed through
        // FormatUtil.formatPrice before filling the jd_pay_price template.
        helper.setText(R.id.price_text_view, StringUtils.getString(R.string.jd_pay_price, if (item.flashSale) FormatUtil.formatPrice(item.maxPrice) else FormatUtil.formatPrice(item.price)))
    }
}
