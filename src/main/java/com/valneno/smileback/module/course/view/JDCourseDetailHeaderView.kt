/*
 * Fills the course detail header: a banner pager with a page-position label, then either a
 * purchased-state tip line or the price and info subviews. setData stores the banner list, which
 * setBannerRatio and the player callbacks read later, so it should run before them. While the view
 * is attached it listens to QSAdPlayer, and isCurrent matches the player's url against this
 * header's video banners, so only that video toggles the bottom tip layout. The ViewPager2
 * callback forwards page selection to the ViewPager-style onPageSelected, which rewrites the
 * position label.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.adapter.JDCourseBannerAdapter
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import com.open.qskit.media.player.QSAdPlayer
import kotlinx.android.synthetic.main.jd_course_view_course_detail_header.view.*
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * @描述 课程头部信息
 */

class JDCourseDetailHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) :
        ConstraintLayout(context, attrs), ViewPager.OnPageChangeListener, QSAdPlayer.Listener {
    /**
     * Set by setData. A null or empty list hides the pager, and isCurrent then always returns
     * false.
     */
    private var banners: List<JDCourseBaseInfo.Banner>? = null

    /**
     * ViewPager2 takes only its own callback type, so this object forwards selection to the
     * listener method of this view.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = this@JDCourseDetailHeaderView.onPageSelected(position)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_course_detail_header, this)
    }

    fun setData(activity: JDCourseDetailActivity, baseInfo: JDCourseBaseInfo?) {
        banners = baseInfo?.course_cover_list
        if (banners.isNullOrEmpty()) {
            course_pager_view.visibility = View.GONE
        } else {
            course_pager_view.visibility = View.VISIBLE
            // Unregistering first means repeated setData calls keep a single registration instead
            // of updating the label once per duplicate.
            course_pager_view.unregisterOnPageChangeCallback(pageChangeCallback)
            course_pager_view.registerOnPageChangeCallback(pageChangeCallback)
            val adapter = JDCourseBannerAdapter(activity, banners)
            course_pager_view.adapter = adapter
            // A single banner needs no position label.
            if (banners!!.size == 1) {
                course_pager_position_view.visibility = View.GONE
            } else {
                course_pager_position_view.visibility = View.VISIBLE
            }
            // Fills the label for the first page at once. For example, three banners pass 1 and 3
            // to the format string.
            onPageSelected(0)
        }

        val priceView = findViewById<JDCourseDetailPriceView>(R.id.course_detail_price_view)
        val infoView = findViewById<JDCourseDetailInfoView>(R.id.course_detail_info_view)

        val tipView = findViewById<TextView>(R.id.course_pager_tip_view)

        when {
            // Purchased branch: the info view is always hidden, the price view returns only for
            // status code 5, and the tip shows the period unless status is 6.
            baseInfo?.has_purchase == true -> {
                tipView.visibility = View.VISIBLE
                priceView.visibility = View.GONE
                infoView.visibility = View.GONE

                // Missing status info defaults to 0, which matches neither 5 nor 6.
                val status = baseInfo.course_status_info?.status_code ?: 0
                if (status == 5) {
                    priceView.visibility = View.VISIBLE
                    priceView.setData(baseInfo.product_info)
                }

                val periodInfo = baseInfo.period_info
                if (periodInfo != null && !TextUtils.isEmpty(periodInfo.period_num) && status != 6) {
                    tipView.visibility = View.VISIBLE
                    val sb = StringBuilder()
                    sb.append(StringUtils.getString(R.string.jd_course_stage_tip, periodInfo.period_num))
                    // An end_time of 0 gives the stage text, then the start date only if it is
                    // nonzero, then the start suffix. Otherwise it builds " start-end" with both
                    // dates in yyyy.MM.dd form.
                    if (periodInfo.end_time == 0L) {
                        if (periodInfo.start_time != 0L) {
                            sb.append(" ")
                            sb.append(formatTime(periodInfo.start_time))
                        }
                        sb.append(StringUtils.getString(R.string.jd_course_stage_date_start))
                    } else {
                        sb.append(" ")
                        sb.append(formatTime(periodInfo.start_time))
                        sb.append("-")
                        sb.append(formatTime(periodInfo.end_time))
                    }
                    tipView.text = sb
                } else {
                    tipView.visibility = View.GONE
                }
            }
            else -> {
                // Not purchased, or baseInfo is null: the price and info views are shown and may
                // receive null data.
                tipView.visibility = View.GONE
                priceView.visibility = View.VISIBLE
                priceView.setData(baseInfo?.product_info)
                infoView.visibility = View.VISIBLE
                infoView.setData(baseInfo)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with onDetachedFromWindow so player events reach this view only while it is
        // attached.
        QSAdPlayer.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSAdPlayer.removeListener(this)
    }

    fun setBannerRatio(w: Int, h: Int) {
        // Any video banner, or a zero width or height, forces "128:80". Otherwise, for example, 16
        // and 9 give "16:9". The check uses the banners from the last setData call.
        var ratio = if (banners?.find { it.video_carousel } != null || w == 0 || h == 0) "128:80" else "$w:$h"
        course_pager_view.layoutParams = (course_pager_view.layoutParams as LayoutParams).apply {
            dimensionRatio = ratio
        }
    }

    private fun formatTime(date: Long): String {
        // Formats epoch milliseconds in the default locale and time zone, with a new formatter on
        // each call.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return dateFormat.format(date)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        val total = course_pager_view.adapter?.itemCount ?: 0
        // Position is 0-based, so position 2 with 4 items passes 3 and 4.
        course_pager_position_view.text = context.getString(R.string.jd_course_pager_position, position + 1, total)
    }

    private fun isCurrent(): Boolean {
        val url = QSAdPlayer.url
        // True only when the player's current url equals the image_url of a banner flagged as
        // video carousel.
        return banners?.find { it.video_carousel && it.image_url == url } != null
    }

    override fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {
        if (isCurrent())
            // Any loading change, starting or finishing, hides the tip.
            bottom_tip_layout.visibility = View.GONE
    }

    override fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {
        if (isCurrent())
            // The tip shows while the video is paused and hides while it plays.
            bottom_tip_layout.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }

    override fun onEnd(player: QSAdPlayer) {
        if (isCurrent())
            // Both the end of playback and an error bring the tip back.
            bottom_tip_layout.visibility = View.VISIBLE
    }

    override fun onError(player: QSAdPlayer, error: Exception) {
        if (isCurrent())
            bottom_tip_layout.visibility = View.VISIBLE
    }
}
