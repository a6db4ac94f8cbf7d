/*
 * Runs the payment screen for changing an appointment time. It reads the order parameters from the
 * launch intent and loads payment data through the inherited refreshBaseData. It then shows the
 * payment channels in a list, with a footer for balance and coupon. onPayBaseReady fills the views
 * and picks the pay type and coupon. Each later change of pay type or coupon recomputes the amount
 * on the pay button. payNow splits the amount between balance and a third-party channel and
 * submits it through JDIntakePayVM; the result either opens the success screen at once or goes
 * through third-party payment and an order status check.
 */
package com.valneno.module.consult.appointment.change_time

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.common.coupon.dialog.JDCommonCouponSelectDialog
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderPayInfo
import com.valneno.module.consult.intake.pay.IntakePayFooterView
import com.valneno.module.consult.intake.pay.JDIntakePayChannelAdapter
import com.valneno.module.consult.intake.pay.JDIntakePayVM
import com.valneno.module.consult.intake.pay.JDPayBaseActivity
import com.valneno.module.consult.intake.pay.bean.JDOrderStatusResult
import com.valneno.module.consult.intake.pay.bean.JDPayBaseData
import com.valneno.module.consult.intake.pay.bean.JDPayProductCouponInfo
import com.valneno.module.consult.intake.pay.bean.JDPaymentChannelEntity
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ActivityIntakeChangeTimePayBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil

