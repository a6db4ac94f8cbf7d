/*
 * Lets a user pay for a live-room product with account balance, an optional coupon and a
 * third-party channel. The product arrives as a parcelable extra; onViewCreated binds the product
 * and channel lists and asks JDLivePayVM for balance, channels and coupons. Any coupon change runs
 * countAfterCouponPrice, which stores totalPayAmount, then setBalanceSelect and setPayChannelUI,
 * which read it to pick payType, so that order must hold. sendApiForPay builds the request from
 * payType and then either queries the order at once or hands a token to Pingpp. A balance payment,
 * a Pingpp success and a return from web payment all end in queryOrderDetails, which closes the
 * screen with a result when the order status is 1.
 */
package com.valneno.smileback.live.pay.pay

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.coupon.dialog.JDCommonCouponSelectDialog
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.live.pay.JDLivePayVM
import com.valneno.smileback.live.pay.pay.model.JDLiveOrderStatus
import com.valneno.smileback.live.pay.pay.model.JDLivePayResult
import com.valneno.smileback.live.pay.pay.model.JDLiveProductInfo
import com.valneno.smileback.live.pay.pay.model.LivePayData
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponseException
import com.open.qskit.extension.dismiss
import com.open.qskit.net.QSObserver
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.pingplusplus.android.Pingpp
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView

/**
 * Reports page views through QSScreenAutoTrackerDefault2, using the four getTrackPage overrides at
 * the end of the class.
 */
