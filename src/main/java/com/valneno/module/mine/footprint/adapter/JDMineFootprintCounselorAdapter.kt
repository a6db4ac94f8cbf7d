/*
 * Binds counselor rows: avatar, name, an address line and, depending on settleType, either level,
 * consultation tag and price or a single self_tag badge. Each branch sets the visibility of every
 * optional view, because a recycled holder would otherwise keep views shown for an earlier item.
 * The base adapter handles date headers, selection and the click that opens csltLinkUrl once this
 * adapter has tracked it.
 */
package com.valneno.module.mine.footprint.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mine.footprint.model.JDMineFootprintCounselorData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDMineFootprintCounselorAdapter :
    JDMineFootprintBaseAdapter<JDMineFootprintCounselorData>(R.layout.jd_mine_footprint_item_counselor) {

    override fun interceptClickJump(
        view: View,
        item: JDMineFootprintCounselorData,
        position: Int
    ): Boolean {
        // Tracks a one-based order with the counselor's name. Returning false keeps the
        // navigation.
        QSTrackerSensorsClick.trackButtonClick(view, "counselor_click") {
            put("order", position + 1)
            put("content", item.realName)
        }
        return false
    }

    override fun getDateText(item: JDMineFootprintCounselorData): String? {
        return item.detailBean?.dateText
    }

    override fun getDateId(item: JDMineFootprintCounselorData): String? {
        return item.detailBean?.footSort?.footId
    }

    override fun getJumpLink(item: JDMineFootprintCounselorData): String? {
        return item.csltLinkUrl
    }

    override fun convert(helper: BaseViewHolder, item: JDMineFootprintCounselorData?) {
        super.convert(helper, item)

        item ?: return

        // image/name
        helper.getView<ImageView>(R.id.image_view).loadImage(
            JDNetwork.getImageURL(item.thumb_url),
            placeholder = R.drawable.jd_mine_footprint_counselor_default
        )
        // thumb_url is passed through JDNetwork.getImageURL before loading, with the default
        // counselor drawable as placeholder.
        helper.setText(R.id.name_view, item.realName)

        // address
        when (item.settleType) {// settle type
            // This is the only branch that shows level, tag and price, and it hides self_tag.
            1 -> {
                // level tag price
                helper.setText(R.id.address_view, item.location)
                // level
                helper.getView<View>(R.id.level_view).isVisible = true
                // tag
                helper.getView<View>(R.id.tag_view).isVisible = true
                // price
                helper.getView<View>(R.id.price_view).isVisible = true

                // self tag
                helper.getView<View>(R.id.self_tag).isVisible = false
                // price
                helper.setText(
                    R.id.price_view,
                    "¥${item.consultationPrice}/次"
                )
                // tag
                helper.setText(
                    R.id.tag_view,
                    item.consultationType
                )
                // level
                helper.getView<ImageView>(R.id.level_view).apply {
                    // levelImage is used as a drawable resource id. A value of 0 hides level_view,
                    // overriding the visibility set above.
                    val level = item.levelImage
                    if (level == 0) {
                        isVisible = false
                    } else {
                        isVisible = true
                        setImageResource(level)
                    }
                }

            }
            // Shows location with the intake badge and hides price, tag and level.
            2 -> {
                // address
                helper.setText(R.id.address_view, item.location)
                // price tag level
                helper.getView<View>(R.id.level_view).isVisible = false
                helper.getView<View>(R.id.tag_view).isVisible = false
                helper.getView<View>(R.id.price_view).isVisible = false
                // self tag
                helper.getView<ImageView>(R.id.self_tag).apply {
                    isVisible = true
                    setImageResource(R.drawable.jd_mine_footprint_consult_intake)
                }
            }
            // This is the only branch that puts storeName rather than location in address_view.
            // The badge is the forest drawable.
            3 -> {
                // address
                helper.setText(R.id.address_view, item.storeName)
                // price tag level
                helper.getView<View>(R.id.level_view).isVisible = false
                helper.getView<View>(R.id.tag_view).isVisible = false
                helper.getView<View>(R.id.price_view).isVisible = false
                // self tag
                helper.getView<ImageView>(R.id.self_tag).apply {
                    isVisible = true
                    setImageResource(R.drawable.jd_mine_footprint_consult_forest)
                }
            }
            else -> {
                // address
                helper.setText(R.id.address_view, item.location)
                // price tag level
                helper.getView<View>(R.id.level_view).isVisible = false
                // Any other settleType shows location with no price, tag, level or badge.
                helper.getView<View>(R.id.tag_view).isVisible = false
                helper.getView<View>(R.id.price_view).isVisible = false
                // self tag
                helper.getView<View>(R.id.self_tag).isVisible = false
            }
        }

        // text
        helper.setText(R.id.text_view, buildString {
            // 咨询经验
            val experience = item.consultationTime
            // Experience is prefixed, followed by its fixed suffix and a space, only when it is
            // non-blank. The introduction always follows, so a blank experience leaves only the
            // introduction.
            if (!experience.isNullOrBlank()) {
                append(experience)
                append("咨询经验 ")
            }
            // 职业简介
            append(item.introduction)
        })

    }

}