class JDAssessChangeTimePayActivity : JDPayBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val goodsTypeId by lazy { intent.getStringExtra(GOODS_TYPE_ID) }
    private val productId by lazy { intent.getStringExtra(PRODUCT_ID) }
    private val type by lazy { intent.getStringExtra(TYPE) }
    private val price by lazy { intent.getLongExtra(PRICE, 0L) }
    private val formJson by lazy { intent.getStringExtra(FORM_JSON) }
    private val gender by lazy { intent.getIntExtra(GNEDER, 3) }
    private val payVM: JDIntakePayVM by lazy { JDIntakePayVM() }
    private val footerView: IntakePayFooterView by lazy { IntakePayFooterView(this) }

    @JvmField
    internal val adapter = JDIntakePayChannelAdapter()
    private val utmSource by lazy { intent.getStringExtra(UTM_SOURCE) }
    private val utmMedium by lazy { intent.getStringExtra(UTM_MEDIUM) }
    private val utmCampaign by lazy { intent.getStringExtra(UTM_CAMPAIGN) }
    private val utmTerm by lazy { intent.getStringExtra(UTM_TERM) }

    /**
     * Holds the amount last shown on the pay button; only resetPayBtnText writes it.
     */
    private var payAmount = 0L
    private val binding: ActivityIntakeChangeTimePayBinding by lazyCreateBinding(
        ActivityIntakeChangeTimePayBinding::class.java,
        this
    )
    private val trackHelper = JDConsultTrackHelper(this)

    /**
     * Coupons are turned off for this screen, so the footer hides coupon support and
     * changeCouponText returns at once.
     */
    override val isSupportCoupon: Boolean
        get() = false

    /**
     * Builds a new info object on every read from the intent price, goods type and goods type id;
     * the last argument is always null here.
     */
    override val productCouponInfo: JDPayProductCouponInfo
        get() = JDPayProductCouponInfo(price, type, goodsTypeId, null)

    override val beforeCouponPrice: Long
        get() = price

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

    /**
     * Wires the state view, the footer, the pay button, the service button and the channel list
     * before the first data load at the end, so the loaded data lands on fully set-up views.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("支付")

        binding.svIntakePay.onClick {
            refreshBaseData()
        }
        // Balance is tracked as the slot after all channel rows, so with 3 channels its
        // location_number is 4; tracking only fires when the loaded balance is above 0.
        footerView.onBalanceClick = {
            onBalanceChannelClick()
            if ((payBaseData?.cashBalance ?: 0L) > 0) {
                trackHelper.trackButtonClick("支付方式") {
                    put("location_number", adapter.data.size + 1)
                    put("location_name", "余额支付")
                }
                trackHelper.trackSelfActionClick(it, null, null, "intake_modify_pay_channel")
            }
        }
        // Picking a coupon in the dialog clears the optimal flag and hides the tag, so the choice
        // no longer counts as the server default.
        footerView.onCouponClick = {
            payBaseData?.couponData?.let { couponData ->
                JDCommonCouponSelectDialog(this, couponData, price, selectCoupon, optimal) {
                    optimal = false
                    footerView.setCouponTagViewVisible(false)
                    selectCoupon = it
                }.show()
            }
            JDTrackButtonClick.track(this, "查看优惠券")
        }

        binding.btnPayNow.setOnClickListener {
            payNow(it)
            trackHelper.trackButtonClick("确认支付")
            trackHelper.trackSelfActionClick(it, null, null, "intake_modify_pay_confirm")
        }

        getTopBar()?.addRightImageButton(
            R.drawable.common_custom_service,
            R.id.jd_common_bar_button_1
        )?.onClick {
            JDRouterHelper.startCustomer(this@JDAssessChangeTimePayActivity)
            JDTrackButtonClick.track(this, "客服")
        }
        binding.rvPayChannel.layoutManager = JDLinearLayoutManager.verticalInstance(this)
        binding.rvPayChannel.adapter = adapter
        // A View can have only one parent and adding it again would throw, so the footer is
        // detached from any earlier parent before it is added as the list footer.
        if (footerView.parent != null) {
            (footerView.parent as ViewGroup).removeView(footerView)
        }
        footerView.setSupportCoupon(isSupportCoupon)
        adapter.addFooterView(footerView)
        // Channel taps change the selection only for third-party or combined payment; for
        // balance-only payment the tap does nothing. Tracking uses the one-based position.
        adapter.setOnItemClickListener { _, view, position ->
            if (selectPayType == PAY_TYPE_THIRD || selectPayType == PAY_TYPE_COMBINATION) {
                adapter.selectPayForChannelPosition = position
                trackHelper.trackButtonClick("支付方式") {
                    put("location_number", position + 1)
                    val item = adapter.getItem(position) as? JDPaymentChannelEntity
                    put("location_name", item?.paymentName)
                }
                trackHelper.trackSelfActionClick(view, null, null, "intake_modify_pay_channel")
            }
        }
        refreshBaseData()
    }

    override fun onPayBaseLoading() {
        binding.svIntakePay.showLoading()
    }

    override fun onPayBaseError(error: Throwable) {
        binding.svIntakePay.showFail()
    }

    /**
     * Runs after base data loads, including each reload from onRestart, and keeps the earlier
     * choices where they are still valid.
     */
    override fun onPayBaseReady(payBaseData: JDPayBaseData?) {
        binding.svIntakePay.hideLoading()
        adapter.setNewData(payBaseData?.paymentList)
        val cashBalance = payBaseData?.cashBalance ?: 0L
        footerView.setBalance(cashBalance)
        // On the first load the pay type starts as third-party; on reloads the existing type is
        // kept and its dependent views are refreshed.
        if (selectPayType == null) {
            selectPayType = PAY_TYPE_THIRD
        } else {
            onSelectPayTypeChanged()
        }
        var coupon: JDCommonCouponItemData? = selectCoupon
        if (coupon != null) {
            // drop a previously chosen coupon that is no longer usable
            if ((payBaseData?.couponData?.usableList?.indexOf(coupon) ?: -1) < 0) {
                coupon = null
            }
        }
        // With no valid earlier coupon, the server default is used and marked optimal, which shows
        // the footer tag.
        if (coupon == null) {
            coupon = payBaseData?.couponData?.defaultCoupon
            if (coupon != null) {
                optimal = true
                footerView.setCouponTagViewVisible(true)
            }
        }
        selectCoupon = coupon
        // When the coupon brings the price to 0, payment is forced to balance-only, because no
        // third-party amount is left to charge.
        if (afterCouponAmount == 0L) {
            if (selectPayType != PAY_TYPE_BALANCE) {
                selectPayType = PAY_TYPE_BALANCE
                onSelectPayTypeChanged()
            }
        }
    }

    override fun onSelectCouponChanged() {
        changeCouponText()
        resetPayBtnText()
    }

    private fun changeCouponText() {
        // Returns before any footer text is set while isSupportCoupon is false.
        if (!isSupportCoupon) return
        val couponList = payBaseData?.couponData?.usableList

        if (couponList.isNullOrEmpty()) {
            footerView.setCouponShow(
                "无可用优惠券",
                ContextCompat.getColor(
                    this@JDAssessChangeTimePayActivity,
                    R.color.jd_skin_intake_form_pay_coupon_use_text
                ),
                12f,
                false
            )
            return
        }

        // With no coupon chosen, the footer shows how many usable coupons there are, for example 2
        // gives "2张可用".
        if (selectCoupon == null) {
            val size = couponList.size.toString()
            footerView.setCouponShow(
                "${size}张可用",
                ContextCompat.getColor(
                    this@JDAssessChangeTimePayActivity,
                    R.color.jd_skin_intake_red
                ),
                14f,
                true
            )
        } else {
            val cutPrice = StringBuilder()
            // A discountType of "1" gets the R.string.jd_pay_lower prefix and any other value gets
            // a minus sign; the formatted denomination follows either way.
            if (selectCoupon!!.discountType == "1") {
                cutPrice.append(getString(R.string.jd_pay_lower))
            } else {
                cutPrice.append("-")
            }
            cutPrice.append(getString(R.string.jd_pay_price, FormatUtil.formatPrice(selectCoupon!!.denomination)))
            footerView.setCouponShow(
                cutPrice,
                ContextCompat.getColor(
                    this@JDAssessChangeTimePayActivity,
                    R.color.jd_skin_intake_red
                ),
                14f,
                true
            )
        }
    }

    /**
     * Example: with afterCouponAmount 5000 and balance 2000, combined payment shows 3000,
     * balance-only shows 0 and third-party shows 5000.
     */
    private fun resetPayBtnText() {
        payAmount = when (selectPayType) {
            PAY_TYPE_BALANCE -> 0L
            PAY_TYPE_COMBINATION -> afterCouponAmount - (payBaseData?.cashBalance ?: 0L)
            else -> afterCouponAmount
        }
        binding.tvPayNow.text =
            getString(R.string.intake_pay_now_format).format(FormatUtil.formatPrice(payAmount))
    }

    /**
     * Turning off balance-only payment turns channel selection back on and puts an unset or
     * out-of-range channel index back to the first row.
     */
    override fun onSelectPayTypeChanged() {
        judgeBalanceViewStatus()
        if (selectPayType != PAY_TYPE_BALANCE) {
            adapter.thirdPayAvailable = true

            // A null position becomes -1, so it falls into the reset; a stored 5 with 3 channels
            // also resets to 0.
            val selectPayForChannelPosition = adapter.selectPayForChannelPosition ?: -1
            if (selectPayForChannelPosition < 0 || selectPayForChannelPosition >= adapter.data.size) {
                adapter.selectPayForChannelPosition = 0
            }
        } else {
            adapter.thirdPayAvailable = false
        }
        resetPayBtnText()
    }

    /**
     * When balance is part of the payment it is both selected and enabled; otherwise it can be
     * picked only while the loaded balance is above 0.
     */
    private fun judgeBalanceViewStatus() {
        if (selectPayType == PAY_TYPE_BALANCE || selectPayType == PAY_TYPE_COMBINATION) {
            footerView.setBalanceSelected(true)
            footerView.setBalanceEnable(true)
        } else {
            footerView.setBalanceSelected(false)
            footerView.setBalanceEnable((payBaseData?.cashBalance ?: 0L) > 0)
        }
    }

    /**
     * Shows a loading dialog; both callbacks of payVM.payNow close it.
     */
    private fun payNow(it: View) {
        showLoadingDialog("正在准备支付")

        val cashBalance = payBaseData?.cashBalance ?: 0L
        // Splits the post-coupon amount between balance and third party. For example, 5000 with a
        // balance of 2000 in combined mode sends 2000 from balance and 3000 to third party.
        val balanceMoney = when (selectPayType) {
            PAY_TYPE_BALANCE -> afterCouponAmount
            PAY_TYPE_COMBINATION -> cashBalance
            else -> 0L
        }
        val thirdPayMoney = when (selectPayType) {
            PAY_TYPE_THIRD -> afterCouponAmount
            PAY_TYPE_COMBINATION -> afterCouponAmount - cashBalance
            else -> 0L
        }
        // The channel comes from the selected row, or row 0 if none is set; balance-only payment
        // sends an empty channel.
        val payForChannel = if (selectPayType == PAY_TYPE_THIRD || selectPayType == PAY_TYPE_COMBINATION) {
            (adapter.getItem(adapter.selectPayForChannelPosition ?: 0) as? JDPaymentChannelEntity)?.payForChannel
        } else {
            ""
        }
        // The coupon deduction is capped at the price, so a deductibleAmount of 8000 on a price of
        // 5000 sends 5000.
        var couponPrice = selectCoupon?.deductibleAmount ?: 0L
        if (couponPrice > price) {
            couponPrice = price
        }
        // the app id is only sent for pure third-party payment
        val appId = if (selectPayType == PAY_TYPE_THIRD) "YOUR_WECHAT_APP_ID" else null
        val orderInfo = IntakeCreateOrderPayInfo(
            price,
            balanceMoney,
            thirdPayMoney,
            couponPrice,
            payForChannel,
            "3001",
            selectCoupon?.couponId,
            appId,
            JDNetwork.getWebURL("/intake_v2/change_intake_success?orderId=")
        )

        // The UTM fields are passed in the order term then campaign, after source and medium.
        payVM.payNow(orderInfo, goodsTypeId, productId, formJson, gender, utmSource, utmMedium, utmTerm, utmCampaign, {
            hideLoadingDialog()
            orderId = it?.orderId
            // Any payment with a third-party part hands the serialized payForToken to the
            // inherited toThirdPay. Balance-only payment is complete here and goes straight to the
            // success screen.
            if (selectPayType != PAY_TYPE_BALANCE) {
                toThirdPay(GsonUtils.toJson(it?.payForToken))
            } else {
                jumpForPaySuccess()
            }
        }, {
            hideLoadingDialog()
            QSToastUtil.show(it.message)
        })
    }

    /**
     * Only status 1 counts as success; any other status gives a generic failure toast, and a null
     * result shows the error message.
     */
    override fun handleOrderStatus(result: JDOrderStatusResult?, error: Throwable?) {
        if (result != null) {
            when (result.status) {
                1 -> {
                    QSToastUtil.show("购买成功")
                    jumpForPaySuccess()
                }
                else -> {
                    QSToastUtil.show(R.string.pay_fail)
                }
            }
        } else {
            QSToastUtil.show(error?.message)
        }
    }

    /**
     * Finishes this screen after opening the success screen, so going back does not return to
     * payment.
     */
    private fun jumpForPaySuccess() {
        JDAssessChangeTimeSuccessActivity.start(this, productId, false)
        finish()
    }

    /**
     * A success from the third-party app is not trusted on its own; the order status is queried
     * and then handled in handleOrderStatus.
     */
    override fun onThirdPaySuccess() {
        queryOrderStatus()
    }

    override fun onThirdPayCancel() {
        super.onThirdPayCancel()
        hideLoadingDialog()
    }

    override fun onThirdPayFail(msg: String?) {
        super.onThirdPayFail(msg)
        hideLoadingDialog()
    }

    override fun doOnBackPressed() {
        super.doOnBackPressed()
        JDTrackButtonClick.track(this, "返回")
    }

    companion object {

        /**
         * Returns without doing anything when context is null. The UTM campaign and term extras
         * are not set here, so those fields read null.
         */
        fun start(
            context: Context?, goodsType: String?, goodsTypeId: String?,
            productId: String?, price: Long?, formJson: String, gender: Int?, utmSource: String?, utmMedium: String?
        ) {
            if (context == null) return
            val intent = Intent(context, JDAssessChangeTimePayActivity::class.java)
            intent.putExtra(GOODS_TYPE_ID, goodsTypeId)
            intent.putExtra(TYPE, goodsType)
            intent.putExtra(PRODUCT_ID, productId)
            intent.putExtra(PRICE, price)
            intent.putExtra(FORM_JSON, formJson)
            intent.putExtra(GNEDER, gender)
            intent.putExtra(UTM_SOURCE, utmSource)
            intent.putExtra(UTM_MEDIUM, utmMedium)
            context.show(intent)
        }

        private const val GOODS_TYPE_ID = "goodsTypeId"
        private const val PRODUCT_ID = "productId"
        private const val TYPE = "goodsType"
        private const val PRICE = "price"
        private const val FORM_JSON = "formJson"
        private const val GNEDER = "gender"
        private const val UTM_SOURCE = "jdxl_utm_source"
        private const val UTM_MEDIUM = "jdxl_utm_medium"
        private const val UTM_CAMPAIGN = "jdxl_utm_campaign"
        private const val UTM_TERM = "jdxl_utm_term"
    }


    /**
     * Reloads payment data each time the activity comes back after being stopped. onPayBaseReady
     * then checks the balance and coupon again.
     */
    override fun onRestart() {
        super.onRestart()
        refreshBaseData()
    }

    /**
     * The four overrides below give fixed page id, name, item type and URL values for the screen
     * tracker.
     */
    override fun getTrackPageId(): String
        = "intake_assess_change_pay"
    override fun getTrackPageName(): String
        = "改约支付页"
    override fun getTrackPageItemType(): String
        = "intake"
    override fun getTrackPageUrl(): String
        = "/intake_v2/change_intake_pay"
}
