/*
 * Binds each recommended-course record into one list row and casts its context to
 * JDCourseRecommendEmptyActivity. A single convert pass fills in several parts of the row: the
 * cover and a title with an optional certificate icon; a price area chosen by how many price_info
 * entries exist and by their type codes; the corner mark and counts; and either a countdown or tag
 * labels, depending on localFlashEndTime. Rows are recycled, so each branch sets visibility on
 * every sibling view it competes with, and a row never keeps state from the record it showed
 * before. A click opens the course's web address through the router and records a tracking event
 * whose last field is derived from the constructor's type.
 */
package com.valneno.module.course.recommend.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.view.JDCourseOpenTimeView
import com.valneno.module.course.recommend.JDCourseRecommendEmptyActivity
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * Each row inflates jd_course_rmd_empty_item. The nullable type passed in never affects layout and
 * is read only when building the tracking call on click.
 */
class JDCourseRmdEmptyLookItemAdapter(private val type: Int?) : BaseQuickAdapter<JDCourseRecommendPageData, BaseViewHolder>(R.layout.jd_course_rmd_empty_item) {

    /**
     * The base adapter calls this for each bound position. Every view is looked up on the reused
     * itemView, so anything a row shows must be set again here.
     */
    override fun convert(helper: BaseViewHolder, item: JDCourseRecommendPageData?) {
        // A null record returns before touching any view, so the row keeps whatever the previous
        // binding left in it.
        if (item == null) {
            return
        }
        val itemView = helper.itemView
        val imgItemCourse = itemView.findViewById<QMUIRadiusImageView2>(R.id.imgItemCourse)
        //无论怎么样 封面图都要加载
        imgItemCourse.loadImage(item.index_image_url)
        //处理课程名称
        val textItemCourseTitle = itemView.findViewById<QSSkinTextView>(R.id.textItemCourseTitle)
        val builder = SpannableStringBuilder()
        // The certificate icon is prepended only for records whose hasDiploma() is true. Otherwise
        // the title is the course name alone.
        if (item.hasDiploma()) {
            val drawable = ResourceUtils.getDrawable(R.drawable.jd_course_main_certificate)
            // Bounds start 1dp below the top but end at the intrinsic height, so the drawn icon is
            // 1dp shorter than its intrinsic size. For example, at a density of 3 an icon 40px
            // tall is drawn from 3px to 40px.
            drawable.setBounds(
                    0,
                    1.dp2px(),
                    drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span = QMUIMarginImageSpan(
                    drawable,
                    -100,
                    0, 3.dp2px())
            // The span covers only index 0, the letter A, so that character is replaced by the
            // icon and the following space separates it from the course name.
            val certificate = SpannableString("A ")
            certificate.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(certificate)
        }
        builder.append(item.course_name)
        textItemCourseTitle.text = builder

        //价格展示
        val priceInfoList = item.price_info
        // A price list with more than two entries hides the whole price area, like an empty one.
        if (priceInfoList.isNullOrEmpty()) {
            //隐藏价格区域
            itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.GONE
        } else if (priceInfoList.size == 1) {
            // Only the two-entry path can show the VIP and deposit layouts, so a single entry
            // hides both to clear them from a recycled row.
            itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
            itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
            itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
            val info = priceInfoList[0]
            // The single entry's type picks exactly one of four layouts: flash, team, normal price
            // or default. Codes 5, 90 and 91 share the normal layout and differ only in the suffix
            // tag and type label beside the price.
            when (info.type) {
                1 -> {
                    //这里是抢课的模式
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    // A null price falls back to 0 before FormatUtil.formatPrice, so the label
                    // then shows ¥ followed by the formatted 0 rather than being hidden.
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseFlashPrice).text =
                            "¥" + FormatUtil.formatPrice((priceInfoList[0].price?.toInt() ?: 0))
                }

                4 -> {
                    //拼团模式
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseTeamPrice).text =
                            "¥" + FormatUtil.formatPrice((priceInfoList[0].price?.toInt() ?: 0))
                }

                5 -> {
                    //普通价格，不带标签
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                            "¥" + FormatUtil.formatPrice((info.price?.toInt() ?: 0))
                    // Both side labels are hidden here because codes 90 and 91 may have turned
                    // them on in this reused row.
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                }

                90 -> {
                    //价格后带"起"
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                            "¥" + FormatUtil.formatPrice((info.price?.toInt() ?: 0))
                    // This is the same layout as code 5, but the suffix tag is switched on and
                    // given its text.
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).text = "起"
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                }

                91 -> {
                    //定金
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                            "¥" + FormatUtil.formatPrice((info.price?.toInt() ?: 0))
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                    // The type label carries the text for this code, while the suffix tag is
                    // hidden.
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).text = "定金"
                }
                else -> {
                    // Any other code uses the default layout. Its lead-in text and suffix appear
                    // only when the record supplies them non-empty, and the price is always shown.
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultPrice).text =
                            "¥" + FormatUtil.formatPrice((info.price?.toInt() ?: 0))
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultIntro).visibility = if (info.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultIntro).text = info.default_text ?: ""
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultPriceEnd).visibility = if (info.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultPriceEnd).text = info.default_suffix
                }
            }
        } else if (priceInfoList.size == 2) {
            itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
            // Entry 0 decides the upper badge. Type 2 with a price shows the member price, type 8
            // with remark text shows the deposit button, and anything else hides both. A type 2
            // entry without a price falls through to the final branch.
            if ((priceInfoList[0].type == 2 && !priceInfoList[0].price.isNullOrEmpty())) {
                //VIP 价格展示
                itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.VISIBLE
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.member_price_view).text =
                        "¥" + FormatUtil.formatPrice((priceInfoList[0].price?.toInt() ?: 0))
            } else if ((priceInfoList[0].type == 8 && !priceInfoList[0].remark_text.isNullOrEmpty())) {
                itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.VISIBLE
                itemView.findViewById<QSSkinButtonView>(R.id.textDeposit).text = priceInfoList[0].remark_text
            } else {
                //隐藏VIP 价格和定金
                itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
            }

            // Entry 1 alone drives the lower price row. Without a price, every price layout is
            // hidden while the outer area stays visible, so only the badge from entry 0 can
            // remain.
            if (priceInfoList[1].price.isNullOrEmpty()) {
                //隐藏所有价格
                itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
            } else {
                itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
                val info = priceInfoList[1]
                //展示普通价格
                itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE

                //单价
                itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).visibility = if (info.price.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                        "¥" + FormatUtil.formatPrice((info.price?.toInt() ?: 0))
                // In this path, default_text fills the type label and default_suffix fills the
                // suffix tag of the normal layout, each hidden when empty. A price with suffix 起
                // therefore reads as the formatted price followed by 起.
                itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = if (info.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).text = info.default_text ?: ""

                itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).text = info.default_suffix
                itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = if (info.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        } else {
            itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.GONE
        }

        val imgCornerMark = itemView.findViewById<QMUIRadiusImageView2>(R.id.imgCornerMark)
        // placeholder = 0 is passed along with the corner mark address. Visibility is then set
        // from whether that address is non-empty.
        imgCornerMark.loadImage(item.corner_mark, placeholder = 0)
        helper.setGone(R.id.imgCornerMark, !item.corner_mark.isNullOrEmpty())

        itemView.findViewById<QSSkinTextView>(R.id.textItemCoursePlayNum).visibility = if (item.learn_no_str.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The count is hidden only when both sources are missing. A null chapter_no counts as 0,
        // so an empty time_or_chapters with chapter_no 0 or null hides it, while chapter_no 12
        // shows it.
        itemView.findViewById<QSSkinTextView>(R.id.textItemCourseNum).visibility = if (item.time_or_chapters.isNullOrEmpty() && (item.chapter_no ?: 0) <= 0) View.GONE else View.VISIBLE

        // Start time text is set on every bind, but its visibility is decided below: it is hidden
        // during a countdown and otherwise shown only when non-empty.
        helper.setText(R.id.textItemCoursePlayNum, item.learn_no_str)
                .setText(R.id.textItemStartTime, item.start_time_str)
                .setText(R.id.textItemCourseNum, if (item.time_or_chapters.isNullOrEmpty()) {
                    "共" + item.chapter_no + "节"
                } else {
                    // When time_or_chapters is empty, the label is built from chapter_no, so
                    // chapter_no 12 gives 共12节.
                    item.time_or_chapters
                })
        // 每条数据都应该记录一个抢课结束时间
        val flashTime = item.localFlashEndTime - System.currentTimeMillis()
        if (flashTime > 0) {
            //抢课
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.VISIBLE
            itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
            itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
            itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility = View.GONE
            // The countdown replaces the difficulty tag, the marketing tag and the start time,
            // which are all hidden while it shows.
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).setTime(flashTime, "后开课")
        } else {
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.GONE
            if (item.stage_tags.isNullOrEmpty()) {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
            } else {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.VISIBLE
                //拼接数组
                val builder = StringBuilder()
                // Each stage tag is followed by a slash, and the trailing slash is then cut off.
                // Results longer than 10 characters keep their first 10 plus an ellipsis, so
                // Beginner and Advanced become Beginner/A... .
                for (str in item.stage_tags) {
                    builder.append(str + "/")
                }
                var titleStr = if (builder.isNotEmpty()) {
                    if (builder.endsWith("/")) {
                        builder.substring(0, builder.length - 1)
                    } else {
                        builder.toString()
                    }
                } else ""
                if (titleStr.isNotEmpty() && titleStr.length > 10) {
                    titleStr = titleStr.substring(0, 10) + "..."
                }
                helper.setText(R.id.tagItemDifficulty, titleStr)
            }
            if (item.tags.isNullOrEmpty()) {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
            } else {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.VISIBLE
                // Only the first marketing tag is shown. One longer than 7 characters keeps its
                // first 7 plus an ellipsis, so LimitedOffer becomes Limited... .
                var titleStr = item.tags[0]
                if (item.tags[0].length > 7) {
                    titleStr = item.tags[0].substring(0, 7) + "..."
                }
                helper.setText(R.id.tagItemMarketing, titleStr)
            }
            itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility = if (item.start_time_str.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The cast runs on every bind and throws ClassCastException if the adapter is attached
        // under any other context.
        val activity = mContext as JDCourseRecommendEmptyActivity

        itemView.onClick {
            // Navigation runs before tracking. The listener captures this bind's item, so a reused
            // row sends the data of the record it currently shows.
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.course_url))
            // Null course id, name and category are sent as empty strings, and course_url is
            // passed through unchanged.
            JDTrackAdvertisingClick.track(
                    activity,
                    item.course_id ?: "",
                    item.course_name ?: "",
                    item.category_id ?: "",
                    "",
                    0,
                    item.course_url,
                    0,
                    "看一看课程",
                    when (type) {
                        // The constructor's type maps to the last tracking argument: 6 gives "0",
                        // 4 gives "1", 3 gives "2", and any other value or null gives an empty
                        // string.
                        6 -> {
                            "0"
                        }
                        4 -> {
                            "1"
                        }
                        3 -> {
                            "2"
                        }
                        else -> ""
                    }
            )
        }
    }
}
