/*
 * Shows the introduction page of one course, whose id arrives as an intent extra. onViewCreated
 * reads the id, records a page-browse event, wires the retry views, observes the view model's
 * LiveData and then requests the page data. Each successful result fills the title bar, the banner
 * pager and the info section in turn. The collect button sends the change to the server and only
 * updates the shared isSelect flag and icon when the server reports success. A back press first
 * leaves full screen or stops the video in the first banner page, and only then closes the page.
 */
package com.valneno.module.course.detail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.detail.bean.JDCourseDetailIntroData
import com.valneno.module.course.detail.vm.JDCourseDetailIntroViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.course.detail.adapter.JDCourseBannerAdapter
import com.valneno.smileback.course.detail.fragment.JDCourseBannerFragment
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseCollectResult
import com.valneno.smileback.databinding.JdCourseBuyAfterDetailIntroActivityBinding
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.isFullScreen
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDCourseBuyAfterDetailIntroActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<JdCourseBuyAfterDetailIntroActivityBinding>(this)
    private val introViewModel by viewModels<JDCourseDetailIntroViewModel>()

    /**
     * Null when the extra is missing; requests then send an empty string, and the tracking URL
     * contains the text "null".
     */
    private var courseId: String? = null
    /**
     * Kept from the latest header bind so setBannerRatio can check whether any banner is a video.
     */
    private var banners: List<JDCourseBaseInfo.Banner>? = null
    /**
     * Mirrors the server's collect state; starts from has_collect and changes only in a successful
     * collect callback.
     */
    private var isSelect = false
    /**
     * Drawable ids chosen by skin in setTitleBar; they stay -1 until the first page data arrives,
     * which is also when the collect click handler is installed.
     */
    private var collectSelect = -1
    private var collectNormal = -1

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("课程介绍页面")
        courseId = intent.getStringExtra(INDEX_COURSE_ID)
        QSTrackerSensorsClick.trackPageBrowser(this) {
            // Page browse is tracked here by hand, with the course id, because automatic page
            // browse is turned off below.
            put("item_id", courseId ?: "")
        }
        // The retry clicks and the observer are set up before the first request is sent.
        initView()
        registerLiveData()
        refresh()
    }

    private fun refresh() {
        introViewModel.pageInfo(courseId ?: "")
    }

    private fun registerLiveData() {
        introViewModel.intoLiveData.observe(this) {
            // Every emitted result gets a PageStatusStateCallback tied to statusView before the
            // success handler runs.
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess {
                setTitleBar(it)
                setHeaderView(it)
                setIntroView(it)
            }
        }
    }

    private fun setTitleBar(introData: JDCourseDetailIntroData) {
        binding.textCenterTitleBar.text = introData.title ?: ""
        val sharingInfo = introData.sharing_info
        binding.ivBackPage.onClick {
            doOnBackPressed()
        }
        // Icons follow the skin that is active when the data is bound.
        collectSelect = if (QSSkinManager.isDarkSkin(this)) {
            R.drawable.jd_course_collect_selected_dark
        } else {
            R.drawable.jd_course_collect_selected
        }
        collectNormal = if (QSSkinManager.isDarkSkin(this)) {
            R.drawable.jd_course_collect_unselected_dark
        } else {
            R.drawable.jd_course_collect_unselected_light
        }
        // The share button appears only when the server sends sharing info. contentTitle takes the
        // activity title, which onViewCreated set to the page name.
        if (sharingInfo != null) {
            binding.imgShareBar.visibility = View.VISIBLE
            binding.imgShareBar.onClick {
                JDTrackButtonClick.track(this@JDCourseBuyAfterDetailIntroActivity, "分享")
                val data = sharingInfo.convertShareData()
                data.contentId = courseId
                data.contentTitle = title.toString()
                data.contentType = "course_detail"
                JDShareDialog.showDialog(this@JDCourseBuyAfterDetailIntroActivity, data, this@JDCourseBuyAfterDetailIntroActivity)
            }
        } else {
            binding.imgShareBar.visibility = View.GONE
        }
        // A null has_collect counts as not collected.
        if (introData.has_collect == true) {
            isSelect = true
            binding.imgCollectBar.setImageResource(collectSelect)
        } else {
            isSelect = false
            binding.imgCollectBar.setImageResource(collectNormal)
        }
        binding.imgCollectBar.onClick {
            // A logged-out user gets the login screen and no request is sent.
            if (JDUserHelper.get.isLogin()) {
                // isSelect and the icon only change after the server reports success. On failure
                // or a non-success result both keep their old state.
                changeCollect(!isSelect, it)
            } else {
                showLogin(false)
            }
        }
    }

    /**
     * Records the click, shows a loading dialog and asks the server to set the collect state. Both
     * callbacks dismiss the dialog.
     */
    private fun changeCollect(collect: Boolean, view: View) {
        if (collect) {
            JDTrackButtonClick.track(this, "加入收藏")
        } else {
            JDTrackButtonClick.track(this, "取消收藏")
        }
        showLoadingDialog()
        JDCourseVM().collect(courseId, collect, object : JDObserver<JDCourseCollectResult?>() {
            override fun onSuccess(data: JDCourseCollectResult?) {
                hideLoadingDialog()
                // A null result or a result whose isSuccess is false shows a generic error toast
                // and leaves isSelect and the icon as they were.
                if (data != null && data.isSuccess()) {
                    isSelect = collect
                    if (collect) {
                        QSToastUtil.show("收藏成功，可在我的-收藏中查看")
                        binding.imgCollectBar.setImageResource(collectSelect)
                    } else {
                        QSToastUtil.show("已取消收藏")
                        binding.imgCollectBar.setImageResource(collectNormal)
                    }
                } else {
                    QSToastUtil.show("操作异常")
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message)
            }
        })
    }

    private fun setIntroView(introData: JDCourseDetailIntroData) {
        // The chapter count is shown only when it is positive.
        if (introData.chapter_count > 0) {
            binding.courseInfoLine.visibility = View.VISIBLE
            binding.courseSectionView.visibility = View.VISIBLE
            binding.courseSectionView.text = introData.chapter_count.toString()
        } else {
            binding.courseInfoLine.visibility = View.GONE
            binding.courseSectionView.visibility = View.GONE
        }
        // courseInfoLine is last set by this branch, so purchases decide it. For example,
        // chapter_count 5 and purchase_num 0 leave the line hidden.
        if (introData.purchase_num > 0) {
            binding.courseInfoLine.visibility = View.VISIBLE
            binding.coursePeopleView.visibility = View.VISIBLE
            // The count is formatted by JDLiveUtils and then followed by a fixed suffix.
            binding.coursePeopleView.text = JDLiveUtils.formatPersonCount(introData.purchase_num.toLong()) + "人在学"
        } else {
            binding.courseInfoLine.visibility = View.GONE
            binding.coursePeopleView.visibility = View.GONE
        }
        binding.courseTemplateView.setData(introData.course_intros)
        // The service block is hidden when the server sends no course_service.
        if (introData.course_service != null) {
            binding.courseDetailServiceView.visibility = View.VISIBLE
            binding.courseDetailServiceView.setData(introData.course_service)
        } else {
            binding.courseDetailServiceView.visibility = View.GONE
        }
    }

    private fun setHeaderView(introData: JDCourseDetailIntroData) {
        val list = introData.course_cover_list
        banners = list
        // A null or empty cover list hides both the pager and the bottom tip layout.
        if (list == null || list.isEmpty()) {
            binding.bottomTipLayout.visibility = View.GONE
            binding.coursePagerView.visibility = View.GONE
        } else {
            // The position label is hidden when there is only one banner.
            binding.coursePagerPositionView.visibility =
                if (list.size == 1) View.GONE else View.VISIBLE
            binding.bottomTipLayout.visibility = View.VISIBLE
            binding.coursePagerView.visibility = View.VISIBLE
            binding.coursePagerView.registerOnPageChangeCallback(pageChangeCallback)
            binding.coursePagerView.adapter = JDCourseBannerAdapter(this, list)
            // Called by hand because setting the adapter does not fill the label at once. With 3
            // banners the label shows position 1 of 3.
            pageChangeCallback.onPageSelected(0)
        }
    }

    /**
     * Sets the pager's dimension ratio from a reported size. For a 750×420 size with no video
     * banner the ratio is "750:420". Any video banner, or a width or height of 0, gives "128:80".
     */
    fun setBannerRatio(width: Int, height: Int) {
        // Finds the first banner marked video_carousel; null banners or no match leave it null.
        var videoBanner: JDCourseBaseInfo.Banner? = null
        if (banners != null) {
            for (it in banners!!) {
                if (it.video_carousel) {
                    videoBanner = it
                    break
                }
            }
        }
        // Video banners and unknown sizes keep the default ratio
        val ratio = if (videoBanner == null && width != 0 && height != 0) {
            "${width}:${height}"
        } else {
            "128:80"
        }
        val layoutParams = binding.coursePagerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = ratio
        // The params are assigned back so the layout applies the new ratio.
        binding.coursePagerView.layoutParams = layoutParams
    }

    private fun initView() {
        // Both the refresh view and the status view repeat the same page request.
        binding.refreshView.onClick {
            refresh()
        }
        binding.statusView.onClick {
            refresh()
        }
    }

    /**
     * Only the fragment on the first pager page is checked for a video view.
     */
    override fun doOnBackPressed() {
        // "f0" is the tag ViewPager2 gives the fragment of the first page
        val fragment = supportFragmentManager.findFragmentByTag("f0") as? JDCourseBannerFragment
        val videoView = fragment?.videoView()
        if (videoView != null) {
            // In full screen, back only leaves full screen and the page stays open.
            if (isFullScreen()) {
                videoView.cancelFullScreen()
                return
            }
            // Playback is stopped before the page closes.
            videoView.stopPlay()
        }
        super.doOnBackPressed()
    }

    override fun getTrackPageUrl(): String {
        return "/learns/${courseId}/intro"
    }

    override fun getTrackPageItemId(): String? {
        return courseId
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    override fun getTrackPageId(): String {
        return "course_Introduction"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getTrackPageName(): String {
        return "课程介绍页面"
    }

    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    companion object {

        private const val INDEX_COURSE_ID = "courseId"

        /**
         * Opens the page for a course; a null id is passed through as is.
         */
        fun start(context: Context, courseId: String?) {
            val intent = Intent(context, JDCourseBuyAfterDetailIntroActivity::class.java)
            intent.putExtra(INDEX_COURSE_ID, courseId)
            context.show(intent)
        }
    }

    /**
     * Updates the position label on each page change, using the adapter's current item count.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // With no adapter attached, the count shown is 0.
            val count = binding.coursePagerView.adapter?.itemCount ?: 0
            binding.coursePagerPositionView.text =
                getString(R.string.jd_course_pager_position, position + 1, count)
            binding.coursePagerPositionView.setTextColor(ColorUtils.getColor(com.rich.oauth.R.color.white))
            binding.coursePagerPositionView.setBackgroundColor(Color.parseColor("#99000000"))
        }
    }
}
