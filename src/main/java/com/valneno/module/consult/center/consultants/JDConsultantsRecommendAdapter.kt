/*
 * Renders up to three recommended consultants as list rows, each showing an avatar, a name and a
 * per-session price from a RecommendVos item. Tapping a row opens that expert's page with fixed
 * ops_1002 campaign parameters and sends two click events through the shared JDConsultTrackHelper.
 * Every bind also registers the row with the shared exposure tracker.
 */
package com.valneno.module.consult.center.consultants

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemAllConsultantRecommendBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerExposure

class JDConsultantsRecommendAdapter(
    data: MutableList<RecommendVos>,
    val trackHelper: JDConsultTrackHelper,
    private val exposure: QSTrackerExposure
) :
    BaseQuickAdapter<RecommendVos, BaseViewHolder>(R.layout.item_all_consultant_recommend, data) {

    /**
     * Called for each bound row; item is nullable, so every field read goes through safe calls.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendVos?) {
        val binding = helper.itemView.findOrCreateBinding<ItemAllConsultantRecommendBinding>()
        //头像
        binding.avatar.loadImage(JDNetwork.getImageURL(item?.thumbUrl), placeholder = R.drawable.default_avatar)
        //姓名
        binding.name.text = item?.name
        //价格
        binding.price.text = "¥${item?.consultationPrice}/次"
        //点击事件
        binding.root.onClick {
            // The click reads helper.adapterPosition when tapped rather than when bound, so the
            // routed term and ops click report the row's current position; exposure below uses
            // layoutPosition instead.
            QSRouters.build(it.context).parameter("jdxl_utm_source", "ops_1002")
                .parameter("jdxl_utm_medium", "button")
                .parameter("jdxl_utm_campaign", item?.id ?: "")
                .parameter("jdxl_utm_term", helper.adapterPosition)
                .navigation("/experts/${item?.id}?recommend=1")
            // Tags the click with the section name of this recommendation block.
            trackHelper.trackEventClick("Experts_Clicks") {
                put("section_name", "免费推荐")
            }
            trackHelper.trackAppOpsClick(it, "ops_1002", item?.id, "Expert", helper.adapterPosition)
        }
        //埋点
        exposure.display(binding.root, "ops_1002", helper.layoutPosition, item?.id, "Expert")
    }
    /**
     * 最多显示三个
     */
    override fun getItemCount(): Int {
        // Caps the visible rows: with 5 items the count is 3, and with 2 items it is 2. Data past
        // the third entry is kept but never bound.
        return Math.min(data.size, 3)
    }
}
