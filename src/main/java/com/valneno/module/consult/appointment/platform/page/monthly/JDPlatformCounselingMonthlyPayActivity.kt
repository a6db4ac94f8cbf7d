/*
 * Runs a page where the user picks several pending counseling orders, applies one coupon and pays
 * for them all at once. The view model loads the order list and the coupons. Each change to the
 * selection refreshes the coupons, the payable amount and the pay button, and each coupon change
 * rewrites the coupon row and recalculates the total. Paying either opens a pay-channel sheet,
 * when something is still owed after the discount, or creates the order directly. The create
 * result then leads to an error redirect, a Ping++ third-party payment or an immediate success.
 * The outcome of a third-party payment comes from onActivityResult, or else from an order-status
 * query in onResume, and it then leads to the success page or the order page.
 */
package com.valneno.module.consult.appointment.platform.page.monthly

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.appointment.platform.coupon.JDConsultCouponSelectDialog
import com.valneno.module.consult.appointment.platform.model.JDCounselingMonthlyPayCreate
import com.valneno.module.consult.appointment.platform.model.JDCounselingMonthlyPayNewData
import com.valneno.module.consult.appointment.platform.page.success.JDPlatformCounselingMonthlyPaySuccessActivity
import com.valneno.module.consult.pay.JDConsultPayChannelVM
import com.valneno.module.consult.pay.JDConsultPayUnknownSheet
import com.valneno.module.consult.pay.JDPlatformConsultPayChannelSheet
import com.valneno.module.consult.pay.entity.JDSelectPayInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ActivityPlatformCounselingMonthlyPayBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSBaseSkinConfig
import com.pingplusplus.android.Pingpp
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * Implements the adapter's click callbacks, so taps on order rows and on the coupon row come back
 * to onClickOrderItem and onClickCoupon.
 */