class JDLivePayActivity: JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * Key of the extra on the Intent that queryOrderDetails passes to dismiss; its value "1"
         * is only set when the order status is 1.
         */
        const val KEY_PAY_RESUTLT = "payResult" //支付结果：1-成功

        /**
         * 支付类型：0-余额支付
         */
        const val PAY_TYPE_BALANCE = 0

        /**
         * 支付类型：1-组合支付
         */
        const val PAY_TYPE_COMBINATION = 1

        /**
         * 支付类型：2-第三方支付
         */
        const val PAY_TYPE_THIRD = 2

        /**
         * Opens the screen through the fragment's showOld, so the given ResultDelegate receives
         * the Intent later passed to dismiss. The product travels under the "productInfo" extra
         * that the lazy productInfo reads back.
         */
        fun start(fragment: JDBaseFragment, productInfo: JDLiveProductInfo, resultDelegate: JDBaseActivity.ResultDelegate) {
            val intent = Intent(fragment.context, JDLivePayActivity::class.java)
            intent.putExtra("productInfo", productInfo)
            fragment.showOld(intent, resultDelegate)
        }
    }

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_live_activity_pay
    }

    /**
     * Response of requestPayList. It stays null until that call succeeds, so balance reads fall
     * back to 0 and the coupon dialog does not open before then.
     */
    private var data:LivePayData? = null

    /**
     * Read on first access. A null here makes onViewCreated finish the screen, which is why later
     * code can use productInfo!! after that check.
     */
    val productInfo:JDLiveProductInfo? by lazy {
        intent.getParcelableExtra("productInfo")
    }

    //选中的优惠券
    var selectCoupon:JDCommonCouponItemData? = null

    //当前使用的是否为默认推荐的优惠券
    var optimal = false

    private val vm = JDLivePayVM()

    private val productAdapter = JDLiveProductAdapter()

    /**
     * The callback runs when the user picks a channel, so payType and the pay button label are
     * recomputed for the new selection.
     */
    private val payChannelAdapter = JDLivePayChannelRvAdapter {
        //选中的支付渠道
        setPayChannelUI()
    }

    /**
     * Stays -1 until setPayChannelUI first runs; with -1, sendApiForPay adds neither cashAmount
     * nor thirdAmount.
     */
    private var payType = -1

    /**
     * Amount due after the coupon, in the same unit as the product price and cashBalance. Only
     * countAfterCouponPrice writes it.
     */
    private var totalPayAmount = 0L

    /**
     * Set from a successful pay response, or from the last path segment of a web-pay URL;
     * queryOrderDetails does nothing while it is null or empty.
     */
    private var orderId:String? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        if (productInfo == null) {
            finish()
            return
        }
        productAdapter.bindToRecyclerView(findViewById(R.id.product_recycler_view))
        payChannelAdapter.bindToRecyclerView(findViewById(R.id.rvPayChannel))
        productAdapter.setNewData(mutableListOf(productInfo!!))
        // Two channels per row; other_channel_view sets expand to show the rest.
        findViewById<RecyclerView>(R.id.rvPayChannel).layoutManager = GridLayoutManager(this, 2)
        initViewListener()
        // Until this request answers, totalPayAmount stays 0 and payType stays -1.
        requestPayList()
    }

    private fun initViewListener() {
        setTitle(R.string.jd_pay_payment)
        // Falls back to the default tips string when the product has no payIntroduce; tel links in
        // this text open the dialer through the listener set below.
        findViewById<QMUILinkTextView>(R.id.tip_view).text = productInfo?.payIntroduce?:getString(R.string.live_pay_tips)
        findViewById<TextView>(R.id.payBtn).setOnClickListener {
            // Tracks the product's list price, not the amount left after the coupon.
            QSTrackerClick.trackAppPurchase(it,"purchase_order",productInfo?.liveRoomId,"live",productInfo?.price.toString())
            sendApiForPay(it)
        }
        findViewById<QMUILinearLayout>(R.id.balance_layout).setOnClickListener {
            // The balance toggle does nothing without a positive balance. Each flip reruns
            // setPayChannelUI so payType follows the checkbox.
            val balance = data?.cashBalance ?: 0L
            if (balance > 0 ) {
                findViewById<ImageView>(R.id.balance_check_view).apply {
                    isSelected = !isSelected
                }
                setPayChannelUI()
            }
        }
        findViewById<ConstraintLayout>(R.id.select_coupon_layout).setOnClickListener {
            // Opens only once couponData has loaded. The dialog callback clears optimal and hides
            // the recommended tag because the user made the choice, then reruns the coupon,
            // amount, balance and channel steps in the order each one depends on.
            data?.couponData?.let { d ->
                JDCommonCouponSelectDialog(this,d, productInfo?.price ?: 0L,selectCoupon,optimal) {
                    optimal = false
                    this.selectCoupon = it
                    findViewById<ImageView>(R.id.coupon_tag_view).visibility = View.GONE
                    choseCoupon(it)
                    countAfterCouponPrice()
                    setBalanceSelect()
                    setPayChannelUI()
                }.show()
            }
        }
        findViewById<TextView>(R.id.other_channel_view).setOnClickListener {
            // Expanding works one way only: the link hides itself, and nothing here collapses the
            // list again.
            findViewById<TextView>(R.id.other_channel_view).visibility = View.GONE
            payChannelAdapter.expand = true
        }
        findViewById<QMUILinkTextView>(R.id.tip_view).setOnLinkClickListener(object :
            QMUILinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(phoneNumber: String?) {
                phoneNumber?.apply {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber}")).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also {
                        startActivity(it)
                    }
                }
            }

            override fun onMailLinkClick(mailAddress: String?) {

            }

            override fun onWebUrlLinkClick(url: String?) {

            }
        })
    }

    private fun requestPayList() {
        // The loading dialog is hidden in both the response and the failure callback.
        showLoadingDialog()
        vm.paymentAndCouponList(productInfo!!,object :QSObserver<LivePayData>(){

            override fun onResponse(response: LivePayData) {
                data = response
                hideLoadingDialog()

                //账号余额
                findViewById<TextView>(R.id.residue_amount_view).text = String.format(getString(R.string.live_current_balance_format),FormatUtil.formatPrice(response.cashBalance))

                //支持支付的gateway
                payChannelAdapter.setNewData(response.paymentList)
                // The "other channels" link is shown only when there are more than two channels,
                // more than fit in one row of the grid.
                findViewById<TextView>(R.id.other_channel_view).visibility = if ((response.paymentList?.size?:0) > 2) View.VISIBLE else View.GONE

                //优惠券
                //无券
                if (response.couponData == null ||(productInfo != null && productInfo!!.price == 0L) ) {
                    // A product priced at 0 is treated like having no coupons, so
                    // countAfterCouponPrice keeps the amount at 0 and the coupon row text is set
                    // here rather than through choseCoupon.
                    selectCoupon = null
                    findViewById<TextView>(R.id.coupon_price_view).text = "无可用优惠券"
                } else {
                    // choseCoupon also handles a null defaultCoupon by showing the usable count.
                    // Only a real default gets the recommended tag and optimal = true.
                    choseCoupon(response.couponData!!.defaultCoupon)
                    if (response.couponData!!.defaultCoupon != null) {
                        optimal = true
                        findViewById<ImageView>(R.id.coupon_tag_view).visibility = View.VISIBLE
                    }
                }

                //计算优惠后金额
                countAfterCouponPrice()

                // Must come after countAfterCouponPrice, because setBalanceSelect and
                // setPayChannelUI both read totalPayAmount.
                setBalanceSelect()

                setPayChannelUI()
            }

            override fun onFail(error: Throwable) {
                // On failure data stays null and neither an amount nor a pay type is computed.
                hideLoadingDialog()
            }

        })
    }

    //优惠券抵扣后的应付金额
    fun countAfterCouponPrice():Long{
        // A coupon with discountType "1" replaces the price with its denomination; any other type
        // subtracts the denomination. For example, price 1990 with a 500 deduction gives 1490,
        // while type "1" with denomination 990 gives 990.
        var price = productInfo?.price ?: 0L
        if (selectCoupon != null) {
            price = if (selectCoupon!!.discountType == "1") {
                selectCoupon!!.denomination.toLong()
            }else {
                price - selectCoupon!!.denomination.toLong()
            }
        }
        // Clamped so that a coupon larger than the price gives 0, which setPayChannelUI treats as
        // fully covered.
        if (price < 0) {
            price = 0
        }
        // The formatted value in total_price_view is later parsed back by sendApiForPay for
        // tracking.
        totalPayAmount = price
        findViewById<TextView>(R.id.total_price_view).text = FormatUtil.formatPrice(price)
        return price
    }



    /**
     * Stores the coupon and renders the coupon row. With no coupon it uses plain 14sp text showing
     * the usable count, and leaves the text unchanged when that count is 0. With a coupon it uses
     * bold 18sp red text, prefixed by jd_pay_lower for type "1" or by "-" otherwise.
     */
    fun choseCoupon(coupon: JDCommonCouponItemData?){
        selectCoupon = coupon
        if (selectCoupon == null) {
            findViewById<TextView>(R.id.coupon_price_view).textSize = 14f
            findViewById<TextView>(R.id.coupon_price_view).typeface = Typeface.DEFAULT
            val couponCount = data?.couponData?.usableList?.size ?:0
            if(couponCount > 0) {
                findViewById<TextView>(R.id.coupon_price_view).apply {
                    text =  "${couponCount}张可用"
                    setTextColor(ColorUtils.getColor(R.color.qs_title))
                }

            }
        } else {
            findViewById<TextView>(R.id.coupon_price_view).textSize = 18f
            findViewById<TextView>(R.id.coupon_price_view).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            findViewById<TextView>(R.id.coupon_price_view).apply {
                text = StringBuilder().apply {
                    if (selectCoupon!!.discountType=="1") {
                        append(StringUtils.getString(R.string.jd_pay_lower))
                    }else {
                        append("-")
                    }
                    append(StringUtils.getString(R.string.jd_pay_price, FormatUtil.formatPrice(selectCoupon!!.denomination)))
                }
                setTextColor(Color.parseColor("#CC3E3E"))
            }
        }
    }

    //余额选项状态
    fun setBalanceSelect() {
        // Checks the balance box whenever there is a positive balance and something left to pay,
        // and otherwise disables and unchecks it. Because it always resets the box, a coupon
        // change undoes an earlier manual uncheck.
        val balance = data?.cashBalance ?: 0L
        if(balance > 0 && totalPayAmount > 0){
            findViewById<QMUILinearLayout>(R.id.balance_layout).isEnabled = true
            findViewById<ImageView>(R.id.balance_check_view).isSelected = true
        }else {
            findViewById<QMUILinearLayout>(R.id.balance_layout).isEnabled = false
            findViewById<ImageView>(R.id.balance_check_view).isSelected = false
        }
    }

    /**
     * Derives payType from totalPayAmount, the balance and the balance checkbox. Four outcomes are
     * possible: nothing to pay gives the balance type with channels off; checked and balance at
     * least the amount also gives the balance type; checked but short gives combination; unchecked
     * gives third-party. For example, 1000 due with balance 300 and the box checked gives
     * combination, and the button shows the channel name with 700.
     */
    fun setPayChannelUI(){
        //支付金额
        val totalPrice = totalPayAmount
        val balance = data?.cashBalance ?: 0L


        if (totalPrice == 0L) {
            //全抵扣
            payType = PAY_TYPE_BALANCE
            findViewById<QMUILinearLayout>(R.id.balance_layout).isEnabled = false
            findViewById<QMUILinearLayout>(R.id.balance_layout).isSelected = false
            payChannelAdapter.enable = false
            payChannelAdapter.selectPosition = -1
        } else {
            //支付渠道
            if (findViewById<ImageView>(R.id.balance_check_view).isSelected) {
                //余额
                if ( balance >= totalPrice) {
                    //余额全部抵扣
                    payType = PAY_TYPE_BALANCE
                    payChannelAdapter.enable = false
                    payChannelAdapter.selectPosition = -1
                    findViewById<TextView>(R.id.payBtn).setText(R.string.jd_pay_confirm_pay)
                } else {
                    //余额部分抵扣
                    payType = PAY_TYPE_COMBINATION
                    payChannelAdapter.enable = true
                    // Defaults to the first channel so that getSelectItem has something to return;
                    // a choice the user already made is kept.
                    if (payChannelAdapter.selectPosition == -1) {
                        payChannelAdapter.selectPosition = 0
                    }
                    // The channel covers only the part the balance does not.
                    val price = totalPrice - balance
                    findViewById<TextView>(R.id.payBtn).setText("${payChannelAdapter.getSelectItem()?.paymentName ?: ""} ¥${FormatUtil.formatPrice(price)}")
                }
            } else{
                //未使用余额
                payType = PAY_TYPE_THIRD
                payChannelAdapter.enable = true
                if (payChannelAdapter.selectPosition == -1) {
                    payChannelAdapter.selectPosition = 0
                }
                findViewById<TextView>(R.id.payBtn).setText("${payChannelAdapter.getSelectItem()?.paymentName ?: ""} ¥${FormatUtil.formatPrice(totalPrice)}")
            }
        }

    }


    /**
     * 提交支付
     */
    private fun sendApiForPay(it: View) {
        showLoadingDialog()
        val params = HashMap<String,String>()

        // 金额: the view shows yuan with decimals ("19.9"), sent in cents
        var totalFee = Math.round(findViewById<TextView>(R.id.total_price_view).text.toString().toDouble() * 100)

        // finalProductId and userBalance feed only the payment tracking call, not the request
        // parameters.
        var finalProductId:String? = null
        var userBalance:String? = "0"
        // Each branch sets the split between cashAmount and thirdAmount, following
        // setPayChannelUI. For combination the whole balance is used and the channel pays the
        // rest: 1000 due with balance 300 sends cashAmount 300 and thirdAmount 700.
        when(payType) {
            PAY_TYPE_BALANCE -> {
                //全抵扣
                params["cashAmount"] = totalPayAmount.toString()
                finalProductId = "3001"
                userBalance = totalPayAmount.toString()
            } else -> {
                if(payType == PAY_TYPE_COMBINATION || payType == PAY_TYPE_THIRD) {
                    if (payType == PAY_TYPE_COMBINATION) {
                        val balance = data?.cashBalance?:0L
                        params["cashAmount"] = balance.toString()
                        params["thirdAmount"] = (totalPayAmount - balance).toString()
                        // thirdChannel falls back to an empty string when no item exists at the
                        // selected position.
                        params["thirdChannel"] = payChannelAdapter.getItem(payChannelAdapter.selectPosition)?.payForChannel?:""
                        finalProductId = payChannelAdapter.getItem(payChannelAdapter.selectPosition)?.payForChannel
                        userBalance = balance.toString()
                    } else {
                        params["thirdAmount"] = (totalPayAmount).toString()
                        params["thirdChannel"] = payChannelAdapter.getItem(payChannelAdapter.selectPosition)?.payForChannel?:""
                        finalProductId = payChannelAdapter.getItem(payChannelAdapter.selectPosition)?.payForChannel
                    }
                }

            }
        }

        //优惠券
        selectCoupon?.let {
            // Sends the coupon's deductibleAmount, not the denomination that countAfterCouponPrice
            // used.
            params["couponId"] = it.couponId ?: ""
            params["couponAmount"] = it.deductibleAmount.toString()
        }

        //商品信息
        params["groupsProducts"] = "[{\"group\":\"\",\"productId\":${productInfo?.liveRoomId}}]"

        val repurchaseId = productInfo?.repurchaseId
        if (!repurchaseId.isNullOrEmpty()) {
            params["repurchaseId"] = repurchaseId
        }

        vm.pay(params,object : JDObserver<JDLivePayResult>(){
            override fun onSuccess(result: JDLivePayResult?) {
                // On success the orderId is saved. A balance payment needs no outside step, so the
                // order is queried at once with the dialog still showing. Other types serialize
                // payForToken to JSON for Pingpp, whose outcome comes back in onActivityResult.
                if (result != null && result.success == true) {
                    orderId = result.orderId
                    if (payType == PAY_TYPE_BALANCE) {
                        queryOrderDetails()
                    } else {
                        hideLoadingDialog()
                        //第三方支付
                        Pingpp.createPayment(this@JDLivePayActivity, GsonUtils.toJson(result.payForToken))
                    }
                    // The tracking event uses totalFee, which is parsed from the displayed total.
                    QSTrackerClick.trackAppPayment(it,"payment",productInfo?.liveRoomId?:"","live",productInfo?.price.toString(),totalFee.toString(),userBalance,finalProductId,orderId)
                }else{
                    hideLoadingDialog()
                    QSToastUtil.show(R.string.jd_pay_fail)
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                if (error is QSObserver.ApiException) {
                    QSToastUtil.show(error.cause?.message)
                } else if (error is JDResponseException) {
                    // Code 600015 carries a URL in the message. Its last path segment becomes the
                    // orderId, and isToWebPay makes onResume query the order when the user comes
                    // back from WebActivity.
                    if (error.code == 600015) {
                        //需要前往web完成
                        if (error.message.isNullOrEmpty()) {
                            // With no URL, the dialog is already hidden and nothing else happens.
                            return
                        }
                        val paths = Uri.parse(error.message).pathSegments
                        orderId = paths.last()
                        isToWebPay = true
                        WebActivity.showWeb(error.message, this@JDLivePayActivity)
                    } else {
                        QSToastUtil.show(error.message)
                    }
                } else {
                    QSToastUtil.show(error.message)
                }
            }
        })
    }



    //需要前往web完成，web关闭重新回到原生页面
    private var isToWebPay = false
    /**
     * onResume also runs on the first display, but isToWebPay is false then. Once the flag is set
     * it stays true, so each later resume queries the order again.
     */
    override fun onResume() {
        super.onResume()
        //需要前往web完成，web关闭重新回到原生页面
        if (isToWebPay && !orderId.isNullOrEmpty()) {
            showLoadingDialog()
            queryOrderDetails()
        }
    }

    /**
     * 支付结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        //支付页面返回处理
        if (Pingpp.REQUEST_CODE_PAYMENT == requestCode && intent != null && intent.extras != null) {
            // Pingpp returns its outcome in the pay_result extra. A result code other than OK, or
            // an empty value, is shown as a failure before the text is examined.
            val result = intent.extras!!.getString("pay_result")
            if (resultCode != RESULT_OK || TextUtils.isEmpty(result)) {
                QSToastUtil.show(R.string.pay_fail)
                return
            }
            // Only "success" queries the order. Values other than the three listed fall through to
            // the error_msg extra below.
            when (result) {
                "success", "fail", "cancel" -> {
                    if (result == "success") {
                        showLoadingDialog()
                        queryOrderDetails()
                        return
                    } else if (result == "fail") {
                        hideLoadingDialog()
                        QSToastUtil.show(R.string.pay_fail)
                        return
                    } else if (result == "cancel") {
                        hideLoadingDialog()
                        QSToastUtil.show(R.string.pay_cancel)
                        return
                    }
                }
            }
            //其他结果显示错误信息
            val errorMsg = intent.extras!!.getString("error_msg")
            hideLoadingDialog()
            QSToastUtil.show(errorMsg)
        }else {
            // Other request codes, and result Intents without extras, go to the base
            // implementation.
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Shared end point for balance payments, Pingpp success and returns from the web page. Callers
     * show the loading dialog first, and both callbacks hide it.
     */
    private fun queryOrderDetails(){
        if (orderId.isNullOrEmpty()) {
            return
        }

        //埋点使用支付按钮
        val view = findViewById<TextView>(R.id.payBtn)

        vm.queryOrder(orderId?:"",object : JDObserver<JDLiveOrderStatus>() {

            override fun onSuccess(data: JDLiveOrderStatus?) {
                hideLoadingDialog()
                // Status 1 closes the screen through dismiss with payResult "1" for the delegate
                // given to start. Any other status only shows a failure toast and keeps the screen
                // open.
                if (data?.status == 1) {
                    QSToastUtil.show(getString(R.string.jd_pay_success))
                    dismiss(Intent().apply {
                        putExtra(KEY_PAY_RESUTLT, "1")
                    })
                    QSTrackerClick.trackAppPaySuccess(view,"pay_success",productInfo?.liveRoomId?:"","live")
                } else {
                    QSToastUtil.show(getString(R.string.jd_pay_fail))
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message?:getString(R.string.jd_pay_fail))
            }
        })

    }

    /**
     * Page id, name, item type and URL reported to the auto tracker.
     */
    override fun getTrackPageId(): String? {
        return "live_pay"
    }

    override fun getTrackPageName(): String? {
        return "直播支付页"
    }

    override fun getTrackPageItemType(): String? {
        return "live"
    }

    override fun getTrackPageUrl(): String? {
        return "/live/pay"
    }
}
