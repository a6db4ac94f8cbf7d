/*
 * Shows the confirmation step of booking a platform counseling session, then turns the user's
 * choices into an order. It observes the activity-scoped JDPlatformCounselingVM's first-load data,
 * checks that the chosen slot is still bookable, and binds the consultant, time, type, price,
 * coupon and pay-button state. The selected coupon, counseling type, orderable id and coordination
 * fields all live in that shared VM, and every price is recomputed from the VM's current page data
 * instead of being cached here. Pay follows one path: onClickPay either calls createOrder directly
 * or loads pay channels, shows a sheet and calls createOrder with the chosen info, which ends in
 * vm.recordCreate. The coordinate flag from the arguments switches tracking ids, hides time
 * changing and changes the time text and the order fields.
 */
package com.valneno.module.consult.appointment.platform.page.confirm

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.JDConsultantStatusTimeVM
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingVM
import com.valneno.module.consult.appointment.platform.coupon.JDConsultCouponSelectDialog
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewCreateInfo
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.valneno.module.consult.pay.JDConsultPayChannelVM
import com.valneno.module.consult.pay.JDPlatformConsultPayChannelSheet
import com.valneno.module.consult.pay.entity.JDSelectPayInfo
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.FragmentPlatformConsultAppointmentInfoConfirmBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * The tracker methods below read isCoordinate, so they depend on the fragment arguments being set
 * before the tracker asks for page ids or names.
 */
class JDPlatformCounselingConfirmFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {
    override fun getTrackPageId(): String
        = if (isCoordinate) "coordination_consult_order" else "first_consult_order"
    override fun getTrackPageName(): String
        = if (isCoordinate) "协调时间首次下单" else "首次下单"
    override fun getTrackPageItemType(): String
        = "consult"

    /**
     * Builds the tracked path from the expert id and the current slot. For example, expertId 12
     * and a slot with id 5 and type_id 2 give "/counselings/new/12?orderable_id=5&type_id=2".
     * Without page data or a slot, it falls back to "0" and "null".
     */
    override fun getTrackPageUrl(): String {
        val bean = vm.firstLiveData?.value
        val timeData = bean?.timeInterval
        val url = StringBuilder("/counselings/new/").append(vm.expertId)
        url.append("?orderable_id=").append(timeData?.id ?: "0")
            .append("&type_id=").append(timeData?.type_id ?: "null")
        return url.toString()
    }

    override fun hasTopBar(): Boolean = false

    private val binding by lazyCreateBinding(FragmentPlatformConsultAppointmentInfoConfirmBinding::class.java, this)

    /**
     * Read once from the arguments under KEY_BOOL_COORDINATE. Missing arguments or a missing key
     * mean a normal booking, and the lazy value stays fixed for the fragment's lifetime.
     */
    private val isCoordinate: Boolean by lazy {
        arguments?.getBoolean(KEY_BOOL_COORDINATE) ?: false
    }
    /**
     * timeVm is scoped to this fragment and serves only the time selector. vm is scoped to the
     * activity, so its selections outlive this fragment's view.
     */
    private val timeVm: JDConsultantStatusTimeVM by viewModels()
    internal val vm: JDPlatformCounselingVM by activityViewModels()

    /**
     * Scoped to this fragment and used only to load the pay channel and card data shown in the
     * payment sheet.
     */
    private val paymentVM: JDConsultPayChannelVM by viewModels()

    val trackHelper = JDConsultTrackHelper(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same asset font is applied to both the amount and its currency so the two render
        // alike; it is loaded again each time the view is created.
        val typeFace = Typeface.createFromAsset(view.context.assets, "font/D-DIN-Bold.ttf")
        binding.tvPayAmount.typeface = typeFace
        binding.tvPayAmountCurrency.typeface = typeFace

        // Clicks and visibility are wired first, then page data is observed; the observer fills in
        // the content.
        bindViewClick()
        bindLiveData()
    }

