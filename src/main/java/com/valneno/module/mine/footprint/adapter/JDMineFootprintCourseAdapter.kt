/*
 * Binds one course footprint record to a list row on top of the shared base binding, and supplies
 * the base adapter with the record's footprint id, date text and link. Clicks log a "course_click"
 * event. The price extras and tag image are filled from the record, with the tag chosen by the
 * current skin.
 */
package com.valneno.module.mine.footprint.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mine.footprint.model.JDMineFootprintCourseData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.open.qskit.extension.loadImage
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDMineFootprintCourseAdapter :
    JDMineFootprintBaseAdapter<JDMineFootprintCourseData>(R.layout.jd_mine_footprint_item_course) {

    override fun convert(helper: BaseViewHolder, item: JDMineFootprintCourseData?) {
        // The base binding runs first, even when item is null; only the course fields below need a
        // record.
        super.convert(helper, item)
        val itemData = item ?: return
        // Gray records draw their info area at 40% opacity.
        helper.getView<View>(R.id.info_view).alpha = if (itemData.isGray()) 0.4f else 1f
        helper.getView<ImageView>(R.id.image_view).loadImage(itemData.crsImg)
        helper.setText(R.id.name_view, itemData.crsName)
        // Each setGone flag is true exactly when its text is non-empty; the divider follows the
        // price-type text, not the unit.
        helper.setText(R.id.price_view, "¥${FormatUtil.formatPrice(itemData.crsPrice)}")
            .setGone(R.id.priceType, !itemData.crsPriceText.isNullOrEmpty())
            .setText(R.id.priceType, itemData.crsPriceText)
            .setGone(R.id.priceUnit, !itemData.crsPriceSuffix.isNullOrEmpty())
            .setText(R.id.priceUnit, itemData.crsPriceSuffix)
            .setGone(com.valneno.module.msg.R.id.lineView, !itemData.crsPriceText.isNullOrEmpty())
        //绑定标签
        val imageView = helper.getView<ImageView>(R.id.type_view)
        val res = if (QSSkinManager.isDarkSkin(imageView.context)) itemData.statusImageDark else itemData.statusImageLight
        // A resource id of zero or less means no tag, and the view is set gone so it takes no
        // space.
        if (res > 0) {
            imageView.isVisible = true
            imageView.setImageResource(res)
        } else {
            imageView.isVisible = false
        }
    }

    override fun getDateId(item: JDMineFootprintCourseData): String? {
        return item.detailBean?.footSort?.footId
    }

    override fun getDateText(item: JDMineFootprintCourseData): String? {
        return item.detailBean?.dateText
    }

    override fun getJumpLink(item: JDMineFootprintCourseData): String? {
        return item.crsLinkUrl
    }

    override fun interceptClickJump(view: View, item: JDMineFootprintCourseData, position: Int): Boolean {
        QSTrackerSensorsClick.trackButtonClick(view, "course_click") {
            // Order is 1-based: the row at position 0 is logged as 1.
            put("order", position + 1)
            put("content", item.crsName)
        }
        return false
    }
}
