/*
 * Runs checkout for an intake or forest-intake product: it loads the payment channels and coupons,
 * lets the user pick a coupon, creates an order and then confirms payment. Callers launch it
 * through start, which packs product, price, form and tracking values into the intent. In
 * onViewCreated, observing payVM.liveData fills the channel view with the price minus the coupon
 * discount and refreshes the coupon label, and the coupon dialog later updates payVM.selectCoupon
 * and the same amount. payNow creates the order and stores payVM.orderId, then either hands off to
 * third-party pay or queries the order status, and the needQueryOrderOnRestart flag lets onResume
 * finish that check.
 */
package com.valneno.module.consult.intake.pay

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.common.coupon.dialog.JDCommonCouponSelectDialog
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.appointment.JDConsultAppointmentActivity
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderPayInfo
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.module.consult.pay.JDConsultPayAmountDetailSheet
import com.valneno.module.consult.pay.entity.JDPayAmountDetailItem
import com.valneno.module.consult.pay.third_pay.JDThirdPayCallback
import com.valneno.module.consult.pay.third_pay.JDThirdPayInfo
import com.valneno.module.consult.pay.third_pay.JDThirdPayUtil
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ConsultActivityIntakePayBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick.Companion.trackAppPaySuccess
import com.open.qskit.tracker.track.QSTrackerClick.Companion.trackAppPayment
import com.open.qskit.tracker.track.QSTrackerClick.Companion.trackAppPurchase

/**
 * intake支付页面
 */
class JDIntakePayActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * Every branch below compares only against TYPE_INTAKE, so any other non-empty type is
         * shown and tracked as forest; only the return URL in payNow treats an unknown type
         * separately.
         */
        const val TYPE_INTAKE = "intakeApply"
        const val TYPE_FOREST = "forestIntake"

        private const val GOODS_TYPE_ID = "goodsTypeId"
        private const val TYPE = "goodsType"
        private const val PRICE = "price"
        private const val FORM_JSON = "formJson"

        /**
         * start never writes UTM_CAMPAIGN or UTM_TERM, so when the page is opened through start,
         * utmCampaign and utmTerm read null.
         */
        private const val UTM_SOURCE = "jdxl_utm_source"
        private const val UTM_MEDIUM = "jdxl_utm_medium"
        private const val UTM_CAMPAIGN = "jdxl_utm_campaign"
        private const val UTM_TERM = "jdxl_utm_term"
        private const val JUMP_NEXT = "jump_next"

        /**
         * price, goodsType and goodsTypeId may be passed as null here, but onViewCreated finishes
         * the page at once if any of them is missing or the price is 0.
         */
        fun start(
            context: Context?,
            goodsType: String?,
            goodsTypeId: String?,
            price: Long?,
            formJson: String,
            utmSource: String?,
            utmMedium: String?,
            jumpNext: Boolean = false,
        ) {
            // A null context makes this a silent no-op and nothing is launched.
            context ?: return
            val intent = Intent(context, JDIntakePayActivity::class.java)
            intent.putExtra(GOODS_TYPE_ID, goodsTypeId)
            intent.putExtra(TYPE, goodsType)
            intent.putExtra(PRICE, price)
            intent.putExtra(FORM_JSON, formJson)
            intent.putExtra(UTM_SOURCE, utmSource)
            intent.putExtra(UTM_MEDIUM, utmMedium)
            intent.putExtra(JUMP_NEXT, jumpNext)
            context.show(intent)
        }
    }

    //需要重新获取订单状态
    private var needQueryOrderOnRestart = false

    /**
     * Activity-scoped ViewModel holding the state shared between methods: selectCoupon, orderId
     * and the liveData with channel and coupon data.
     */
    private val payVM: JDIntakePayVM by viewModels()

    //产品id
    private val goodsTypeId: String? by lazy { intent.getStringExtra(GOODS_TYPE_ID) }

    //业务类型
    private val type: String? by lazy { intent.getStringExtra(TYPE) }

    //产品原价
    private val price: Long by lazy { intent.getLongExtra(PRICE, 0) }

    //表单json
    private val formJson: String? by lazy { intent.getStringExtra(FORM_JSON) }

    //utm参数
    private val utmSource: String? by lazy { intent.getStringExtra(UTM_SOURCE) }
    private val utmMedium: String? by lazy { intent.getStringExtra(UTM_MEDIUM) }
    private val utmCampaign: String? by lazy { intent.getStringExtra(UTM_CAMPAIGN) }
    private val utmTerm: String? by lazy { intent.getStringExtra(UTM_TERM) }

    //是否跳转下一页
    private val jumpNext: Boolean by lazy {
        // start always writes JUMP_NEXT with a default of false, so this true default only applies
        // to intents that lack the extra.
        intent.getBooleanExtra(JUMP_NEXT, true)
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>
        = JDConsultSkinConfig::class.java

    private val binding by lazyCreateBinding<ConsultActivityIntakePayBinding>(
            this
    )

    /**
     * Created at construction with this activity, and used to send the buy-click events once an
     * order exists.
     */
    private val trackHelper = JDConsultTrackHelper(this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // getLongExtra returns 0 when PRICE is absent, so a missing price and an explicit 0 are
        // both rejected. For example, an intent with type "intakeApply" but no price finishes
        // immediately.
        if (price == 0L || type.isNullOrEmpty() || goodsTypeId.isNullOrEmpty()) {
            //intake类型、产品id或价格缺失，异常情况
            finish()
            return
        }
        // Only the small amount text and its unit get the bundled D-DIN font.
        val typeface = Typeface.createFromAsset(assets, "font/D-DIN-Bold.ttf")
        binding.tvPayAmountSmall.typeface = typeface
        binding.tvPayAmountSmallUnit.typeface = typeface

        setTitle("支付")
        // Only TYPE_INTAKE gets the intake header; every other type shows the forest header.
        if (type == TYPE_INTAKE) {
            binding.layoutIntakeTop.visibility = View.VISIBLE
            binding.layoutForestTop.visibility = View.GONE
        } else {
            binding.layoutIntakeTop.visibility = View.GONE
            binding.layoutForestTop.visibility = View.VISIBLE
        }

        // Tapping the status view re-requests channels and coupons, which works as a retry after a
        // load error.
        binding.svIntakePay.onClick {
            refreshBaseData()
        }

        //选择优惠券
        binding.layoutCouponSelect.onClick {
            showCouponSelectDialog()
            JDTrackButtonClick.track(this@JDIntakePayActivity, "查看优惠券")
        }
        //优惠详情
        binding.layoutDiscountInfo.onClick {
            // Only positive parts are listed. For example, price 10000 with a coupon worth 2000
            // and no balance or card gives one item, so the sheet opens; with no discounts at all,
            // the tap does nothing.
            val itemList = mutableListOf<JDPayAmountDetailItem>()
            val couponAmount = payVM.selectCoupon?.getDiscountAmount(price) ?: 0
            if (couponAmount > 0) {
                itemList.add(JDPayAmountDetailItem("优惠券", couponAmount, 0))
            }
            if (binding.channelView.selectPayChannelInfo.balanceAmount > 0) {
                itemList.add(JDPayAmountDetailItem("余额支付", binding.channelView.selectPayChannelInfo.balanceAmount, 0))
            }
            if (binding.channelView.selectPayChannelInfo.cardAmount > 0) {
                itemList.add(JDPayAmountDetailItem("简心能量卡支付", binding.channelView.selectPayChannelInfo.cardAmount, 0))
            }
            if (itemList.isNotEmpty()) {
                JDConsultPayAmountDetailSheet(
                        this@JDIntakePayActivity,
                        price,
                        binding.channelView.selectPayChannelInfo.thirdAmount,
                        itemList
                ).show()
            }
        }
        //支付通道变化
        binding.channelView.onPayChannelChangedListener = {
            binding.tvPayAmountSmall.text = FormatUtil.formatPrice(it.thirdAmount)
            if (it.thirdAmount > 0) {
                //三方支付方式名称
                binding.tvPayNow.text = it.thirdChannel?.paymentName
            } else {
                // A thirdAmount of 0 means coupon, balance and card cover the whole price, so no
                // third-party channel name is shown.
                binding.tvPayNow.text = "立即支付"
            }
        }
        //立即支付
        binding.btnPayNow.setOnClickListener {
            // This purchase event fires on every tap, before the order is created, so it also
            // counts attempts that later fail.
            trackAppPurchase(it, "purchase_order", goodsTypeId ?: "", if (type == TYPE_INTAKE) "intake" else "forest", price.toString())

            payNow(it)
        }

        //添加客服按钮
        topBar?.addRightImageButton(
                R.drawable.common_custom_service, R.id.jd_common_bar_button_1
        )?.onClick {
            // Opens customer service and records the click; it does not affect payment state.
            JDRouterHelper.startCustomer(this@JDIntakePayActivity)
            JDTrackButtonClick.track(this@JDIntakePayActivity, "客服")
        }

        // Each emission re-registers the status callback on svIntakePay. On success the channel
        // view is rebuilt with the post-coupon amount, e.g. price 10000 minus a 2000 discount
        // gives 8000 to split among balance, card and third party.
        payVM.liveData.observe(this) {
            //加载状态展示
            addCallback(UiStatusStateCallback(binding.svIntakePay))
            onSuccess {
                //初始化支付通道
                binding.channelView.setData(
                        it.payChannelData, price - (payVM.selectCoupon?.getDiscountAmount(price) ?: 0)
                )
                //优惠券信息
                judgeCouponInfoShow()
            }
        }
        // Triggers the first load; nothing on the page has amounts until this request succeeds.
        refreshBaseData()

    }

    /**
     * 刷新优惠券、支付通道
     */
    private fun refreshBaseData() {
        // The coupon and channel results arrive through payVM.liveData, which the observer in
        // onViewCreated handles.
        payVM.loadPaymentAndCoupon(price, type, goodsTypeId)
    }

    /**
     * 展示优惠券选择弹窗
     */
    private fun showCouponSelectDialog() {
        // Before the first successful load there is no coupon data, so the dialog is not opened.
        val couponData = payVM.liveData.value?.couponData ?: return
        //选中的优惠券是不可用列表的第一张时置灰
        val disable = payVM.selectCoupon != null && couponData.unusableList?.indexOf(payVM.selectCoupon) == 0
        // The dialog gets the current coupon so it can show it as selected. The callback receives
        // null when the user picks no coupon, which brings the amount back to the full price.
        JDCommonCouponSelectDialog(
                this, couponData,
                price, payVM.selectCoupon, disable
        ) {
            // Comparing by couponId means picking the already selected coupon again changes
            // nothing. Switching from a coupon to none compares an id with null and therefore
            // resets the amount.
            if (payVM.selectCoupon?.couponId != it?.couponId) {
                payVM.selectCoupon = it
                judgeCouponInfoShow()
                binding.channelView.changeAmount(price - (it?.getDiscountAmount(price) ?: 0))
            }
        }.show()
    }

    private fun judgeCouponInfoShow() {
        // The coupon row stays hidden until the page data has loaded.
        val data = payVM.liveData.value
        if (data == null) {
            binding.layoutCouponInfo.visibility = View.GONE
            return
        }
        binding.layoutCouponInfo.visibility = View.VISIBLE
        if (payVM.selectCoupon == null) {
            val list = data.couponData?.usableList//可用优惠券列表
            // An empty or missing usable list shows the grey "none available" text in a smaller
            // size.
            if (list.isNullOrEmpty()) {
                //无可用优惠券
                binding.tvCouponAmount.setTextSize(11f)
                binding.tvCouponAmount.setSkinTextColor(0xB3999999, 0xB3999999)//rgba(153,153,153,0.7)
                binding.tvCouponAmount.setText("无可用优惠券")
            } else {
                //N张可用
                binding.tvCouponAmount.setTextSize(14f)
                binding.tvCouponAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)//#E54D4D
                binding.tvCouponAmount.setText("${list.size}张可用")
            }
        } else {
            binding.tvCouponAmount.setTextSize(14f)
            binding.tvCouponAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)//#E54D4D
            // discountType "1" labels the denomination as the price to pay ("降至"); any other type
            // labels it as an amount subtracted.
            if (payVM.selectCoupon?.discountType == "1") {
                //降至¥*****金额支付
                binding.tvCouponAmount.setText("降至¥${FormatUtil.formatPrice(payVM.selectCoupon?.denomination ?: 0)}")
            } else {
                binding.tvCouponAmount.setText("-¥${FormatUtil.formatPrice(payVM.selectCoupon?.denomination ?: 0)}")
            }
        }
    }

    /**
     * All amounts are read once, when the button is tapped; the success callback below uses these
     * captured values, even if the selection changes while the request runs.
     */
    private fun payNow(view: View) {
        val couponAmount = payVM.selectCoupon?.getDiscountAmount(price) ?: 0 //优惠金额
        val selectPayChannelInfo = binding.channelView.selectPayChannelInfo //当前选择的支付信息
        val balanceAmount = selectPayChannelInfo.balanceAmount //余额支付金额
        val thirdAmount = selectPayChannelInfo.thirdAmount //三方支付金额
        val payFor = selectPayChannelInfo.thirdChannel?.payForChannel //具体支付方式
        val couponId = payVM.selectCoupon?.couponId //使用的优惠券
        val cardAmount = selectPayChannelInfo.cardAmount//使用能量卡支付金额
        val useCards = selectPayChannelInfo.useCards//使用能量卡信息
        val appId = "YOUR_WECHAT_APP_ID"//微信APPID
        // The intake and forest URLs end in an empty orderId parameter; any other type falls back
        // to the order list URL.
        val returnUrl = when (type) {
            TYPE_INTAKE -> JDNetwork.getWebURL("/intake_v2/evaluation_center?choose_time=1&orderId=")
            TYPE_FOREST -> JDNetwork.getWebURL("/forest/evaluation_center?choose_time=1&orderId=")
            else -> JDNetwork.getWebURL("/users/order?")
        }//returnUrl
        // The constructor arguments are positional, so their order must match
        // IntakeCreateOrderPayInfo's parameters exactly.
        val info = IntakeCreateOrderPayInfo(
                price,
                balanceAmount, thirdAmount,
                couponAmount, payFor,
                "3001", couponId,
                cardAmount, useCards,
                appId, returnUrl
        )
        // Each tap creates a new LiveData and observer, so repeated taps can start several order
        // requests.
        payVM.payNow(
                info, goodsTypeId, null, formJson, null,
                utmSource,
                utmMedium,
                utmTerm,
                utmCampaign
        ).observe(this) {
            //支付
            addCallback(UiLoadingStateCallback("正在准备支付"))
            onSuccess {
                //下单成功，支付
                payVM.orderId = it.orderId
                trackHelper.trackEventClick("BuyClick") {
                    put("business_types", if (type == TYPE_INTAKE) "intake" else "森林intake")
                    put("order_id", payVM.orderId)
                    put("is_use_coupon", payVM.selectCoupon != null)
                    put("is_use_cash_balance", selectPayChannelInfo.balanceAmount > 0)
                    put("price", price)
                }
                trackHelper.trackSelfActionClick(
                    binding.tvPayNow,
                    binding.tvPayNow.text?.toString(),
                    payVM.orderId,
                    "buy_click"
                )

                //支付按钮点击
                trackAppPayment(view, "payment", goodsTypeId, if (type == TYPE_INTAKE) "intake" else "forest", price.toString(), couponAmount.toString(), selectPayChannelInfo.balanceAmount.toString(), null, payVM.orderId)

                // Third-party pay is started only when some amount is left after coupon, balance
                // and card. A thirdAmount of 0 means the order is already covered, so the status
                // is queried right away.
                if (selectPayChannelInfo.thirdAmount > 0) {
                    //调起三方支付
                    toThirdPay(it.orderId ?: "", GsonUtils.toJson(it.payForToken))
                } else {
                    //直接查询订单状态
                    queryOrderStatus()
                }
            }
            onFail {
                // A failed order creation only shows a message; the page stays open so the user
                // can try again.
                showToast(it.message)
            }
        }
    }

    /**
     * 微信或支付宝支付
     */
    private fun toThirdPay(orderId: String, payForToken: String?) {
        // With no token, the flag is not set and no payment starts, so the created order stays
        // unconfirmed on this page.
        if (payForToken == null)
            return
        // The flag is set before leaving for the payment app, so that onResume checks the order if
        // the user comes back without any callback being delivered.
        needQueryOrderOnRestart = true
        //调起
        val payInfo = JDThirdPayInfo(orderId, payForToken)
        JDThirdPayUtil().startPay(this, payInfo, object : JDThirdPayCallback {
            // Success and exceptions both defer to the server's order status rather than trusting
            // the client result.
            override fun onSuccess(payInfo: JDThirdPayInfo) {
                queryOrderStatus()
            }

            // Cancel and fail skip the status query and send the user to the order list.
            override fun onCancel(payInfo: JDThirdPayInfo) {
                showToast(R.string.pay_cancel)
                jumpOrders()
            }

            override fun onFail(payInfo: JDThirdPayInfo) {
                showToast(R.string.pay_fail)
                jumpOrders()
            }

            override fun onException(message: String?, payInfo: JDThirdPayInfo) {
                queryOrderStatus()
            }
        })
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderStatus() {
        // The flag is cleared first, so a resume during this request does not start a second
        // query.
        needQueryOrderOnRestart = false
        // A null orderId is sent as an empty string.
        payVM.queryOrderStatus(payVM.orderId ?: "").observe(this) {
            addCallback(UiLoadingStateCallback("正在支付..."))
            onSuccess {
                // Only status 1 counts as paid; any other value is treated as a failure and leads
                // to the order list.
                if (it.status != 1) {
                    showToast(R.string.pay_fail)
                    jumpOrders()
                } else if (!isFinishing) {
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
     * 支付成功后跳转
     */
    private fun jumpForPaySuccess() {
        // The event carries the order id so other screens can react to the purchase.
        QSRxBus.post(IntakePaySuccessEvent(payVM.orderId))
        trackAppPaySuccess(
            binding.btnPayNow,
            "pay_success",
            goodsTypeId,
            if (type == TYPE_INTAKE) "intake" else "forest"
        )
        // The forest appointment page receives the order id, while the intake page is started
        // without one.
        if (jumpNext) {
            if (type == TYPE_INTAKE) {
                JDConsultAppointmentActivity.startIntakeTime(this, null, null)
            } else {
                JDConsultAppointmentActivity.startForestTime(this, null, payVM.orderId)
            }
        }
        // The pay page always closes after success, whether or not it navigated on.
        finish()
    }

    /**
     * 支付取消、失败，使用自定义路由跳转订单列表
     */
    private fun jumpOrders() {
        // The isFinishing check keeps repeated cancel or fail paths from opening the order list
        // twice.
        if (!isFinishing) {
            QSRouters.build(this).navigation("/users/order")
            finish()
        }
    }

    override fun doOnBackPressed() {
        super.doOnBackPressed()
        JDTrackButtonClick.track(this, "返回")
    }

    /**
     * The check runs only after third-party pay was started and no callback has queried the status
     * yet.
     */
    override fun onResume() {
        super.onResume()
        // If orderId is empty, the flag stays set and the check is tried again on the next resume.
        if (needQueryOrderOnRestart) {
            //查询订单状态
            if (!payVM.orderId.isNullOrEmpty()) {
                queryOrderStatus()
                needQueryOrderOnRestart = false
            }
        }
    }

    /**
     * These four tracking values all map any non-intake type to forest.
     */
    override fun getTrackPageItemType(): String {
        return if (type == TYPE_INTAKE) "intake" else "forest"
    }

    override fun getTrackPageId(): String {
        return if (type == TYPE_INTAKE) "intake_pay" else "forest_pay"
    }

    override fun getTrackPageName(): String {
        return if (type == TYPE_INTAKE) "intake支付页" else "森林支付页"
    }

    override fun getTrackPageUrl(): String? {
        return if (type == TYPE_INTAKE) "/intake_pay" else "/forest_pay"
    }
}