    private fun bindViewClick() {
        binding.ivCloseTips.onClick {
            binding.layoutTopTips.isVisible = false
        }

        // In coordinate mode the time comes from the coordination text, so there is no entry for
        // picking another slot.
        if (isCoordinate) {
            binding.layoutModifyTime.isVisible = false
        } else {
            binding.layoutModifyTime.isVisible = true
            binding.layoutModifyTime.onClick {
                showTimeSelectorDialog()
                trackHelper.trackButtonClick("change_time")
                trackHelper.trackSelfActionClick(it, "修改", null, "change_time")
            }
        }
        binding.layoutCouponInfo.onClick {
            selectCoupon()
            trackHelper.trackButtonClick("select_coupon")
            trackHelper.trackSelfActionClick(it, null, null, "select_coupon")
        }
        binding.layoutCustomService.onClick {
            trackHelper.trackButtonClick("customer_service")
            trackHelper.trackSelfActionClick(it, null, null, "customer_service")
            JDRouterHelper.startCustomer(it.context)
        }
        // The clicked view is passed on so the pay tracking can record it.
        binding.btnPay.onClick {
            onClickPay(it)
        }

        // Tapping the status view reloads the data; the result returns through the firstLiveData
        // observer below.
        binding.confirmStatusView.onClick {
            loadPageData()
        }

        // The dashed circle and the form tips appear only in a normal booking.
        binding.ivDashCircle.isVisible = !isCoordinate
        binding.tvFormTips.isVisible = !isCoordinate
    }

