/*
 * Binds one recommended course into a list row built from jd_course_rmd_empty_item, and opens that
 * course's web page when the row is tapped. For each bind it fills in the cover image and the
 * title, with an optional certificate icon in front of the name. It then picks a price layout from
 * the size and types of price_info. After that it sets the corner mark, the learner and chapter
 * counts, and either a countdown or the tag chips with the start time. Rows are recycled, so most
 * branches set the visibility of every sibling block they use instead of relying on the layout's
 * defaults. The host context must be a JDCourseRecommendEmptyActivity that is also a
 * ScreenAutoTracker, because both casts run during binding and clicking.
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
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * Single-layout adapter: every row inflates the same item layout, and convert is the only place
 * where data reaches the views.
 */
class JDCourseRmdEmptyPageAdapter : BaseQuickAdapter<JDCourseRecommendPageData, BaseViewHolder>(R.layout.jd_course_rmd_empty_item) {
    override fun convert(helper: BaseViewHolder, item: JDCourseRecommendPageData?) {
        // Nothing is bound for a null item.
        if( item == null ){ return }
        helper.itemView.apply {
            findViewById<QMUIRadiusImageView2>(R.id.imgItemCourse).loadImage(item.index_image_url)
            findViewById<QSSkinTextView>(R.id.textItemCourseTitle).apply {
                // The title is built as spannable text so that an image can sit in front of the
                // course name in the same TextView.
                val ssb = SpannableStringBuilder()
                if( item.hasDiploma() ){
                    val drawable = ResourceUtils.getDrawable(R.drawable.jd_course_main_certificate)
                    // Bounds are left 0, top 1dp, right the intrinsic width and bottom the
                    // intrinsic height, so the drawn box starts 1dp lower and is 1dp shorter than
                    // the image itself.
                    drawable.setBounds(0, dp2px(1), drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // The 3dp value spaces the icon from the course name that follows it.
                    val span = QMUIMarginImageSpan(drawable,-100,0,dp2px(3))
                    // The "A" is only a placeholder character that the image span draws over. The
                    // trailing space stays plain text between the icon and the name.
                    val ss = SpannableString("A ")
                    // The span covers index 0 to 1, which is only the placeholder. With
                    // SPAN_EXCLUSIVE_EXCLUSIVE, text appended later does not extend the span.
                    ss.setSpan(span,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(ss)
                }
                ssb.append(item.course_name)
                text = ssb
            }

            // Picks the layout from the number of price entries: none hides the price block, one
            // is matched by type, two split into a top badge and a normal price. Lists with three
            // or more entries hide the price block too.
            item.price_info.let { dataPrice ->
                if( dataPrice.isNullOrEmpty() ){ // 为0
                    // Reached for both a null list and an empty one. The inner price layouts keep
                    // whatever state they last had, because the outer container hides them all.
                    findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.GONE
                }else if( dataPrice.size == 1 ){ // 有一种价格
                    // A single price never carries a member or deposit badge; those badges belong
                    // only to the two-entry layout, so both are hidden here.
                    findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
                    findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                    findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
                    val data = dataPrice[0]
                    // Each type branch shows exactly one of the normal, team, flash and default
                    // layouts and hides the other three. That way a recycled row cannot show two
                    // prices at once.
                    when (data.type) { // 判断第一个价格类型
                        91 -> {
                            findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                            findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE

                            // price is a string read with String.toInt, so it must hold an integer
                            // value; a null price is formatted as 0. For example, "199" becomes
                            // "¥" followed by formatPrice(199).
                            findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                                    "¥" + FormatUtil.formatPrice(data.price?.toInt() ?: 0)
                            findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                            findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.VISIBLE
                            // Type 91 shows a normal price with a fixed type label and no "起"
                            // suffix tag.
                            findViewById<AppCompatTextView>(R.id.textItemCourseType).text = "定金"
                        }
                        90 -> {
                            findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                            findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE

                            findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                                    "¥" + FormatUtil.formatPrice(data.price?.toInt() ?: 0)
                            findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.VISIBLE
                            // Type 90 is the mirror case: the "起" tag is shown after the price and
                            // the type label is hidden.
                            findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).text = "起"
                            findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                        }
                        // Type 5 shows the normal price on its own, with both the suffix tag and
                        // the type label hidden.
                        5 -> {
                            findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                            findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE

                            findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text =
                                    "¥" + FormatUtil.formatPrice(data.price?.toInt() ?: 0)
                            findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                            findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                        }
                        4 -> {
                            // Type 4 uses the separate team layout with its own price view. The
                            // normal layout's tags are not touched, because that whole layout is
                            // hidden.
                            findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.VISIBLE
                            findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE

                            findViewById<AppCompatTextView>(R.id.textItemCourseTeamPrice).text =
                                    "¥" + FormatUtil.formatPrice(dataPrice[0].price?.toInt() ?: 0)
                        }
                        1 -> {
                            // Type 1 uses the flash layout. As with type 4, only its own price
                            // text is set.
                            findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.VISIBLE
                            findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE

                            findViewById<AppCompatTextView>(R.id.textItemCourseFlashPrice).text =
                                    "¥" + FormatUtil.formatPrice(dataPrice[0].price?.toInt() ?: 0)
                        }
                        else -> {
                            // Any other type falls back to the default layout. Here the intro text
                            // before the price and the suffix after it come from the data, and
                            // each is shown only when non-empty.
                            findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.VISIBLE
                            findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE

                            findViewById<AppCompatTextView>(R.id.textDefaultPrice).text =
                                    "¥" + FormatUtil.formatPrice(data.price?.toInt() ?: 0)
                            val textDefaultIntro = findViewById<AppCompatTextView>(R.id.textDefaultIntro)
                            textDefaultIntro.visibility = if (data.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.textDefaultIntro).text = data.default_text?:""
                            val textDefaultPriceEnd = findViewById<AppCompatTextView>(R.id.textDefaultPriceEnd)
                            textDefaultPriceEnd.visibility = if (data.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                            // The text is assigned even when the view was just hidden, so a null
                            // suffix simply leaves it empty.
                            findViewById<AppCompatTextView>(R.id.textDefaultPriceEnd).text = data.default_suffix
                        }
                    }
                }else if (dataPrice.size == 2) { // 有两种价格
                    findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
                    // With two entries, the first one decides the badge. Type 2 with a non-empty
                    // price shows the member price, and type 8 with a non-empty remark_text shows
                    // the deposit button. Any other combination, such as type 2 with an empty
                    // price, hides both.
                    if( dataPrice[0].type == 2 && !dataPrice[0].price.isNullOrEmpty() ){ // 会员价格
                        findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.VISIBLE
                        findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.member_price_view).text =
                            "¥" + FormatUtil.formatPrice(dataPrice[0].price?.toInt() ?: 0)
                    }else if( dataPrice[0].type == 8 && !dataPrice[0].remark_text.isNullOrEmpty() ){ // 定金支付
                        findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                        findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.VISIBLE
                        findViewById<QSSkinButtonView>(R.id.textDeposit).text = dataPrice[0].remark_text
                    }else{
                        findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                        findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
                    }

                    // The second entry supplies the normal price. When its price is empty, all
                    // four inner layouts are hidden, but the badge chosen above stays visible.
                    if( !dataPrice[1].price.isNullOrEmpty() ) {
                        findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
                        dataPrice[1].let { data->
                            findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                            findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                            findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE

                            findViewById<AppCompatTextView>(R.id.textItemCoursePrice).apply {
                                visibility = if( data.price.isNullOrEmpty() ) View.GONE else View.VISIBLE
                                text = "¥" + FormatUtil.formatPrice(data.price?.toInt() ?: 0)
                            }
                            findViewById<AppCompatTextView>(R.id.textItemCourseType).apply {
                                // Unlike the single-price branches, the type label and suffix here
                                // come from default_text and default_suffix rather than fixed
                                // strings.
                                visibility = if( data.default_text.isNullOrEmpty() ) View.GONE else View.VISIBLE
                                text = data.default_text?:""
                            }

                            findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).text = data.default_suffix
                            findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).apply {
                                visibility = if( data.default_suffix.isNullOrEmpty() ) View.GONE else View.VISIBLE
                            }
                        }
                    }else{
                        findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                        findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                        findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                        findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    }
                }else{
                    // Lists of three or more entries end up here.
                    findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.GONE
                }
            }

            // 角标
            findViewById<QMUIRadiusImageView2>(R.id.imgCornerMark).loadImage(item.corner_mark, false, 0, 0)
            // The flag is true when corner_mark is non-empty, and false for null or an empty string.
            helper.setGone(R.id.imgCornerMark, !item.corner_mark.isNullOrEmpty() )

            // 学习人数
            findViewById<QSSkinTextView>(R.id.textItemCoursePlayNum).apply {
                // The learner count is shown only when learn_no_str is non-empty. Its text is set
                // further down, together with the start time and chapter count.
                visibility = if(item.learn_no_str.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // 章节数
            findViewById<QSSkinTextView>(R.id.textItemCourseNum).apply {
                // A non-empty time_or_chapters always shows the view. Otherwise the view appears
                // only when chapter_no is above 0, with null counted as 0. For example, chapter_no
                // 12 shows "共12节", while 0 or null hides the view.
                val showCourseNum = if (item.time_or_chapters.isNullOrEmpty()) (item.chapter_no ?: 0) > 0 else true
                visibility = if (showCourseNum) View.VISIBLE else View.GONE
            }
            // 课程人数
            // 开课日期
            // 章节数
            helper.setText(R.id.textItemCoursePlayNum, item.learn_no_str)
                .setText(R.id.textItemStartTime, item.start_time_str)
                .setText(R.id.textItemCourseNum, if (item.time_or_chapters.isNullOrEmpty()) "共${item.chapter_no}节" else item.time_or_chapters)

            // localFlashEndTime is treated as an epoch-millisecond deadline, and this is the time
            // left until it. For example, a deadline 90,000 ms after now gives 90000 and takes the
            // countdown branch, while any deadline already passed gives zero or less and shows the
            // tags. The value is recomputed on every bind.
            val localFlashEndTime = item.localFlashEndTime - System.currentTimeMillis()
            when {
                // During the countdown, the difficulty chip, the marketing chip and the start time
                // are all hidden, so that only the countdown view occupies that row.
                localFlashEndTime > 0 -> {
                    // 倒计时
                    findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.VISIBLE
                    findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
                    findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
                    findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility = View.GONE
                    // Passes the remaining milliseconds and the suffix text to the countdown view.
                    findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).setTime(localFlashEndTime, "后开课")
                }
                else -> {
                    findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.GONE
                    if( item.stage_tags.isNullOrEmpty() ){
                        findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
                    }else{
                        findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.VISIBLE
                        // The stage tags are joined with a slash after each one, and the final
                        // slash is then stripped. For example, ["A","B"] becomes "A/B/" and then
                        // "A/B".
                        val sb = StringBuilder()
                        item.stage_tags.forEach { sb.append("$it/") }
                        var difficulty = ""
                        if( sb.isNotEmpty() ){
                            difficulty = if( sb.endsWith("/") ) sb.substring(0, sb.length - 1) else sb.toString()
                        }
                        // The joined text is limited to 10 characters plus "...". For example, a
                        // 14-character join keeps its first 10 characters. Length is counted in
                        // UTF-16 units.
                        if( difficulty.length > 10 ){
                            difficulty = difficulty.substring(0, 10) + "..."
                        }
                        helper.setText(R.id.tagItemDifficulty, difficulty)
                    }
                    if( item.tags.isNullOrEmpty() ){
                        findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
                    }else{
                        findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.VISIBLE
                        // Only the first marketing tag is shown, cut to 7 characters plus "...".
                        var marketing = item.tags[0]
                        if( marketing.length > 7 ){
                            marketing = marketing.substring(0, 7) + "..."
                        }
                        helper.setText(R.id.tagItemMarketing, marketing)
                    }
                    findViewById<QSSkinTextView>(R.id.textItemStartTime).apply {
                        // Outside the countdown, the start time shows whenever start_time_str is
                        // non-empty.
                        visibility = if( item.start_time_str.isNullOrEmpty() ) View.GONE else View.VISIBLE
                    }
                }
            }
            // This cast runs on every bind, not only on click. It throws ClassCastException if the
            // adapter's context is any other activity.
            val activity = mContext as JDCourseRecommendEmptyActivity
            // The click action is registered on the whole row at each bind and captures this item.
            // That way a recycled row opens the course it currently shows.
            onClick {
                // The course's web address is built from course_url by JDNetwork.getWebURL and
                // opened through the router.
                QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.course_url))
                // The tracking event is sent after navigation starts. The activity must also
                // implement ScreenAutoTracker, or this cast throws. A null course name or category
                // id is sent as an empty string.
                JDTrackAdvertisingClick.track(
                    activity as ScreenAutoTracker,
                    item.course_id.toString(),
                    item.course_name ?:"",
                    item.category_id ?: "",
                    "",
                    0,
                    item.course_url,
                    0,
                    "重新推荐课程"
                )
            }
        }
    }
}
