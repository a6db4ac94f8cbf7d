/*
 * Binds recommended-course rows for a quick-adapter list. Each row gets a cover image and a title,
 * with a certificate image put in front of the title when needed. The price area is chosen by how
 * many price entries there are and by their type codes. The row also shows a corner mark, learner
 * and chapter counts, and either an opening countdown or stage and marketing tags. Each price or
 * tag branch picks one of several sibling layouts and hides the others; because views are reused,
 * every branch sets visibility explicitly. The click handler opens the course web page and fires
 * two analytics events, and binding casts the adapter context to the class-room activity.
 */
package com.valneno.module.course.room.adapter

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
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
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
 * The row layout is fixed by the constructor argument, and items come from the data list kept by
 * BaseQuickAdapter.
 */
class JDCourseClassRoomRecommendAdapter: BaseQuickAdapter<JDCourseRecommendPageData, BaseViewHolder>(R.layout.jd_course_class_recommend_item) {

    /**
     * Called once per bound row. A null item returns at once, so a reused view keeps whatever the
     * previous item set on it.
     */
    override fun convert(helper: BaseViewHolder, item: JDCourseRecommendPageData?) {
        if (item == null) return
        val itemView = helper.itemView

        itemView.findViewById<QMUIRadiusImageView2>(R.id.imgItemCourse).loadImage(item.index_image_url)
        //- 设置课程标题
        var courseTitle = SpannableStringBuilder()
        if (item.hasDiploma()) {
            val mark = ResourceUtils.getDrawable(R.drawable.jd_course_main_certificate).apply {
                // The top bound of 1dp with the bottom at intrinsicHeight moves the icon down and
                // draws it 1dp shorter than its natural height.
                setBounds(0, dp2px(1), intrinsicWidth, intrinsicHeight)
            }
            val imageSpan = QMUIMarginImageSpan(mark, -100, 0, dp2px(3))
            // The span covers only index 0, so the image replaces the placeholder "A" and the
            // following space stays as a gap before the course name.
            courseTitle.append(SpannableString("A ").apply {
                setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }
        courseTitle.append(item.course_name)
        itemView.findViewById<QSSkinTextView>(R.id.textItemCourseTitle).text = courseTitle
        val priceInfo = item.price_info
        // A null or empty price list hides the whole price block, including every sub-layout.
        if (priceInfo.isNullOrEmpty()) {
            itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.GONE
        } else if (priceInfo.size == 1) {
            itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
            itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
            itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
            // This shadows the course item, so inside this block item is the price entry, not the
            // course.
            val item = priceInfo[0]
            when (item.type) {
                5 -> {
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    // The price is a string converted with toInt, so it must hold a whole number,
                    // and null shows the formatted 0. Type 5 shows only the plain price, with no
                    // suffix tag or type label.
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${FormatUtil.formatPrice(item.price?.toInt() ?: 0)}"
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE

                }
                // 起价
                90 -> {
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${FormatUtil.formatPrice(item.price?.toInt() ?: 0)}"
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).text = "起"
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.GONE
                }
                // 定金
                91 -> {
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${FormatUtil.formatPrice(item.price?.toInt() ?: 0)}"
                    itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).text = "定金"
                }

                1 -> {
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    // priceInfo[0] is the same entry as the shadowed item here, so this matches
                    // the other branches.
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseFlashPrice).text = "¥${FormatUtil.formatPrice(priceInfo[0].price?.toInt() ?: 0)}"
                }
                4 -> {
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCourseTeamPrice).text = "¥${FormatUtil.formatPrice(priceInfo[0].price?.toInt() ?: 0)}"
                }
                else -> {
                    // Any type not listed above falls back to the default layout. Its intro and
                    // suffix texts are each hidden when null or empty.
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.VISIBLE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultPrice).text = "¥${FormatUtil.formatPrice(item.price?.toInt() ?: 0)}"
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultIntro).visibility = if (item.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultIntro).text = item.default_text ?: ""
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultPriceEnd).visibility = if (item.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.textDefaultPriceEnd).text = item.default_suffix
                }
            }

        } else if (priceInfo.size == 2) {
            // With two entries, the first entry decides the VIP or deposit badge and the second
            // fills the normal price layout.
            itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
            // Type 2 needs a non-empty price to show the VIP price, and type 8 needs remark text
            // to show the deposit badge. Any other first entry hides both badges.
            if (priceInfo[0].type == 2 && !priceInfo[0].price.isNullOrEmpty()) {
                //VipSpecialPrice
                itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.VISIBLE
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.member_price_view).text = "¥${FormatUtil.formatPrice(priceInfo[0].price?.toInt() ?: 0)}"
            } else if (priceInfo[0].type == 8 && !priceInfo[0].remark_text.isNullOrEmpty()) {
                itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.VISIBLE
                itemView.findViewById<QSSkinButtonView>(R.id.textDeposit).text = priceInfo[0].remark_text

            } else {
                itemView.findViewById<QMUIConstraintLayout>(R.id.layoutVipPrice).visibility = View.GONE
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = View.GONE
            }

            // When the second entry has no price, all four price layouts are hidden, but
            // layoutCoursePrice stays visible, so a VIP or deposit badge can still appear alone.
            if (priceInfo[1].price.isNullOrEmpty()) {
                itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
            } else { //组件切换
                itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.VISIBLE
                val item = priceInfo[1]
                itemView.findViewById<QMUILinearLayout>(R.id.layoutNormalPrice).visibility = View.VISIBLE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutTeam).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutFlash).visibility = View.GONE
                itemView.findViewById<QMUILinearLayout>(R.id.layoutDefault).visibility = View.GONE
                // Inside this branch price is non-empty, so this always resolves to VISIBLE.
                // Setting it still matters because the view is reused.
                itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).visibility = if (item.price.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${FormatUtil.formatPrice(item.price?.toInt() ?: 0)}"
                // For the second entry, default_text goes into the type-label slot and
                // default_suffix into the suffix slot; each is hidden when null or empty.
                itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).visibility = if (item.default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.textItemCourseType).text = if (item.default_text.isNullOrEmpty()) "" else item.default_text
                itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).text = item.default_suffix
                itemView.findViewById<AppCompatTextView>(R.id.textItemPriceMoreTag).visibility = if (item.default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        } else {
            // Three or more entries hide the whole price block.
            itemView.findViewById<QMUILinearLayout>(R.id.layoutCoursePrice).visibility = View.GONE
        }
        itemView.findViewById<QMUIRadiusImageView2>(R.id.imgCornerMark).loadImage(item.corner_mark, placeholder = 0)
        // The flag is false when corner_mark is null or an empty string.
        helper.setGone(R.id.imgCornerMark, !item.corner_mark.isNullOrEmpty())

        itemView.findViewById<QSSkinTextView>(R.id.textItemCoursePlayNum).visibility = if (item.learn_no_str.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The chapter view is hidden only when time_or_chapters is empty and chapter_no is null or
        // at most 0.
        itemView.findViewById<QSSkinTextView>(R.id.textItemCourseNum).visibility = if (item.time_or_chapters.isNullOrEmpty() && (item.chapter_no ?: 0) <= 0) View.GONE else View.VISIBLE

        helper.setText(R.id.textItemCoursePlayNum, item.learn_no_str)
            .setText(R.id.textItemStartTime, item.start_time_str)
            .setText(R.id.textItemCourseNum,if (!item.time_or_chapters.isNullOrEmpty()) item.time_or_chapters else "共" + item.chapter_no + "节")
        // Milliseconds left until localFlashEndTime, measured once at bind time. For example, an
        // end time 60000 ms ahead gives offset 60000, which is passed to the countdown view with
        // the "后开课" suffix.
        val offset = item.localFlashEndTime - System.currentTimeMillis()
        // While the offset is positive, the countdown replaces the difficulty tag, the marketing
        // tag and the start time. All three are hidden here and only set up again in the else
        // branch.
        if (offset > 0){
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.VISIBLE
            itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
            itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
            itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility = View.GONE
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).setTime(offset,"后开课")
        }else{
            itemView.findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).visibility = View.GONE
            if (item.stage_tags.isNullOrEmpty()) {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.GONE
            } else {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemDifficulty).visibility = View.VISIBLE
                var stageTagsStr = ""
                // The stage tags are joined with "/", so ["A","B"] builds "A/B/", and the next
                // step strips the trailing slash to give "A/B".
                item.stage_tags!!.forEach {
                    stageTagsStr += "$it/"
                }
                if (stageTagsStr.isNotEmpty()){
                    stageTagsStr = if (stageTagsStr.endsWith("/")){
                        stageTagsStr.substring(0, stageTagsStr.length - 1)
                    }else {
                        stageTagsStr
                    }
                }
                //显示过长 表情符 截断 取前10位+...
                if (stageTagsStr.isNotEmpty() && stageTagsStr.length > 10){
                    stageTagsStr = stageTagsStr.substring(0,10)+"..."
                }
                helper.setText(R.id.tagItemDifficulty, stageTagsStr)
            }
            if (item.tags.isNullOrEmpty()) {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.GONE
            } else {
                itemView.findViewById<QSSkinButtonView>(R.id.tagItemMarketing).visibility = View.VISIBLE
                // Only the first marketing tag is shown, and one longer than 7 units is cut to 7
                // plus "...". For example, a 9-character tag shows its first 7 characters followed
                // by "...".
                var tag = item.tags!![0] //展示第一条 过长同样截断
                if (tag.length>7){
                    tag = tag.substring(0,7)+"..."
                }
                helper.setText(R.id.tagItemMarketing, tag)
            }
            // The start time is shown only in the non-countdown branch, and only when its string
            // is non-empty.
            itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility = if (item.start_time_str.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The cast runs on every bind, not at click time. Hosting this adapter in any other
        // context makes binding throw a ClassCastException.
        val context = mContext as JDCourseClassRoomActivity
        itemView.onClick {
            // course_url is passed through JDNetwork.getWebURL before routing, so the page opens
            // through the web router.
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.course_url))
            // This Sensors event falls back to content_id "0" when course_id is null. The tracker
            // call below falls back to an empty item id instead.
            JDTrackButtonClick.track(context as ScreenAutoTracker, "已定制课程") {
                put("content_id", item.course_id ?: "0")
            }
            // This second event is keyed by the row view and tagged "custom_course"; a null course
            // name becomes an empty label.
            QSTrackerClick(helper.itemView, item.course_name ?: "").putItemId(item.course_id ?: "").track("custom_course")
        }

    }

}
