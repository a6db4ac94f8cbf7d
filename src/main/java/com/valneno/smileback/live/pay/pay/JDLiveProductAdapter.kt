/*
 * Binds product rows: it loads the image through JDNetwork's URL helper, then sets the title and a
 * price formatted by FormatUtil inside the jd_pay_price string. A null item leaves the row
 * unbound.
 */
package com.valneno.smileback.live.pay.pay

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.live.pay.pay.model.JDLiveProductInfo
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage

class JDLiveProductAdapter : BaseQuickAdapter<JDLiveProductInfo, BaseViewHolder>(R.layout.jd_pay_item_pay_product) {
    override fun convert(helper: BaseViewHolder, item: JDLiveProductInfo?) {
        item ?: return
        helper.getView<ImageView>(R.id.image_view).loadImage(JDNetwork.getImageURL(item.image))
        helper.setText(R.id.text_view, item.title)
            .setText(R.id.price_text_view, StringUtils.getString(R.string.jd_pay_price, FormatUtil.formatPrice(item.price)))
    }
}
