/*
 * Fills the head of the course detail page in one of two modes, chosen in setData by has_purchase.
 * A bought course gets a single progress pager, and the price, info and service views are hidden.
 * Otherwise it shows a pager of cover banners with an "n / total" label, plus the price, info and
 * service views. setData stores the banners and the activity, which setBannerRatio, videoView and
 * the player callbacks read later, so it should run before them. While attached, the view listens
 * to the shared QSAdPlayer and shows or hides the bottom tip for this course's own video banners.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.course.detail.video.JDCourseSimpleVideoView
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.adapter.JDCourseBannerAdapter
import com.valneno.smileback.course.detail.adapter.JDCourseBannerProgressAdapter
import com.valneno.smileback.course.detail.fragment.JDCourseBannerFragment
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.databinding.JdCourseViewCourseDetailHeaderBinding
import com.open.qskit.media.player.QSAdPlayer

/**
 * @描述 课程头部信息: before purchase the cover banners (images or videos) with price, info and
 * services; after purchase one page with the study progress.
 */
class JDCourseDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), QSAdPlayer.Listener {

    /**
     * Inflating with attach set to true makes this ConstraintLayout the parent of the pager, which
     * setBannerRatio relies on when it casts the pager's layout params.
     */
    private val binding = JdCourseViewCourseDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null after a purchase, so isCurrent never matches and setBannerRatio ignores video banners.
     */
    private var banners: List<JDCourseBaseInfo.Banner>? = null
    private var activity: JDCourseDetailActivity? = null

    init {
        // Keeps the position label in step with swipes; setData sets it once for the starting
        // page.
        binding.coursePagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePosition(position)
            }
        })
    }

    fun setData(activity: JDCourseDetailActivity, detail: JDCourseDetail, statusData: JDMemberCenterStatusData) {
        this.activity = activity
        val baseInfo = detail.course_base_info
        // A bought course shows only the progress adapter and returns early, so none of the price,
        // info or service data below is bound.
        if (baseInfo?.has_purchase == true) {
            banners = null
            binding.coursePagerView.visibility = View.VISIBLE
            binding.coursePagerView.adapter = JDCourseBannerProgressAdapter(activity, detail)
            binding.coursePagerPositionView.visibility = View.GONE
            binding.courseDetailPriceView.visibility = View.GONE
            binding.courseDetailInfoView.visibility = View.GONE
            binding.courseDetailServiceView.visibility = View.GONE
            return
        }
        banners = baseInfo?.course_cover_list
        if (banners.isNullOrEmpty()) {
            binding.coursePagerView.visibility = View.GONE
            binding.coursePagerPositionView.visibility = View.GONE
        } else {
            binding.coursePagerView.visibility = View.VISIBLE
            binding.coursePagerView.adapter = JDCourseBannerAdapter(activity, banners)
            // A single banner needs no "1 / 1" label, but the label text is still set below.
            binding.coursePagerPositionView.visibility = if (banners?.size == 1) View.GONE else View.VISIBLE
            updatePosition(binding.coursePagerView.currentItem)
        }
        binding.courseDetailPriceView.visibility = View.VISIBLE
        binding.courseDetailPriceView.setData(detail, statusData)
        binding.courseDetailInfoView.visibility = View.VISIBLE
        binding.courseDetailInfoView.setData(baseInfo)
        // The service view is hidden when there is no service, yet it still receives the null
        // value.
        binding.courseDetailServiceView.visibility = if (baseInfo?.course_service == null) View.GONE else View.VISIBLE
        binding.courseDetailServiceView.setData(baseInfo?.course_service)
    }

    fun setBannerRatio(w: Int, h: Int) {
        // Any video banner, or a zero size, forces "128:80". For example, w=750 and h=420 with
        // image banners only gives "750:420", while h=0 gives "128:80".
        val ratio = if (banners?.find { it.video_carousel } != null || w == 0 || h == 0) "128:80" else "$w:$h"
        // Assigning the changed params back makes the pager lay itself out again at the new ratio.
        binding.coursePagerView.layoutParams = (binding.coursePagerView.layoutParams as LayoutParams).apply {
            dimensionRatio = ratio
        }
    }

    fun setTabDetail() {
        binding.courseHeaderTab.selectDetailTab()
    }

    fun initTab(audition: Boolean?, evaluationCount: Int?, listener: JDTabLayoutView.OnTabClickListener) {
        binding.courseHeaderTab.initTab(true, false, audition, evaluationCount)
        binding.courseHeaderTab.setOnTabClickListener(listener)
    }

    /**
     * The video of the banner on screen, or null for an image banner or before it is shown.
     * FragmentStateAdapter tags its fragments "f" plus the item id, which is the position here.
     */
    fun videoView(): JDCourseSimpleVideoView? {
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("f${binding.coursePagerView.currentItem}")
        return (fragment as? JDCourseBannerFragment)?.videoView()
    }

    private fun updatePosition(position: Int) {
        val total = binding.coursePagerView.adapter?.itemCount ?: 0
        // The label is 1-based: page 0 of 3 passes 1 and 3 to the string. With no adapter, the
        // total is 0.
        binding.coursePagerPositionView.text = context.getString(R.string.jd_course_pager_position, position + 1, total)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while attached, and onDetachedFromWindow removes it
        // again.
        QSAdPlayer.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSAdPlayer.removeListener(this)
    }

    private fun isCurrent(): Boolean {
        // QSAdPlayer is shared, so its events count only when its url equals the image_url of one
        // of this course's video banners.
        val url = QSAdPlayer.url
        return banners?.find { it.video_carousel && it.image_url == url } != null
    }

    override fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {
        // Any loading change hides the tip.
        if (isCurrent()) binding.bottomTipLayout.visibility = View.GONE
    }

    override fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {
        // The tip is hidden while the video plays and shown while it is paused.
        if (isCurrent()) binding.bottomTipLayout.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }

    override fun onEnd(player: QSAdPlayer) {
        // Reaching the end brings the tip back.
        if (isCurrent()) binding.bottomTipLayout.visibility = View.VISIBLE
    }

    override fun onError(player: QSAdPlayer, error: Exception) {
        // A playback error also brings the tip back.
        if (isCurrent()) binding.bottomTipLayout.visibility = View.VISIBLE
    }
}
