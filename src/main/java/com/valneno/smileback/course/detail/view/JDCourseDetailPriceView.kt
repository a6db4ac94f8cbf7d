/*
 * Renders the price area of a course detail screen from a JDCourseDetail. setData picks one
 * pricing mode and fills its sections: activation, hidden, flash sale, deposit inflation, group
 * buy, full reduction or plain price. Each mode sets the visibility of every section, showing the
 * ones it uses and hiding the rest. Countdown modes run RxJava interval observables. Each tick
 * writes a remaining time into a time view, and completion asks the hosting JDCourseDetailActivity
 * to refreshData, which re-enters setData with fresh data. All countdowns share one disposable
 * field, so calling setData, detaching the view or starting most timers cancels the one already
 * running.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.course.detail.dialog.JDCourseDetailGetCouponDialog
import com.valneno.module.course.main.view.JDCourseOpenTimeView
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.model.JDFullReduction
import com.valneno.smileback.course.detail.model.JDPriceInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Its children come from a layout inflated once in init, and every method finds them again with
 * findViewById on that tree. Timer completion callbacks and getCoupon cast context to
 * JDCourseDetailActivity, so outside that activity those casts throw ClassCastException, except in
 * getCoupon, which checks the type first.
 */
class JDCourseDetailPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The single live countdown subscription. Flash, deposit, group, full-reduction and ready-open
     * timers all store into it, so disposing it stops whichever of them was started last.
     */
    private var disposable: Disposable? = null

    init {
        // Inflating with this view as root attaches the layout's children directly to the
        // FrameLayout, which is why later findViewById calls on this view reach them.
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_course_detail_price, this)
    }

    /**
     * Called on every refresh, including the refreshes that countdown completions trigger, so it
     * must fully redraw from the given data.
     */
    fun setData(detail: JDCourseDetail, statusData: JDMemberCenterStatusData) {
        val courseBaseInfo = detail.course_base_info
        // The old countdown is disposed before anything else, so a timer built from previous data
        // cannot fire refreshData or write into views once the mode changes.
        disposable?.dispose()

        // A course that is not yet activated shows only the activation section, whatever price
        // info it carries.
        if (detail.course_base_info?.isNotOpenActive() == true) {
            showActivate(detail.course_base_info)
            return
        }

        // A null course_base_info also lands in the null branch, because priceInfo is then null.
        // Every section is hidden there and no timer is restarted.
        val priceInfo = courseBaseInfo?.price_info
        if (priceInfo == null) {
            findViewById<View>(R.id.layoutTimeFlash).visibility = GONE
            findViewById<View>(R.id.course_price_layout).visibility = GONE
            findViewById<View>(R.id.layoutTimeGroup).visibility = GONE

            findViewById<View>(R.id.courseGroupPriceView).visibility = GONE
            findViewById<View>(R.id.course_activate_layout).visibility = GONE
            findViewById<View>(R.id.courseFlashPriceView).visibility = View.GONE

            findViewById<View>(R.id.courseFullSalePriceView).visibility = GONE
            findViewById<View>(R.id.courseFullSaleInfoView).visibility = GONE

            findViewById<View>(R.id.courseFrontPriceView).visibility = GONE
            findViewById<View>(R.id.courseFrontInfoView).visibility = GONE

            findViewById<View>(R.id.courseReadyOpenView).visibility = GONE
            return
        } else {
            setPriceView(priceInfo, courseBaseInfo)
        }
    }

    /**
     * Modes are checked in a fixed priority: flash sale, then deposit inflation, then group buy,
     * then a full-reduction bar, and otherwise the plain price. For example, data with is_in_flash
     * true and a deposit_inflation present is drawn only as a flash sale. The deposit branch hides
     * courseFullSaleInfoView outright; every other branch lets showFullPriceInfoView decide it.
     */
    private fun setPriceView(priceInfo: JDPriceInfo, courseBaseInfo: JDCourseBaseInfo?) {
        if (priceInfo.is_in_flash) {//闪购
            // When flash_info is null this block is skipped, so the section visibilities set here
            // are not applied. Only the full-reduction info below is updated.
            priceInfo.flash_info?.let {
                // Before the sale starts, the flash countdown strip is shown together with the
                // normal price block, rather than the flash price card.
                if (it.is_preheat) {//预热期
                    findViewById<View>(R.id.layoutTimeFlash).visibility = VISIBLE
                    findViewById<View>(R.id.course_price_layout).visibility = VISIBLE

                    findViewById<View>(R.id.courseReadyOpenView).visibility = GONE

                    findViewById<View>(R.id.layoutTimeGroup).visibility = GONE
                    findViewById<View>(R.id.courseGroupPriceView).visibility = GONE
                    findViewById<View>(R.id.course_activate_layout).visibility = GONE
                    findViewById<View>(R.id.courseFlashPriceView).visibility = View.GONE

                    findViewById<View>(R.id.courseFullSalePriceView).visibility = GONE

                    findViewById<View>(R.id.courseFrontPriceView).visibility = GONE
                    findViewById<View>(R.id.courseFrontInfoView).visibility = GONE

                    // countdown is in milliseconds. When it runs out the activity reloads, which
                    // re-enters setData and switches to the live flash branch if the server says
                    // so.
                    startFlashTimer(it?.countdown ?: 0, findViewById<JDCourseDetailFlashTimeView>(R.id.courseFlashTimeView), 1) {
                        (context as JDCourseDetailActivity).refreshData(true)
                    }
                    // Flash price is a number formatted directly, unlike the string price fields
                    // elsewhere, which are parsed with toInt.
                    findViewById<AppCompatTextView>(R.id.textTimeFlashPrice).setText("¥${FormatUtil.formatPrice(it.price)}")

                    setNormalCenterPrice(priceInfo, courseBaseInfo)
                } else {//闪购期
                    // During the live sale the dedicated flash card replaces the normal price
                    // block, and setFlashingData fills it and starts its countdown.
                    findViewById<View>(R.id.courseFlashPriceView).visibility = View.VISIBLE

                    findViewById<View>(R.id.layoutTimeFlash).visibility = GONE
                    findViewById<View>(R.id.courseReadyOpenView).visibility = GONE
                    findViewById<View>(R.id.layoutTimeGroup).visibility = GONE

                    findViewById<View>(R.id.course_price_layout).visibility = GONE
                    findViewById<View>(R.id.courseGroupPriceView).visibility = GONE
                    findViewById<View>(R.id.course_activate_layout).visibility = GONE

                    findViewById<View>(R.id.courseFullSalePriceView).visibility = View.GONE

                    findViewById<View>(R.id.courseFrontPriceView).visibility = View.GONE
                    findViewById<View>(R.id.courseFrontInfoView).visibility = View.GONE

                    setFlashingData(priceInfo)
                }
            }
            // The full-reduction info card can accompany any flash state; it is shown whenever
            // full_reduction is non-null.
            showFullPriceInfoView(courseBaseInfo, priceInfo)
        } else if (priceInfo.deposit_inflation != null) {//定金膨胀
            findViewById<View>(R.id.courseFrontPriceView).visibility = VISIBLE
            findViewById<View>(R.id.courseFrontInfoView).visibility = View.VISIBLE

            findViewById<View>(R.id.courseReadyOpenView).visibility = GONE

            findViewById<View>(R.id.courseFlashPriceView).visibility = GONE
            findViewById<View>(R.id.layoutTimeFlash).visibility = GONE
            findViewById<View>(R.id.layoutTimeGroup).visibility = GONE
            findViewById<View>(R.id.course_price_layout).visibility = GONE

            findViewById<View>(R.id.courseGroupPriceView).visibility = GONE
            findViewById<View>(R.id.course_activate_layout).visibility = GONE
            findViewById<View>(R.id.courseFullSalePriceView).visibility = GONE
            findViewById<View>(R.id.courseFullSaleInfoView).visibility = GONE

            // The deposit card shows its own full-reduction name label inside the front info view,
            // which is why courseFullSaleInfoView is hidden above instead of going through
            // showFullPriceInfoView.
            setFrontPriceView(priceInfo, courseBaseInfo)
        } else if (priceInfo.is_in_group) {//拼团
            // If group_info is null nothing inside runs, and only the full-reduction info below is
            // updated.
            priceInfo?.group_info?.let {
                if (it.is_preheat) {//拼团预热期
                    findViewById<View>(R.id.layoutTimeGroup).visibility = VISIBLE
                    findViewById<View>(R.id.course_price_layout).visibility = VISIBLE

                    findViewById<View>(R.id.courseReadyOpenView).visibility = GONE

                    findViewById<View>(R.id.layoutTimeFlash).visibility = GONE
                    findViewById<View>(R.id.courseGroupPriceView).visibility = GONE
                    findViewById<View>(R.id.course_activate_layout).visibility = GONE
                    findViewById<View>(R.id.courseFlashPriceView).visibility = GONE

                    findViewById<View>(R.id.courseFullSalePriceView).visibility = GONE

                    findViewById<View>(R.id.courseFrontPriceView).visibility = GONE
                    findViewById<View>(R.id.courseFrontInfoView).visibility = GONE

                    // The pre-group countdown uses startTimer with style type 2. Completion stops
                    // the timer and reloads, so the live group branch can take over.
                    startTimer(it.countdown ?: 0, findViewById<JDTimeView>(R.id.courseGroupTimeView), 2) {
                        stopTimer()
                        (context as JDCourseDetailActivity).refreshData(true)
                    }
                    findViewById<AppCompatTextView>(R.id.textTimeGroupPrice).setText("¥${FormatUtil.formatPrice(it.price)}")

                    setNormalCenterPrice(priceInfo, courseBaseInfo)
                } else {//拼团期
                    findViewById<View>(R.id.courseGroupPriceView).visibility = VISIBLE

                    findViewById<View>(R.id.courseReadyOpenView).visibility = GONE

                    findViewById<View>(R.id.layoutTimeGroup).visibility = GONE
                    findViewById<View>(R.id.layoutTimeFlash).visibility = GONE

                    findViewById<View>(R.id.course_price_layout).visibility = GONE
                    findViewById<View>(R.id.course_activate_layout).visibility = GONE
                    findViewById<View>(R.id.courseFlashPriceView).visibility = GONE

                    findViewById<View>(R.id.courseFullSalePriceView).visibility = View.GONE

                    findViewById<View>(R.id.courseFrontPriceView).visibility = GONE
                    findViewById<View>(R.id.courseFrontInfoView).visibility = GONE

                    // The live group countdown uses timeGroupView with style type 3, and
                    // completion reloads the page in the same way.
                    startGroupTimer(it.countdown ?: 0, findViewById<JDTimeView>(R.id.timeGroupView), 3) {
                        stopTimer()
                        (context as JDCourseDetailActivity).refreshData(true)
                    }
                    setGroupingData(priceInfo, courseBaseInfo)
                }
            }
            showFullPriceInfoView(courseBaseInfo, priceInfo)
        } else if (priceInfo.full_reduction?.show_full_reduction_bar == true) {//满减
            findViewById<View>(R.id.courseFullSalePriceView).visibility = View.VISIBLE

            findViewById<View>(R.id.courseGroupPriceView).visibility = GONE
            findViewById<View>(R.id.courseReadyOpenView).visibility = GONE
            findViewById<View>(R.id.layoutTimeGroup).visibility = GONE

            findViewById<View>(R.id.layoutTimeFlash).visibility = GONE
            findViewById<View>(R.id.course_price_layout).visibility = GONE
            findViewById<View>(R.id.course_activate_layout).visibility = GONE

            findViewById<View>(R.id.courseFlashPriceView).visibility = View.GONE

            findViewById<View>(R.id.courseFrontPriceView).visibility = GONE
            findViewById<View>(R.id.courseFrontInfoView).visibility = GONE

            setFullReductionPrice(priceInfo)
            showFullPriceInfoView(courseBaseInfo, priceInfo)
        } else {//普通
            // start_time_countdown is in seconds here, as setReadyOpenView multiplies each tick by
            // 1000. Only a strictly positive value shows the "starts in" countdown; zero or null
            // hides it.
            if (courseBaseInfo?.period_info?.start_time_countdown != null &&
                courseBaseInfo?.period_info?.start_time_countdown!! > 0) {
                findViewById<View>(R.id.courseReadyOpenView).visibility = VISIBLE
                setReadyOpenView(courseBaseInfo) {
                    stopTimer()
                    (context as JDCourseDetailActivity).refreshData(true)
                }
            } else {
                findViewById<View>(R.id.courseReadyOpenView).visibility = GONE
            }

            // The plain mode always shows the normal price block, with or without the ready-open
            // countdown above it.
            findViewById<View>(R.id.course_price_layout).visibility = VISIBLE

            findViewById<View>(R.id.layoutTimeGroup).visibility = GONE
            findViewById<View>(R.id.layoutTimeFlash).visibility = GONE
            findViewById<View>(R.id.courseGroupPriceView).visibility = GONE
            findViewById<View>(R.id.course_activate_layout).visibility = GONE
            findViewById<View>(R.id.courseFlashPriceView).visibility = View.GONE

            findViewById<View>(R.id.courseFullSalePriceView).visibility = GONE

            findViewById<View>(R.id.courseFrontPriceView).visibility = GONE
            findViewById<View>(R.id.courseFrontInfoView).visibility = GONE

            setNormalCenterPrice(priceInfo, courseBaseInfo)
            showFullPriceInfoView(courseBaseInfo, priceInfo)
        }

        //满减信息显示时隐藏 normalLine
        if (findViewById<View>(R.id.course_price_layout).visibility == VISIBLE) {
            // normalLine becomes INVISIBLE rather than GONE, so it still takes up space and the
            // price block's layout does not shift when the full-sale card appears below it.
            findViewById<View>(R.id.normalLine).visibility =
                if (findViewById<View>(R.id.courseFullSaleInfoView).visibility == VISIBLE) INVISIBLE else VISIBLE
            // Logs whether normalLine ended up hidden, once per setPriceView call that shows the
            // normal price block.
            LogUtils.e((findViewById<View>(R.id.normalLine).visibility == INVISIBLE).toString())
        }
    }

    /**
     * Counts down whole seconds from period_info.start_time_countdown. An error hides the time
     * view instead of retrying, and completion invokes function, which callers use to stop the
     * timer and reload the page.
     */
    private fun setReadyOpenView(courseBaseInfo: JDCourseBaseInfo, function: () -> Unit) {
        stopTimer()
        val countdownTime = (courseBaseInfo.period_info?.start_time_countdown ?: 0L)
        // intervalRange(0, n + 1, 0, 1 s) emits 0..n, starting immediately, and the map turns that
        // into n..0. For example, 3 gives ticks 3, 2, 1, 0, shown as 3000, 2000, 1000 and 0 ms,
        // and completion follows right after the 0 tick.
        val countdownObservable = Observable.intervalRange(0, countdownTime + 1, 0, 1, TimeUnit.SECONDS)
            .map { countdownTime - it }
            .io()
            .main()
        disposable = countdownObservable
            .subscribe(
                { t ->
                    findViewById<JDCourseOpenTimeView>(R.id.readyOpenTimeView).setTime(t * 1000, "后开课", true)
                },
                {
                    findViewById<View>(R.id.readyOpenTimeView).visibility = GONE
                },
                {
                    function.invoke()
                })
    }

    /**
     * Disposes the shared subscription and clears the field so a later null check sees no timer.
     * Disposing an already disposed RxJava subscription does nothing, so repeated calls are
     * harmless.
     */
    private fun stopTimer() {
        try {
            disposable?.dispose()
            disposable = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the presence of full_reduction decides this card; show_full_reduction_bar is not
     * consulted here.
     */
    private fun showFullPriceInfoView(courseBaseInfo: JDCourseBaseInfo?, priceInfo: JDPriceInfo) {
        if (priceInfo.full_reduction != null) {
            findViewById<View>(R.id.courseFullSaleInfoView).visibility = VISIBLE
            setFullReductionInfoView(courseBaseInfo, priceInfo.full_reduction)
        } else {
            findViewById<View>(R.id.courseFullSaleInfoView).visibility = GONE
        }
    }

    /**
     * Fills the deposit-inflation card: an optional deposit countdown, the base and deposit
     * prices, three optional labels and the info button. Nothing is done when deposit_inflation is
     * null.
     */
    private fun setFrontPriceView(priceInfo: JDPriceInfo, courseBaseInfo: JDCourseBaseInfo?) {
        priceInfo.deposit_inflation?.let {
            if ((it.deposit_end_countdown ?: 0) > 0) {
                // When the user already has an unpaid balance that can be paid now, the deposit
                // countdown strip is hidden and no timer starts, even though deposit_end_countdown
                // is still positive.
                val shouldOffShelf = (courseBaseInfo?.deposit_balance?.unpaid_balance == true) && (courseBaseInfo?.deposit_balance?.can_pay_balance == true)
                if (shouldOffShelf) {
                    findViewById<View>(R.id.layoutFrontTimeStart).visibility = GONE
                } else {
                    findViewById<View>(R.id.layoutFrontTimeStart).visibility = VISIBLE
                    // The deposit-end countdown is in milliseconds. Its completion reloads without
                    // an explicit stopTimer, because the completed subscription no longer ticks.
                    startFlashTimer(it.deposit_end_countdown ?: 0,
                        findViewById<JDCourseDetailFlashTimeView>(R.id.timeCourseFrontView),
                        2) {
                        (context as JDCourseDetailActivity).refreshData(true)
                    }
                }
            } else {
                findViewById<View>(R.id.layoutFrontTimeStart).visibility = GONE
            }

            // Prices arrive as strings and go through toInt. A null value falls back to "0", while
            // a non-numeric or out-of-range string throws NumberFormatException. The base price is
            // read from courseBaseInfo.price_info, the same object setPriceView passed in.
            findViewById<AppCompatTextView>(R.id.textFrontOriginPriceView).setText(
                "¥" + FormatUtil.formatPrice((courseBaseInfo?.price_info?.price ?: "0").toInt())
            )

            findViewById<AppCompatTextView>(R.id.textFrontPrice).setText("¥" + FormatUtil.formatPrice((it.delivery_price ?: "0").toInt()))
            findViewById<QSSkinTextView>(R.id.textFrontInfoName).text = it.name ?: ""

            // Each optional label, together with its container, is hidden when its text is null or
            // empty, so an empty string behaves like a missing value.
            findViewById<View>(R.id.layoutFrontInfoName).visibility = if (it.name.isNullOrEmpty()) GONE else VISIBLE
            findViewById<QSSkinTextView>(R.id.textFullInfoName).text = it.full_reduction_name ?: ""
            findViewById<View>(R.id.layoutFullInfoName).visibility = if (it.full_reduction_name.isNullOrEmpty()) GONE else VISIBLE
            findViewById<QSSkinTextView>(R.id.textFrontIntro).text = it.balance_description ?: ""
            findViewById<View>(R.id.textFrontIntro).visibility = if (it.balance_description.isNullOrEmpty()) GONE else VISIBLE

            // The info button is shown only when show_info_button is exactly true. Its tap opens
            // the coupon dialog, where the present deposit_inflation makes getCoupon pass isFront
            // = true.
            findViewById<AppCompatTextView>(R.id.textFrontRight).apply {
                visibility = if (it.show_info_button == true) VISIBLE else GONE
                onClick { view ->
                    getCoupon(courseBaseInfo, view)
                }
            }
        }
    }

    /**
     * Fills the full-reduction info card: an action label, an optional name row and one tag per
     * usable coupon. coupon_show_status 1 selects the "get coupon" label; any other value,
     * including null, selects the "view" label.
     */
    private fun setFullReductionInfoView(courseBaseInfo: JDCourseBaseInfo?, fullReduction: JDFullReduction) {
        if (fullReduction.coupon_show_status == 1) {
            findViewById<AppCompatTextView>(R.id.textFullSaleRight).text = "领券"
        } else {
            findViewById<AppCompatTextView>(R.id.textFullSaleRight).text = "查看"
        }
        // textFullSaleRight's visibility is not set anywhere in this class, so whether the whole
        // card becomes tappable depends on the state that view already has.
        if (findViewById<AppCompatTextView>(R.id.textFullSaleRight).visibility == View.VISIBLE) {
            findViewById<QMUIConstraintLayout>(R.id.courseFullSaleInfoView).onClick { view ->
                getCoupon(courseBaseInfo, view)
            }
        }

        if (!fullReduction.show_name.isNullOrEmpty()) {
            findViewById<View>(R.id.layoutFullName).visibility = VISIBLE
            findViewById<QSSkinTextView>(R.id.textFullName).text = fullReduction.show_name ?: ""
        } else {
            findViewById<View>(R.id.layoutFullName).visibility = GONE
        }

        // Each coupon adds exactly one tag, with a null coupon_name becoming an empty tag. For
        // example, two coupons give two tag views even if one has no name.
        if (!fullReduction.usable_coupon_list.isNullOrEmpty()) {
            //标签数据
            val tags = ArrayList<String>()
            tags.clear()
            fullReduction.usable_coupon_list?.forEach { jdCourseFullReductionCoupon ->
                tags.add(jdCourseFullReductionCoupon.coupon_name ?: "")
            }
            if (tags.isNotEmpty()) {
                findViewById<View>(R.id.layoutFullSaleTag).visibility = VISIBLE
                // Old tags are removed before adding, so repeated setData calls do not pile up
                // duplicate tags.
                findViewById<QMUIFloatLayout>(R.id.layoutFullSaleTag).removeAllViews()
                tags.forEach {
                    // Inflating with a null root drops the item's root layout_* attributes, and
                    // addView without params then gives it the float layout's default layout
                    // params.
                    val view = LayoutInflater.from(context).inflate(R.layout.jd_course_detail_full_sale_tag_item, null, false)
                    val tagTv = view.findViewById<QSSkinTextView>(R.id.tagName)
                    tagTv.text = it
                    findViewById<QMUIFloatLayout>(R.id.layoutFullSaleTag).addView(view)
                }
            } else {
                findViewById<View>(R.id.layoutFullSaleTag).visibility = GONE
            }
        } else {
            findViewById<View>(R.id.layoutFullSaleTag).visibility = GONE
        }
    }

    private fun setTagView() {
        val maxHeight = dp2px(18) + dp2px(12)
        if (findViewById<QMUIFloatLayout>(R.id.layoutFullSaleTag).height > maxHeight) {
            val layoutParams = findViewById<QMUIFloatLayout>(R.id.layoutFullSaleTag).layoutParams
            layoutParams?.let {
                it.height = maxHeight
                findViewById<QMUIFloatLayout>(R.id.layoutFullSaleTag).layoutParams = it
            }
        }
    }

    /**
     * Converts a millisecond countdown into one tick per second. For example, time 3500 gives
     * reaming 3 and count 4, so ticks 0..3 map to 3500, 2500, 1500 and 500 ms, and completion
     * fires about three seconds after start.
     */
    private fun startGroupTimer(time: Long, groupView: JDTimeView, type: Int, function: () -> Unit) {
        stopTimer()
        val dis = time
        // A negative time is clamped to a single tick: the count is 1, the raw negative value is
        // emitted once and completion fires almost at once, so the page reloads right away.
        val reaming = if (dis < 0) 0L else dis / 1000
        val countdownTime = (reaming + 1)
        val countdownObservable = Observable.intervalRange(0, countdownTime, 0, 1, TimeUnit.SECONDS)
            .map { time - it * 1000 }
            .io()
            .main()
        disposable = countdownObservable
            .subscribe(
                { t ->
                    // The view splits the milliseconds into days, hours, minutes and seconds and
                    // styles them by type.
                    groupView.setTime(t, type)
                },
                {
                    // Errors are only printed; the completion callback then never runs, so no
                    // reload happens for that countdown.
                    it.printStackTrace()
                },
                {
                    function.invoke()
                })
    }

    /**
     * Fills the full-reduction price card from priceInfo.full_reduction and does nothing when it
     * is null. The preheat flag selects which background image and which countdown layout are
     * used.
     */
    private fun setFullReductionPrice(priceInfo: JDPriceInfo) {
        priceInfo.full_reduction?.apply {
            if (!priceInfo.price.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.textFullSaleOriginPriceView).setText(
                    "¥" + FormatUtil.formatPrice(priceInfo.price?.toInt() ?: 0)
                )
            }

            // Before the promotion starts, the card shows its start date and time, formatted by
            // DateUtils from start_time, next to a countdown.
            if (this.is_preheat == true) {
                findViewById<AppCompatImageView>(R.id.imgCourseFullSaleTag).setImageResource(R.drawable.jd_course_detail_fullsale_price_right_ready_bg)
                findViewById<View>(R.id.layoutFullSaleTimeReady).visibility = VISIBLE
                findViewById<View>(R.id.layoutFullSaleTimeStart).visibility = GONE
                findViewById<QSSkinTextView>(R.id.textFullSaleReadyTime).text =
                    DateUtils.mill2YMDInBJ(this.start_time) + " " + DateUtils.mill2HHmmBJ(this.start_time)

                // A timer starts only for a positive countdown, so a zero or missing countdown
                // never triggers the automatic reload.
                if ((this.countdown ?: 0) > 0) {
                    startFullReductionTimer(this.countdown ?: 0,
                        findViewById<JDCourseDetailFlashTimeView>(R.id.timeCourseFullSaleViewReady),
                        2) {
                        (context as JDCourseDetailActivity).refreshData(true)
                    }
                }
            } else {
                findViewById<AppCompatImageView>(R.id.imgCourseFullSaleTag).setImageResource(R.drawable.jd_course_detail_fullsale_price_right_bg)
                findViewById<View>(R.id.layoutFullSaleTimeReady).visibility = GONE
                findViewById<View>(R.id.layoutFullSaleTimeStart).visibility = VISIBLE

                if ((this.countdown ?: 0) > 0) {
                    startFullReductionTimer(this.countdown ?: 0,
                        findViewById<JDCourseDetailFlashTimeView>(R.id.timeCourseFullSaleView),
                        2) {
                        (context as JDCourseDetailActivity).refreshData(true)
                    }
                }
            }

            // Unlike the other prices, the full-reduction price is parsed with toLong. When it is
            // null or empty, both the price text and the tag image are hidden.
            if (!this.price.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.textFullSalePrice).visibility = VISIBLE
                findViewById<AppCompatTextView>(R.id.textFullSalePrice).text = "¥" + FormatUtil.formatPrice((this.price ?: "0").toLong())
                findViewById<AppCompatImageView>(R.id.imgCourseFullSaleTag).visibility = VISIBLE
            } else {
                findViewById<AppCompatTextView>(R.id.textFullSalePrice).visibility = GONE
                findViewById<AppCompatImageView>(R.id.imgCourseFullSaleTag).visibility = GONE
            }
        }
    }

    /**
     * The original price line is set only when priceInfo.price is non-empty; otherwise it keeps
     * whatever text it already had. flash_info.price defaults to 0 when flash_info is null.
     */
    private fun setFlashingData(priceInfo: JDPriceInfo) {
        val flashInfo = priceInfo.flash_info
        if (!priceInfo.price.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.textFlashOriginPriceView).setText("¥" + FormatUtil.formatPrice(priceInfo.price?.toInt() ?: 0))
        }
        findViewById<AppCompatTextView>(R.id.textFlashPrice).setText("¥" + FormatUtil.formatPrice(flashInfo?.price ?: 0))
        // Completion stops the shared timer and reloads, letting the server decide whether the
        // flash sale has ended.
        startFlashTimer(flashInfo?.countdown ?: 0, findViewById<JDCourseDetailFlashTimeView>(R.id.timeCourseFlashView), 2) {
            stopTimer()
            (context as JDCourseDetailActivity).refreshData(true)
        }
    }

    /**
     * Sets the group and original prices, then chooses among three states of the group button. It
     * shows the joined label when the user is already in a group, a join button when an open group
     * can be joined, and otherwise a start-group button.
     */
    private fun setGroupingData(priceInfo: JDPriceInfo, courseBaseInfo: JDCourseBaseInfo?) {
        val groupInfo = priceInfo?.group_info
        if (!priceInfo?.price.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.textGroupOriginPriceView).setText("¥" + FormatUtil.formatPrice(priceInfo?.price?.toInt() ?: 0))
        }
        findViewById<AppCompatTextView>(R.id.textGroupPrice).setText("¥" + FormatUtil.formatPrice(groupInfo?.price ?: 0))
        // With a null courseBaseInfo, only the prices are updated and the join/start controls keep
        // their earlier state.
        courseBaseInfo?.let {
            val activity = context as JDCourseDetailActivity
            //1.判断是否参与了当前商品的拼团
            val joinGrouponGroupId = courseBaseInfo.product_info?.groupon?.groupon_group_id

            // A non-empty groupon_group_id means the user has already joined a group for this
            // product, so the join controls are replaced by the joined label.
            if (!TextUtils.isEmpty(joinGrouponGroupId)) {
                findViewById<QMUIRoundButton>(R.id.textGroupJoin).visibility = GONE
                findViewById<AppCompatTextView>(R.id.textGroupPerson).visibility = GONE
                findViewById<AppCompatTextView>(R.id.textGroupJoined).visibility = VISIBLE
            } else {

                findViewById<AppCompatTextView>(R.id.textGroupJoined).visibility = GONE
                //2.判断是否可以参团
                val allowJoinData = courseBaseInfo.product_info?.groupon?.getAllowJoinData()
                // For example, need_join_no 3 and current_join_no 1 shows that 2 more people are
                // needed to form the group.
                allowJoinData?.let { joinData ->
                    findViewById<QMUIRoundButton>(R.id.textGroupJoin).setText("去参团")
                    findViewById<QMUIRoundButton>(R.id.textGroupJoin).visibility = VISIBLE
                    findViewById<AppCompatTextView>(R.id.textGroupPerson).visibility = VISIBLE
                    findViewById<AppCompatTextView>(R.id.textGroupPerson).setText("差${joinData.need_join_no - joinData.current_join_no}人成团")
                    // Taps go through JDUserHelper.startByLogin first, and the join runs only if
                    // showProductLimitationUrl did not redirect to a limitation page.
                    findViewById<QMUIRoundButton>(R.id.textGroupJoin).onClick { view ->
                        JDUserHelper.startByLogin(view.context) {
                            if (!showProductLimitationUrl(courseBaseInfo)) {
                                activity.joinGroup(view, courseBaseInfo)
                            }
                        }
                    }
                } ?: run {
                    // With no joinable group data, the same button starts a new group through
                    // payGroupOn, behind the same login and limitation checks.
                    findViewById<QMUIRoundButton>(R.id.textGroupJoin).setText("发起拼团")
                    findViewById<QMUIRoundButton>(R.id.textGroupJoin).visibility = VISIBLE
                    findViewById<AppCompatTextView>(R.id.textGroupPerson).visibility = GONE

                    findViewById<QMUIRoundButton>(R.id.textGroupJoin).onClick { view ->
                        JDUserHelper.startByLogin(view.context) {
                            if (!showProductLimitationUrl(courseBaseInfo)) {
                                activity.payGroupOn(view, courseBaseInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the normal price block in four steps: the promotion icon, the main price or price
     * range, one secondary price row, and the coupon entry.
     */
    private fun setNormalCenterPrice(priceInfo: JDPriceInfo, courseBaseInfo: JDCourseBaseInfo?) {
        //促销图标
        val urlText = courseBaseInfo?.product_info?.promotions_icon
        val image = findViewById<ImageView>(R.id.promotion_image_view)
        when {
            // A blank icon value hides the image; a non-blank one is resolved through
            // JDNetwork.getImageURL before loading.
            urlText.isNullOrBlank() -> {
                image.visibility = View.GONE
            }
            else -> {
                image.visibility = View.VISIBLE
                image.loadImage(JDNetwork.getImageURL(urlText))
            }
        }

        //原价会员价等
        val stringBuilder = StringBuilder()
        // When max_price differs from price, a range is shown. For example, price "1000" and
        // max_price "2000" become "¥" + formatPrice(1000) + "～¥" + formatPrice(2000). The
        // comparison is on the raw strings.
        if (!priceInfo?.price.isNullOrEmpty()) {
            stringBuilder.append("¥" + FormatUtil.formatPrice(priceInfo.price?.toInt() ?: 0))
        }
        if (!priceInfo?.max_price.isNullOrEmpty() && priceInfo?.max_price != priceInfo?.price) {
            stringBuilder.append("～¥")
            stringBuilder.append("" + FormatUtil.formatPrice(priceInfo?.max_price?.toInt() ?: 0))
        }
        // With no price, the block falls back to group_price. When both are empty,
        // course_price_view keeps its earlier text.
        if (!priceInfo?.price.isNullOrEmpty()) {
            findViewById<TextView>(R.id.course_price_view).setText(stringBuilder)
        } else if (!priceInfo?.group_price.isNullOrEmpty()) {
            findViewById<TextView>(R.id.course_price_view).setText("¥" + FormatUtil.formatPrice(priceInfo?.group_price?.toInt() ?: 0))
        }

        // Only one secondary row is shown, in this order of precedence: origin price first, then
        // member price, then coupon price, then default price. The later rows are hidden whenever
        // an origin price exists.
        if (!priceInfo?.origin_price.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.course_origin_price_view)?.also {
                // Only the exact string "0" hides the origin price; any other value is drawn with
                // a strike-through.
                if (priceInfo?.origin_price == "0") {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    it.text = StringUtils.getString(R.string.jd_course_price_unit_yuan, FormatUtil.formatPrice(priceInfo?.origin_price?.toInt() ?: 0))
                    // The strike-through flag is OR-ed in, so the TextView's other paint flags are
                    // kept.
                    it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            findViewById<View>(R.id.layoutNoVipPrice).visibility = GONE
            findViewById<View>(R.id.layoutCouponPriceView).visibility = GONE
        } else {
            // A member price shows the member row and hides the origin price and coupon rows.
            if (!priceInfo?.member_price.isNullOrEmpty()) {
                findViewById<View>(R.id.layoutNoVipPrice).visibility = VISIBLE
                findViewById<AppCompatTextView>(R.id.course_origin_price_view)?.also {
                    it.visibility = View.GONE
                }
                findViewById<View>(R.id.layoutCouponPriceView).visibility = GONE
                findViewById<AppCompatTextView>(R.id.textCourseVipTopPrice)?.text =
                    "¥" + FormatUtil.formatPrice(priceInfo?.member_price?.toInt() ?: 0)
            } else if (!priceInfo?.coupon_price.isNullOrEmpty()) {

                // The coupon row is reused with a fixed "after coupon" label in front of
                // coupon_price.
                findViewById<View>(R.id.layoutCouponPriceView).visibility = VISIBLE
                findViewById<View>(R.id.layoutNoVipPrice).visibility = GONE
                findViewById<AppCompatTextView>(R.id.course_origin_price_view)?.also {
                    it.visibility = View.GONE
                }
                findViewById<AppCompatTextView>(R.id.textDefaultIntro).text = "券后"
                findViewById<AppCompatTextView>(R.id.textCouponPrice).text =
                    "¥" + FormatUtil.formatPrice(priceInfo?.coupon_price?.toInt() ?: 0)
                findViewById<View>(R.id.textCouponPriceEnd).visibility = if (priceInfo?.default_suffix.isNullOrEmpty()) GONE else VISIBLE
            } else if (!priceInfo?.default_price.isNullOrEmpty()) {
                // The default price reuses the coupon row with server-provided prefix and suffix
                // text. Each part is hidden when its string is null or empty.
                findViewById<View>(R.id.layoutCouponPriceView).visibility = VISIBLE
                findViewById<View>(R.id.layoutNoVipPrice).visibility = GONE
                findViewById<AppCompatTextView>(R.id.course_origin_price_view)?.also {
                    it.visibility = View.GONE
                }
                findViewById<View>(R.id.textDefaultIntro).visibility = if (priceInfo?.default_text.isNullOrEmpty()) GONE else VISIBLE
                findViewById<AppCompatTextView>(R.id.textDefaultIntro).text = priceInfo?.default_text ?: ""
                findViewById<AppCompatTextView>(R.id.textCouponPrice).text =
                    "¥" + FormatUtil.formatPrice(priceInfo?.default_price?.toInt() ?: 0)
                findViewById<View>(R.id.textCouponPriceEnd).visibility = if (priceInfo?.default_suffix.isNullOrEmpty()) GONE else VISIBLE
                findViewById<AppCompatTextView>(R.id.textCouponPriceEnd).text = priceInfo?.default_suffix ?: ""
            } else {
                // When none of the four prices is present, all secondary rows are hidden.
                findViewById<View>(R.id.layoutCouponPriceView).visibility = GONE
                findViewById<View>(R.id.layoutNoVipPrice).visibility = GONE
                findViewById<AppCompatTextView>(R.id.course_origin_price_view)?.also {
                    it.visibility = View.GONE
                }
            }
        }
        // The coupon entry is shown only when coupon_show_status is 1. The click is bound either
        // way, but a GONE view receives no taps.
        findViewById<AppCompatTextView>(R.id.textGetCoupon).visibility =
            if (priceInfo?.coupon_show_status == 1) VISIBLE else GONE
        findViewById<View>(R.id.textGetCoupon).onClick { view ->
            getCoupon(courseBaseInfo, view)
        }
    }

    /**
     * Opens the coupon dialog for the course. It logs the user in first when needed and records a
     * click event either way. Outside JDCourseDetailActivity it does nothing.
     */
    private fun getCoupon(courseBaseInfo: JDCourseBaseInfo?, it: View) {
        // isFront is true when the course has a deposit inflation or an unpaid deposit balance.
        // For example, a course whose deposit is paid but whose balance is still unpaid opens the
        // dialog in front mode even after deposit_inflation has gone.
        val isFront = courseBaseInfo?.price_info?.deposit_inflation != null ||
            courseBaseInfo?.deposit_balance?.unpaid_balance == true
        if (context is JDCourseDetailActivity) {
            if (JDUserHelper.get.isLogin()) {
                // Missing course or product ids become empty strings. A null category_id becomes
                // the text "null" through Kotlin's nullable toString.
                JDCourseDetailGetCouponDialog(context, courseBaseInfo?.course_info?.id ?: "", courseBaseInfo?.product_info?.id ?: "",
                    courseBaseInfo?.course_info?.category_id.toString(), isFront).show()
            } else {
                (context as JDCourseDetailActivity).showLogin(false)
            }
            // 领券点击埋点
            JDTrackButtonClick.track(context as JDCourseDetailActivity, "领券")
            // Tracking runs whether or not the user was logged in, so a tap that only opens the
            // login screen is still recorded.
            QSTrackerClick(it)
                .putItemId((context as JDCourseDetailActivity).courseId)
                .track("get_coupon")
        }
    }

    /**
     * Uses the same millisecond-to-tick arithmetic as startGroupTimer: time 2000 gives ticks 2000,
     * 1000 and 0, then completion. The subscription is stored in the shared field, so setData or
     * stopTimer cancels it.
     */
    private fun startFullReductionTimer(timeDiffByStatus: Long, timeView: JDCourseDetailFlashTimeView, type: Int, function: () -> Unit) {
        val reaming = if (timeDiffByStatus < 0) 0L else timeDiffByStatus / 1000
        val countdownTime = (reaming + 1)
        val countdownObservable = Observable.intervalRange(0, countdownTime, 0, 1, TimeUnit.SECONDS)
            .map { timeDiffByStatus - it * 1000 }
            .io()
            .main()
        disposable = countdownObservable
            .subscribe(
                { t ->
                    timeView.setTime(t, type)
                },
                {
                    it.printStackTrace()
                },
                {
                    function.invoke()
                })
    }

    /**
     * Calls stopTimer first, so this countdown replaces whatever timer was running. It uses the
     * same tick arithmetic as startGroupTimer, clamping a negative value to one immediate tick
     * followed by completion.
     */
    private fun startFlashTimer(timeDiffByStatus: Long, timeView: JDCourseDetailFlashTimeView, type: Int, function: () -> Unit) {
        stopTimer()
        val reaming = if (timeDiffByStatus < 0) 0L else timeDiffByStatus / 1000
        val countdownTime = (reaming + 1)
        val countdownObservable = Observable.intervalRange(0, countdownTime, 0, 1, TimeUnit.SECONDS)
            .map { timeDiffByStatus - it * 1000 }
            .io()
            .main()
        disposable = countdownObservable
            .subscribe(
                { t ->
                    timeView.setTime(t, type)
                },
                {
                    it.printStackTrace()
                },
                {
                    function.invoke()
                })
    }

    /**
     * Shows only the activation section; every other section is hidden so no price mode remains
     * visible.
     */
    private fun showActivate(courseBaseInfo: JDCourseBaseInfo) {
        findViewById<View>(R.id.course_activate_layout).visibility = VISIBLE

        findViewById<View>(R.id.courseFlashPriceView).visibility = GONE
        findViewById<View>(R.id.layoutTimeFlash).visibility = GONE
        findViewById<View>(R.id.layoutTimeGroup).visibility = GONE
        findViewById<View>(R.id.course_price_layout).visibility = GONE
        findViewById<View>(R.id.courseGroupPriceView).visibility = GONE
        // The validity text is hidden first and shown again only when valid_time_desc is non-null,
        // so an earlier value never lingers.
        findViewById<View>(R.id.textCourseActivateTime).visibility = GONE
        findViewById<View>(R.id.courseReadyOpenView).visibility = GONE

        findViewById<View>(R.id.courseFullSalePriceView).visibility = GONE
        findViewById<View>(R.id.courseFullSaleInfoView).visibility = GONE

        findViewById<View>(R.id.courseFrontPriceView).visibility = GONE
        findViewById<View>(R.id.courseFrontInfoView).visibility = GONE

        courseBaseInfo.period_info?.valid_time_desc?.let {
            findViewById<View>(R.id.textCourseActivateTime).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.textCourseActivateTime).text = it
        }

        // A tap opens a scrolling text dialog with the course's active_explain and a confirm
        // button that only closes it.
        findViewById<QMUILinearLayout>(R.id.layoutActivate).onClick {
            JDCenterDialogBuilder(context)
                .setType(JDCenterDialogType.SCROLL_TEXT)
                .setTitle("激活课程说明")
                .setText(courseBaseInfo.active_explain)
                .setConfirmBtn("确定", onClick = { })
                .build()
                .show()
        }
    }

    /**
     * Disposing here stops ticks and completion callbacks, so a detached view never calls
     * refreshData or updates its time views. The field is not cleared, but a later dispose on it
     * is harmless.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    /**
     * Same tick arithmetic as startGroupTimer.
     */
    private fun startTimer(time: Long, groupView: JDTimeView, type: Int, function: () -> Unit) {
        // Any running countdown is cancelled before this one is subscribed.
        stopTimer()
        val dis = time
        val reaming = if (dis < 0) 0L else dis / 1000
        val countdownTime = (reaming + 1)
        val countdownObservable = Observable.intervalRange(0, countdownTime, 0, 1, TimeUnit.SECONDS)
            .map { time - it * 1000 }
            .io()
            .main()
        disposable = countdownObservable
            .subscribe(
                { t ->
                    groupView.setTime(t, type)
                },
                {
                    it.printStackTrace()
                },
                {
                    function.invoke()
                })
    }

    /**
     * Returns true only when productLimitationUrl is non-null, after calling hideProductLimitation
     * on the model and opening the URL as a web page through QSRouters. The join and start-group
     * taps skip their action whenever this returns true.
     */
    internal fun showProductLimitationUrl(courseBaseInfo: JDCourseBaseInfo): Boolean {
        courseBaseInfo.productLimitationUrl?.let {
            courseBaseInfo.hideProductLimitation()
            QSRouters.build(context).navigation(JDNetwork.getWebURL(it))
            return true
        }
        return false
    }
}
