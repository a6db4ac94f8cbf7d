/*
 * Binds each recommended course in the course detail page's recommendation list to its item view.
 * The title gets an optional certificate image ahead of it. A price block is picked by the size of
 * price_info and by each entry's type. There is also a corner mark, a learner count and a chapter
 * or duration line, plus either a countdown to course start or stage and marketing tags. Each bind
 * reports an exposure through the hosting JDCourseDetailActivity. A click opens course_url and
 * sends two click tracking events that share the exposure's "ops_2013" id and the item's position.
 */
package com.valneno.smileback.course.detail.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.view.JDCourseOpenTimeView
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.JDCourseDetailActivity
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
 * Item views are recycled between positions, so the price, tag and countdown branches below set
 * visibility on sibling layouts explicitly instead of relying on the layout's defaults.
 */
class JDCourseRecommendMoreAdapter() :
    BaseQuickAdapter<JDCourseRecommendPageData, BaseViewHolder>(R.layout.jd_course_detail_more_recommend_item) {

    override fun convert(helper: BaseViewHolder, item: JDCourseRecommendPageData?) {
        // A null item returns before any view is touched, so a recycled holder keeps whatever the
        // previous item bound into it.
        if (item == null) return
        // A safe cast, so exposure is reported only when the item view's context is the detail
        // activity and that activity's exposure is non-null.
        val activity = helper.itemView.context as? JDCourseDetailActivity
        activity?.exposure?.display(helper.itemView, "ops_2013", helper.adapterPosition, item.course_id, "course")
        helper.getView<QMUIRadiusImageView2>(R.id.imgItemCourse).loadImage(item.index_image_url)
        val textItemCourseTitle = helper.getView<QSSkinTextView>(R.id.textItemCourseTitle)
        //设置文案
        val ssb = SpannableStringBuilder()
        //有证书在文案左侧添加标签
        if(item.hasDiploma()){

            // The certificate image is laid into the title text as a span, so it wraps and scrolls
            // with the text instead of being a separate view.
            val certificateDrawable =
                ResourceUtils.getDrawable(R.drawable.jd_course_main_certificate)
            // The top bound starts 1dp down while the bottom stays at the intrinsic height, so the
            // drawn image is 1dp shorter than the resource.
            certificateDrawable.setBounds(
                0,
                dp2px(1),
                certificateDrawable.intrinsicWidth,
                certificateDrawable.intrinsicHeight
            )
            // -100: 垂直居中对齐
            val certificateSpan = QMUIMarginImageSpan(certificateDrawable,
                -100,0,dp2px(3))
            // The "A" is only a slot character that the image span covers. The trailing space is
            // kept as plain text between the image and the course name.
            val spanString = SpannableString("A ")
            // Span covers index 0 to 1, exactly the slot character. EXCLUSIVE_EXCLUSIVE stops text
            // appended later at either edge from joining the span.
            spanString.setSpan(certificateSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(spanString)
        }
        // The name is appended after the optional span, so items without a diploma get the bare
        // course name.
        ssb.append(item.course_name)
        textItemCourseTitle.setText(ssb)
        // Price block by list size: null or empty hides it; one entry picks a layout by its type;
        // two entries use the first for the member or deposit badge and the second for the main
        // price. Larger lists hide it too.
        if (item.price_info.isNullOrEmpty()){
            // Hiding the outer block also hides the member and deposit badges and every price
            // layout inside it.
            helper.getView<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.GONE
        }else if(item.price_info?.size == 1){
            //只要一条 那么就显示
            helper.getView<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE

            //设置直接显示价格的样式
            helper.getView<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
            // The member and deposit badges belong only to the two-entry case, so a single entry
            // always hides both.
            helper.getView<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
            // The size == 1 check above guarantees index 0 exists.
            val priceInfo = item.price_info?.get(0)!!
            // Exactly one of the four price layouts (normal, team, flash, default) is made visible
            // per type. A null price formats as 0, so it shows "¥" followed by formatPrice(0).
            when(priceInfo.type){
                5 ->{
                    helper.getView<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    helper.getView<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    // Plain price: no suffix tag and no type label next to it.
                    helper.getView<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${FormatUtil.formatPrice(priceInfo.price?.toInt()?:0)}"

                    helper.getView<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                    //课程类型
                    helper.getView<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                }
                90 ->{//起步价
                    helper.getView<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    helper.getView<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    // Same normal layout as type 5, but with the "起" suffix shown after the price.
                    // For example, a price of "1990" shows the formatted value followed by 起.
                    helper.getView<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${FormatUtil.formatPrice(priceInfo.price?.toInt()?:0)}"

                    helper.getView<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.VISIBLE
                    helper.getView<AppCompatTextView>(R.id.textItemPriceMoreTag).text = "起"

                    //课程类型
                    helper.getView<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                }
                // The flash layout has its own price view, textItemCourseFlashPrice. The suffix
                // tag and type label are not touched in this branch.
                1 ->{//限时特惠
                    helper.getView<QMUILinearLayout>(R.id.layoutFlash).visibility = View.VISIBLE
                    helper.getView<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    helper.getView<AppCompatTextView>(R.id.textItemCourseFlashPrice).text = "¥${FormatUtil.formatPrice(priceInfo.price?.toInt()?:0)}"
                }
                4 ->{ //拼团
                    helper.getView<QMUILinearLayout>(R.id.layoutTeam).visibility = View.VISIBLE
                    helper.getView<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    // Reads the same entry as priceInfo, going back through item.price_info.
                    helper.getView<AppCompatTextView>(R.id.textItemCourseTeamPrice).text = "¥${FormatUtil.formatPrice(item.price_info?.get(0)?.price?.toInt()?:0)}"
                }
                // Uses the normal price layout with the suffix hidden and the type label set to
                // "定金".
                91 ->{ //定金
                    helper.getView<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    helper.getView<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    helper.getView<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${FormatUtil.formatPrice(priceInfo.price?.toInt()?:0)}"

                    helper.getView<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                    //课程类型
                    helper.getView<AppCompatTextView>(R.id.textItemCourseType).visibility = View.VISIBLE
                    helper.getView<AppCompatTextView>(R.id.textItemCourseType).text = "定金"
                }
                else ->{
                    // Any other type, including null, uses the default layout with optional intro
                    // text before the price and an optional suffix after it.
                    helper.getView<QMUILinearLayout>(R.id.layoutDefault).visibility = View.VISIBLE
                    helper.getView<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    helper.getView<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    helper.getView<AppCompatTextView>(R.id.textDefaultPrice).text = "¥${FormatUtil.formatPrice(priceInfo.price?.toInt()?:0)}"
                    // Intro and suffix are each hidden when their text is null or empty. The
                    // visible price is shown either way.
                    helper.getView<AppCompatTextView>(R.id.textDefaultIntro).visibility = if(priceInfo.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    helper.getView<AppCompatTextView>(R.id.textDefaultIntro).text = priceInfo.default_text?:""
                    helper.getView<AppCompatTextView>(R.id.textDefaultPriceEnd).visibility = if(priceInfo.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                    helper.getView<AppCompatTextView>(R.id.textDefaultPriceEnd).text = priceInfo.default_suffix
                }
            }


        }else if(item.price_info?.size == 2){
            // With two entries, the first drives the badge and the second drives the main price.
            // The two are decided independently.
            helper.getView<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE

            //先判断第一项的价格
            if(item.price_info?.get(0)?.type == 2 && !item.price_info?.get(0)?.price.isNullOrEmpty()){
                //显示会员
                helper.getView<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.VISIBLE
                helper.getView<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
                helper.getView<AppCompatTextView>(R.id.member_price_view).text = "¥${FormatUtil.formatPrice(item.price_info?.get(0)?.price?.toInt()?:0)}"
            }else if(item.price_info?.get(0)?.type == 8 && !item.price_info?.get(0)?.remark_text.isNullOrEmpty()){
                //显示定金
                helper.getView<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                helper.getView<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.VISIBLE
                helper.getView<QSSkinButtonView>(R.id.textDeposit).text = item.price_info?.get(0)?.remark_text
            }else{
                helper.getView<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                helper.getView<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
            }

            //再判断第二项的价格
            val priceInfo = item.price_info?.get(1)
            // A second entry that is missing or has an empty price hides all four price layouts.
            // layoutCoursePrice stays visible, so a badge from the first entry can still show on
            // its own.
            if(priceInfo == null || priceInfo.price.isNullOrEmpty()){
                helper.getView<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                helper.getView<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                helper.getView<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                helper.getView<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
            }else{
                //显现可售卖的样式
                helper.getView<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
                // The two-entry case always uses the normal layout, whatever the second entry's
                // type is.
                helper.getView<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                helper.getView<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                helper.getView<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                helper.getView<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                helper.getView<AppCompatTextView>(R.id.textItemCoursePrice).visibility = if(priceInfo.price.isNullOrEmpty()) View.GONE else View.VISIBLE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${FormatUtil.formatPrice(priceInfo.price?.toInt()?:0)}"
                // The type label shows the second entry's default_text, for example a label set by
                // the server, and is hidden when that text is empty.
                helper.getView<AppCompatTextView>(R.id.textItemCourseType).visibility = if(priceInfo.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                helper.getView<AppCompatTextView>(R.id.textItemCourseType).text = priceInfo.default_text?:""

                //右侧角标
                helper.getView<AppCompatTextView>(R.id.textItemPriceMoreTag).text = priceInfo.default_suffix
                // The suffix tag is hidden when default_suffix is null or empty, so a stale suffix
                // from a recycled item is cleared.
                helper.getView<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = if(priceInfo.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }else{
            // Lists with three or more entries fall through to here and hide the price block
            // entirely.
            helper.getView<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.GONE
        }


        // 课程左上角标
        helper.getView<QMUIRadiusImageView2>(R.id.imgCornerMark)
            .loadImage(item.corner_mark, placeholder = 0)
        // Visibility depends only on whether corner_mark is empty, independent of the image load
        // started just above.
        helper.getView<View>(R.id.imgCornerMark).visibility =  if (item.corner_mark.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The learner count view hides when learn_no_str is empty. The text is still set below
        // either way.
        helper.getView<QSSkinTextView>(R.id.textItemCoursePlayNum).visibility =  if (item.learn_no_str.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // time_or_chapters wins when non-empty. Otherwise chapter_no decides. For example, an
        // empty string with chapter_no 12 shows "共12節"-style text "共12节", while a null or 0
        // chapter_no hides the view.
        helper.getView<QSSkinTextView>(R.id.textItemCourseNum).visibility =
            if (item.time_or_chapters.isNullOrEmpty()) {
                val chapterNo = item.chapter_no ?: 0
                if (chapterNo > 0) View.VISIBLE else View.GONE
            } else {
                View.VISIBLE
            }

        // The text is set after visibility, so hidden views still receive the item's strings. This
        // keeps recycled holders from showing the previous item's text when they become visible.
        helper.setText(R.id.textItemCoursePlayNum, item.learn_no_str)
            .setText(R.id.textItemStartTime, item.start_time_str)
            .setText(
                R.id.textItemCourseNum,
                if (item.time_or_chapters.isNullOrEmpty()) "共${item.chapter_no}节" else item.time_or_chapters
            )

        //标签设置，未到开课时间时显示倒计时
        val diffTime = item.localFlashEndTime - System.currentTimeMillis();
        // A positive diff means localFlashEndTime is still in the future. For example, an end time
        // 90000 ms ahead gives diffTime 90000, which goes to setTime with "后开课". Difficulty tag,
        // marketing tag and start time are all hidden during the countdown.
        if(diffTime > 0){
            helper.getView<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.VISIBLE
            helper.getView<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
            helper.getView<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
            helper.getView<QSSkinTextView>(R.id.textItemStartTime).visibility = View.GONE
            helper.getView<JDCourseOpenTimeView>(R.id.readyOpenTimeView).setTime(diffTime,"后开课")
        }else{
            // Once the time has passed, or if it was never set ahead of now, the countdown is
            // hidden and the tags and start time are evaluated instead.
            helper.getView<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.GONE
            if(item.stage_tags.isNullOrEmpty()){
                helper.getView<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
            }else{
                helper.getView<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.VISIBLE
                //用"/"拼接阶段标签，超过10个字截断
                var labels = ""
                // Every element gets a trailing "/", so the builder always ends with one, which
                // the branch below strips. For example, ["入门","进阶"] becomes "入门/进阶".
                var tags  = StringBuilder()
                item.stage_tags?.forEachIndexed { index, element ->
                    tags.append(element + "/")
                }
                if(tags.isNotEmpty()){
                    labels  = if (tags.endsWith("/")) {
                        tags.substring(0, tags.length - 1)
                    } else {
                        tags.toString()
                    }
                }
                // Joined labels longer than 10 characters keep the first 10 and get "..."
                // appended. A 12-character join therefore shows 13 characters.
                if(labels.isNotEmpty() && labels.length > 10){
                    labels = labels.substring(0,10) + "..."
                }
                helper.setText(R.id.tagItemDifficulty,labels)
            }

            if(item.tags.isNullOrEmpty()){
                helper.getView<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
            }else{
                helper.getView<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.VISIBLE

                // Only the first marketing tag is shown. More than 7 characters is cut to 7 plus
                // "...", so a 9-character tag shows 10 characters.
                var tagStr =
                    if (item.tags[0].length > 7) item.tags[0].substring(0, 7) + "..." else item.tags[0]
                helper.setText(R.id.tagItemMarketing, tagStr)
            }


            // The start time shows only outside the countdown and only when start_time_str is
            // non-empty.
            helper.getView<QSSkinTextView>(R.id.textItemStartTime).visibility =  if (item.start_time_str.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // The cast runs at bind time, outside the click lambda, on the adapter's mContext rather
        // than the item view's context used at the top.
        val detailActivity = mContext as JDCourseDetailActivity
        // helper.adapterPosition is read inside the lambda, so both tracking calls get the
        // position at click time, not at bind time.
        helper.itemView.onClick {
            QSRouters
                .build(mContext)
                .navigation(item.course_url)
            // Tracking runs after the navigation call. A null course_url is tracked as an empty
            // string.
            JDTrackAdvertisingClick.track(
                detailActivity as ScreenAutoTracker,
                item.course_id,
                item.course_name,
                "course_detail",
                "course_details_recommend",
                13,
                item.course_url ?: "",
                helper.adapterPosition
            )
            // Sends the click under the same "ops_2013" id, course_id and "course" type used for
            // the exposure at bind, so exposure and click can be paired.
            QSTrackerClick.trackAppOpsClick(it, "ops_2013", item.course_id, "course", helper.adapterPosition)
        }
    }
}
