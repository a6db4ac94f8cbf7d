/*
 * Binds one testing footprint record to a list row on top of the shared base binding, and gives
 * the base adapter its footprint id, date text and jump link. Clicks log a "test_click" event with
 * the row's order and title.
 */
package com.valneno.module.mine.footprint.adapter

import android.view.View
import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mine.footprint.model.JDMineFootprintTestingData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDMineFootprintTestingAdapter :
    JDMineFootprintBaseAdapter<JDMineFootprintTestingData>(R.layout.jd_mine_footprint_item_testing) {

    override fun convert(helper: BaseViewHolder, item: JDMineFootprintTestingData?) {
        super.convert(helper, item)
        // A null item stops here after the base binding, so image, title and price keep whatever
        // the recycled row last showed.
        val itemData = item ?: return
        helper.getView<ImageView>(R.id.image_view).loadImage(itemData.tstImg)
        helper.setText(R.id.name_view, itemData.tstTitle)
        helper.setText(R.id.price_view, "¥${FormatUtil.formatPrice(itemData.tstPrice)}")
    }

    override fun getDateId(item: JDMineFootprintTestingData): String? {
        // Null when either the detail bean or its sort entry is null.
        return item.detailBean?.footSort?.footId
    }

    override fun getDateText(item: JDMineFootprintTestingData): String? {
        return item.detailBean?.dateText
    }

    override fun getJumpLink(item: JDMineFootprintTestingData): String? {
        return item.tstLinkUrl
    }

    override fun interceptClickJump(view: View, item: JDMineFootprintTestingData, position: Int): Boolean {
        QSTrackerSensorsClick.trackButtonClick(view, "test_click") {
            // Order is 1-based: position 2 is logged as 3.
            put("order", position + 1)
            put("content", item.tstTitle)
        }
        return false
    }
}
