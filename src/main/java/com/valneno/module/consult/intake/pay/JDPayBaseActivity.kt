/*
 * Abstract checkout screen that loads payment options through a lazily created view model, keeps
 * the chosen coupon and pay type in step with each other, and launches third-party payment through
 * Ping++. Calling refreshBaseData reports back through the onPayBase* hooks. Assigning
 * selectCoupon first re-judges selectPayType against the after-coupon amount and the cash balance
 * held by the view model, then notifies the subclass. A Ping++ result arrives in onActivityResult.
 * If no result was handled there, onResume asks the server for the status of orderId and hands the
 * answer to handleOrderStatus.
 */
package com.valneno.module.consult.intake.pay

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.consult.intake.pay.bean.JDOrderStatusResult
import com.valneno.module.consult.intake.pay.bean.JDPayBaseData
import com.valneno.module.consult.intake.pay.bean.JDPayProductCouponInfo
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.pingplusplus.android.Pingpp

/**
 * Description : 支付抽象基类
 */
abstract class JDPayBaseActivity : JDBaseActivity() {

    /// 将要购买的商品对应的优惠券信息(包括金额等)
    abstract val productCouponInfo: JDPayProductCouponInfo

    /// 订单Id
    var orderId: String? = null

    /// 优惠前的金额, 单位: 分
    abstract val beforeCouponPrice: Long

    /// 是否支持优惠
    abstract fun isSupportCoupon(): Boolean

    /// 是否是最优组合支付
    var optimal = false

    // 支付方式选择ViewModel
    private val payBaseVM: JDPayBaseVM by lazy { JDPayBaseVM() }

    /// 获取payBaseData数据
    /// return 返回payBaseData数据, 若没有则返回null
    open fun getPayBaseData(): JDPayBaseData? = payBaseVM.payBaseData

    /// 列表加载中
    abstract fun onPayBaseLoading()

    /// 列表加载成功
    abstract fun onPayBaseReady(payBaseData: JDPayBaseData?)

    /// 加载失败
    abstract fun onPayBaseError(error: Throwable)

    /// 刷新数据源,做支付之前获取可用优惠券及支付方式列表
    fun refreshBaseData() {
        // 开始请求
        onPayBaseLoading()
        // The coupon flavour asks for coupons and payment methods together; otherwise only payment
        // data is requested. Both outcomes end in the same success and failure hooks.
        if (isSupportCoupon()) {
            payBaseVM.paymentAndCouponList(
                productCouponInfo,
                onSuccess = { payBaseData ->
                    // 请求成功
                    onPayBaseReady(payBaseData)
                },
                onFail = { error ->
                    onPayBaseError(error)
                }
            )
        } else {
            payBaseVM.requestPaymentData(
                productCouponInfo,
                onSuccess = { payBaseData ->
                    // 请求成功
                    onPayBaseReady(payBaseData)
                },
                onFail = { error ->
                    onPayBaseError(error)
                }
            )
        }
    }

    /// 选中的优惠券信息: 选中后更新选中的支付方式,固定金额需要根据选中情况更正支付方式,最优组合需要按照新的优惠券重新计算
    var selectCoupon: JDCommonCouponItemData? = null
        set(value) {
            // The field is stored before re-judging because judgePayTypeOnSelectedCouponChanged
            // reads the new coupon back through getAfterCouponAmount.
            field = value
            // 选中的优惠券发生变化时, 需要重新更新支付方式.
            judgePayTypeOnSelectedCouponChanged()
            // 回调刷新UI.
            onSelectCouponChanged()
        }

    // 优惠券变化时的回调事件
    abstract fun onSelectCouponChanged()

    /* 支付方式
     *  PAY_TYPE_BALANCE:余额支付,PAY_TYPE_THIRD:第三方支付,PAY_TYPE_COMBINATION:组合支付(包含支付宝,微信,现金余额等)
     */
    val PAY_TYPE_BALANCE = 0
    /**
     * These codes are plain instance values, not constants, and every comparison of selectPayType
     * below goes through them.
     */
    val PAY_TYPE_COMBINATION = 1
    val PAY_TYPE_THIRD = 2

