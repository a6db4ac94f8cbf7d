/*
 * Binds each self-run consultant search entity to a card, choosing the background and tag icon by
 * settledType and filling avatar, name, store and one description line. Start and end margins
 * depend on the item's adapter position, so the first and last cards get wider outer margins. A
 * click always navigates to the consultant's details URL. It also sends a "Search_result_clicks"
 * event, but only when the view's context implements ScreenAutoTracker.
 */
package com.valneno.smileback.consult.filterList.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchSelfConsultantEntity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDConsultListSelfAdapter(data: List<JDMainSearchSelfConsultantEntity>?) :
    BaseQuickAdapter<JDMainSearchSelfConsultantEntity, BaseViewHolder>(R.layout.item_consult_self_list, data) {

    override fun convert(helper: BaseViewHolder, item: JDMainSearchSelfConsultantEntity?) {
        val layoutParams = helper.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The first card gets 20dp at the start and every other card 10dp; with three items
            // the start margins are 20, 10, 10.
            layoutParams.marginStart = if (helper.adapterPosition == 0) 20.dp2px() else 10.dp2px()
            // Only the last card gets a 20dp end margin, so three items give end margins 0, 0, 20,
            // and a single item gets 20dp on both sides.
            layoutParams.marginEnd = if (helper.adapterPosition == itemCount - 1) 20.dp2px() else 0
        }
        // A null item or any settledType other than 2 takes the else branch; both branches set
        // background and icon so a recycled view never keeps the previous card's look.
        val isIntake = item?.settledType == 2
        if (isIntake) {
            helper.itemView.setBackgroundResource(R.drawable.bg_consult_search_intake)
            helper.setImageResource(R.id.tag_icon, R.drawable.search_icon_intake)
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_consult_search_forest)
            helper.setImageResource(R.id.tag_icon, R.drawable.search_icon_forest)
        }
        helper.getView<ImageView>(R.id.avatar).loadImage(JDNetwork.getImageURL(item?.thumbUrl))
        helper.setText(R.id.name, item?.realName)
        helper.setText(R.id.address, item?.storeInfo)
        // The first education entry is preferred, then the first certificate; if both lists are
        // null or empty the text is set to null.
        helper.setText(
            R.id.desc,
            item?.educationHistory?.firstOrNull() ?: item?.certificate?.firstOrNull()
        )
        helper.itemView.onClick {
            val context = it.context
            QSRouters.build(context).navigation(item?.getSelfConsultantDetailsUrl(null, null))
            if (context is ScreenAutoTracker) {
                JDTrack(context)
                    .put(
                        "result_type",
                        if (item?.settledType == 2) "线上自营咨询师" else "森林自营咨询师"
                    )
                    .put(
                        "psychologists",
                        "${item?.realName}.${item?.id}.${item?.identityCn()}.${helper.adapterPosition + 1}"
                    )
                    .track("Search_result_clicks")
            }
        }
    }
}
