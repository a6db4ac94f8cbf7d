/*
 * Binds each recommended-course entry (JDCourseRecommendPageData) to one row of the list, and the
 * row must live inside JDCourseRecommendActivity. A single convert pass runs top to bottom:
 * exposure tracking, cover image, a title with an optional diploma icon, a price block, the corner
 * mark and counts, then either a countdown or tag chips, and finally the click handler. The price
 * block is chosen by how many price_info entries there are and by their type codes. Rows are
 * recycled, so most branches show one layout and hide its siblings outright instead of trusting
 * the layout defaults. Exposure and click tracking share the id "ops_2014", the "course" type and
 * the same header-adjusted position.
 */
package com.valneno.module.course.recommend.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.view.JDCourseOpenTimeView
import com.valneno.module.course.recommend.JDCourseRecommendActivity
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinFrameLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * Inflates jd_course_recommend_list for every row and keeps no fields of its own; all binding work
 * happens in convert.
 */
class JDCourseRecommendListAdapter : BaseQuickAdapter<JDCourseRecommendPageData, BaseViewHolder>(R.layout.jd_course_recommend_list) {

    /**
     * The base adapter calls this for each row it binds. A null item returns at once and leaves
     * the recycled views showing whatever they held before. mContext is cast to the activity, so
     * binding this adapter under any other context throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: JDCourseRecommendPageData?) {
        if (item == null) return
        // Subtracts the header rows so tracking reports an index into the data list: with one
        // header, adapter position 3 reports 2.
        val position = helper.adapterPosition - headerLayoutCount
        val activity = mContext as JDCourseRecommendActivity
        val itemView = helper.itemView
        // Registers the row for exposure under the same id, item id, type and position that the
        // click handler later passes to trackAppOpsClick.
        activity.exposure.display(itemView, "ops_2014", position, item.trackerItemId(), "course")

        // 图片
        itemView.findViewById<QMUIRadiusImageView2>(R.id.imgItemCourse).loadImage(item.index_image_url)
        val textItemCourseTitle = itemView.findViewById<QSSkinTextView>(R.id.textItemCourseTitle)
        // Built fresh on every bind, so a recycled row that once showed the diploma icon loses it
        // when the next item has no diploma.
        val spannableStringBuilder = SpannableStringBuilder()
        // Only items whose hasDiploma returns true get the icon placed before the course name.
        if (item.hasDiploma()) {
            val certificateDrawable: Drawable = ResourceUtils.getDrawable(R.drawable.jd_course_main_certificate)
            // The bounds start 1dp below the top and keep the drawable's intrinsic width and
            // height values, which moves the icon down a little against the text.
            certificateDrawable.setBounds(
                0,
                dp2px(1),
                certificateDrawable.intrinsicWidth,
                certificateDrawable.intrinsicHeight
            )
            val marginImageSpan =
                QMUIMarginImageSpan(certificateDrawable, -100, 0, dp2px(3))
            // The span covers only the placeholder letter, so the image replaces that letter and
            // the trailing space stays as a gap before the course name.
            val ss = SpannableString("A ")
            ss.setSpan(marginImageSpan, 0, "A".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(ss)
        }
        spannableStringBuilder.append(item.course_name)
        textItemCourseTitle.text = spannableStringBuilder
        // 价格
        val price_info = item.price_info
        // An empty or null list hides the whole price block. Lists longer than two hide it too.
        when {
            // Hides only the outer container. The inner layouts keep whatever visibility the
            // previous item left, which does not show while the container is gone.
            price_info.isNullOrEmpty() -> {
                // 空
                val layoutCoursePrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice)
                layoutCoursePrice.visibility = View.GONE
            }
            // With one entry the VIP and deposit slots are hidden first. The entry's type then
            // picks which of the flash, team, normal or default layouts shows, and each case hides
            // the other three.
            price_info.size == 1 -> {
                // 单价
                val layoutCoursePrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice)
                layoutCoursePrice.visibility = View.VISIBLE
                val layoutVipPrice = itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice)
                layoutVipPrice.visibility = View.GONE
                val layoutDeposit = itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit)
                layoutDeposit.visibility = View.GONE
                val price = price_info[0]
                when (price.type) {
                    // Type 1 shows the flash layout and writes the price into that layout's own
                    // text view.
                    1 -> {
                        val layoutFlash = itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash)
                        layoutFlash.visibility = View.VISIBLE
                        val layoutNormalPrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice)
                        layoutNormalPrice.visibility = View.GONE
                        val layoutTeam = itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam)
                        layoutTeam.visibility = View.GONE
                        val layoutDefault = itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault)
                        layoutDefault.visibility = View.GONE
                        val layoutDeposit = itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit)
                        layoutDeposit.visibility = View.GONE
                        // The price is a string parsed with toInt before formatting, and a null
                        // price is formatted as 0.
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCourseFlashPrice).text =
                            "¥" + FormatUtil.formatPrice(price.price?.toInt() ?: 0)
                    }
                    // Type 4 mirrors type 1 but fills the team layout. It reads price_info[0], the
                    // same entry held in price.
                    4 -> {
                        val layoutTeam = itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam)
                        layoutTeam.visibility = View.VISIBLE
                        val layoutFlash = itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash)
                        layoutFlash.visibility = View.GONE
                        val layoutNormalPrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice)
                        layoutNormalPrice.visibility = View.GONE
                        val layoutDefault = itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault)
                        layoutDefault.visibility = View.GONE
                        val layoutDeposit = itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit)
                        layoutDeposit.visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCourseTeamPrice).text =
                            "¥" + FormatUtil.formatPrice(price_info[0].price?.toInt() ?: 0)
                    }
                    // Type 5 uses the normal layout with both the suffix and the type label
                    // hidden, so only the price shows.
                    5 -> {
                        val layoutNormalPrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice)
                        layoutNormalPrice.visibility = View.VISIBLE
                        val layoutTeam = itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam)
                        layoutTeam.visibility = View.GONE
                        val layoutFlash = itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash)
                        layoutFlash.visibility = View.GONE
                        val layoutDefault = itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault)
                        layoutDefault.visibility = View.GONE
                        val layoutDeposit = itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit)
                        layoutDeposit.visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                            "¥" + FormatUtil.formatPrice(price.price?.toInt() ?: 0)
                        itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                    }
                    // Type 90 reuses the normal layout and shows the suffix view with the fixed
                    // text "起" after the price.
                    90 -> {
                        val layoutNormalPrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice)
                        layoutNormalPrice.visibility = View.VISIBLE
                        val layoutTeam = itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam)
                        layoutTeam.visibility = View.GONE
                        val layoutFlash = itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash)
                        layoutFlash.visibility = View.GONE
                        val layoutDefault = itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault)
                        layoutDefault.visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                            "¥" + FormatUtil.formatPrice(price.price?.toInt() ?: 0)
                        itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).text = "起"
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                    }
                    // Type 91 reuses the normal layout, hides the suffix and shows the type label
                    // with the fixed text "定金".
                    91 -> {
                        val layoutNormalPrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice)
                        layoutNormalPrice.visibility = View.VISIBLE
                        val layoutTeam = itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam)
                        layoutTeam.visibility = View.GONE
                        val layoutFlash = itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash)
                        layoutFlash.visibility = View.GONE
                        val layoutDefault = itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault)
                        layoutDefault.visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                            "¥" + FormatUtil.formatPrice(price.price?.toInt() ?: 0)
                        itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).text = "定金"
                    }
                    else -> {
                        // Any other type value falls to the default layout. Its intro and suffix
                        // views each show only when their string is non-empty; for example, a null
                        // default_text hides the intro and sets its text to an empty string.
                        val layoutDefault = itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault)
                        layoutDefault.visibility = View.VISIBLE
                        val layoutNormalPrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice)
                        layoutNormalPrice.visibility = View.GONE
                        val layoutTeam = itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam)
                        layoutTeam.visibility = View.GONE
                        val layoutFlash = itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash)
                        layoutFlash.visibility = View.GONE
                        itemView.findViewById<AppCompatTextView>(R.id.textDefaultPrice).text =
                            "¥" + FormatUtil.formatPrice(price.price?.toInt() ?: 0)
                        itemView.findViewById<AppCompatTextView>(R.id.textDefaultIntro).visibility =
                            if (price.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.textDefaultIntro).text =
                            price.default_text ?: ""
                        itemView.findViewById<AppCompatTextView>(R.id.textDefaultPriceEnd).visibility =
                            if (price.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                        itemView.findViewById<AppCompatTextView>(R.id.textDefaultPriceEnd).text =
                            price.default_suffix
                    }
                }
            }
            // With two entries, the first fills the upper slot (VIP or deposit) and the second
            // fills the normal price row. The two are decided independently of each other.
            price_info.size == 2 -> {
                // 双价
                val layoutCoursePrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice)
                layoutCoursePrice.visibility = View.VISIBLE
                // A type 2 entry needs a non-empty price to show the VIP slot, and a type 8 entry
                // needs a non-empty remark_text to show the deposit slot. Anything else hides
                // both; for example, type 2 with a null price, or type 5 at index 0.
                if (price_info[0].type == 2 && !price_info[0].price.isNullOrEmpty()) {
                    val layoutVipPrice = itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice)
                    layoutVipPrice.visibility = View.VISIBLE
                    val layoutDeposit = itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit)
                    layoutDeposit.visibility = View.GONE
                    val member_price_view = itemView.findViewById<AppCompatTextView>(R.id.member_price_view)
                    member_price_view.text = "¥" + FormatUtil.formatPrice(price_info[0].price?.toInt() ?: 0)
                } else if (price_info[0].type == 8 && !price_info[0].remark_text.isNullOrEmpty()) {
                    val layoutVipPrice = itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice)
                    layoutVipPrice.visibility = View.GONE
                    val layoutDeposit = itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit)
                    layoutDeposit.visibility = View.VISIBLE
                    val textDeposit = itemView.findViewById<QSSkinButtonView>(R.id.textDeposit)
                    textDeposit.text = price_info[0].remark_text
                } else {
                    val layoutVipPrice = itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice)
                    layoutVipPrice.visibility = View.GONE
                    val layoutDeposit = itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit)
                    layoutDeposit.visibility = View.GONE
                }
                // When the second entry has no price, all four price-row layouts are hidden but
                // the outer container stays visible, so the upper slot can still show on its own.
                if (price_info[1].price.isNullOrEmpty()) {
                    val layoutNormalPrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice)
                    layoutNormalPrice.visibility = View.GONE
                    val layoutTeam = itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam)
                    layoutTeam.visibility = View.GONE
                    val layoutFlash = itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash)
                    layoutFlash.visibility = View.GONE
                    val layoutDefault = itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault)
                    layoutDefault.visibility = View.GONE
                } else {
                    val layoutCoursePrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice)
                    layoutCoursePrice.visibility = View.VISIBLE
                    // From here the second entry's price is non-empty. default_text goes into the
                    // type label and default_suffix into the suffix view, and each view is hidden
                    // when its string is empty.
                    val price = price_info[1]
                    val layoutNormalPrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice)
                    layoutNormalPrice.visibility = View.VISIBLE
                    val layoutTeam = itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam)
                    layoutTeam.visibility = View.GONE
                    val layoutFlash = itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash)
                    layoutFlash.visibility = View.GONE
                    val layoutDefault = itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault)
                    layoutDefault.visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).visibility =
                        if (price.price.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                        "¥" + FormatUtil.formatPrice(price.price?.toInt() ?: 0)
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility =
                        if (price.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).text =
                        price.default_text ?: ""
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).text = price.default_suffix
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility =
                        if (price.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
            else -> {
                val layoutCoursePrice = itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice)
                layoutCoursePrice.visibility = View.GONE
            }
        }

        // 角标
        itemView.findViewById<QMUIRadiusImageView2>(R.id.imgCornerMark).loadImage(item.corner_mark, false, 0, 0)
        // The flag passed here is true for any non-empty mark. A null or empty string gives false.
        helper.setGone(R.id.imgCornerMark, !item.corner_mark.isNullOrEmpty())

        // 播放量 总课时
        itemView.findViewById<QSSkinTextView>(R.id.textItemCoursePlayNum).visibility = if (item.learn_no_str.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Shown when there is a time_or_chapters string or a positive chapter_no, with a null
        // chapter_no counted as 0. For example, an empty string with chapter_no 0 hides the view.
        itemView.findViewById<QSSkinTextView>(R.id.textItemCourseNum).visibility = if (item.time_or_chapters.isNullOrEmpty() && (item.chapter_no ?: 0) <= 0) View.GONE else View.VISIBLE
        // The chapter text falls back to the count when time_or_chapters is empty: chapter_no 12
        // gives "共12节". Otherwise the string is shown as it is.
        helper.setText(R.id.textItemCoursePlayNum, item.learn_no_str)
            .setText(R.id.textItemStartTime, item.start_time_str)
            .setText(R.id.textItemCourseNum, if (item.time_or_chapters.isNullOrEmpty()) "共" + item.chapter_no + "节" else item.time_or_chapters)

        // Milliseconds left until localFlashEndTime, measured once at bind time. For example, an
        // end time 90000 ms after now gives 90000, a positive value that selects the countdown.
        val time = item.localFlashEndTime - System.currentTimeMillis()
        // The countdown and the tag chips share the same space in the row. The countdown branch
        // therefore hides both tags and the start time, and the other branch restores them from
        // the item's data.
        if (time > 0) {
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.VISIBLE
            itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
            itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
            itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility = View.GONE

            // The remaining milliseconds go to the countdown view along with the suffix text
            // "后开课".
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).setTime(time, "后开课")
        } else {
            // A zero or negative difference hides the countdown. That happens when the end time
            // has passed, and also when localFlashEndTime is 0.
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.GONE

            // A null or empty stage_tags list hides the difficulty chip. Otherwise the tags are
            // joined into one label.
            if (item.stage_tags.isNullOrEmpty()) {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
            } else {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.VISIBLE
                // Each tag is followed by a slash, the last slash is cut off, and the result is
                // cut to 10 characters plus "...". For example, ["Basic", "Advanced"] joins to
                // "Basic/Advanced", which has 14 characters and shows as "Basic/Adva...".
                val stringBuilder = StringBuilder().also { sb -> item.stage_tags?.forEach { sb.append("$it/") } }
                val tagName = (if (stringBuilder.isNotEmpty()) {
                    if (stringBuilder.endsWith("/")) {
                        stringBuilder.substring(0, stringBuilder.length - 1)
                    } else {
                        stringBuilder.toString()
                    }
                } else {
                    ""
                }).let {
                    if (it.length > 10) {
                        it.substring(0, 10) + "..."
                    } else {
                        it
                    }
                }
                helper.setText(R.id.tagItemDifficulty, tagName)
            }
            // A null or empty tags list hides the marketing chip. Otherwise the chip shows a
            // single tag.
            if (item.tags.isNullOrEmpty()) {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
            } else {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.VISIBLE
                // Only the first tag is shown, cut to 7 characters plus "...", so "LimitedOffer"
                // shows as "Limited...". The non-null assertion relies on the isNullOrEmpty check
                // just above.
                val tag = item.tags!![0].let {
                    if (it.length > 7) {
                        it.substring(0, 7) + "..."
                    } else {
                        it
                    }
                }
                helper.setText(R.id.tagItemMarketing, tag)
            }
            // The start time shows only when there is no countdown and start_time_str is
            // non-empty. Its text was already set in the setText chain above.
            itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility =
                if (item.start_time_str.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The handler captures the item, the activity and the header-adjusted position from this
        // bind. It records the click, then navigates, then sends the advertising event.
        itemView.onClick {
            QSTrackerClick.trackAppOpsClick(it, "ops_2014", item.trackerItemId(), "course", position)
            // The page opened is the web URL that JDNetwork builds from course_url, routed through
            // the host context.
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.course_url))
            // The activity must also implement ScreenAutoTracker, or this cast throws
            // ClassCastException when the row is clicked. A null course_name or category_id is
            // sent as an empty string, and the remaining arguments are passed as fixed empty
            // strings, zeros and the label "课程".
            JDTrackAdvertisingClick.track(
                activity as ScreenAutoTracker, item.course_id.toString(),
                item.course_name ?: "", item.category_id ?: "",
                "", 0, item.course_url, 0, "课程"
            )
        }
    }

}
