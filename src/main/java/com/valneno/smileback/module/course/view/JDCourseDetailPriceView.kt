/*
 * Renders a course's price block in one of two layouts. The regular layout shows the current price
 * or a price range, an optional promotion icon and a struck-through original price. The group
 * layout shows the groupon price, icons, a background image and a per-second countdown that asks
 * the hosting detail activity to refresh when it finishes. The single disposable holds the running
 * countdown, and both setData and onDetachedFromWindow dispose it.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.setImageURL
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDCourseDetailPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var disposable: Disposable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_course_detail_price, this)
    }

    /**
     * A null info returns early and keeps whatever layout and countdown are already running.
     * Otherwise the old countdown is stopped before either layout is drawn, so a switch to the
     * regular layout leaves no timer updating the hidden time view or triggering a refresh.
     */
    fun setData(info: JDCourseBaseInfo.ProductInfo?) {
        if (info == null) return
        disposable?.dispose()
        val groupon = info.groupon
        // Only activity type 2 with a non-null groupon takes the group layout. Type 2 with a null
        // groupon falls back to the regular layout.
        if (info.product_activity_type == 2 && groupon != null) {
            // 拼团的情形
            showGroupPrice(info, groupon)
        } else {
            // 不是拼团
            showNonePrice(info)
        }
    }

    /**
     * 非拼团
     */
    private fun showNonePrice(info: JDCourseBaseInfo.ProductInfo) {
        // Each show method sets both layout visibilities, so a reused view never shows both
        // layouts at once.
        findViewById<ConstraintLayout>(R.id.course_price_layout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.course_group_price_layout).visibility = View.GONE

        // 促销标签
        val promotionImageView = findViewById<ImageView>(R.id.promotion_image_view)
        if (info.promotions_icon.isNullOrBlank()) {
            promotionImageView.visibility = View.GONE
        } else {
            promotionImageView.visibility = View.VISIBLE
            promotionImageView.setImageURL(JDNetwork.getImageURL(info.promotions_icon))
        }

        // 价格，当前售价
        val priceBuilder = StringBuilder()
        priceBuilder.append(FormatUtil.formatPrice(info.price))

        // last_price 与售价不同时显示价格区间
        if (info.last_price != 0 && info.last_price != info.price) {
            priceBuilder.append("-")
            priceBuilder.append(FormatUtil.formatPrice(info.last_price))
        }
        val priceView = findViewById<TextView>(R.id.course_price_view)
        priceView.text = priceBuilder.toString()

        // 原始价格
        val originPriceView = findViewById<TextView>(R.id.course_origin_price_view)
        // A zero original price hides the label. The strike-through flag is ORed in, so repeated
        // calls leave it set without stacking.
        if (info.origin_price == 0) {
            originPriceView.visibility = View.GONE
        } else {
            originPriceView.visibility = View.VISIBLE
            originPriceView.text = StringUtils.getString(R.string.jd_course_price_origin, FormatUtil.formatPrice(info.origin_price))
            originPriceView.paintFlags = originPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * 拼团
     */
    private fun showGroupPrice(info: JDCourseBaseInfo.ProductInfo, groupon: JDCourseBaseInfo.Groupon) {
        findViewById<ConstraintLayout>(R.id.course_price_layout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.course_group_price_layout).visibility = View.VISIBLE

        // 促销标签
        val groupPromotionImageView = findViewById<ImageView>(R.id.group_promotion_image_view)
        if (info.groupon?.active_icon_url.isNullOrBlank()) {
            groupPromotionImageView.visibility = View.GONE
        } else {
            groupPromotionImageView.visibility = View.VISIBLE
            groupPromotionImageView.setImageURL(JDNetwork.getImageURL(info.groupon?.active_icon_url))
        }

        // 价格
        val groupPriceView = findViewById<TextView>(R.id.course_group_price_view)
        groupPriceView.text = FormatUtil.formatPrice(groupon.price)

        // 原价
        val groupOriginPriceView = findViewById<TextView>(R.id.course_group_origin_price_view)
        if (info.origin_price == 0) {
            groupOriginPriceView.visibility = View.GONE
        } else {
            groupOriginPriceView.visibility = View.VISIBLE
            groupOriginPriceView.text = StringUtils.getString(R.string.jd_course_price_origin, FormatUtil.formatPrice(info.origin_price))
            groupOriginPriceView.paintFlags = groupOriginPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // 底图
        val underView = findViewById<ImageView>(R.id.course_group_under_view)
        underView.setImageURL(JDNetwork.getImageURL(groupon.under_image_url))

        // 时间
        startStartTimer(groupon)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    private fun startStartTimer(groupon: JDCourseBaseInfo.Groupon) {
        val leftImageView = findViewById<ImageView>(R.id.course_group_left_view)
        leftImageView.setImageURL(JDNetwork.getImageURL(groupon.left_image_url_by_status))

        // groupon_status 1 selects the end tip, and every other status selects the start tip.
        val textResId = if (groupon.groupon_status == 1) R.string.jd_course_group_end else R.string.jd_course_group_start
        findViewById<TextView>(R.id.course_group_time_tip_view).setText(textResId)

        // Stores the deadline on the groupon as uptime plus the remaining milliseconds.
        // uptimeMillis stops counting during deep sleep.
        groupon.endSystemTime = SystemClock.uptimeMillis() + groupon.time_diff_by_status
        // On completion the hosting context is cast to the detail activity and refreshData(true)
        // is called.
        startTimer(groupon.time_diff_by_status) {
            (context as JDCourseDetailActivity).refreshData(true)
        }
    }

    /**
     * Emits time/1000 + 1 values, the first at once and the rest one second apart, each mapped to
     * the milliseconds remaining. Example: time 3500 emits 3500, 2500, 1500 and 500, then
     * completes. A negative time emits that one negative value and then completes.
     */
    private fun startTimer(time: Long, onComplete: () -> Unit) {
        val observable = Observable.intervalRange(0, (if (time >= 0) time / 1000 else 0) + 1, 0, 1, TimeUnit.SECONDS)
            .map { time - it * 1000 }
        disposable = observable.io().main()
            .subscribe({
                findViewById<JDTimeView>(R.id.course_group_time_view).setTime(it)
            }, {
                // 忽略错误
            }, {
                onComplete()
            })
    }
}
