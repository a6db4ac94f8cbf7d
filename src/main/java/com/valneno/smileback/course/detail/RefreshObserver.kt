/*
 * Handles the result of a course detail request and lays out the JDCourseDetailActivity screen to
 * match it. onStart may show a loading overlay. onSuccess stores the detail on the activity, then
 * builds either the purchased layout (chosen by view type) or the pre-purchase pager, and ends
 * with the shared tips, one-shot jumps and tracking. onFail shows the failure state. All state
 * lives on the activity: the observer writes its detail and adapter and reads and clears its toPay
 * and needJumpGroupOnDetail flags, while chapterId and first only steer the after-buy not-open
 * view and first-entry tracking.
 */
package com.valneno.smileback.course.detail

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.detail.bean.JDCourseUpdateTrackData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.course.detail.adapter.JDCoursePagerAdapter
import com.valneno.smileback.course.detail.model.JDCourseCouponLowest
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.showToast
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * 课程详情
 */
internal class RefreshObserver(
    private val showLoadingDialog: Boolean,
    private val activity: JDCourseDetailActivity,
    private val chapterId: String?,
    private val first: String?
) : JDObserver<JDCourseDetail>() {

    public override fun onStart() {
        // The overlay is shown only when the caller asks for it, but onSuccess and onFail hide it
        // either way, so a refresh without the overlay is covered too.
        if (showLoadingDialog) activity.binding.courseDetailLoading.showLoading()
    }

    public override fun onSuccess(data: JDCourseDetail?) {
        // A finishing activity gets no UI updates at all, not even the refresh and loading
        // indicators being stopped.
        if (activity.isFinishing) return

        // Indicators are stopped before the null check, so an empty response still ends the
        // refresh and loading states but leaves the previous layout as it was.
        activity.binding.refreshView.finishRefresh()
        activity.binding.courseStatusView.hideLoading()
        activity.binding.courseDetailLoading.hideLoading()
        if (data == null) return
        // Stored before the other steps, some of which read activity.detail instead of data, such
        // as the homework flag below.
        activity.detail = data
        activity.setCourseIntegralView(data)
        activity.binding.goBackView.visibility = View.GONE
        // 初始化返卡返学费工具类
        activity.initRebate(data)
        // A missing member status is replaced with a default instance, so the header, the footer
        // and the buy call below always get a non-null value.
        val statusData: JDMemberCenterStatusData =
            data.statusData ?: JDMemberCenterStatusData()
        activity.binding.courseHeaderView.setData(activity, data, statusData)
        activity.binding.courseFooterView.setData(data, statusData)

        val haveHomework: Boolean =
            activity.detail?.course_base_info?.homework_info?.has_homework ?: false
        activity.initTab(data, haveHomework)
        // A missing view type becomes 0, which matches no branch of the when below, so only the
        // shared after-buy steps run for it.
        val viewType: Int = data.course_base_info?.view_status?.view_type ?: 0
        // 课程Tab模式
        if (data.hasPurchase()) {
            // 购买后显示
            activity.binding.imgGoTop.visibility = View.GONE
            activity.binding.layoutTopBar.visibility = View.GONE
            activity.binding.statusBar.visibility = View.GONE
            activity.setStickHeaderView(data)
            // Cases 17/50 and 30 swap the pager and tabs for the fragment container and differ
            // only in which view they set up; 15 and 20 keep the pager and show the sticky tabs.
            when (viewType) {
                15, 20 -> {
                    activity.binding.courseStickyTabLayout.visibility = View.VISIBLE
                    activity.setAfterBuyNotOpenView(data, chapterId)
                }

                17, 50 -> {
                    activity.binding.courseDetailPagerView.visibility = View.GONE
                    activity.binding.courseTabLayout.visibility = View.GONE
                    activity.binding.fragmentContainer.visibility = View.VISIBLE
                    activity.binding.courseStickyTabLayout.visibility = View.GONE
                    activity.setAfterBuyOpenClassAView(data)
                }

                30 -> {
                    activity.binding.courseDetailPagerView.visibility = View.GONE
                    activity.binding.courseTabLayout.visibility = View.GONE
                    activity.binding.fragmentContainer.visibility = View.VISIBLE
                    activity.binding.courseStickyTabLayout.visibility = View.GONE
                    activity.setAfterBuyOpenBeforeView(data)
                }
            }
            // Only one of the three is shown: the graduation animation wins over the opening
            // animation, which wins over the after-buy dialog. A missing report URL is passed as
            // an empty string.
            if (data.course_base_info?.diploma_info?.report_pop == true) {
                // 结课证书展示
                activity.setGraduateAnim(data.course_base_info?.diploma_info?.study_report_url ?: "")
            } else if (data.course_base_info?.view_status?.first_after_start == true) {
                activity.setOpenCourseAnim()
            } else {
                // 有积分榜信息但不是首次上榜时，不显示购买后弹框
                val integralRank = data.bulletin?.integral_rank
                // Only the dialog is skipped; the activate tips, tab jump, group jump, pending pay
                // and page tracking below still run.
                if (integralRank == null || integralRank.first_on_list_type == 0)
                    activity.showBuyAfterDialog(data)
            }
        } else {
            // 购买前显示
            activity.binding.fragmentContainer.visibility = View.GONE
            activity.binding.courseDetailPagerView.visibility = View.VISIBLE
            activity.binding.layoutTopBar.visibility = View.VISIBLE
            activity.binding.statusBar.visibility = View.VISIBLE

            // A new adapter is built on every pre-purchase success, replacing any earlier one; the
            // detail fragment is then fed through it below.
            activity.adapter = JDCoursePagerAdapter(
                activity.supportFragmentManager,
                activity.buyBeforeFragments
            )
            activity.binding.courseDetailPagerView.setOffscreenPageLimit(1)
            activity.binding.courseDetailPagerView.setAdapter(activity.adapter)
            activity.binding.textCenterTitleBar.text = data.course_base_info?.course_info?.title
            activity.addTopBarView(data.course_base_info)
            // Relies on the adapter just set, whose detail page receives the data and the view
            // model's member helper.
            activity.adapter.getDetailFragment().setData(data, activity.vm.memberHelper)

            // 默认显示课程信息
            activity.binding.courseDetailPagerView.setCurrentItem(0, false)
            activity.setShopCartNum(data)

            val couponLowest: JDCourseCouponLowest? = data.course_base_info?.price_info?.coupon_lowest
            if (couponLowest?.coupon != null) {
                // 购买前领取全部优惠券提醒弹框
                activity.showFloorPriceDialog(couponLowest)
            }
            activity.setFloatCounselorButton(data.course_base_info?.course_status_info)

            val depositBalance = data.course_base_info?.deposit_balance
            // The countdown runs when there is no deposit info or unpaid_balance is explicitly
            // false; a null unpaid_balance skips it.
            if (depositBalance == null || depositBalance.unpaid_balance == false) {
                // 所有可倒计时答案的课倒计时
                activity.countDownShowAnswerDialog()
            }

            // 预加载封面图
            if (activity.binding.layoutDetail.findViewWithTag<View>("preload_shopcart_img") == null) {
                // The tag lookup keeps repeated refreshes from stacking extra preload views. The
                // view is 1x1, invisible and pinned to the parent's edges, so it loads the cover
                // without affecting the layout.
                val preloadShopCartImg = QMUIRadiusImageView2(activity)
                preloadShopCartImg.tag = "preload_shopcart_img"
                preloadShopCartImg.setRadius(4.dp2px())
                preloadShopCartImg.visibility = View.INVISIBLE
                preloadShopCartImg.layoutParams = ConstraintLayout.LayoutParams(1, 1).apply {
                    topToTop = 0
                    bottomToBottom = 0
                    startToStart = 0
                    endToEnd = 0
                }
                val cover = data.course_base_info?.course_cover_list?.getOrNull(0)
                // A video carousel cover uses its video cover URL and anything else uses the image
                // URL; both are turned into thumbnail URLs with argument 30.
                val imageUrl = if (cover?.video_carousel == true) {
                    cover.video_cover_url.toThumbnailImageUrl(30)
                } else {
                    cover?.image_url.toThumbnailImageUrl(30)
                }
                preloadShopCartImg.loadImage(imageUrl)
                activity.binding.layoutDetail.addView(preloadShopCartImg)
            }

        }
        // Runs after both the purchased and the pre-purchase branches.
        activity.binding.imgActivateTips.visibility =
            // 未开课标签
            if (data.course_base_info?.isNotOpenActive() == true) View.VISIBLE else View.GONE
        // 未激活课程引导提醒动态定位
        activity.binding.imgActivateTips.layoutParams =
            (activity.binding.imgActivateTips.layoutParams as ViewGroup.MarginLayoutParams).also {
                // The margin is half of (screen width minus 85dp), plus 20dp, minus 85dp. For
                // example, at density 1 a 361px screen gives 276/2 = 138, +20 = 158, -85 = 73px.
                // When the result is 0 or less, as on a 201px screen (58 + 20 - 85 = -7), 50dp is
                // used instead.
                it.marginEnd =
                    if (
                        (activity.getScreenWidth() - 85.dp2px()) / 2 + 20.dp2px() - 170.dp2px() / 2
                        > 0
                    ) (activity.getScreenWidth() - 85.dp2px()) / 2 + 20.dp2px() - 170.dp2px() / 2
                    else 50.dp2px()
            }
        // 跳转预购、问答区
        activity.jumpSelectTab(viewType, haveHomework, data)
        // One-shot flag: it is cleared before the status check, so the group page opens at most
        // once and the flag is dropped even when status_code is not 7.
        if (activity.needJumpGroupOnDetail) {
            activity.needJumpGroupOnDetail = false
            if (data.course_base_info?.course_status_info?.status_code == 7)
                QSRouters.build(activity).navigation(
                    JDNetwork.getWebURL(data.course_base_info?.course_status_info?.extra_info?.groupon_url ?: "")
                )
        }
        // Also one-shot: the purchase starts once from the footer with the member status resolved
        // above, and later refreshes skip it.
        if (activity.toPay) {
            activity.toPay = false
            activity.binding.courseFooterView.buy(
                null,
                statusData,
                data.course_base_info?.price_info
            )
        }

        val needPop = data.course_base_info?.course_status_info?.bottom_button_is_display

        val propagationMap = mutableMapOf<String?, Any?>()
        // Flattens the observer's response propagation values to strings for the common tracking
        // params. true becomes "1" and false "0"; a Double is truncated, so 3.0 and 3.7 both give
        // "3"; anything else uses toString, so a null value becomes "null".
        response?.propagationMap?.forEach { (s, a) ->
            propagationMap[s] =
                if (a is Boolean) {
                    if (a) "1" else "0"
                } else if (a is Double) {
                    a.toInt().toString()
                } else {
                    a.toString()
                }
        }
        activity.setTrackCommonParams(propagationMap)
        // True when the detail stored above has no evaluations or the course is bought; is_assess
        // sends its negation, so it is true only for an unbought course with evaluations.
        val is_evaluate =
            activity.detail?.evaluate_list.isNullOrEmpty() || data.hasPurchase()

        // status is 1 with a term, 0 with none, and 99 when view_status is missing or neither
        // check holds; a missing courseId is sent as an empty string.
        activity.openSensorsAutoPageBrowser(
            mapOf(
                "content_id" to (activity.courseId ?: ""),
                "content_title" to (data.course_base_info?.course_info?.title ?: ""),
                "content_type" to "course_detail",
                "is_assess" to !is_evaluate,
                "is_member" to if ((data.course_base_info?.product_info?.member_set
                        ?: 0) > 0) "1" else "0",
                "is_seckill" to if (data.course_base_info?.product_info?.flash_sale != null) "1" else "0",
                "is_ticket" to if (data.course_base_info?.price_info?.coupon_show_status == 1) "1" else "0",
                "status" to if (data.course_base_info?.view_status?.isHasTerm() == true) 1 else if (data.course_base_info?.view_status?.isNoneTerm() == true) 0 else 99,
                "item_id" to (activity.courseId ?: ""),
                "is_buy" to if (data.hasPurchase()) 1 else 0
            )
        )
        // Only a load the caller marks as first, for an unbought course, records the page view and
        // checks the coupon dialog; other refreshes skip both.
        if (first == "first") {
            if (!data.hasPurchase()) {
                val vm = JDCourseUpdateTrackData()
                vm.objectId = activity.courseId
                vm.eventKey = "coursePageView"
                activity.uploadCourseTrack(vm)
                // 购买前并且每次进入详情页面
                activity.checkShowCouponDialog(data)
            }
        }
    }

    public override fun onFail(error: Throwable) {
        // Passing false ends the refresh as unsuccessful. The status view then switches to its
        // fail state and the error message is shown as a toast.
        activity.binding.refreshView.finishRefresh(false)
        activity.binding.courseDetailLoading.hideLoading()
        activity.binding.courseStatusView.showFail()
        activity.showToast(error.message)
    }
}
