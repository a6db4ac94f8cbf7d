/*
 * Binds banner entities into list items whose images load at a shared height, with a gap before
 * every item except the first.
 */
package com.valneno.smileback.consult.main.find

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDConsultantBannerAdapter(data: List<JDHomeBannerEntity>?) :
    BaseQuickAdapter<JDHomeBannerEntity, BaseViewHolder>(R.layout.jd_consultant_item_find_banner, data) {

    // 基于宽度与高度成比例获取对应的高度
    private val viewHeight: Int by lazy {
        (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 50)) * 100 / 325
    }

    override fun convert(helper: BaseViewHolder, item: JDHomeBannerEntity?) {
        val helperLayoutParams = helper.itemView.layoutParams
        if (helperLayoutParams is ViewGroup.MarginLayoutParams) {//设置item间距
            // Set on every bind, so a recycled holder never keeps the margin from its previous
            // position; position 0 stays flush.
            helperLayoutParams.marginStart =
                if (helper.layoutPosition == 0) 0 else QMUIDisplayHelper.dp2px(mContext, 10)
        }

        // viewHeight is computed on first bind, e.g. a 1080px screen at density 3 gives (1080 −
        // 150) × 100 / 325 = 286px after integer division.
        GlideUtils.loadImageFitHeight(
            helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.ivImage),
            JDNetwork.getImageURL(item?.img),
            viewHeight
        )
    }

}