    /// 用户选择的支付方式,对应PAY_TYPE中提供的参数
    var selectPayType: Int? = null
        set(value) {
            // Any assignment, even of the same value, fires the callback.
            field = value
            // 赋值即掉用回调
            onSelectPayTypeChanged()
        }

    // 选中的支付方式进行回调,可用来刷新UI
    abstract fun onSelectPayTypeChanged()

    // 余额充值渠道,余额支付渠道点击回调
    fun onBalanceChannelClick() {

        // 优惠金额的值, 单位: 分
        val afterCouponAmount = getAfterCouponAmount()
        // 如果优惠后金额为0, 切换为余额支付
        if (afterCouponAmount == 0L) {
            // A zero total is always paid from balance, whatever the balance is, so no other
            // channel is considered.
            if (selectPayType != PAY_TYPE_BALANCE) {
                // 当前为其他支付方式, 切换成余额支付
                selectPayType = PAY_TYPE_BALANCE
                onSelectPayTypeChanged()
            }
            return
        }

        // 支付数据信息.
        val payBaseData = payBaseVM.payBaseData
        // 自身的可用余额
        val cashBalance = payBaseData?.cashBalance ?: 0

        // 如果当前余额大于0, 则采取以下措施进行变更
        if (cashBalance > 0) {
            // Clicking acts as a toggle. From balance or combination it goes to third party. From
            // third party or no choice it picks balance if it covers the total, otherwise
            // combination. For example, balance 3000 and total 2000 gives balance, while total
            // 5000 gives combination.
            if (selectPayType != PAY_TYPE_BALANCE) {
                // 如果当前是组合支付, 切换成第三方支付
                if (selectPayType == PAY_TYPE_COMBINATION) {
                    selectPayType = PAY_TYPE_THIRD
                } else {
                    // 根据优惠后的金额进行第三方或者余额或组合方式处理，大于等于则为余额方式，否则为组合方式
                    if (cashBalance >= afterCouponAmount) {
                        selectPayType = PAY_TYPE_BALANCE
                    } else {
                        selectPayType = PAY_TYPE_COMBINATION
                    }
                }
            } else {
                selectPayType = PAY_TYPE_THIRD
            }
            onSelectPayTypeChanged()
        } else {// 余额已为0
            // With no balance, only a balance-based choice is changed, and it falls back to third
            // party. A third-party choice is left as it is.
            if (selectPayType == PAY_TYPE_BALANCE || selectPayType == PAY_TYPE_COMBINATION) {
                selectPayType = PAY_TYPE_THIRD
                onSelectPayTypeChanged()
            }
        }
    }

    /// 选中优惠券发生变化,重新对支付方式进行判断.即一个没有余额的用户option支付时,填写的优惠码达到优惠金额,可以切换成余额支付的逻辑
    private fun judgePayTypeOnSelectedCouponChanged() {
        // 优惠后金额
        val afterCouponAmount = getAfterCouponAmount()
        // 当前用户可用余额
        val payBaseData = payBaseVM.payBaseData
        // A missing payBaseData counts as zero balance, so before loading finishes no balance
        // switch can happen.
        val cashBalance = payBaseData?.cashBalance ?: 0

        // 当前支付方式
        when (selectPayType) {
            // Example: balance 3000, with a new coupon dropping the total from 5000 to 2500, so
            // combination becomes balance.
            PAY_TYPE_COMBINATION -> {
                // 自身余额大于等于优惠后金额,切换为余额支付
                if (cashBalance >= afterCouponAmount) {
                    selectPayType = PAY_TYPE_BALANCE
                    onSelectPayTypeChanged()
                }
            }
            PAY_TYPE_THIRD -> {
                // 如果优惠后金额为0,切换为余额支付
                if (afterCouponAmount == 0L) {
                    selectPayType = PAY_TYPE_BALANCE
                    onSelectPayTypeChanged()
                }
            }
            // Example: balance 3000 and total 5000 gives 5000 - 3000 = 2000 > 0, so balance
            // becomes combination. A balance at or below zero falls back to third party.
            PAY_TYPE_BALANCE -> {
                // 如果余额为0, 切换成第三方支付
                if (cashBalance <= 0) {
                    selectPayType = PAY_TYPE_THIRD
                } else {
                    // 余额支付后金额(优惠后价格 - 余额), 单位: 分
                    val balancePayAmount = afterCouponAmount - cashBalance
                    // 大于0,说明不够,需切换为组合支付
                    if (balancePayAmount > 0) {
                        // 当前支付方式切换成组合支付
                        selectPayType = PAY_TYPE_COMBINATION
                        // 选中方式变更回调
                        onSelectPayTypeChanged()
                    }
                }
            }
            else -> { }
        }
    }