class JDPlatformCounselingMonthlyPayActivity : JDBaseActivity(),
    JDPlatformCounselingMonthlyPayAdapter.OnClickItemListener {
    /**
     * Holds the order list with its mutable selectOrder list, the coupon data, the chosen coupon,
     * the utm values and the orderId that payment-result handling reads.
     */
    val vm by viewModels<JDPlatformCounselingMonthlyPayVM>()
    /**
     * Used only to load pay channels and card data before the channel sheet opens.
     */
    private val paymentVM by viewModels<JDConsultPayChannelVM>()
    val binding by lazyCreateBinding<ActivityPlatformCounselingMonthlyPayBinding>()
    /**
     * Keeps its own copy of the selection state in selectOrder and selectEap, and both are set
     * again on every successful list load.
     */
    val adapter = JDPlatformCounselingMonthlyPayAdapter()
    /**
     * Set when the third-party payment is launched; onResume queries the order status if no
     * activity result cleared it first. Android calls onActivityResult before onResume, so a
     * recognised pay_result takes precedence over the query.
     */
    private var needQueryOrderStatus: Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        vm.parseIntentParams(intent)
        // 金额使用DIN字体
        val typeface = Typeface.createFromAsset(assets, "font/D-DIN-Bold.ttf")
        binding.tvPayAmount.typeface = typeface
        binding.tvPayAmountCurrency.typeface = typeface

        adapter.listener = this
        binding.ivNavBack.onClick {
            doOnBackPressed()
        }
        binding.rvItems.adapter = adapter
        // Tapping the status view retries the list load.
        binding.statusView.onClick {
            vm.loadPayNew()
        }
        // 按钮
        binding.btnPay.onClick {
            onClickPay(it)
        }

        // On each list load, an empty converted list shows the no-data state. Otherwise the
        // adapter takes the preselected orders, with selectEap taken from the first of them (false
        // when none are preselected). The total, the coupons and the button are refreshed even
        // when the list is empty.
        vm.liveData.observe(this) {
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess {
                if (it.covertList.isNullOrEmpty()) {
                    binding.statusView.showNoData()
                } else {
                    adapter.selectOrder = it.selectOrder
                    adapter.selectEap = it.selectOrder?.firstOrNull()?.isEapOrder() == true
                    adapter.submitList(it.covertList)
                }
                countAmountAfterCoupon()
                vm.refreshCouponData()
                judgePayBtnStatus()
            }
        }
        // 优惠券数据处理
        vm.couponLiveData.observe(this) {
            onSuccess {
                onCouponChanged(it?.defaultCoupon)
            }
            onFail {
                onCouponChanged(null)
            }
        }
        // The create-order result has three outcomes. Server errors are shown as a toast and then
        // either reload the list (no path) or route to the given path. A charge object is
        // serialised to JSON and handed to Ping++. Anything else counts as paid and goes to
        // onPaySuccess with the server's path.
        vm.createOrderLiveData.observe(this) {
            addCallback(UiLoadingStateCallback("正在支付"))
            onSuccess { result ->
                val data = result.data
                if (data != null) {
                    val errors = data.errors
                    if (errors != null) {
                        showToast(this@JDPlatformCounselingMonthlyPayActivity, errors.message)
                        val path = errors.path
                        if (path.isNullOrEmpty()) {
                            vm.loadPayNew()
                        } else {
                            // 跳转
                            navigation(this@JDPlatformCounselingMonthlyPayActivity, path)
                        }
                    } else if (data.charge != null) {
                        toThirdPay(GsonUtils.toJson(data.charge))
                    } else {
                        onPaySuccess("支付成功", data.path)
                    }
                } else {
                    // A successful response that carries no data is treated as a failed request.
                    showToast(this@JDPlatformCounselingMonthlyPayActivity, "请求失败，请重试")
                }
            }
            onFail {
                showToast(this@JDPlatformCounselingMonthlyPayActivity, it.message)
            }
        }
        // The first load starts only after all observers are registered.
        vm.loadPayNew()
    }

    /**
     * Toggles an order in place in the view model's selectOrder list. The click is ignored when
     * there is no selection list, when the row has no orderable, or when orders are already
     * selected and this order's EAP type differs from theirs.
     */
    override fun onClickOrderItem(
        view: View,
        entity: JDCounselingMonthlyPayNewData.MultiEntity,
        position: Int,
    ) {
        vm.liveData.value?.selectOrder?.let { selectOrders ->
            val order = entity.orderable ?: return
            // 已选订单与当前订单的EAP类型不同时不能选中
            if (selectOrders.isNotEmpty() && adapter.selectEap != order.isEapOrder()) {
                return
            }
            // 如果被选中了的话，就取消选中
            if (selectOrders.contains(order)) {
                selectOrders.remove(order)
            } else {
                selectOrders.add(order)
            }
            // Moving between zero and one selected orders changes which EAP type is allowed, so
            // every row is redrawn; above one, only the tapped row changes. Example: picking
            // non-EAP order A redraws all rows, picking non-EAP B then redraws only B, and
            // removing B redraws all rows again.
            if (selectOrders.isEmpty()) {
                adapter.selectEap = false
                adapter.notifyDataSetChanged()
            } else if (selectOrders.size == 1) {
                adapter.selectEap = order.isEapOrder()
                adapter.notifyDataSetChanged()
            } else {
                // Sorting keeps selectOrder in index order, so firstOrNull, which supplies
                // original_price and channel_no elsewhere, returns the lowest-index order.
                if (selectOrders.size > 1) {
                    // 按照index排序
                    selectOrders.sortBy { it.index }
                }
                adapter.notifyItemChanged(position)
            }
            // Coupons are fetched again for the new selection; the result arrives through
            // couponLiveData and then onCouponChanged.
            vm.refreshCouponData()
            judgePayBtnStatus()
        }
    }

    override fun onClickCoupon(
        view: View,
        entity: JDCounselingMonthlyPayNewData.MultiEntity,
        position: Int,
    ) {
        selectCoupon()
    }

    private fun selectCoupon() {
        // Does nothing until both the list and the coupons have loaded. The dialog gets the first
        // selected order's original_price (0 with no selection) and the current coupon, and the
        // user's pick goes through onCouponChanged.
        val value = vm.liveData.value ?: return
        val coupons = vm.couponLiveData.value ?: return
        val originalPrice =
            value.selectOrder?.firstOrNull()?.original_price ?: 0L
        JDConsultCouponSelectDialog(
            this,
            coupons,
            originalPrice,
            vm.selectCoupon,
            true
        ) {
            onCouponChanged(it)
        }.show()
    }

    /**
     * Stores the coupon on the view model, then updates only the first row of type "coupon" with
     * it and with the usable-coupon count; return@loop leaves forEachIndexed after that row.
     * Without a coupon row, only the total is recalculated.
     */
    fun onCouponChanged(coupon: JDCommonCouponItemData?) {
        vm.selectCoupon = coupon
        var couponIndex = -1
        run loop@{
            vm.liveData.value?.covertList?.forEachIndexed { index, multiEntity ->
                if (multiEntity.type == "coupon") {
                    multiEntity.coupon = coupon
                    multiEntity.couponsSize = vm.couponLiveData.value?.usableList?.size
                    couponIndex = index
                    return@loop
                }
            }
        }
        if (couponIndex >= 0) {
            adapter.notifyItemChanged(couponIndex)
        }
        countAmountAfterCoupon()
    }

    /**
     * 计算优惠后的金额
     */
    fun countAmountAfterCoupon() {
        // The discount is computed from the first selected order's original_price and is 0 when
        // nothing is owed. Example: a need-pay price of 30000 with a discount of 5000 shows 25000.
        // The discount row shows the computed discount when discountType is "1" and the coupon's
        // denomination otherwise, while the total always subtracts the computed discount.
        val coupon = vm.selectCoupon
        val originAmount = vm.getNeedPayPrice()
        val discountAmount = if (originAmount > 0) {
            vm.getDiscountAmount(
                vm.liveData.value?.selectOrder?.firstOrNull()?.original_price ?: 0, coupon
            )
        } else {
            0
        }
        if (coupon == null) {
            binding.layoutDiscount.visibility = View.GONE
        } else {
            binding.layoutDiscount.visibility = View.VISIBLE
            if (coupon.discountType == "1") {
                binding.tvDiscountAmount.text = "¥" + FormatUtil.formatPrice(discountAmount)
            } else {
                binding.tvDiscountAmount.text =
                    "¥" + FormatUtil.formatPrice(coupon.denomination)
            }
        }
        binding.tvPayAmount.text = FormatUtil.formatPrice(originAmount - discountAmount)
    }

    fun judgePayBtnStatus() {
        // The first colour pair is applied when no order is selected and the second otherwise. The
        // button is never disabled; onClickPay returns by itself when the selection is empty.
        val list = vm.liveData.value?.selectOrder
        if (list.isNullOrEmpty()) {
            binding.btnPay.setSkinBackgroundColor(
                0x66171D33,
                0x66F5B9BE
            )
            binding.btnPay.setSkinTextColor(
                0x66FAFAFA,
                0x66191919
            )
        } else {
            binding.btnPay.setSkinBackgroundColor(
                0xFF171D33,
                0xFFF5B9BE
            )
            binding.btnPay.setSkinTextColor(
                0xFFFAFAFA,
                0xFF191919
            )
        }
    }

    /**
     * 点击支付按钮
     */
    private fun onClickPay(view: View) {
        val orderList = vm.liveData.value?.selectOrder
        if (orderList.isNullOrEmpty()) {
            return
        }
        val coupon = vm.selectCoupon
        // Amounts are computed the same way as in countAmountAfterCoupon, so the sheet matches the
        // total on screen.
        val originAmount = vm.getNeedPayPrice()
        val discountAmount = if (originAmount > 0) {
            vm.getDiscountAmount(
                orderList.firstOrNull()?.original_price ?: 0, coupon
            )
        } else {
            0
        }
        // 扣除优惠后的实付金额
        val payAmount = originAmount - discountAmount
        // Pay channels are loaded with the undiscounted amount, while the sheet shows payAmount
        // and discountAmount; createOrder receives originAmount and computes the discount again.
        // When nothing is owed after the discount, the sheet is skipped and the order is created
        // with no pay info.
        if (payAmount > 0) {
            paymentVM.loadPayChannelAndCardData("counseling", "consult", originAmount)
                .observe(this) {
                    addCallback(UiLoadingStateCallback())
                    onSuccess {
                        JDPlatformConsultPayChannelSheet(
                            this@JDPlatformCounselingMonthlyPayActivity,
                            payAmount,
                            discountAmount,
                            it
                        ) { selectPayInfo, sheet ->
                            createOrder(originAmount, selectPayInfo)
                            sheet.dismiss()
                        }.show()
                    }
                    onFail {
                        showToast(this@JDPlatformCounselingMonthlyPayActivity, it.message)
                    }
                }
        } else {
            createOrder(originAmount, null)
        }
    }

    fun createOrder(originPayPrice: Long, selectPayInfo: JDSelectPayInfo?) {
        // With an originPayPrice of 0 or less, the coupon is dropped and discountAmount stays 0.
        val coupon = if (originPayPrice > 0) vm.selectCoupon else null
        val channel_no = vm.liveData.value?.selectOrder?.firstOrNull()?.channel_no
        val balanceAmount = selectPayInfo?.balanceAmount ?: 0L
        var thirdPrice = originPayPrice
        var discountAmount = 0L
        // Here the discount is computed only when a coupon is selected and something is owed.
        if (coupon != null) {
            discountAmount = vm.getDiscountAmount(
                vm.liveData.value?.selectOrder?.firstOrNull()?.original_price ?: 0, coupon
            )
            thirdPrice -= discountAmount
        }
        val thirdAmount = selectPayInfo?.thirdAmount ?: 0L
        // thirdPrice feeds only the description text: 30000 minus a discount of 5000 gives "批量支付
        // ￥25000". Without pay info, the balance, card and third amounts are 0 and the cards and
        // channel are null. The balance flag is true only when balanceAmount is positive.
        val create = JDCounselingMonthlyPayCreate(
            vm.liveData.value?.selectOrder,
            "批量支付 ￥$thirdPrice",
            balanceAmount,
            balanceAmount > 0,
            "3001",
            selectPayInfo?.cardAmount ?: 0L,
            selectPayInfo?.useCards,
            thirdAmount,
            selectPayInfo?.thirdChannel?.payForChannel,
            coupon?.couponId,
            discountAmount,
            NetworkUtils.getIPAddress(true),
            "Android",
            vm.jdxlUtmSource,
            vm.jdxlUtmMedium,
            vm.jdxlUtmTerm,
            channel_no
        )
        vm.createPay(create)
    }

    fun toThirdPay(payForToken: String) {
        // The flag is raised before Ping++ opens, so if no usable activity result comes back,
        // onResume still checks the order status.
        needQueryOrderStatus = true
        // 拉起三方支付
        Pingpp.createPayment(this, payForToken)
    }

    override fun onResume() {
        super.onResume()
        if (needQueryOrderStatus) {
            // Cleared before the query, so the automatic status check runs once per payment launch
            // and is not repeated on later resumes.
            needQueryOrderStatus = false
            queryOrderStatus(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only Ping++ results that carry extras are handled here; anything else goes to the
        // superclass. If resultCode is not RESULT_OK or pay_result is empty, the flag stays set
        // and onResume queries the order status instead.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null && data.extras != null) {
            val result: String? = data.extras?.getString("pay_result")
            // pay_result 为 success / cancel / fail，其它情况读取 error_msg
            if (resultCode == Activity.RESULT_OK) {
                if (!result.isNullOrEmpty()) {
                    // A success result is confirmed by querying the order status. Cancel and fail
                    // show a message for 2.5 s and then open the order page.
                    when (result) {
                        "success" -> {
                            needQueryOrderStatus = false
                            queryOrderStatus(false)
                        }

                        "cancel" -> {
                            needQueryOrderStatus = false
                            onThirdPayCancel()
                        }

                        "fail" -> {
                            needQueryOrderStatus = false
                            onThirdPayFail("支付失败，请重试")
                        }

                        else -> {
                            // An unrecognised pay_result clears the flag, so onResume does not
                            // query the order status while the failure toast is showing.
                            needQueryOrderStatus = false
                            val errorMsg = data.extras?.getString("error_msg")
                            onThirdPayFail(errorMsg)
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // -----------------------   处理支付结果

    private fun queryOrderStatus(isClickAgain: Boolean) {
        // isClickAgain is false for the automatic check and true for retries from the
        // unknown-result sheet. The automatic check shows a loading text, announces success, and
        // opens the unknown-result sheet when the payment is unconfirmed or the query fails. A
        // retry shows no text, goes straight to the success target when paid and to the order page
        // otherwise. Without an orderId nothing happens.
        val orderId = vm.orderId ?: return
        vm.queryOrderDetail(!isClickAgain, orderId).observe(this) {
            addCallback(UiLoadingStateCallback(if (!isClickAgain) "支付中..." else null))
            onSuccess { result ->
                if (result.isPaySuccess()) {
                    onPaySuccess(if (!isClickAgain) "支付成功" else null, null)
                } else {
                    if (!isClickAgain) {
                        showUnknownPayResultSheet()
                    } else {
                        jumpOrders()
                    }
                }
            }
            onFail {
                if (!isClickAgain) {
                    showUnknownPayResultSheet()
                } else {
                    jumpOrders()
                }
            }
        }
    }

    /**
     * 支付成功，跳转到支付成功页或指定路径
     */
    fun onPaySuccess(message: String?, path: String?) {
        // Navigation is wrapped so it runs at once when there is no message, or after the 2.5 s
        // result toast otherwise. It opens the success activity when path is empty and the router
        // path otherwise, and finishes this page in both cases.
        val function: () -> Unit = {
            if (path.isNullOrEmpty()) {
                show(
                    this@JDPlatformCounselingMonthlyPayActivity,
                    Intent(this@JDPlatformCounselingMonthlyPayActivity, JDPlatformCounselingMonthlyPaySuccessActivity::class.java)
                )
            } else {
                navigation(this@JDPlatformCounselingMonthlyPayActivity, path)
            }
            finish()
        }
        if (message.isNullOrEmpty()) {
            function.invoke()
        } else {
            showPayResultToast(message, function)
        }
    }

    private fun onThirdPayFail(message: String?) {
        showPayResultToast(message ?: "支付失败，请重试") {
            jumpOrders()
        }
    }

    private fun onThirdPayCancel() {
        showPayResultToast("已取消支付") {
            jumpOrders()
        }
    }

    fun jumpOrders() {
        // Opens the order page only when an orderId is known, but always finishes this page.
        val orderId = vm.orderId
        if (orderId != null) {
            navigation(this, "/users/order/${orderId}")
        }
        finish()
    }

    private fun showPayResultToast(message: String, block: () -> Unit) {
        // The tip dialog stays for 2500 ms and is dismissed before block runs, so the follow-up
        // navigation happens after the message is gone.
        val dialog = QMUITipDialog.Builder(this)
            .create(false)
        showToast(dialog, message)
        ThreadUtils.runOnUiThreadDelayed({
            dialog.dismiss()
            block.invoke()
        }, 2500)
    }

    /**
     * 弹出支付结果未知对话框
     */
    fun showUnknownPayResultSheet() {
        // Both sheet actions query again with isClickAgain true, so either choice ends on the
        // success target or the order page and never reopens this sheet.
        JDConsultPayUnknownSheet(
            this,
            {
                queryOrderStatus(true)
            },
            {
                queryOrderStatus(true)
            },
        ).show()
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun hasTopBar(): Boolean {
        // The layout supplies its own back button (ivNavBack), so the base top bar is turned off.
        return false
    }
}
