/*
 * Runs a course list screen: a RecyclerView fed by JDCourseMainViewModel, plus an overlay cover
 * (layoutCover) drawn over the list, an advert popup and an adviser floating button. refresh()
 * reloads the data and is called on every resume, pull-to-refresh, status-view tap and user
 * change. The observers in registerLiveData then push the results into the adapter, the cover and
 * the button. The cover's top margin comes from the measured height of the first row plus a
 * width-scaled constant, and it is rechecked on each scroll and pull-down header move.
 */
package com.valneno.module.course.main

import android.content.Intent
import com.valneno.smileback.user.wallet.JDMyCouponActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.app.repository.popup.JDAppPopupData
import com.valneno.module.common.dialog.JDCommonAdvertDialog
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.course.main.adapter.JDCourseUniAdapter
import com.valneno.module.course.main.model.JDCourseCenterTabEvent
import com.valneno.module.course.main.model.JDCourseMainData
import com.valneno.module.course.main.utils.JDCourseUniGrowAni
import com.valneno.module.course.main.utils.JDCourseUniSP
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.module.course.plan.dialog.JDCourseQRCodeDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.qskit_umeng.PlatformUtil
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdCourseUniLayoutBinding
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.image.camera.util.ScreenUtils
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.GlideUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class JDCourseNewMainFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {
    internal val binding: JdCourseUniLayoutBinding by lazyCreateBinding()
    val viewModel: JDCourseMainViewModel by viewModels()

    val exposure = QSTrackerExposure(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before registerLiveData so the adapter is attached and imgCoverHeight and
        // becomeShowHeight are computed before any result reaches the observers.
        initView()
        registerLiveData()
    }

    override fun onResume() {
        super.onResume()
        // List data is reloaded on every resume, but the popup is requested again only while
        // needRefreshPopup is true, meaning no advert dialog is pending.
        refresh()
    }


    /**
     * Pixel height of the cover image band, set in initView; checkCoverVisible hides the cover
     * once the summed scroll distance exceeds it.
     */
    private var imgCoverHeight = 0f
    private var becomeBottomLayoutHeight = 0
    /**
     * Added to the first row's height to get becomeCoverMarginTop; the formula is in initView.
     */
    private var becomeShowHeight = 0f
    /**
     * Created with the fragment itself, so it exists before the view and is reused across view
     * recreation.
     */
    val adapter = JDCourseUniAdapter(this)
    private fun registerLiveData() {
        viewModel.uniDataLiveData.observe(this) {
            // The result is also bound to statusView through PageStatusStateCallback, next to the
            // onSuccess handling below.
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess {
                // Ends any pull-to-refresh animation before the new rows are bound.
                binding.refreshLayout.finishRefresh(true)
                adapter.setNewData(it)
                // The cover copies its content from the first row; nothing is set when the list is
                // empty.
                adapter.data.firstOrNull()?.let { first ->
                    binding.layoutCover.setData(this@JDCourseNewMainFragment, first, binding.rvUni)
                }
                // Cover placement waits for a layout pass because it reads measured row heights of
                // the new data.
                showCoverView()
                setFloatButton()
                context?.apply {
                    // The footer is added only when none exists or it has no children, so repeated
                    // successful loads do not stack footers.
                    if (adapter.footerLayout == null || adapter.footerLayout!!.childCount == 0) {
                        adapter.addFooterView(
                            LayoutInflater.from(this)
                                .inflate(R.layout.jd_course_uni_foot_layout, null)
                        )
                    }
                }

            }
        }

        // Only a successful popup result reaches showAdvertDialog, which ignores a null popup.
        viewModel.popupLiveData.observe(this) {
            onSuccess {
                showAdvertDialog(it?.popup)
            }
        }
    }

    /**
     * Fixed page identifiers reported through QSScreenAutoTrackerDefault2.
     */
    override fun getTrackPageId(): String {
        return "course_uni"
    }

    override fun getTrackPageName(): String {
        return "课程聚合页"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getTrackPageUrl(): String {
        return "/uni"
    }

    /**
     * False from the moment an advert dialog is queued until it is dismissed, so refresh() skips
     * refreshPopup meanwhile.
     */
    internal var needRefreshPopup = true
    internal fun showAdvertDialog(popup: JDAppPopupData.Info?) {
        if (popup == null) return
        // Nothing is shown unless the host is JDMainActivity, whose taskHelper queues the dialog.
        val activity = context as? JDMainActivity ?: return
        needRefreshPopup = false
        QSTrackerSensorsClick.trackServerAction(context, "ad_popup")
        // cancelAll is called on the task helper before the advert dialog is pushed.
        activity.taskHelper.cancelAll()
        activity.taskHelper.pushDialog(this) {
            // Both callbacks call closePopup with the banner id; the close callback only tracks,
            // while the image callback also records an ops click and routes to linkUrl.
            JDCommonAdvertDialog(activity, popup.img, {
                viewModel.closePopup(popup.bannerId)
                JDCourseUniTrack.trackButtonClick(view, "close_ad_popup")
            }, {
                JDCourseUniTrack.trackButtonClick(view, "ad_popup")
                QSTrackerClick.trackAppOpsClick(view, "ops_2021", popup.bannerId, "popup", 0)
                viewModel.closePopup(popup.bannerId)
                QSRouters.build(context).navigation(popup.linkUrl)
            }).apply {
                setOnDismissListener {
                    // Re-enables popup requests for later refresh() calls once the dialog goes
                    // away.
                    needRefreshPopup = true
                }
            }
        }
    }

    internal fun showCoverView() {
        // The listener runs on a later layout pass and reads positions after a further 100 ms; it
        // removes itself only inside that delayed block.
        binding.rvUni.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ThreadUtils.runOnUiThreadDelayed({
                    val layoutManager =
                        binding.rvUni.layoutManager as LinearLayoutManager
                    val lastItem = layoutManager.findLastVisibleItemPosition()
                    // The cover is considered only when the list is at its top and at least two
                    // rows are visible.
                    if ((binding.rvUni.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
                        && lastItem > 0
                    ) {
                        //大咖卡片在第二个，推荐+已解锁在列表中，才显示封面
                        val becomeItem = adapter.getItem(1)
                        if (becomeItem != null && becomeItem.type == 2) {
                            // A missing last row counts as type 0, which hides the cover.
                            val lastItemType = adapter.getItem(lastItem)?.type ?: 0
                            if (lastItemType >= 2) {
                                // Example: a first row measured at 600 px and becomeShowHeight
                                // 532.86 give 1132.86, which checkCoverVisible truncates to a 1132
                                // px top margin.
                                becomeCoverMarginTop =
                                    calculateItemTopDistance() + becomeShowHeight
                                checkCoverVisible()
                            } else {
                                //没有推荐跟新用户列表，隐藏封面
                                binding.layoutCover.visibility = View.GONE
                            }
                        } else {
                            binding.layoutCover.visibility = View.GONE
                        }
                    } else {
                        binding.layoutCover.visibility = View.GONE
                    }
                    binding.rvUni
                        .viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }, 100)
            }

        })
    }

    private fun initView() {
        // Example at 1080 px screen width where dp2px(60) is 180: (1080 − 180) / 315 × 189 = 540
        // px, and becomeShowHeight below is 900 / 315 × 71 + 330 ≈ 532.86 px.
        imgCoverHeight = ((ScreenUtils.getScreenWidth(context) - dp2px(60)) / 315f * 189)
        becomeBottomLayoutHeight = dp2px(63)
        becomeShowHeight =
            ((ScreenUtils.getScreenWidth(context) - dp2px(60)) / 315f * 71 + dp2px(110))
        binding.rvUni.adapter = adapter
        // Redraws the cover from adapter.data[0] with the selected index; data[0] needs a
        // non-empty list.
        adapter.onSelectBecomeIndex = {
            binding.layoutCover.setBecomeConsultCover(
                this,
                adapter.data[0],
                it
            )
        }
        // Re-runs cover placement whenever the adapter reports a change through newUserListener.
        adapter.newUserListener = {
            showCoverView()
        }
        adapter.onSelectGrowStageIndex = {
            binding.layoutCover.setGrowRoadView(
                this,
                adapter.data[0],
                it
            )
        }
        binding.statusView.onClick {
            refresh()
        }
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                refresh()
                // The tab event is posted only on pull-to-refresh, not on resume or status-view
                // taps.
                QSRxBus.post(JDCourseCenterTabEvent())
            }

            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(
                    header,
                    isDragging,
                    percent,
                    offset,
                    headerHeight,
                    maxDragHeight
                )
                // The pulled header offset is added to the cover's top margin so the cover moves
                // down with the list; for example, offset 120 turns margin 1132 into 1252.
                headerMoveOffset = offset
                LogUtils.d("onHeaderMovingoffset===" + offset + "total==" + totalScrolledDistance)
                checkCoverVisible(offset = headerMoveOffset)
            }

            override fun onHeaderReleased(header: RefreshHeader, headerHeight: Int, maxDragHeight: Int) {
                super.onHeaderReleased(header, headerHeight, maxDragHeight)
                // On release the offset returns to 0, putting the cover back at
                // becomeCoverMarginTop.
                headerMoveOffset = 0
                checkCoverVisible(offset = headerMoveOffset)
                LogUtils.d("onHeaderReleased")
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                super.onHeaderFinish(header, success)
                LogUtils.d("onHeaderFinish")
            }

            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onFooterMoving(
                    footer,
                    isDragging,
                    percent,
                    offset,
                    footerHeight,
                    maxDragHeight
                )
                LogUtils.d("onFooterMoving" + offset)
                // Once the list can no longer scroll down, dragging the footer hides the cover.
                if (isScrollAtBottom()) {
                    binding.layoutCover.visibility = View.GONE
                }
            }
        })
        binding.rvUni.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Net vertical scroll since the listener was added; it returns to 0 only when the
                // dy values sum back to zero.
                totalScrolledDistance += dy
                // 通过layoutManager找到当前第一个可见的item
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                // While the animation is allowed, the grow point has not been clicked and a type 3
                // row is first visible, growAnim is set and all rows are rebound on each such
                // scroll event.
                if (JDCourseUniGrowAni.showAni && !JDCourseUniSP.clickGrowPoint && adapter.getItem(
                        firstVisibleItemPosition
                    )?.type == 3
                ) {
                    adapter.growAnim = true
                    adapter.notifyDataSetChanged()
                }
                // At zero scroll the cover position is measured again from the current layout.
                if (totalScrolledDistance == 0) {
                    showCoverView()
                }
                checkCoverVisible(totalScrolledDistance)
            }
        })
        binding.layoutCover.children.forEach { it.clearFocus() }
        // Parents are asked not to intercept each touch, and returning false lets the RecyclerView
        // still handle it.
        binding.rvUni.setOnTouchListener { v, event ->
            binding.rvUni.requestDisallowInterceptTouchEvent(true)
            false
        }
        // A user change reloads the screen data through refresh().
        JDUserHelper.liveUserChanged(this) {
            refresh()
        }
    }

    private var totalScrolledDistance = 0
    fun isScrollAtBottom(): Boolean {
        // canScrollVertically(1) is false when no content remains below.
        return !binding.rvUni.canScrollVertically(1);
    }
    /**
     * With imgCoverHeight 540, a distance of 300 shows the cover at becomeCoverMarginTop plus
     * offset, and 600 hides it; the header-move calls pass only an offset, so the distance stays
     * 0.
     */
    private fun checkCoverVisible(totalDistance: Int = 0, offset: Int = 0) {
        val becomeItem = adapter.getItem(1)
        if (becomeItem == null || becomeItem.type != 2) {
            binding.layoutCover.visibility = View.GONE
            return
        }
        // The cover is hidden first and made visible again only in the branch that sets its
        // margin.
        binding.layoutCover.visibility = View.GONE
        if (totalDistance <= imgCoverHeight) {
            // A topViewBottom of 0 means calculateItemTopDistance found no type 0 row at the top,
            // so the cover stays hidden.
            if (topViewBottom == 0f) {
                binding.layoutCover.visibility = View.GONE
            } else {
                binding.layoutCover.visibility = View.VISIBLE
                val relativeParams: ViewGroup.MarginLayoutParams =
                    binding.layoutCover.layoutParams as ViewGroup.MarginLayoutParams
                relativeParams.topMargin = (becomeCoverMarginTop).toInt() + offset
                binding.layoutCover.layoutParams = relativeParams
            }
        } else {
            binding.layoutCover.visibility = View.GONE
        }
    }

    private var topViewBottom = 0f
    /**
     * Returns the measured height of row 0 when that row is type 0 and first visible, caching it
     * in topViewBottom; otherwise it returns and caches 0, and a row view not yet laid out also
     * counts as 0.
     */
    private fun calculateItemTopDistance(): Float {
        val layoutManager = binding.rvUni.layoutManager as LinearLayoutManager?
        val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
        val item = adapter.getItem(0)
        if (item != null && item.type == 0
            && firstVisibleItemPosition == 0
        ) {
            val firstVisibleItemView = layoutManager.findViewByPosition(0)
            topViewBottom = (firstVisibleItemView?.measuredHeight ?: 0).toFloat()
            return topViewBottom
        } else {
            topViewBottom = 0f
            return 0f
        }
    }

    /**
     * Set only in showCoverView and read by checkCoverVisible.
     */
    private var becomeCoverMarginTop = 0f

    fun refresh() {
        viewModel.getUniData()
        // getUniData is called on every refresh, and refreshPopup only when needRefreshPopup is
        // true.
        if (needRefreshPopup) viewModel.refreshPopup()
    }

    /**
     * The user's coupons, where the new-user gift of the given source is found.
     */
    internal fun coupon(source: String, selected: Boolean = false) =
        Intent(requireContext(), JDMyCouponActivity::class.java)

    /**
     * Current pull-down header offset, reset to 0 on release.
     */
    private var headerMoveOffset = 0
    /**
     * Increased on each setFloatButton call and passed to setText with the animation text.
     */
    private var floatButtonFlag = 0
    /**
     * Adviser data from the first element of the latest list value; null when no value has been
     * posted or that element has no adviser_pop.
     */
    private fun popData(): JDCourseMainData.AdviserDialog? =
        viewModel.uniDataLiveData.value?.get(0)?.data?.adviser_pop

    /**
     * 显示顾问悬浮按钮，点击后跳转微信小程序或弹出二维码
     */
    internal fun setFloatButton() {
        // Without adviser data the method returns and leaves the button's state unchanged.
        if (popData() == null) return
        floatButtonFlag++
        binding.courseFloatBt.visibility =
            if (popData() == null) View.GONE else View.VISIBLE
        binding.courseFloatBt.setText(
            popData()?.animationText
            , floatButtonFlag
        )
        binding.courseFloatBt.setOnClickListener {
            val activity = context as JDBaseActivity
            // When PlatformUtil.isInstallWeChat() is true and a mini-program URL exists, the click
            // routes there and no dialog is shown.
            if (PlatformUtil.isInstallWeChat() && !popData()?.appWxMiniProgramUrl.isNullOrEmpty()) {
                QSRouters.build(activity).navigation(popData()?.appWxMiniProgramUrl)
                return@setOnClickListener
            }
            // Otherwise a PlanPopBean is filled from the adviser data and shown as a QR code
            // dialog queued through the main activity's taskHelper.
            PlanPopBean().apply {
                this.button_str = "保存二维码"
                this.title = popData()?.title
                this.subtitle = popData()?.subTitle
                qr_code_image = popData()?.image
            }.run {
                // The dialog's button callback saves qr_code_image through GlideUtils when the
                // context is a JDBaseActivity.
                JDCourseQRCodeDialog(activity, this, true, "course_college") {
                    if (context is JDBaseActivity) {
                        GlideUtils.save(activity, qr_code_image, null)
                    }
                }.run {
                    (this@JDCourseNewMainFragment.context as? JDMainActivity)?.taskHelper?.pushDialog(
                        this@JDCourseNewMainFragment,
                        this
                    )
                }
            }
        }
    }
}
