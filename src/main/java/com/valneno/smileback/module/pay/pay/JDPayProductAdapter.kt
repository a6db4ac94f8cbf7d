/*
 * Binds each pay product to a row showing its image, title and price. The image loads from the URL
 * that JDNetwork builds from item.image, with the background colour as placeholder. The price is
 * formatted by FormatUtil and inserted into the jd_pay_price string.
 */
package com.valneno.smileback.module.pay.pay

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.module.pay.pay.model.JDPayProduct
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL

class JDPayProductAdapter : BaseQuickAdapter<JDPayProduct, BaseViewHolder>(R.layout.jd_pay_item_pay_product) {

    override fun convert(helper: BaseViewHolder, item: JDPayProduct?) {
        // A null item leaves the row's views unchanged.
        if (null != item) {
            helper.getView<ImageView>(R.id.image_view).setImageURL(JDNetwork.getImageURL(item.image), placeholder = R.color.background)
            helper.setText(R.id.text_view, item.title)
            helper.setText(R.id.price_text_view, StringUtils.getString(R.string.jd_pay_price, FormatUtil.formatPrice(item.price)))
        }
    }
}