    /// 获取优惠后金额,根据选中的优惠券计算价格, 单位分
    fun getAfterCouponAmount(): Long {
        // 优惠前价格
        var afterCouponAmount = beforeCouponPrice
        // 选中的优惠券
        val select = selectCoupon
        if (select != null) {
            // 优惠券为固定金额
            afterCouponAmount = if (select.discountType == "1") {
                select.denomination.toLong()
            } else {// 减去抵扣金额
                // Otherwise the denomination is subtracted. For example, 5000 - 3000 = 2000, or
                // 5000 - 6000 = -1000, which the clamp below turns into 0.
                afterCouponAmount - select.denomination
            }
        }
        if (afterCouponAmount < 0) {
            afterCouponAmount = 0
        }
        return afterCouponAmount
    }

    /// 第三方支付方式拉取第三方sdk
    fun toThirdPay(payForToken: String) {
        // 需要在resume的时候获取订单状态
        needQueryOrderStatus = true
        // The flag is set before leaving the app, so that returning without a handled result still
        // triggers a status query in onResume.
        Pingpp.createPayment(this, payForToken)
    }

    /// 是否需要获取订单状态
    private var needQueryOrderStatus: Boolean = false

    /// 接收ping++支付结果的回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        /** 处理返回值  "success" - 支付成功 "fail"    - 支付失败 "cancel"  - 取消支付
        "invalid" - app未安装 "unknown" - app返回异常  通过if弹框返回失败*/
        if (requestCode==Pingpp.REQUEST_CODE_PAYMENT && result != null && result.extras!=null) {
            val extras = result.extras
            val returnStr = extras?.getString("pay_result")
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(returnStr)) {
                when (returnStr) {
                    "success" -> {
                        needQueryOrderStatus = false
                        // 支付成功
                        onThirdPaySuccess()
                    }
                    "fail" -> {
                        needQueryOrderStatus = false
                        // 支付失败
                        onThirdPayFail()
                    }
                    "cancel" -> {
                        needQueryOrderStatus = false
                        // 支付取消
                        onThirdPayCancel()
                    }
                    else -> {
                        // Any other pay_result, such as "invalid" or "unknown", shows error_msg
                        // (or the default text) and then asks the server, because the outcome is
                        // not known.
                        needQueryOrderStatus = false
                        val error_msg = extras?.getString("error_msg");
                        // 支付失败
                        onThirdPayFail(error_msg)

                        // 支付结果不确定, 向服务端查询订单状态
                        queryOrderStatus()
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode,resultCode,result)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before querying so that later resumes do not repeat the request.
        if (needQueryOrderStatus) {
            needQueryOrderStatus = false
            queryOrderStatus()
        }
    }

    /**
     * The loading dialog is hidden on both paths before handleOrderStatus runs. orderId is passed
     * as it is, even when null.
     */
    fun queryOrderStatus() {
        showLoadingDialog()
        payBaseVM.queryOrderStatus(
            orderId,
            onSuccess = { result ->
                hideLoadingDialog()
                handleOrderStatus(result, null)
            },
            onFail = { error ->
                hideLoadingDialog()
                handleOrderStatus(null, error)
            }
        )
    }

    /**
     * Exactly one of result or error is non-null, depending on whether the status request
     * succeeded.
     */
    abstract fun handleOrderStatus(result: JDOrderStatusResult?, error: Throwable?)

    /// 支付成功回调
    open fun onThirdPaySuccess() {
        QSToastUtil.show("购买成功")
    }

    /// 支付取消回调
    open fun onThirdPayCancel() {
        QSToastUtil.show("支付取消")
    }

    /// 支付失败回调
    open fun onThirdPayFail(msg: String? = null) {
        // A null or empty message falls back to the pay_fail string resource.
        if (msg.isNullOrEmpty()) {
            QSToastUtil.show(R.string.pay_fail)
        } else {
            QSToastUtil.show(msg)
        }
    }
}