    private fun bindLiveData() {
        // The observer is tied to the fragment. UiStatusStateCallback drives confirmStatusView
        // through the load states, and onSuccess binds the data only after the checks below pass
        // in order.
        vm.firstLiveData.observe(this) {
            addCallback(UiStatusStateCallback(binding.confirmStatusView))
            onSuccess { data ->
                // Binds the first-load confirm data. Each early return below stops all later binding.
                // Null data shows only the empty status view. No other view is touched.
                if (data == null) {
                    binding.confirmStatusView.showNoData()
                    return@onSuccess
                }

                // Without both a slot id and a counseling type no order can be built, so the page
                // shows a toast and calls dismiss.
                if (vm.orderAbleId.isNullOrEmpty() || vm.counselingType.isNullOrEmpty()) {
                    showToast("请先选择咨询时间和方式")
                    dismiss()
                    return@onSuccess
                }

                // An orderAbleId of "0" skips both slot checks. The time selector's coordination button opens
                // the page with that value.
                if (vm.orderAbleId != "0") {
                    // A slot id was given but no interval came back, so the slot is treated as
                    // taken. It navigates to the expert path, using the expert id from the data or
                    // vm.expertId, and finishes the activity.
                    if (data.timeInterval == null) {
                        showToast("该时段已被占用，请重新选择")
                        navigation("/experts/${data.newData?.expert?.id ?: vm.expertId}")
                        activity?.finish()
                        return@onSuccess
                    }

                    // The consultant is treated as full only when both the open times and the
                    // reserved reservation times are empty.
                    if (data.timeData?.times.isNullOrEmpty() && data.timeData?.reserved_reservation_times.isNullOrEmpty()) {
                        showToast("该咨询师预约时段已满")
                        dismiss()
                        return@onSuccess
                    }
                }

                binding.ivConsultantAvatar.loadImage(JDNetwork.getImageURL(data.newData?.expert?.avatar))
                binding.tvConsultantName.text = data.newData?.expert?.realname
                onConsultTimeChanged()

                // Enterprise pay hides the amount section and shows "0"; coupon handling is
                // skipped because onSelectCouponChanged is not called in this branch.
                if (data.payInfo?.isEnterprisePay == true) {
                    binding.layoutPayAmountInfo.visibility = View.GONE
                    binding.tvPayAmount.text = "0"

                    if (data.payInfo?.quotaUseType == 1) {
                        binding.tvDiscountInfo.visibility = View.VISIBLE
                        // The span runs from the end of the fixed prefix to one before the end.
                        // With quota 3 the text is the prefix + "3" + "次", so only "3" is colored
                        // and the trailing character is not.
                        val text = SpannableStringBuilder("当前剩余免费额度").apply {
                            append((data.payInfo?.quota ?: 0).toString())
                            append("次")
                            // highlight the remaining quota count
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFE54D4D")),
                                "当前剩余免费额度".length,
                                this.length - 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding.tvDiscountInfo.text = text
                    } else {
                        binding.tvDiscountInfo.visibility = View.GONE
                    }
                } else {
                    binding.layoutPayAmountInfo.visibility = View.VISIBLE
                    // A positive csltEapPrice is shown as its raw value. Otherwise the expert's
                    // counseling_price is shown through formatPrice. Either way,
                    // onSelectCouponChanged then computes the final amount.
                    if ((data.payInfo?.csltEapPrice ?: 0L) > 0L) {
                        binding.eapPriceView.visibility = View.VISIBLE
                        binding.tvConsultCost.text = "¥${data.payInfo?.csltEapPrice}"
                    } else {
                        binding.eapPriceView.visibility = View.GONE
                        binding.tvConsultCost.text = "¥${FormatUtil.formatPrice(data.newData?.expert?.counseling_price)}"
                    }
                    onSelectCouponChanged()
                }

                // absent == 1 turns the pay button off and greys it out, showing absentText only
                // when it is non-empty. Because both branches set the clickability, the hint and
                // the colors, a reload resets the button fully.
                if (data.payInfo?.absent == 1) {
                    if (!data.payInfo?.absentText.isNullOrEmpty()) {
                        binding.layoutBottomHintDesc.visibility = View.VISIBLE
                        binding.tvBottomHintDesc.text = data.payInfo?.absentText
                    } else {
                        binding.layoutBottomHintDesc.visibility = View.GONE
                    }
                    binding.btnPay.isClickable = false
                    binding.btnPay.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                    binding.btnPay.setSkinTextColor(0x66999999, 0x66999999)
                } else {
                    binding.layoutBottomHintDesc.visibility = View.GONE
                    binding.btnPay.isClickable = true
                    binding.btnPay.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                    binding.btnPay.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
                }

                // Receives payInfo as is, which may be null.
                binding.quotaNotEnoughTip.setData(data.payInfo)
            }
        }
    }

    private fun loadPageData() {
        vm.loadConfirmNewData()
    }

    @SuppressLint("SetTextI18n")
    fun onSelectCouponChanged() {
        val pageData = vm.firstLiveData.value ?: return
        var needPay = getNeedPayPrice()

        // With no usable coupons, a plain 12sp hint replaces the amount and the discount line is
        // hidden. tvPayAmount is still set at the end.
        if (pageData.couponData?.usableList.isNullOrEmpty()) {
            binding.tvCouponAmount.setSkinTextColor(0xFF808080, 0xFF999999)
            binding.tvCouponAmount.typeface = Typeface.DEFAULT
            binding.tvCouponAmount.textSize = 12f
            binding.tvCouponAmount.text = "暂无可用优惠券"
            binding.tvDiscountInfo.isVisible = false
        } else {
            var discountAmount = 0L
            val selectCoupon = vm.selectCoupon
            if (selectCoupon != null) {
                // The discount is computed against the current base price, so the same coupon can
                // yield different amounts for different prices.
                discountAmount = selectCoupon.getDiscountAmount(needPay)
                needPay -= discountAmount
                pageData.couponData?.usableList?.indexOf(selectCoupon)

                val amountStr = StringBuilder()
                // discountType "1" prefixes the label with the jd_pay_lower string; any other type
                // prefixes it with "-". Both then show the formatted denomination.
                if (selectCoupon.discountType == "1") {//折扣规则
                    amountStr.append(getString(R.string.jd_pay_lower))
                } else {
                    amountStr.append("-")
                }
                amountStr.append(getString(R.string.jd_pay_price, FormatUtil.formatPrice(selectCoupon.denomination)))

                binding.tvCouponAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                binding.tvCouponAmount.typeface = Typeface.DEFAULT_BOLD
                binding.tvCouponAmount.textSize = 14f
                binding.tvCouponAmount.text = amountStr.toString()
            } else {
                // Coupons exist but none is selected, so the row shows how many are usable, for
                // example "2张可用".
                binding.tvCouponAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                binding.tvCouponAmount.textSize = 14f
                binding.tvCouponAmount.typeface = Typeface.DEFAULT_BOLD
                binding.tvCouponAmount.text = "${pageData.couponData?.usableList?.size ?: 0}张可用"
            }

            if (selectCoupon == null) {
                binding.tvDiscountInfo.isVisible = false
            } else {
                binding.tvDiscountInfo.isVisible = true
                // The prefix is five characters, so a span starting at index 3 colors the space,
                // the "¥" and the amount. For a discount-rule coupon the shown value is the
                // computed discount; otherwise it is the coupon's denomination.
                val spannable = SpannableStringBuilder("已优惠 ¥")
                if (selectCoupon.discountType == "1") {//折扣规则
                    spannable.append(FormatUtil.formatPrice(discountAmount))
                } else {
                    spannable.append(FormatUtil.formatPrice(selectCoupon.denomination))
                }
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFE54D4D")),
                    3,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvDiscountInfo.text = spannable
            }
        }


        binding.tvPayAmount.text = FormatUtil.formatPrice(needPay)
    }

    @SuppressLint("SetTextI18n")
    fun onConsultTimeChanged() {
        // Called after the first load and after each time change. In coordinate mode it shows
        // vm.coordinateText and the accept label; otherwise it shows the page's timeShowFormat.
        if (isCoordinate) {
            //协调时间
            binding.tvConsultTime.text =
                "${vm.coordinateText} | ${if (vm.coordinateAccept == true) "接受其他时间" else "不接受其他时间"}"
        } else {
            //正常预约
            binding.tvConsultTime.text = vm.firstLiveData.value?.timeShowFormat
        }
        // Only "direct" maps to the face-to-face labels; any other value, including null, shows
        // the video labels.
        binding.tvConsultType.text =
            if (vm.counselingType == "direct") "面对面咨询" else "视频咨询"
        binding.tvAddressTitle.text =
            if (vm.counselingType == "direct") "咨询室地址" else "视频咨询室地址"
    }

    /**
     * 弹出时间选择
     */
    private fun showTimeSelectorDialog() {
        // Does nothing without a context. It observes the consultant's status and time data with
        // the fragment as owner, and a loading callback covers the wait.
        context?.apply {
            timeVm.statusAndTimeData(vm.expertId).observe(this@JDPlatformCounselingConfirmFragment) {
                addCallback(UiLoadingStateCallback())
                onSuccess {
                    // The selector opens only when the consultant takes new visitors and has open
                    // time; otherwise it shows a toast and dismisses the activity.
                    if (it?.receive_new_visitor == true) {
                        if (it.open_time == true) {
                            val video = it.counseling_type?.isSupportVideo() == true
                            val offline = it.counseling_type?.isSupportOffline() == true
                            // Offered types: both gives "offlineOrVideo", video alone gives
                            // "video", and anything else, including neither, gives "offline".
                            val counselingType = if (video && offline) {
                                "offlineOrVideo"
                            } else if (video) {
                                "video"
                            } else {
                                "offline"
                            }
                            val first = vm.firstLiveData.value
                            val timeInterval = first?.timeInterval
                            val defaultCounselingType = if (vm.counselingType == "direct") {
                                "offline"
                            } else {
                                "video"
                            }
                            // Finds the day and interval that match the current slot id so the
                            // selector opens on them. When there is no match, null is passed and
                            // nothing is preselected.
                            val current = timeVm.getTimeDayAndIntervalForId(it.timeData, timeInterval?.id)
                            JDConsultantTimeSelector(this@apply, counselingType, it.timeData, defaultCounselingType,
                                current?.first, current?.second, { _, interval, type ->
                                    vm.counselingType = if (type == 2) "video" else "direct"
                                    vm.changeInterval(interval)
                                    onConsultTimeChanged()
                                    trackHelper.trackButtonClick("commit_change_time")
                                    trackHelper.trackSelfActionClick(
                                        binding.layoutModifyTime,
                                        "选好了",
                                        null,
                                        "commit_change_time"
                                    )
                                },
                                false, {
                                    // The coordination button reopens the booking path with
                                    // orderable_id=0 and finishes the current activity.
                                    navigation("/counselings/new/${vm.expertId}?orderable_id=0")
                                    activity?.finish()
                                }, trackHelper).show()
                        } else {
                            showToast("该咨询师本周预约已满")
                            activity?.dismiss()
                        }
                    } else {
                        showToast("该咨询师暂不接新来访")
                        activity?.dismiss()
                    }
                }
                // A failure only shows the error message; no dialog opens.
                onFail {
                    showToast(it.message)
                }
            }
        }
    }

    /**
     * Needs a context, page data and couponData. The dialog gets the base price before discount
     * and the current selection, and its result replaces vm.selectCoupon before the coupon row is
     * refreshed.
     */
    private fun selectCoupon() {
        val activity = context ?: return
        val pageData = vm.firstLiveData.value ?: return
        val couponData = pageData.couponData ?: return
        val dialog =
            JDConsultCouponSelectDialog(
                activity,
                couponData,
                getNeedPayPrice(),
                vm.selectCoupon,
                true
            ) {
                vm.selectCoupon = it
                onSelectCouponChanged()
            }
        dialog.show()
    }

    /**
     * 获取需要支付的金额
     */
    private fun getNeedPayPrice(): Long {
        // Returns the base price before any coupon; callers subtract the discount themselves.
        // Enterprise pay gives 0. A positive csltEapPrice is multiplied by 100, so 50 becomes
        // 5000. Otherwise it uses the expert's counseling_price, or 0 when missing.
        val pageData = vm.firstLiveData.value ?: return 0L
        val payInfo = pageData.payInfo
        var needPay = 0L
        if (payInfo != null && payInfo.isEnterprisePay) {
            //企业支付
            needPay = 0L
        } else {
            val csltEapPrice = payInfo?.csltEapPrice ?: 0
            if (csltEapPrice > 0) {
                needPay = csltEapPrice * 100
            } else {
                val dataPrice = pageData.newData?.expert?.counseling_price ?: 0
                needPay = dataPrice
            }
        }

        return needPay
    }

    /**
     * 点击支付
     */
    private fun onClickPay(view: View) {
        // Does nothing without page data, not even tracking. Enterprise pay creates the order at
        // once without pay info.
        val pageData = vm.firstLiveData.value ?: return
        val payInfo = pageData.payInfo
        if (payInfo != null && payInfo.isEnterprisePay) {
            createOrder(null)
        } else {
            val needPayAmount = getNeedPayPrice()
            val selectCoupon = vm.selectCoupon
            val discountAmount = selectCoupon?.getDiscountAmount(needPayAmount) ?: 0
            // Real amount = base − discount. For example, a base of 5000 with a discount of 5000
            // gives 0, so the order is created without showing the sheet.
            val realPayAmount = needPayAmount - discountAmount
            if (realPayAmount > 0) {
                // The channel request gets the base amount before discount, while the sheet below
                // receives the discounted amount and the discount separately.
                paymentVM.loadPayChannelAndCardData(
                    "counseling", "consult", needPayAmount
                ).observe(this) {
                    addCallback(UiLoadingStateCallback())
                    onSuccess { payChannelData ->
                        val currentContext = context!!
                        // Confirming in the sheet creates the order with the chosen info; the sheet closes after that.
                        JDPlatformConsultPayChannelSheet(
                            currentContext,
                            realPayAmount,
                            discountAmount,
                            payChannelData
                        ) { info, dialog ->
                            createOrder(info)
                            dialog.dismiss()
                        }.show()
                    }
                    // Shows the failure message and prints its stack trace; no sheet opens.
                    onFail {
                        showToast(it.message)
                        it.printStackTrace()
                    }
                }
            } else {
                //抵扣金额就够了
                createOrder(null)
            }
        }
        // Tracking runs once a click gets past the page-data check, whether or not the payment
        // request later succeeds.
        trackHelper.trackButtonClick("pay_button")
        trackHelper.trackSelfActionClick(view,"选好了", null, "pay_button")
    }

    /**
     * 创建订单
     */
    private fun createOrder(payInfo: JDSelectPayInfo?) {
        // Returns without creating anything when page data or its expert is missing.
        val pageData = vm.firstLiveData.value ?: return
        val expertData = pageData.newData?.expert ?: return

        //金额
        var payAmount = getNeedPayPrice()
        val selectCoupon = vm.selectCoupon

        var coordinateTime: String? = null
        var coordinateAccept: String? = null
        var dateInfoList: List<JDCounselingNewCreateInfo.TimeInfo>? = null
        // Coordinate mode sends the coordination text and accept label instead of slots. A normal
        // booking needs the current interval, else it returns, and sends it as one TimeInfo with
        // the slot id, start, end, type and expert price.
        if (isCoordinate) {
            //协调时间
            coordinateTime = vm.coordinateText
            coordinateAccept = if (vm.coordinateAccept == true) "接受其他时间" else "不接受其他时间"
        } else {
            //正常预约
            val timeData = pageData.timeInterval
            if (timeData == null) return
            dateInfoList = listOf(
                JDCounselingNewCreateInfo.TimeInfo(
                    timeData.id,
                    timeData.started_at,
                    timeData.ended_at,
                    vm.counselingType,
                    expertData.counseling_price,
                    null
                )
            )
        }


        var priorityType: String? = null
        // An orderAbleId of "0" marks the order as coordination_time. Otherwise, the
        // "priority_counseling" type is set only when first_pay_counseling is true, and it stays
        // null in every other case.
        if (vm.orderAbleId == "0") {
            //Coordinate times orderable_id = 0
            priorityType = "coordination_time"
        } else {
            if (pageData.newData?.first_pay_counseling == true) {
                priorityType = "priority_counseling"
            }
        }

        // Combines the expert's data, the logged-in user's avatar if any, the chosen type, the
        // priority, the slots or coordination text, and the form data held by the VM.
        val counselingInfo = JDCounselingNewCreateInfo.CounselingInfo(
            expertData.id,
            expertData.avatar,
            JDUserHelper.get.user()?.avatar,
            expertData.realname,
            expertData.title,
            vm.counselingType,
            expertData.counseling_price,
            priorityType,
            dateInfoList,
            coordinateTime,
            coordinateAccept,
            vm.coordinateFormInfo?.counseling?.form,
            vm.coordinateFormInfo?.counseling?.base_form
        )

        var enterpriseId: String? = null
        var balanceAmount = 0L
        var thirdNeedPayAmount = 0L
        var discountAmount = 0L
        val paymentType: String
        val pagePayInfo = pageData.payInfo
        // Enterprise pay sends the channelId as the enterprise id, type "quota" and amount 0,
        // leaving balance, third-party and discount at 0. Otherwise the amounts come from the
        // sheet's info, which is 0 when null. The discount is recomputed against the base, and the
        // type falls back to "default".
        if (pagePayInfo != null && pagePayInfo.isEnterprisePay) {
            //企业支付
            enterpriseId = pageData.payInfo?.channelId
            paymentType = "quota"
            payAmount = 0L
        } else {
            balanceAmount = payInfo?.balanceAmount ?: 0L
            thirdNeedPayAmount = payInfo?.thirdAmount ?: 0L
            if (selectCoupon != null) {
                discountAmount = selectCoupon.getDiscountAmount(payAmount)
                payAmount -= discountAmount
            }
            paymentType = payInfo?.payType?.type ?: "default"
        }

        // Set to true only when a positive balance amount was chosen.
        val balanceNeedPay = balanceAmount > 0L

        // The trade name is the expert's name, a type label where only "video" gets the video
        // label, the mode label, and a full-width yen sign followed by the amount after discount.
        val tradeName = StringBuilder()
        tradeName.append(expertData.realname).append(" ")
            .append(if (vm.counselingType == "video") "视频咨询" else "面对面咨询")
            .append(" ")
            .append(if (isCoordinate) "协调时间" else "单次预约")
            .append("  \uFFE5").append(FormatUtil.formatPrice(payAmount))

        // The order fields are positional, so their order must match the OrderInfo constructor.
        // The coupon id is "" without a coupon, the IP is the IPv4 address, and the card amount
        // and the card list default to 0 and an empty list.
        val orderInfo = JDCounselingNewCreateInfo.OrderInfo(
            balanceNeedPay,
            tradeName.toString(),
            balanceAmount,
            "3001",
            selectCoupon?.couponId ?: "",
            discountAmount,
            thirdNeedPayAmount,
            payInfo?.thirdChannel?.payForChannel,
            payInfo?.thirdChannel?.payForChannel,
            NetworkUtils.getIPAddress(true),
            "Android",
            enterpriseId,
            payInfo?.cardAmount ?: 0,
            payInfo?.useCards ?: mutableListOf(),
            paymentType,
            vm.jdxlUtmSource,
            vm.jdxlUtmMedium,
            vm.jdxlUtmContent,
            vm.jdxlUtmCampaign,
            vm.jdxlUtmTerm,
            vm.linkUtmSource,
            vm.linkUtmMedium,
            vm.linkUtmContent,
            vm.linkUtmCampaign,
            vm.linkUtmTerm,
            vm.linkUtmSource,
            vm.linkUtmMedium,
            vm.linkUtmContent,
            vm.linkUtmCampaign,
            vm.linkUtmTerm
        )
        val createInfo = JDCounselingNewCreateInfo(counselingInfo, orderInfo)
        // Hands the full create request to the shared VM; creating the order and handling its
        // result happen there.
        vm.recordCreate(createInfo)
    }

    companion object {
        /**
         * Argument key holding the coordinate flag that isCoordinate reads.
         */
        private const val KEY_BOOL_COORDINATE = "coordinate"
    }
}
