/*
 * Binds each RecordList course into a recycled list row: cover image, title, count text, a price
 * area, a status icon, a diploma card and one tag. The price area depends on how many price_info
 * entries there are and, for a single entry, on its type. A QSTrackerExposure tied to the given
 * lifecycle owner is shared between the two overrides. setNewData calls its track before the list
 * is replaced, and convert reports each bound row to display. Most branches set the visibility of
 * every sibling layout explicitly, so a recycled row does not keep the previous course's price or
 * icon state.
 */
package com.valneno.smileback.course.list.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.list.model.RecordList
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlinx.android.synthetic.main.jd_course_item_list_content.view.*

class JDCourseListAdapter(
        owner: LifecycleOwner
) : BaseQuickAdapter<RecordList, BaseViewHolder>(R.layout.jd_course_item_list_content) {

    // One tracker per adapter, fed by every convert call and triggered by every setNewData call.
    private val mExposure = QSTrackerExposure(owner)

    override fun setNewData(data: MutableList<RecordList>?) {
        // Runs before super replaces the list, whether the new data is null, empty or full.
        mExposure.track()
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: RecordList?) {
        // A null item leaves the row exactly as its previous binding left it.
        if (item == null)
            return
        helper.itemView.apply {
            // Subtracting headerLayoutCount makes the reported index relative to the data list;
            // for example, adapterPosition 3 with one header reports 2.
            mExposure.display(
                    helper.adapterPosition - headerLayoutCount,
                    item.course_id,
                    "course"
            )

            findViewById<QMUIRadiusImageView2>(R.id.imgItemCourse).loadImage(
                    item.index_image_url
            )
            helper
                    .setText(R.id.textItemCourseTitle, item.course_name)
                    .setText(R.id.textItemCourseNum, item.time_or_chapters)
            val priceInfo = item.price_info
            // With no price entries, both the member price and the course price blocks are hidden,
            // and their inner layouts are left untouched.
            if (priceInfo.isNullOrEmpty()){
                layoutVipPrice.visibility = View.GONE
                layoutCoursePrice.visibility = View.GONE
            } else if (priceInfo.size==1) {
                layoutVipPrice.visibility = View.GONE
                layoutCoursePrice.visibility = View.VISIBLE
                val priceBean = priceInfo[0]
                when (priceBean.type) {
                    //拼团
                    4 -> {
                        layoutTeam.visibility = View.VISIBLE
                        layoutFlash.visibility = View.GONE
                        layoutNormalPrice.visibility = View.GONE
                        layoutDefault.visibility = View.GONE
                        // The price is parsed to Int, and null becomes 0, before FormatUtil
                        // formats it; for example, a null price shows "¥" plus formatPrice(0).
                        textItemCourseTeamPrice.text = "¥" + FormatUtil.formatPrice(
                                priceBean.price?.toInt() ?: 0
                        )
                    }
                    // Types 5, 90 and 91 share the normal price layout and differ only in whether
                    // the suffix tag or the type label is shown.
                    5 -> {
                        layoutNormalPrice.visibility = View.VISIBLE
                        layoutTeam.visibility = View.GONE
                        layoutFlash.visibility = View.GONE
                        layoutDefault.visibility = View.GONE
                        textItemCoursePrice.text = "¥" + FormatUtil.formatPrice(priceBean.price?.toInt() ?: 0)
                        textItemPriceMoreTag.visibility = View.GONE
                        textItemCourseType.visibility = View.GONE
                    }
                    90 -> {
                        layoutNormalPrice.visibility = View.VISIBLE
                        layoutTeam.visibility = View.GONE
                        layoutFlash.visibility = View.GONE
                        layoutDefault.visibility = View.GONE
                        textItemCoursePrice.text = "¥" + FormatUtil.formatPrice(priceBean.price?.toInt() ?: 0)
                        // Type 90 adds the suffix tag with fixed text after the price.
                        textItemPriceMoreTag.visibility = View.VISIBLE
                        textItemPriceMoreTag.text = "起"
                        textItemCourseType.visibility = View.GONE
                    }
                    91 -> {
                        layoutNormalPrice.visibility = View.VISIBLE
                        layoutTeam.visibility = View.GONE
                        layoutFlash.visibility = View.GONE
                        layoutDefault.visibility = View.GONE
                        textItemCoursePrice.text = "¥" + FormatUtil.formatPrice(priceBean.price?.toInt() ?: 0)
                        textItemPriceMoreTag.visibility = View.GONE
                        // Type 91 shows the type label with fixed text, and the suffix tag stays
                        // hidden.
                        textItemCourseType.visibility = View.VISIBLE
                        textItemCourseType.text = "定金"
                    }
                    //秒杀
                    1 -> {
                        layoutFlash.visibility = View.VISIBLE
                        layoutNormalPrice.visibility = View.GONE
                        layoutTeam.visibility = View.GONE
                        layoutDefault.visibility = View.GONE
                        textItemCourseFlashPrice.text = "¥" + FormatUtil.formatPrice(
                                priceBean.price?.toInt() ?: 0
                        )
                    }
                    else -> {
                        // Any other type, including 2 or an unset value, falls here; the intro and
                        // suffix are shown only when their text is non-empty.
                        layoutDefault.visibility = View.VISIBLE
                        layoutNormalPrice.visibility = View.GONE
                        layoutTeam.visibility = View.GONE
                        layoutFlash.visibility = View.GONE
                        textDefaultPrice.text = "¥" + FormatUtil.formatPrice(priceBean.price?.toInt() ?: 0)
                        textDefaultIntro.visibility = if (priceBean.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                        textDefaultIntro.text = priceBean.default_text ?: ""
                        textDefaultPriceEnd.visibility = if (priceBean.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                        textDefaultPriceEnd.text = priceBean.default_suffix
                    }
                }
            } else if (priceInfo.size==2){
                // With two entries, the first becomes the member price only when its type is 2 and
                // its price is non-empty; otherwise the member block is hidden.
                if (priceInfo[0].type==2&&!priceInfo[0].price.isNullOrEmpty()){
                    layoutVipPrice.visibility = View.VISIBLE
                    member_price_view.text = "¥" + FormatUtil.formatPrice(priceInfo[0].price?.toInt() ?: 0)
                }else{
                    layoutVipPrice.visibility = View.GONE
                }
                // The second entry drives the normal course price, and the whole course price
                // block is hidden when that entry's price is empty.
                if (priceInfo[1].price.isNullOrEmpty()){
                    layoutCoursePrice.visibility = View.GONE
                }else{
                    layoutCoursePrice.visibility = View.VISIBLE
                    val price = priceInfo[1]
                    helper.itemView.apply {
                        layoutNormalPrice.visibility = View.VISIBLE
                        // Team and flash are hidden so that a recycled row which showed a
                        // single-entry team or flash price does not keep it.
                        findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                        findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                        layoutDefault.visibility = View.GONE
                        textItemCoursePrice.visibility = if (price.price.isNullOrEmpty()) View.GONE else View.VISIBLE
                        textItemCoursePrice.text = "¥" + FormatUtil.formatPrice(price.price?.toInt() ?: 0)
                        // The label and the suffix are each shown only when their text is
                        // non-empty, and each is cleared or set on every bind.
                        textItemCourseType.visibility = if (price.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                        textItemCourseType.text = price.default_text ?: ""
                        textItemPriceMoreTag.text = price.default_suffix
                        textItemPriceMoreTag.visibility = if (price.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }

            // show_icon 1 shows the starting icon and 2 shows the new icon; each branch hides the
            // other icon, and an empty URL hides its own.
            when (item.show_icon) {
                1 -> {
                    //进入开课提醒
                    findViewById<QMUIRadiusImageView2>(R.id.imgItemNew).visibility = View.GONE
                    if (item.icon?.starting_icon_url.isNullOrEmpty()) {
                        findViewById<QMUIRadiusImageView2>(R.id.imgItemReady).visibility = View.GONE
                    } else {
                        findViewById<QMUIRadiusImageView2>(R.id.imgItemReady).visibility = View.VISIBLE
                        findViewById<QMUIRadiusImageView2>(R.id.imgItemReady)
                                .loadImage(item.icon?.starting_icon_url)
                    }
                }
                2 -> {
                    //new
                    findViewById<QMUIRadiusImageView2>(R.id.imgItemReady).visibility = View.GONE
                    if (item.icon?.new_icon_url.isNullOrEmpty()) {
                        findViewById<QMUIRadiusImageView2>(R.id.imgItemNew).visibility = View.GONE;
                    } else {
                        findViewById<QMUIRadiusImageView2>(R.id.imgItemNew).visibility = View.VISIBLE;
                        findViewById<QMUIRadiusImageView2>(R.id.imgItemNew).loadImage(item.icon?.new_icon_url)
                    }

                }
                else -> {
                    // In BaseViewHolder, setGone with false sets the view to GONE, so any other
                    // show_icon value hides both icons.
                    helper
                            .setGone(R.id.imgItemNew, false)
                            .setGone(R.id.imgItemReady, false)
                }
            }
            // The diploma card is visible only when diploma equals 1 and gone for any other value.
            helper.setGone(R.id.imgItemCard,item.diploma==1)
            val visible = helper.getView<View>(R.id.layoutCommonTag)
            // The tag area is shown only when at least one tag exists, and only the first tag is
            // displayed.
            if (item.tags == null || item.tags.isEmpty()) {
                visible.visibility = View.GONE
            } else {
                visible.visibility = View.VISIBLE
                helper.setText(R.id.textCommonTag, item.tags[0])
            }
        }
    }
}
