/*
 * Handles the course detail request and drives the whole JDCourseDetailActivity screen from its
 * result. onStart may show a loading view. onSuccess clears the indicators and stores the detail
 * on the activity. It then builds either the purchased or the pre-purchase layout, consumes the
 * one-shot flags needJumpGroupOnDetail and toPay, sets shared tracking parameters and reports a
 * page view. onFail marks the refresh as failed and shows an error state. Because it reads and
 * writes activity fields directly, the activity's binding, vm and buyBeforeFragments must be ready
 * before a response arrives.
 */
package com.valneno.smileback.course.detail

import android.view.View
import com.valneno.module.consult.detail.bean.JDCourseUpdateTrackData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.course.detail.adapter.JDCoursePagerAdapter
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters

class JDCourseDetailRefreshObserver(
    private val showLoadingDialog: Boolean,
    private val courseActivity: JDCourseDetailActivity,
    private val chapterId: String?,
    private val first: String?
) : JDObserver<JDCourseDetail>() {

    /**
     * Only the courseDetailLoading view depends on the flag; onSuccess and onFail hide it
     * regardless of the flag.
     */
    override fun onStart() {
        if (showLoadingDialog) {
            courseActivity.binding.courseDetailLoading.showLoading()
        }
    }

    override fun onSuccess(data: JDCourseDetail?) {
        // A response that arrives while the activity is finishing is dropped before any view is
        // touched.
        if (courseActivity.isFinishing) return
        courseActivity.binding.refreshView.finishRefresh()
        courseActivity.binding.courseStatusView.hideLoading()
        courseActivity.binding.courseDetailLoading.hideLoading()
        // Indicators are cleared before the null check, so a null body still ends loading and
        // leaves the previous content in place.
        if (data == null) return

        // Stored first because the hasHomework and hasEvaluate reads below go through
        // courseActivity.detail rather than data.
        courseActivity.detail = data
        courseActivity.setCourseIntegralView(data)

        courseActivity.binding.goBackView.visibility = View.GONE
        courseActivity.initRebate(data)

        // A missing member status falls back to a default JDMemberCenterStatusData, so header,
        // footer and buy() always receive a non-null value.
        val status = data.statusData ?: JDMemberCenterStatusData()
        courseActivity.binding.courseHeaderView.setData(
            courseActivity,
            data,
            status
        )
        courseActivity.binding.courseFooterView.setData(
            data,
            status
        )

        val hasHomework = courseActivity.detail?.course_base_info?.homework_info?.has_homework ?: false

        courseActivity.initTab(data, hasHomework)

        // A missing view type becomes 0, which matches no case of the when below, so no purchased
        // layout setup runs.
        val viewStatus = data.course_base_info?.view_status?.view_type ?: 0

        if (data.hasPurchase()) {
            courseActivity.binding.imgGoTop.visibility = View.GONE
            courseActivity.binding.layoutTopBar.visibility = View.GONE
            courseActivity.binding.statusBar.visibility = View.GONE
            courseActivity.setStickHeaderView(data)
            // Cases 15 and 20 keep the sticky tabs and pass chapterId on. Cases 17, 50 and 30 swap
            // the pager and tabs for fragmentContainer and differ only in the setup call. Any
            // other value leaves visibility as it was.
            when (viewStatus) {
                15,
                20 -> {
                    courseActivity.binding.courseStickyTabLayout.visibility = View.VISIBLE
                    courseActivity.setAfterBuyNotOpenView(data, chapterId)
                }

                17,
                50 -> {
                    courseActivity.binding.courseDetailPagerView.visibility = View.GONE
                    courseActivity.binding.courseTabLayout.visibility = View.GONE
                    courseActivity.binding.fragmentContainer.visibility = View.VISIBLE
                    courseActivity.binding.courseStickyTabLayout.visibility = View.GONE
                    courseActivity.setAfterBuyOpenClassAView(data)
                }

                30 -> {
                    courseActivity.binding.courseDetailPagerView.visibility = View.GONE
                    courseActivity.binding.courseTabLayout.visibility = View.GONE
                    courseActivity.binding.fragmentContainer.visibility = View.VISIBLE
                    courseActivity.binding.courseStickyTabLayout.visibility = View.GONE
                    courseActivity.setAfterBuyOpenBeforeView(data)
                }
            }
            // Only one of these shows, in this order: diploma popup, then open-course animation,
            // then buy-after dialog.
            val hasDiploma = data.course_base_info?.diploma_info?.report_pop == true
            // A missing report URL is passed as an empty string; the animation still runs.
            if (hasDiploma) {
                courseActivity.setGraduateAnim(
                    data.course_base_info?.diploma_info?.study_report_url ?: ""
                )
            } else if (data.course_base_info?.view_status?.first_after_start == true) {
                courseActivity.setOpenCourseAnim()
            } else {
                // 有积分榜且不是首次上榜时不显示购买后弹框
                if (data.bulletin?.integral_rank == null
                    || data.bulletin?.integral_rank?.first_on_list_type == 0
                ) courseActivity.showBuyAfterDialog(data)
            }
        } else {
            // The pager gets a fresh JDCoursePagerAdapter over buyBeforeFragments on every
            // successful load and is reset to page 0 without animation.
            courseActivity.binding.fragmentContainer.visibility = View.GONE
            courseActivity.binding.courseDetailPagerView.visibility = View.VISIBLE
            courseActivity.binding.imgGoTop.visibility = View.VISIBLE
            courseActivity.binding.layoutTopBar.visibility = View.VISIBLE
            courseActivity.binding.statusBar.visibility = View.VISIBLE
            courseActivity.adapter = JDCoursePagerAdapter(
                courseActivity.supportFragmentManager,
                courseActivity.buyBeforeFragments
            )
            courseActivity.binding.courseDetailPagerView.setOffscreenPageLimit(1)
            courseActivity.binding.courseDetailPagerView.adapter = courseActivity.adapter
            courseActivity.binding.textCenterTitleBar.text = data.course_base_info?.course_info?.title
            courseActivity.addTopBarView(data.course_base_info)

            // Relies on the adapter assigned just above; its detail fragment receives the data
            // together with the view model's memberHelper.
            courseActivity.adapter.getDetailFragment().setData(data, courseActivity.vm.memberHelper)
            courseActivity.binding.courseDetailPagerView.setCurrentItem(0, false)
            // The countdown starts when deposit_balance is absent or not unpaid; a deposit with
            // unpaid_balance true skips it.
            if (data.course_base_info?.deposit_balance == null || data.course_base_info?.deposit_balance?.unpaid_balance == false) {
                courseActivity.countDownShowAnswerDialog()
            }
        }
        courseActivity.binding.imgActivateTips.visibility =
            if (data.course_base_info?.isNotOpenActive() == true) View.VISIBLE else View.GONE

        // Runs for both purchased and unpurchased courses, after initTab has been given
        // hasHomework.
        courseActivity.jumpSelectTab(viewStatus, hasHomework, data)
        // The flag is cleared before the status check, so the group jump is tried at most once,
        // even when status_code is not 7.
        if (courseActivity.needJumpGroupOnDetail) {
            courseActivity.needJumpGroupOnDetail = false
            if (data.course_base_info?.course_status_info?.status_code == 7) {
                // A missing groupon_url reaches getWebURL as an empty string.
                QSRouters.build(courseActivity)
                    .navigation(
                        JDNetwork.getWebURL(
                            data.course_base_info?.course_status_info?.extra_info?.groupon_url
                                ?: ""
                        )
                    )
            }
        }
        // Same one-shot pattern: toPay is reset, then the footer's buy() starts with a null first
        // argument and the current status and price info.
        if (courseActivity.toPay) {
            courseActivity.toPay = false
            courseActivity.binding.courseFooterView
                .buy(
                    null,
                    status,
                    data.course_base_info?.price_info
                )
        }

        val bottomInfo = data.course_base_info?.course_status_info?.bottom_button_is_display

        // Flattens propagationMap for tracking: Booleans become 1 or 0 and anything else becomes
        // its string. For example, {vip=true, src=7} gives {vip=1, src="7"}. With no response or
        // map, an empty map is stored.
        val map = mutableMapOf<String, Any>()
        response?.propagationMap?.forEach {
            if (it.value is Boolean) {
                if (it.value == true) {
                    map[it.key] = 1
                } else {
                    map[it.key] = 0
                }
            } else {
                map[it.key] = it.value.toString()
            }

        }

        courseActivity.trackCommonParams = map

        // True only when the stored detail has a non-empty evaluate_list.
        val hasEvaluate =
            if (courseActivity.detail?.evaluate_list.isNullOrEmpty()) false else true

        // is_assess is forced to false once purchased, and is_member is "1" only when member_set
        // is above 0. status is 1 for a term, 0 for none, and 99 when neither check holds or
        // view_status is missing.
        courseActivity.openSensorsAutoPageBrowser(
            mapOf(
                "content_id" to courseActivity.courseId.orEmpty(),
                "content_title" to (data.course_base_info?.course_info?.title ?: ""),
                "content_type" to "course_detail",
                "is_assess" to if (data.hasPurchase()) false else hasEvaluate,
                "is_member" to if ((data.course_base_info?.product_info?.member_set
                        ?: 0) > 0
                ) "1" else "0",
                "is_seckill" to if (data.course_base_info?.product_info?.flash_sale != null) "1" else "0",
                "is_ticket" to if (data.course_base_info?.price_info?.coupon_show_status == 1) "1" else "0",
                "status" to (if (data.course_base_info?.view_status?.isHasTerm() == true) 1 else if (data.course_base_info?.view_status?.isNoneTerm() == true) 0 else 99),
                "item_id" to courseActivity.courseId.orEmpty(),
                "is_buy" to if (data.hasPurchase()) 1 else 0,
            )
        )

        if (first != "first" || data.hasPurchase()) {
            // 非首次进入课程详情页面或已购买
            return
        }
        // Reached only on a first entry to an unpurchased course; a null first returns above. The
        // course id goes out as objectId under eventKey coursePageView before the coupon check.
        JDCourseUpdateTrackData().let {
            it.objectId = courseActivity.courseId
            it.eventKey = "coursePageView"
            courseActivity.uploadCourseTrack(it)
        }

        courseActivity.checkShowCouponDialog(data)
    }

    /**
     * Unlike onSuccess, this skips the isFinishing check. It ends the refresh as unsuccessful and
     * switches courseStatusView to its fail state. The toast text comes from error.message, which
     * can be null.
     */
    override fun onFail(error: Throwable) {
        courseActivity.binding.refreshView.finishRefresh(false)
        courseActivity.binding.courseDetailLoading.hideLoading()
        courseActivity.binding.courseStatusView.showFail()
        showToast(courseActivity, error.message)
    }
}
