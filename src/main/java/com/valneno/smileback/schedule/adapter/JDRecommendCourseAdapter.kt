/*
 * Binds recommended online course rows and opens a course's web page on click. Binding sets the
 * image and texts, then derives visibility for the play count, the divider between count and
 * chapters, the tag and the price block, and sets every visibility in both directions because rows
 * are recycled. Prices arrive as hundredths and pass through formatPrice, which trims trailing
 * zeros. A click tracks the course under an id chosen by long_course, navigates, and reports the
 * 1-based position through the owning fragment.
 */
package com.valneno.smileback.schedule.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.schedule.fragment.JDScheduleFragment
import com.valneno.smileback.schedule.model.RecordList
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import java.text.DecimalFormat

/**
 * 推荐---在线课程
 */
class JDRecommendCourseAdapter(private val jdScheduleFragment: JDScheduleFragment) : BaseQuickAdapter<RecordList, BaseViewHolder>(R.layout.jd_schedule_recommend_item_course) {

    override fun convert(helper: BaseViewHolder, item: RecordList?) {
        // A null item leaves the row unchanged.
        item ?: return

        val imgItemCourse = helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgItemCourse)
        imgItemCourse.loadImage(item.index_image_url)

        helper.setText(R.id.textItemCourseTitle, item.course_name ?: "")
                .setText(R.id.textItemCourseNum, item.time_or_chapters ?: "")
                .setText(R.id.textItemCoursePlayNum, item.learn_no_str ?: "")
        // Null texts are shown as empty strings, and an empty play count hides its view.
        helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePlayNum).visibility = if (item.learn_no_str.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The divider shows only when both texts beside it are visible; the chapter text's
        // visibility is never changed here, so it keeps whatever the layout gives it.
        helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutItemCourseDivider).visibility =
                if (helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePlayNum).visibility == View.VISIBLE
                        && helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCourseNum).visibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        // The divider color is chosen on each bind from the current skin, darker for the dark
        // skin.
        if (QSSkinManager.isDarkSkin(mContext)) {
            helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutItemCourseDivider).setBackgroundColor(Color.parseColor("#4B4B4D"))
        } else {
            helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutItemCourseDivider).setBackgroundColor(Color.parseColor("#B0B0B3"))
        }
        // setGone shows the card image only when diploma is 1 and hides it with GONE otherwise.
        helper.setGone(R.id.imgItemCard, item.diploma == 1)
        val tag = helper.getView<View>(R.id.layoutItemTag)
        var tags = item.tags
        // Only the first tag is shown; a null or empty list hides the tag view.
        if (tags.isNullOrEmpty()) {
            tag.visibility = View.GONE
        } else {
            tag.visibility = View.VISIBLE
            helper.setText(R.id.textItemTag, tags?.get(0))
        }
        // Only the first price entry is used; without price info the whole price block is hidden.
        if (item.price_info.isNullOrEmpty()) {
            helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutItemCoursePrice).visibility = View.GONE
        } else {
            helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutItemCoursePrice).visibility = View.VISIBLE
            // The price is converted to Int and treated as hundredths, so 1990 shows as "¥19.9"; a
            // missing price shows "¥0". The prefix view shows only when default_text is non-empty.
            val jdCoursePriceInfo = item.price_info?.get(0)
            //价格
            helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePrice).text = "¥${formatPrice(jdCoursePriceInfo?.price?.toInt() ?: 0)}"
            //价格前缀
            helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePriceType).visibility = if (jdCoursePriceInfo?.default_text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePriceType).text = jdCoursePriceInfo?.default_text ?: ""
            //价格后缀
            helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePriceUnit).visibility = if (jdCoursePriceInfo?.default_suffix.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The suffix hides when empty, and the line that follows is shown only when the prefix
            // is visible, whatever the suffix does.
            helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePriceUnit).text = jdCoursePriceInfo?.default_suffix
            //分割线
            helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutLine).visibility = if (helper.itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePriceType).visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        helper.itemView.onClick {
            // long_course "1" tracks the item id, "0" the course_id, and any other value an empty
            // id.
            QSTrackerClick(it).putItemType("course").putItemId(when (item.long_course) {
                "1" -> item.id
                "0" -> item.course_id
                else -> ""
            }?.toString() ?: "").track("recommend_course")
            // A null course URL is passed to getWebURL as an empty string.
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.course_url.orEmpty()))
            //track
            JDTrackButtonClick.track(jdScheduleFragment as ScreenAutoTracker, "大家都在学内容") {
                put("content_sort", helper.adapterPosition + 1)
                // The same id choice is used here, but the raw value is passed without conversion
                // to a string.
                put("content_id", when (item.long_course) {
                    "1" -> item.id
                    "0" -> item.course_id
                    else -> ""
                })
            }
        }
    }

    /**
     * Divides by 100 before formatting, so 1999 gives "19.99" and 2000 gives "20".
     */
    fun formatPrice(money: Int): String {
        return formatPrice(money.toDouble().div(100))
    }

    fun formatPrice(money: Double): String {
        // "#.##" keeps at most two decimals, rounds with DecimalFormat's default half-even mode
        // and drops trailing zeros.
        val format = DecimalFormat("#.##")
        return format.format(money)
    }

}
