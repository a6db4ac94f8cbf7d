/*
 * BaseQuickAdapter for a row of banner shortcuts: each cell loads its banner image and title and
 * reports itself to the shared exposure tracker.
 */
package com.valneno.module.consult.center.consultants

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.bean.JDConsultantBannerAndRmdData
import com.valneno.smileback.databinding.ItemAllConsultantsKingkongBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure

//金刚位
class JDConsultantsKingkongAdapter(val trackHelper: JDConsultTrackHelper,
                                   private  val exposure: QSTrackerExposure) :
    BaseQuickAdapter<JDConsultantBannerAndRmdData.Banner, BaseQuickViewBindingHolder2<ItemAllConsultantsKingkongBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<ItemAllConsultantsKingkongBinding> {
        // The item layout is inflated through the binding's inflate reference, so each holder
        // keeps its binding for the bind step.
        return BaseQuickViewBindingHolder2(ItemAllConsultantsKingkongBinding::inflate, parent)
    }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<ItemAllConsultantsKingkongBinding>,
        position: Int,
        item: JDConsultantBannerAndRmdData.Banner?
    ) {
        holder.binding.apply {
            // item may be null, so every field read is null-safe; a null title leaves the TextView
            // empty.
            this.icon.loadImage(JDNetwork.getImageURL(item?.img))
            this.title.text = item?.title
            // Every bind reports the cell's root view with the "ops_1010" tag, its position and
            // the banner link under "consult"; a recycled holder that is bound again is reported
            // again.
            exposure.display(root, "ops_1010", position, item?.link, "consult")
        }

    }

}
