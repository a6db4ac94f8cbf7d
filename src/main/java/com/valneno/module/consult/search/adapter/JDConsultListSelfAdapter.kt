/*
 * Binds each consultant to a list card with margins that depend on its position, a background and
 * tag icon picked by settleType, an avatar, a name, store text and a one-line description. Tapping
 * the card opens the consultant's detail route and sends the same click to two trackers.
 */
package com.valneno.module.consult.search.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDConsultListSelfAdapter(data: MutableList<JDConsulListEntity>?) : BaseQuickAdapter<JDConsulListEntity, BaseViewHolder>(R.layout.item_consult_self_list, data) {

    override fun convert(helper: BaseViewHolder, item: JDConsulListEntity?) {

        helper.itemView?.run {
            if (this.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = this.layoutParams as ViewGroup.MarginLayoutParams
                // Applied only when the layout params carry margins. The first card gets 20dp at
                // the start and the others 10dp, and the last card gets 20dp at the end and the
                // others 0. With three cards that gives 20/0, 10/0 and 10/20, and a lone card gets
                // 20/20.
                params.marginStart = if (helper.adapterPosition == 0) dp2px(20) else dp2px(10)
                params.marginEnd = if (helper.adapterPosition == itemCount - 1) dp2px(20) else 0
            }
        }


        // Only settleType 2 gets the intake look; any other value, including a null item, gets the
        // forest look.
        if (item?.settleType == 2) {
            helper.itemView.setBackgroundResource(R.drawable.bg_consult_search_intake)
            helper.setImageResource(R.id.tag_icon,R.drawable.search_icon_intake)
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_consult_search_forest)
            helper.setImageResource(R.id.tag_icon,R.drawable.search_icon_forest)
        }

        helper.getView<ImageView>(R.id.avatar).loadImage(JDNetwork.getImageURL(item?.thumbUrl))
        helper.setText(R.id.name, item?.realName)
        helper.setText(R.id.address, item?.storeInfo)
        // Prefers the first education entry and falls back to the first certificate; with neither,
        // the text is set to null.
        val desc = if (item?.educationHistory?.firstOrNull() != null) item?.educationHistory?.firstOrNull() else item?.certificate?.firstOrNull()
        helper.setText(R.id.desc, desc)
        helper.itemView.onClick {
            val context = it.context
            // Uses the host screen's tracking page id when it provides one, otherwise
            // consult_list, and passes it as both arguments of detailUrl.
            val trackerPageId = if (context is QSScreenAutoTrackerDefault2) context.getTrackPageId() else "consult_list"
            QSRouters.build(context).navigation(item?.detailUrl(trackerPageId, trackerPageId))

            // 神策埋点
            QSTrackerSensorsClick.trackButtonClick(it, "forest_consult") {
                put("content", item?.realName)
            }

            // 白鲸埋点
            QSTrackerClick(it)
                    .putItemType("consult")
                    .putItemId(item?.id ?: "")
                    .put("content", item?.realName)
                    .track("forest_consult")

        }
    }

}
