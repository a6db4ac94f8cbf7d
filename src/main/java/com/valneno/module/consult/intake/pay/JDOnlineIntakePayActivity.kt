/*
 * Runs the payment screen for an online intake consultation: it loads the price through payVM,
 * lets the user pick a coupon and payment channels, then creates the order and pays for it. The
 * price in payVM.liveData feeds the channel view, which splits the amount left after the coupon
 * into balance, card and third-party parts, and payNow reads that split to build the order
 * request. Once the order exists, payVM.orderId is the key that tracking, status queries and
 * onResume all read. A third-party share goes through JDThirdPayUtil, and queryOrderStatus
 * confirms the result, ending in the appointment flow or the order list and finishing this screen.
 */
package com.valneno.module.consult.intake.pay

import android.graphics.Typeface
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.common.coupon.dialog.JDCommonCouponSelectDialog
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.appointment.JDConsultAppointmentActivity
import com.valneno.module.consult.intake.form.JDConsultIntakeAppointmentFormActivity
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderBaseReqBean
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderEntity
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderPayInfo
import com.valneno.module.consult.intake.pay.dialog.JDOnlineIntakePayConfirmSheet
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.module.consult.pay.JDConsultPayAmountDetailSheet
import com.valneno.module.consult.pay.entity.JDPayAmountDetailItem
import com.valneno.module.consult.pay.third_pay.JDThirdPayCallback
import com.valneno.module.consult.pay.third_pay.JDThirdPayInfo
import com.valneno.module.consult.pay.third_pay.JDThirdPayUtil
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ConsultActivityOnlineIntakePayBinding
import com.open.qskit.QSApp
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick

/**
 * Intake在线咨询-支付页
 */
class JDOnlineIntakePayActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * Holds the state the screen shares across calls: the loaded price data, the chosen coupon and
     * the created order ID.
     */
    internal val payVM by viewModels<JDOnlineIntakePayVM>()

    /**
     * Attribution values from the launching intent; they go only into the jdxl_ request fields,
     * separate from the tracker's own UTM values.
     */
    private val utmSource: String? by lazy { intent.getStringExtra(UTM_SOURCE) }
    private val utmMedium: String? by lazy { intent.getStringExtra(UTM_MEDIUM) }
    private val utmCampaign: String? by lazy { intent.getStringExtra(UTM_CAMPAIGN) }
    private val utmTerm: String? by lazy { intent.getStringExtra(UTM_TERM) }

    //支付类型
    private val payStyle: String? by lazy { intent.getStringExtra(PAY_STYLE) }
    /**
     * An empty or missing timeId changes the success URL flag and the page opened after a
     * successful payment.
     */
    private val timeId: String? by lazy { intent.getStringExtra(TIME_ID) }
    /**
     * Defaults to false when the intent lacks the extra, so this is never null in practice.
     */
    private val fixedCm: Boolean? by lazy { intent.getBooleanExtra(FIXED_CM, false) }
    /**
     * Defaults to 3 when the intent has no gender extra; it goes to the confirm sheet and the
     * order request.
     */
    internal val gender: Int? by lazy { intent.getIntExtra(GENDER, 3) }

    internal val binding by lazyCreateBinding(ConsultActivityOnlineIntakePayBinding::class.java)

    /**
     * Set just before handing off to third-party payment so that coming back to the screen
     * triggers a status query in onResume; queryOrderStatus and jumpOrders clear it so the query
     * runs only once.
     */
    private var needQueryOrderOnRestart = false

    /**
     * Tracker bound to this activity, used for the purchase click events after an order is
     * created.
     */
    internal val trackHelper = JDConsultTrackHelper(this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("支付")

        //Typeface
        val ddinBoldTypeface = Typeface.createFromAsset(assets, "font/D-DIN-Bold.ttf")
        binding.tvPayAmountSmall.typeface = ddinBoldTypeface
        binding.tvPayAmountSmallUnit.typeface = ddinBoldTypeface

        // The same view is the status view for the price request below, so tapping it loads the
        // price again.
        binding.svIntakePay.onClick {
            payVM.queryPrice()
        }

        //去选择优惠券
        binding.layoutCouponSelect.onClick {
            showCouponSelectDialog()
            JDTrackButtonClick.track(this@JDOnlineIntakePayActivity, "查看优惠券")
        }

        //查看优惠券抵扣信息
        binding.layoutDiscountInfo.onClick {
            val discountList = mutableListOf<JDPayAmountDetailItem>()

            // Coupon discount worked out against the undiscounted payPrice; 0 when no coupon is
            // chosen or no price has loaded yet.
            val couponAmount = payVM.selectCoupon?.getDiscountAmount(payVM.liveData.value?.payPrice) ?: 0
            //Coupon
            if (couponAmount > 0) {
                discountList.add(JDPayAmountDetailItem("优惠券", couponAmount, 0))
            }
            //Balance
            if (binding.channelView.selectPayChannelInfo.balanceAmount > 0) {
                discountList.add(JDPayAmountDetailItem("余额支付", binding.channelView.selectPayChannelInfo.balanceAmount, 0))
            }
            if (binding.channelView.selectPayChannelInfo.cardAmount > 0) {
                discountList.add(JDPayAmountDetailItem("简心能量卡支付", binding.channelView.selectPayChannelInfo.cardAmount, 0))
            }

            //展示抵扣详情
            if (discountList.isNotEmpty()) {
                // The sheet opens only when at least one deduction is non-zero, and it gets the
                // full price and the third-party remainder along with the deductions.
                JDConsultPayAmountDetailSheet(this@JDOnlineIntakePayActivity, payVM.liveData.value?.payPrice ?: 0, binding.channelView.selectPayChannelInfo.thirdAmount, discountList).show()
            }

        }

        //选择支付渠道
        binding.channelView.onPayChannelChangedListener = {
            //金额
            binding.tvPayAmountSmall.text = FormatUtil.formatPrice(it.thirdAmount)
            //支付按钮
            if (it.thirdAmount > 0) {
                // With a third-party share, the button shows that channel's payment name; when
                // balance, card or coupon cover everything, it shows the generic label.
                binding.tvPayNow.text = it.thirdChannel?.paymentName
            } else {
                binding.tvPayNow.text = "立即支付"
            }
        }

        //立即支付
        binding.btnPayNow.setOnClickListener { v ->
            QSTrackerClick.trackAppPurchase(v, "purchase_order", "", "intake", "" + (payVM.liveData.value?.payPrice ?: 0))
            // Before paying, any text tied to timeId is fetched; blank text pays at once,
            // non-blank text asks for confirmation in a sheet, and a failed lookup still goes on
            // to pay.
            payVM.loadTimeInfo4TimeId(timeId).observe(this) {
                addCallback(UiLoadingStateCallback())
                onSuccess { data ->
                    if (data.isNullOrBlank()) {
                        payNow(v)
                    } else {
                        JDOnlineIntakePayConfirmSheet(this@JDOnlineIntakePayActivity, data, gender) {
                            payNow(v)
                        }.show()
                    }
                }

                onFail {
                    payNow(v)
                }
            }
        }

        // Adds a customer-service button to the top bar, opening the support page and tracking the
        // tap.
        topBar?.addRightImageButton(R.drawable.common_custom_service, R.id.jd_common_bar_button_1)?.onClick {
            JDRouterHelper.startCustomer(this@JDOnlineIntakePayActivity)
            JDTrackButtonClick.track(this@JDOnlineIntakePayActivity, "客服")
        }

        payVM.liveData.observe(this) {
            // The status callback drives svIntakePay through loading, error and content states for
            // the price request.
            addCallback(UiStatusStateCallback(binding.svIntakePay))
            onSuccess {
                val price = it.payPrice ?: 0
                // Channel amounts are based on the price after the coupon, e.g. payPrice 100 with
                // a coupon worth 20 gives the channel view 80.
                val payPrice = price - (payVM.selectCoupon?.getDiscountAmount(price) ?: 0)
                binding.channelView.setData(it.payChannelData, payPrice)
                judgeCouponInfoShow()
            }
        }

        // First price load; everything else on the screen waits for this result.
        payVM.queryPrice()
    }

    /**
     * 根据优惠券选择，判断展示优惠信息
     */
    internal fun judgeCouponInfoShow() {
        // Reads the latest price data, so this must run after the price has loaded to show
        // anything.
        val priceData = payVM.liveData.value
        //亲友价或EAP价格，不展示优惠信息
        if (priceData == null || priceData.friendPrice == true || priceData.eapPrice != null) {
            // Hides both the divider and the coupon row, and the early return leaves the coupon
            // text untouched.
            binding.vDividerBottomChannle.visibility = View.GONE
            binding.layoutCouponInfo.visibility = View.GONE
            return
        }
        binding.vDividerBottomChannle.visibility = View.VISIBLE
        binding.layoutCouponInfo.visibility = View.VISIBLE
        val selectCoupon = payVM.selectCoupon
        if (selectCoupon == null) {
            // With no coupon chosen, the row shows either a muted no-coupon notice or the count of
            // usable coupons in the highlighted style.
            if (priceData.couponData?.usableList.isNullOrEmpty()) {
                binding.tvCouponAmount.typeface = Typeface.DEFAULT
                binding.tvCouponAmount.textSize = 11f
                binding.tvCouponAmount.setSkinTextColor(0xb3999999, 0xb3999999)
                binding.tvCouponAmount.text = "无可用优惠券"
            } else {
                binding.tvCouponAmount.typeface = Typeface.DEFAULT_BOLD
                binding.tvCouponAmount.textSize = 14f
                binding.tvCouponAmount.setSkinTextColor(0xffe54d4d, 0xffe54d4d)
                binding.tvCouponAmount.text = "${(priceData.couponData?.usableList?.size ?: 0)}张可用"
            }
        } else {
            binding.tvCouponAmount.typeface = Typeface.DEFAULT_BOLD
            binding.tvCouponAmount.textSize = 14f
            binding.tvCouponAmount.setSkinTextColor(0xffe54d4d, 0xffe54d4d)
            // discountType "1" shows the denomination as the price it drops to; any other type
            // shows it as an amount taken off.
            if (payVM.selectCoupon?.discountType == "1") {
                binding.tvCouponAmount.text = "降至¥${FormatUtil.formatPrice(payVM.selectCoupon?.denomination ?: 0)}"
            } else {
                binding.tvCouponAmount.text = "-¥${FormatUtil.formatPrice(payVM.selectCoupon?.denomination ?: 0)}"
            }
        }
    }

    /**
     * 展示优惠券选择弹窗
     */
    private fun showCouponSelectDialog() {
        // Does nothing until price data with coupon data has loaded.
        val priceData = payVM.liveData.value ?: return
        val couponData = priceData.couponData ?: return
        val selectCoupon = payVM.selectCoupon
        // Tells the dialog the "no use" state is selected when the current coupon is the first
        // entry of the unusable list.
        val selectNoUse = selectCoupon != null && couponData.unusableList?.indexOf(selectCoupon) == 0
        JDCommonCouponSelectDialog(
            this,
            couponData,
            priceData.payPrice ?: 0,
            selectCoupon,
            selectNoUse
        ) {
            // Only a change of coupon ID updates the coupon, the coupon row and the channel
            // amount; picking the same coupon again is ignored.
            if (payVM.selectCoupon?.couponId != it?.couponId) {
                payVM.selectCoupon = it
                judgeCouponInfoShow()
                // Same after-coupon amount as in the price observer, e.g. 100 minus a discount of
                // 20 gives 80, pushed into the channel view so the split is worked out again.
                val amount = (priceData.payPrice ?: 0) - (payVM.selectCoupon?.getDiscountAmount(priceData.payPrice) ?: 0)
                binding.channelView.changeAmount(amount)
            }
        }.show()
    }

    /**
     * 立即支付
     */
    internal fun payNow(view: View) {
        // Returns silently if no price has loaded, so the button does nothing before the first
        // successful price query.
        val priceData = payVM.liveData.value ?: return
        val priceAmount = priceData.payPrice ?: 0
        //优惠券金额
        val couponAmount = payVM.selectCoupon?.getDiscountAmount(priceAmount) ?: 0
        //渠道信息
        val payChannelInfo = binding.channelView.selectPayChannelInfo
        //订单金额
        val totalAmount = payVM.liveData.value?.payPrice ?: 0
        //余额支付
        val balanceAmount = payChannelInfo.balanceAmount
        //第三方支付
        val thirdAmount = payChannelInfo.thirdAmount
        //第三方支付渠道
        val thirdPayCannel = payChannelInfo.thirdChannel?.payForChannel
        //优惠券ID
        val couponId = payVM.selectCoupon?.couponId
        //能量卡支付
        val cardAmount = payChannelInfo.cardAmount
        //能量卡信息
        val useCards = payChannelInfo.useCards
        //创建订单
        val payInfo = IntakeCreateOrderPayInfo(
            totalAmount = totalAmount,
            cashAmount = balanceAmount,
            thirdAmount = thirdAmount,
            usedCouponAmount = couponAmount,
            thirdChannel = thirdPayCannel,
            cashChannel = "3001",
            couponId = couponId,
            cardAmt = cardAmount,
            cardDetail = useCards,
            openId = "YOUR_WECHAT_APP_ID",
            successUrl = JDNetwork.getWebURL("/intake_v2/evaluation_center?choose_time=${if (timeId.isNullOrEmpty()) 1 else 0}&orderId=")
        )

        // These are link-level UTM values from the tracker. The jdxl_ fields below carry the
        // ones passed in through the intent.
        val utmParam: Map<String, String>? = QSTracker.getLinkUtmMap()
        val reqBean = IntakeCreateOrderBaseReqBean(
            clientIp = NetworkUtils.getIPAddress(true),
            clientType = "Android",
            version = QSApp.getAppVersionName(),
            utm_source = utmParam?.get("utm_source"),
            utm_medium = utmParam?.get("utm_medium"),
            utm_campaign = utmParam?.get("utm_campaign"),
            utm_content = utmParam?.get("utm_content"),
            utm_term = utmParam?.get("utm_term"),
            jdxl_utm_source = utmSource,
            jdxl_utm_medium = utmMedium,
            jdxl_utm_term = utmTerm,
            jdxl_utm_campaign = utmCampaign
        )
        // Combines client info, the goods type from the price data, the pay split and the intent
        // values into one create-order request.
        val params = IntakeCreateOrderEntity(
            reqBean,
            priceData.goodsTypeId,
            null,
            payInfo,
            gender = gender,
            timeId = timeId,
            fixedCm = fixedCm
        )

        // On success the order is tracked and then paid; on failure only the server message is
        // shown and the screen stays open.
        payVM.payNow(params).observe(this) {
            addCallback(UiLoadingStateCallback("正在准备支付"))
            onSuccess {
                // Set first: the tracking below, the status query and the onResume check all read
                // payVM.orderId rather than the response.
                payVM.orderId = it.orderId
                trackHelper.trackEventClick("BuyClick") {
                    put("business_types", "intake")
                    put("order_id", payVM.orderId)
                    put("is_use_coupon", payVM.selectCoupon != null)
                    put("is_use_cash_balance", balanceAmount > 0)
                    put("price", priceAmount)
                }
                trackHelper.trackSelfActionClick(binding.tvPayNow, binding.tvPayNow.text?.toString(), payVM.orderId, "buy_click")
                // The paid amount is price minus coupon, e.g. price 100 with coupon 20 is sent as
                // "80".
                QSTrackerClick.trackAppPayment(view, "payment", priceData.goodsTypeId, "intake", priceAmount.toString(), (priceAmount - couponAmount).toString(), payChannelInfo.balanceAmount.toString(), order_id = payVM.orderId)

                // A positive third-party share goes to the external payment flow; otherwise
                // balance, card and coupon have already covered the order, so its status is
                // checked right away.
                if (payChannelInfo.thirdAmount > 0) {
                    toThirdPay(it.orderId ?: "", GsonUtils.toJson(it.payForToken))
                } else {
                    queryOrderStatus()
                }
            }
            onFail {
                showToast(it.message)
            }
        }
    }

    /**
     * 去第三方支付
     */
    internal fun toThirdPay(orderId: String, payForToken: String?) {
        // Without a token no payment starts and the flag stays unset, so the user is left on this
        // screen.
        if (payForToken == null) return
        //在onResume中查询支付结果
        needQueryOrderOnRestart = true
        val payUtil = JDThirdPayUtil()
        val payInfo = JDThirdPayInfo(orderId, payForToken)
        // Success and exception both end in a status query, so the server decides the outcome;
        // fail and cancel go straight to the order list.
        payUtil.startPay(this, payInfo, object : JDThirdPayCallback {
            override fun onSuccess(payInfo: JDThirdPayInfo) {
                queryOrderStatus()
            }

            override fun onFail(payInfo: JDThirdPayInfo) {
                showToast(R.string.pay_fail)
                jumpOrders()
            }

            override fun onCancel(payInfo: JDThirdPayInfo) {
                showToast(R.string.pay_cancel)
                jumpOrders()
            }

            override fun onException(message: String?, payInfo: JDThirdPayInfo) {
                queryOrderStatus()
            }
        })
    }


    /**
     * 刷新订单状态
     */
    internal fun queryOrderStatus() {
        // Cleared first so onResume does not start a second query while this one runs.
        needQueryOrderOnRestart = false
        // Uses the order ID stored when the order was created, falling back to an empty ID if none
        // was stored.
        payVM.queryOrderStatus(payVM.orderId ?: "").observe(this) {
            addCallback(UiLoadingStateCallback("正在支付..."))
            onSuccess { data ->
                if (data.status != 1) {
                    //支付失败
                    showToast(R.string.pay_fail)
                    jumpOrders()
                } else {
                    showToast("购买成功")
                    jumpForPaySuccess()
                }
            }
            onFail {
                showToast(R.string.pay_fail)
                jumpOrders()
            }
        }
    }

    /**
     * 支付成功跳转
     */
    internal fun jumpForPaySuccess() {
        // The success event is posted before the screen finishes, so listeners get the order ID
        // while navigation happens.
        QSRxBus.post(IntakePaySuccessEvent(payVM.orderId))
        QSTrackerClick.trackAppPaySuccess(binding.btnPayNow, "pay_success", payVM.liveData.value?.goodsTypeId, "intake")

        // Without a timeId the user goes on to pick an appointment time; with one, straight to the
        // appointment form.
        if (timeId.isNullOrEmpty()) {
            JDConsultAppointmentActivity.startIntakeTime(this, null, null)
        } else {
            this.show(JDConsultIntakeAppointmentFormActivity::class.java)
        }
        finish()
    }

    /**
     * 跳转到订单
     */
    internal fun jumpOrders() {
        needQueryOrderOnRestart = false
        // Several paths can end here, and the finishing check keeps the order page from being
        // opened twice.
        if (!isFinishing) {
            QSRouters.build(this).navigation("/users/order")
            this.finish()
        }
    }

    /**
     * Tracks the back tap after the base handling has run.
     */
    override fun doOnBackPressed() {
        super.doOnBackPressed()
        JDTrackButtonClick.track(this, "返回")
    }

    override fun onResume() {
        super.onResume()
        // Covers the return from an external payment app: if the flag is still set and an order
        // exists, its status is checked.
        if (needQueryOrderOnRestart && !payVM.orderId.isNullOrEmpty()) {
            queryOrderStatus()
            needQueryOrderOnRestart = false
        }
    }

    override fun getTrackPageId(): String {
        return "intake_pay"
    }

    override fun getTrackPageUrl(): String {
        // Kotlin templates write missing intent values as the text null in this tracking URL.
        return "/intake/v2/pay?payStyle=$payStyle&timeId=$timeId&fixedCm=$fixedCm"
    }

    override fun getTrackPageName(): String {
        return "intake支付页"
    }

    override fun getTrackPageItemType(): String {
        return "intake"
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    /**
     * Intent extra keys read by the lazy fields above; the four UTM keys carry the jdxl_ prefix
     * that also names their request fields.
     */
    companion object {
        private const val UTM_SOURCE = "jdxl_utm_source"
        private const val UTM_MEDIUM = "jdxl_utm_medium"
        private const val UTM_CAMPAIGN = "jdxl_utm_campaign"
        private const val UTM_TERM = "jdxl_utm_term"
        private const val PAY_STYLE = "payStyle"
        private const val TIME_ID = "timeId"
        private const val FIXED_CM = "fixedCm"
        private const val GENDER = "gender"
    }
}
