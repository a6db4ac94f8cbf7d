/*
 * Bottom dialog that lets the user pick one course specification, shows its price and sale window,
 * and then starts payment through the host activity. Choosing a row (`selectItem`) stores the
 * choice in `specification` and, when coupons are shown, fills `checkCouponsData` from an
 * asynchronous best-coupon lookup. The pay button reads both fields. With no valid choice it only
 * shows a toast. Otherwise it either pays directly or first claims the coupon through `getCoupon`,
 * and both paths end in `jumpPay`.
 */
package com.valneno.smileback.course.detail.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.course.detail.adapter.JDSpecificationAdapter
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseOptimalData
import com.valneno.smileback.course.detail.model.JDPriceInfo
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

/**
 * A null `priceInfo`, or one whose `coupon_show_status` is not 1, turns off the coupon lookup, so
 * payment then never goes through `getCoupon`.
 */
class JDSelectSpecificationDialog(
    context: JDCourseDetailActivity,
    info: JDCourseBaseInfo,
    priceInfo: JDPriceInfo?
) : QMUIBaseDialog(context, R.style.CommonDialog) {
    private var adapter = JDSpecificationAdapter()
    /**
     * Stays null until `selectItem` runs, and the pay button refuses to continue while it is null.
     */
    private var specification: JDCourseBaseInfo.Specification? = null
    /**
     * Holds the best-coupon result for the current choice; it is reset to null when the lookup
     * fails or returns nothing.
     */
    private var checkCouponsData: JDCourseOptimalData? = null

    init {
        setContentView(R.layout.jd_course_dialog_select_specification)
        // The transparent window background lets the layout's own shape show, and `Gravity.BOTTOM`
        // anchors the dialog to the screen's bottom edge.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.gravity = Gravity.BOTTOM
        // The width is the screen width minus 24dp: on a 1080px screen at density 3 that is 1080 -
        // 72 = 1008px.
        findViewById<QMUILinearLayout>(
            R.id.courseDialog
        )!!.layoutParams.width =
            QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 24)
        setSkinManager(context.getSkinManager())
        findViewById<AppCompatImageView>(R.id.close_view)!!.setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.title_view)!!.text =
            info.course_info?.title
        // Before anything is selected, this shows a price range: the formatted price, then a
        // hyphen and the formatted `last_price`, but only when `last_price` is nonzero.
        // `selectItem` later replaces it with a single price.
        findViewById<TextView>(R.id.price_view)!!.text = buildString {
            append(FormatUtil.formatPrice(info.product_info?.price ?: 0))
            val lastPrice = info.product_info?.last_price ?: 0
            if (lastPrice != 0) {
                append('-')
                append(FormatUtil.formatPrice(lastPrice))
            }
        }
        adapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        // Positions with no item are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position) ?: return@setOnItemClickListener
            selectItem(position, info, priceInfo)
        }
        val data = info.product_info?.specifications
        adapter.setNewData(data)
        // A row is preselected only when `findSelectPosition` finds exactly one candidate.
        findSelectPosition(data).let {
            if (it != -1) selectItem(it, info, priceInfo)
        }
        findViewById<QMUILinearLayout>(R.id.to_pay_view)!!.onClick {
            val specification = specification
            // Payment is blocked when nothing is selected, when a type-1 (time-limited) choice is
            // outside its start/end window, or when stock is exactly 0. A null `stock_count`
            // passes this check.
            if (specification == null || (specification.specification_type == 1 && (specification.start_time > System.currentTimeMillis() || specification.end_time < System.currentTimeMillis())) || specification.stock_count == 0) {
                context.showToast(R.string.jd_course_tip_select_specification)
                return@onClick
            }
            // A coupon result with a template id goes through `getCoupon`; a result without one,
            // or no result at all, pays directly and is tracked as "go_payment".
            if (checkCouponsData != null) {
                if (checkCouponsData?.template_id.isNullOrEmpty()) {
                    jumpPay(context, it, info, specification, action = "go_payment")
                } else {
                    getCoupon(checkCouponsData, context, it, info, specification)
                }
            } else {
                jumpPay(context, it, info, specification, action = "go_payment")
            }
        }
    }

    private fun getCoupon(
        couponData: JDCourseOptimalData?,
        context: JDCourseDetailActivity,
        view: View,
        info: JDCourseBaseInfo,
        data: JDCourseBaseInfo.Specification
    ) {
        // All three outcomes (no template, `auto_status` 0, and claim success or failure) still
        // continue to payment as "receivecoupon_payment". Only the toast differs.
        if (couponData == null || couponData.template_id.isNullOrEmpty()) {
            context.showToast(text = "领券失败")
            jumpPay(context, view, info, data, action = "receivecoupon_payment")
            return
        }
        // When `auto_status` is 0, no claim request is sent.
        if (couponData.auto_status == 0) {
            context.showToast(text = "您已领取最佳优惠，请下单")
            jumpPay(context, view, info, data, action = "receivecoupon_payment")
            return
        }
        // Payment waits for this network callback, so the dialog stays open until the claim
        // answers.
        JDCourseVM().getCoupon(couponData.template_id) { success, _, _ ->
            if (success) {
                context.showToast(text = "已成功为您领取了${couponData.template_describe_show}优惠券")
                jumpPay(context, view, info, data, action = "receivecoupon_payment")
            } else {
                context.showToast(text = "领券失败")
                jumpPay(context, view, info, data, action = "receivecoupon_payment")
            }
        }
    }

    private fun jumpPay(
        context: JDCourseDetailActivity,
        view: View,
        info: JDCourseBaseInfo,
        data: JDCourseBaseInfo.Specification,
        action: String
    ) {
        // When `is_consult_discount` is true, the chosen row is ignored. Payment uses the
        // specification at `member_specification_index`, and a null or out-of-range index shows a
        // toast instead. With an empty or null specification list, nothing is paid.
        dismiss()
        if (info.consult_discount?.is_consult_discount == true) {
            info.product_info?.also { product_info ->
                val specifications = product_info.specifications
                if (!specifications.isNullOrEmpty()) {
                    product_info.member_specification_index?.let { specifications.getOrNull(it) }?.let {
                        context.pay(view, info, it)
                    } ?: kotlin.run {
                        context.showToast(text = "未开售")
                    }
                }
            }
        } else {
            context.pay(view, info, data)
        }
        // The click is tracked on every path, including those that made no payment.
        QSTrackerSensorsClick.trackButtonClick(view, action = action)
    }

    /**
     * Marks the row in the adapter, stores it, shows its single price and, for type-1 rows, its
     * sale window. It then refreshes the coupon area.
     */
    private fun selectItem(
        position: Int,
        info: JDCourseBaseInfo,
        priceInfo: JDPriceInfo?
    ) {
        adapter.selectItem = position
        specification = adapter.getItem(position)
        findViewById<TextView>(R.id.price_view)!!.text =
            FormatUtil.formatPrice(specification?.price ?: 0)
        // 限时规格：显示活动时间并检查是否在活动期内
        val textTimeSection = findViewById<AppCompatTextView>(R.id.textTimeSection)
        // Holds a string resource id; 0 means no toast.
        @StringRes var tip = 0
        // The window is shown only when both `start_time` and `end_time` are positive. If
        // `specification` is null, the first test fails and the `!!` checks are never reached.
        if (specification?.specification_type == 1 && specification?.start_time!! > 0 && specification?.end_time!! > 0) {
            textTimeSection!!.isVisible = true
            textTimeSection.text =
                "活动时间：${DateUtils.mill2YMDInBJ(specification?.start_time)}-${DateUtils.mill2YMDInBJ(specification?.end_time)}"
            // "Not started" is tested before "expired", so only one of them can be set.
            if (specification?.start_time!! > System.currentTimeMillis()) {
                tip = R.string.jd_course_tip_no_start
            } else if (specification?.end_time!! < System.currentTimeMillis()) {
                tip = R.string.jd_course_tip_select_overdue
            }
        } else {
            textTimeSection!!.isVisible = false
        }
        // This is assigned last, so "sold out" overrides either timing tip.
        if (specification?.stock_count == 0) tip = R.string.jd_course_sell_out
        if (tip != 0) context.showToast(tip)


        // The coupon lookup runs only when `coupon_show_status` is 1; otherwise the coupon area
        // and `checkCouponsData` are left as they are.
        var hasCoupon = false
        if (priceInfo != null) {
            hasCoupon = (priceInfo.coupon_show_status == 1)
        }
        if (hasCoupon) {
            JDCourseVM().checkOptimal(
                info.course_info?.id ?: "",
                specification?.id,
                info.product_info?.id ?: "",
                info.course_info?.category_id.toString()
            ) { success, response ->
                if (success) {
                    if ((response != null)) {
                        checkCouponsData = response
                        // A result without a template id is handled like a failed lookup, except
                        // that it is still stored. Because it is stored, the pay button takes the
                        // direct-pay path.
                        if (response.template_id.isNullOrEmpty()) {
                            findViewById<QMUILinearLayout>(R.id.layoutCouponView)!!.visibility = View.GONE
                            // The tips row is set to INVISIBLE rather than GONE, so it keeps its
                            // space.
                            findViewById<QMUILinearLayout>(R.id.layoutCouponTips)!!.visibility = View.INVISIBLE
                            findViewById<AppCompatTextView>(R.id.textPayView)!!.text = "去支付"
                        } else {
                            findViewById<QMUILinearLayout>(R.id.layoutCouponView)!!.visibility = View.VISIBLE
                            findViewById<QMUILinearLayout>(R.id.layoutCouponTips)!!.visibility = View.VISIBLE
                            val couponPrice = findViewById<AppCompatTextView>(R.id.textCouponPrice)
                            couponPrice!!.text =
                                "¥" + FormatUtil.formatPrice(response.coupon_price?.toInt() ?: 0)
                            // This overrides the VISIBLE set just above: the tips row shows only
                            // when a description exists.
                            findViewById<QMUILinearLayout>(R.id.layoutCouponTips)!!.visibility =
                                if (response.template_describe_show.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.textCouponTips)!!.text =
                                response.template_describe_show
                            findViewById<AppCompatTextView>(R.id.textPayView)!!.text = "领券购买"
                        }
                    } else {
                        checkCouponsData = null
                        findViewById<QMUILinearLayout>(R.id.layoutCouponView)!!.visibility = View.GONE
                        findViewById<QMUILinearLayout>(R.id.layoutCouponTips)!!.visibility = View.INVISIBLE
                        findViewById<AppCompatTextView>(R.id.textPayView)!!.text = "去支付"
                    }
                } else {
                    checkCouponsData = null
                    findViewById<QMUILinearLayout>(R.id.layoutCouponView)!!.visibility = View.GONE
                    findViewById<QMUILinearLayout>(R.id.layoutCouponTips)!!.visibility = View.INVISIBLE
                    findViewById<AppCompatTextView>(R.id.textPayView)!!.text = "去支付"
                }
            }
        }
    }

    /**
     * Returns the index of the only entry whose `stock_count` is not 0. Null entries count, since
     * a null `stock_count` is not 0. It returns -1 for a null or empty list, for none, or as soon
     * as a second candidate appears. Stocks [0, 5, 0] give 1; [3, 5] give -1.
     */
    private fun findSelectPosition(data: List<JDCourseBaseInfo.Specification?>?): Int {
        var position = -1
        data?.forEachIndexed { index, specification ->
            if (specification?.stock_count != 0) {
                if (position != -1) return -1
                position = index
            }
        }
        return position
    }

}
