/*
 * Binds at most the first three banners of a list, showing each banner's image and title and
 * turning a tap into route navigation plus click tracking. Every bound row is also registered with
 * the shared exposure tracker. Exposure uses the same slot code, link, type and position as the
 * click event, so the two can be matched.
 */
package com.valneno.module.consult.center.consultants

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.bean.JDConsultantBannerAndRmdData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemAllConsultantsBannerBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerExposure

class JDConsultantsBannerAdapter(
    data: List<JDConsultantBannerAndRmdData.Banner>,
    val trackHelper: JDConsultTrackHelper,
    private val exposure: QSTrackerExposure
) :
    BaseQuickAdapter<JDConsultantBannerAndRmdData.Banner, BaseViewHolder>(
        R.layout.item_all_consultants_banner,
        data
    ) {

    // Show at most three banners
    override fun getItemCount(): Int {
        // With five banners only three rows are bound, and with two banners both are shown.
        return minOf(data.size, 3)
    }

    override fun convert(helper: BaseViewHolder, item: JDConsultantBannerAndRmdData.Banner?) {
        val binding = helper.itemView.findOrCreateBinding<ItemAllConsultantsBannerBinding>()
        // The item is nullable, so a null item passes a null path to getImageURL and leaves the
        // title empty.
        binding.icon.loadImage(JDNetwork.getImageURL(item?.img))
        binding.title.text = item?.title

        val root = binding.root
        root.onClick {
            QSRouters
                .build(it.context)
                .navigation(item?.link)
            item?.title?.let { title ->
                trackHelper.trackButtonClick(title)
            }
            // layoutPosition is read when the tap happens, not at bind time, and a missing type is
            // sent as an empty string.
            trackHelper.trackAppOpsClick(
                it,
                "ops_1001",
                item?.link,
                item?.type ?: "",
                helper.layoutPosition
            )
        }
        exposure.display(
            root,
            "ops_1001",
            helper.layoutPosition,
            item?.link,
            item?.type ?: ""
        )
    }

}
