/*
 * Fills a date-header row of the recommend list: the item's dateTime is formatted into an English
 * month-day and an English weekday, the top margin is set by position, and the weekday button gets
 * skin-driven background and text colors.
 */
package com.valneno.smileback.home.main.recommend.adapter.holder

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.valneno.smileback.R
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDHomeRecommendTimeHolder(adapter: JDHomeRecommendRvAdapter, view: View) : JDHomeRecommendBaseHolder(adapter, view) {
    companion object {
        const val layoutId = R.layout.jd_home_item_recommend_time
    }

    override fun convert(item: JDHomeMediaEntity?) {
        val typeface = Typeface.createFromAsset(itemView.context.assets, "font/Merriweather-Bold.ttf")
        val timeText = DateUtils.mill2MDEn(item?.dateTime)
        val weekText = DateUtils.mill2WeekEn(item?.dateTime)
        setText(R.id.tvTimeMonthDay, timeText)
        setText(R.id.tvTimeWeek, weekText)

        val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams: ViewGroup.MarginLayoutParams = layoutParams
            // The first row sits flush at the top and every later header gets a 20dp gap; both
            // branches assign the margin, so a recycled holder that moves to position 0 loses its
            // old value. Nothing changes if the params are not MarginLayoutParams.
            marginLayoutParams.topMargin =
                    if (getLayoutPosition() == 0) 0
                    else QMUIDisplayHelper.dp2px(itemView.context, 20)
        }

        val tvTimeWeek = getView<QMUIRoundButton>(R.id.tvTimeWeek)
        tvTimeWeek.skin {
            background(R.attr.jd_home_list_time_week_bg)
            textColor(R.attr.jd_home_list_time_week_text)
        }
    }
}
