/*
 * Runs a checkout screen for one product passed in by intent: it shows the product, loads the
 * user's balance and coupons, works out the amount due and places an order. onViewCreated binds
 * the adapters and listeners, then refreshBalance fetches balance and coupons and feeds them to
 * setBalance, setCoupons and changePayUI. The fields totalPrice, balance, coupon, payType and
 * payChannel are shared state; updateTotalPrice has to run before changePayUI, which reads
 * totalPrice, and changePayUI ends in changeChannel so payChannel matches the selection. Paying
 * creates an order, then either hands charge data to Pingpp and waits for onActivityResult or
 * queries the order status directly; a paid order closes the screen with a true result.
 */
package com.valneno.smileback.module.pay.pay

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.module.pay.JDPayVM
import com.valneno.smileback.module.pay.coupon.JDCoupon
import com.valneno.smileback.module.pay.coupon.JDCouponListActivity
import com.valneno.smileback.module.pay.pay.model.JDOrder
import com.valneno.smileback.module.pay.pay.model.JDPayProduct
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dismiss
import com.pingplusplus.android.Pingpp
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView

class JDPayActivity : JDBaseActivity() {

    companion object {
        private const val INTENT_EXTRA_PAY = "pay"

        const val INTENT_EXTRA_PAY_RESULT = "pay_result"

        /**
         * Puts the product in the intent as a parcelable extra and forwards whatever result Intent
         * the delegate receives to onSuccess; paySuccess sets INTENT_EXTRA_PAY_RESULT to true in
         * that Intent.
         */
        fun start(activity: JDBaseActivity, pay: JDPayProduct, onSuccess: (JDBaseActivity, Intent?) -> Unit) {
            val intent = Intent(activity, JDPayActivity::class.java)
            intent.putExtra(INTENT_EXTRA_PAY, pay)
            activity.show(intent, object : JDBaseActivity.ResultDelegate {
                override fun onResult(activity: JDBaseActivity, data: Intent?) {
                    onSuccess(activity, data)
                }
            })
        }
    }

    private val productAdapter = JDPayProductAdapter()

    /**
     * The adapter calls back here when a channel is picked, so payChannel and the button text
     * follow the user's choice.
     */
    private val adapter = JDPayChannelAdapter {
        changeChannel()
    }

    private val vm = JDPayVM()

    /**
     * Set by changePayUI to one of "balance", "part_balance" or "third_party", then sent with the
     * order.
     */
    private lateinit var payType: String

    /**
     * Either the selected channel's code or "balance" when no channel is selected; set only in
     * changeChannel.
     */
    private lateinit var payChannel: String

    /**
     * Filled by orderSuccess and read by status to query the order that was just created.
     */
    private lateinit var orderId: String

    private var coupon: JDCoupon? = null

    private var pay: JDPayProduct? = null

    private var balance = 0

    private var coupons: List<JDCoupon>? = null

    /**
     * Cached result of updateTotalPrice, never negative; setCoupons, changePayUI and changeChannel
     * read it instead of recomputing.
     */
    private var totalPrice: Int = 0

    override fun onCreateSubViewId(): Int? = R.layout.jd_pay_activity_pay

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.jd_pay_payment)

        pay = intent.getParcelableExtra(INTENT_EXTRA_PAY)

        productAdapter.bindToRecyclerView(findViewById(R.id.product_recycler_view))
        adapter.bindToRecyclerView(findViewById(R.id.recycler_view))

        if (pay != null) {
            // The product adapter holds only this one product, so updateTotalPrice sums exactly
            // its price.
            productAdapter.setNewData(arrayListOf(pay!!))
        }

        findViewById<QMUILinkTextView>(R.id.tip_view).setOnLinkClickListener(object : QMUILinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(phoneNumber: String) {
                startActivity(IntentUtils.getDialIntent(phoneNumber))
            }

            override fun onMailLinkClick(mailAddress: String?) {
            }

            override fun onWebUrlLinkClick(url: String?) {
            }
        })

        findViewById<QMUILinkTextView>(R.id.tip_view).text = pay?.tip

        // The list is copied into an ArrayList for the coupon picker; the coupon that comes back,
        // or null if the extra is missing, replaces the current one and reprices the order.
        findViewById<FrameLayout>(R.id.select_coupon_layout).setOnClickListener {
            if (!coupons.isNullOrEmpty()) {
                val coupons = ArrayList<JDCoupon>()
                this@JDPayActivity.coupons?.forEach {
                    coupons.add(it)
                }
                JDCouponListActivity.start(this@JDPayActivity, coupon, coupons) { _, data ->
                    coupon = data?.getParcelableExtra("coupon")
                    changeCoupon(coupon)
                }
            }
        }

        findViewById<QMUILinearLayout>(R.id.balance_layout).setOnClickListener {
            // Toggles the balance checkbox, then recomputes payType and the channel state from the
            // new selection.
            findViewById<ImageView>(R.id.balance_check_view).isSelected = !findViewById<ImageView>(R.id.balance_check_view).isSelected

            changePayUI()
        }

        findViewById<TextView>(R.id.other_channel_view).setOnClickListener {
            it.visibility = View.GONE
            adapter.expand = true
        }

        findViewById<QMUIRoundButton>(R.id.pay_view).setOnClickListener {
            pay()
        }

        // Until the network reply arrives the balance row is off and the total is the undiscounted
        // product price.
        setBalance(0)
        updateTotalPrice()
        refreshBalance()
    }

    /**
     * Sums product prices, then applies the coupon by discount_type: 0 and 2 subtract its price, 1
     * replaces the total with its price, and any other type changes nothing. With a product of
     * 1000: type 0 coupon 300 gives 700, type 1 coupon 300 gives 300, type 0 coupon 1500 gives
     * -500, which is clamped to 0.
     */
    private fun updateTotalPrice() {
        var totalPrice = 0

        productAdapter.data.forEach {
            totalPrice += it.price
        }

        if (coupon != null) {
            when (coupon?.discount_type) {
                0 -> totalPrice -= coupon?.price ?: 0
                1 -> totalPrice = coupon?.price ?: 0
                2 -> totalPrice -= coupon?.price ?: 0
            }
        }

        if (totalPrice < 0) {
            totalPrice = 0
        }
        this.totalPrice = totalPrice
        findViewById<TextView>(R.id.total_price_view).text = FormatUtil.formatPrice(totalPrice)
    }

    private fun setCoupons(coupons: List<JDCoupon>?) {
        // Coupons are marked unavailable for an empty list, a groupon product or a zero total;
        // otherwise the list is kept and its first coupon is applied automatically.
        if (coupons.isNullOrEmpty() || pay?.groupon ?: false || totalPrice == 0) {
            findViewById<TextView>(R.id.coupon_price_view).setText(R.string.jd_pay_not_available)
        } else {
            this.coupons = coupons
            changeCoupon(this.coupons!![0])
        }
    }

    /**
     * Type 1 coupons are labelled with the "lower" prefix and the others with a minus sign. The
     * total is recalculated before changePayUI because that method decides the pay type from
     * totalPrice.
     */
    fun changeCoupon(coupon: JDCoupon?) {
        this.coupon = coupon
        if (this.coupon == null) {
            findViewById<TextView>(R.id.coupon_price_view).typeface = Typeface.DEFAULT
            findViewById<TextView>(R.id.coupon_price_view).setText(R.string.jd_pay_nonuse)
            findViewById<TextView>(R.id.coupon_price_view).setTextColor(ColorUtils.getColor(R.color.qs_main))
        } else {
            findViewById<TextView>(R.id.coupon_price_view).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            findViewById<TextView>(R.id.coupon_price_view).text = StringBuilder().apply {
                if (this@JDPayActivity.coupon!!.discount_type == 1) {
                    append(StringUtils.getString(R.string.jd_pay_lower))
                } else {
                    append("-")
                }
                append(StringUtils.getString(R.string.jd_pay_price, FormatUtil.formatPrice(this@JDPayActivity.coupon!!.price)))
            }
            findViewById<TextView>(R.id.coupon_price_view).setTextColor(ColorUtils.getColor(R.color.colorAccent))
        }
        updateTotalPrice()
        changePayUI()
    }

    /**
     * Chooses the pay type: total 0 means everything is disabled and payType is "balance". With
     * total 500, balance 800 and the box checked, payType is "balance" and the channel selection
     * is cleared to -1. With balance 200 it becomes "part_balance", and channel 0 is selected if
     * none was. With the box unchecked it is "third_party".
     */
    private fun changePayUI() {
        if (totalPrice == 0) {
            payType = "balance"
            findViewById<QMUILinearLayout>(R.id.balance_layout).isEnabled = false
            findViewById<ImageView>(R.id.balance_check_view).isSelected = false
            adapter.enable = false
            adapter.select = -1
        } else {
            // The balance row is only enabled here; setBalance already disabled it when the
            // balance is zero.
            if (balance > 0) {
                findViewById<QMUILinearLayout>(R.id.balance_layout).isEnabled = true
            }
            if (findViewById<ImageView>(R.id.balance_check_view).isSelected) {
                if (balance >= totalPrice) {
                    payType = "balance"
                    adapter.select = -1
                    adapter.enable = false
                } else {
                    payType = "part_balance"
                    adapter.enable = true
                    if (adapter.select == -1) {
                        adapter.select = 0
                    }
                }
            } else {
                payType = "third_party"
                adapter.enable = true
                if (adapter.select == -1) {
                    adapter.select = 0
                }
            }
        }
        changeChannel()
    }

    /**
     * A positive balance enables the row and pre-checks it, so balance is used by default.
     */
    private fun setBalance(balance: Int) {
        this.balance = balance
        if (this.balance > 0) {
            findViewById<QMUILinearLayout>(R.id.balance_layout).isEnabled = true
            findViewById<ImageView>(R.id.balance_check_view).isSelected = true
        } else {
            findViewById<QMUILinearLayout>(R.id.balance_layout).isEnabled = false
            findViewById<ImageView>(R.id.balance_check_view).isSelected = false
        }
        findViewById<TextView>(R.id.residue_amount_view).text = StringUtils.getString(R.string.jd_pay_residue_amount, FormatUtil.formatPrice(balance))
    }

    private fun changeChannel() {
        // A selection of -1 is expected to yield null here, and the null branch makes the order
        // balance-only.
        val channel = adapter.getItem(adapter.select)
        if (channel == null) {
            payChannel = "balance"
            findViewById<QMUIRoundButton>(R.id.pay_view).setText(R.string.jd_pay_confirm_pay)
        } else {
            payChannel = channel.channel
            findViewById<QMUIRoundButton>(R.id.pay_view).text = StringBuilder().apply {
                // With the balance checked only the remainder goes to the channel: total 500,
                // balance 200 shows 300. When the balance covers the total no channel is selected,
                // so this branch is not reached.
                val price = if (findViewById<ImageView>(R.id.balance_check_view).isSelected) {
                    totalPrice - balance
                } else {
                    totalPrice
                }
                append(StringUtils.getString(channel.textId)).append(" ").append(StringUtils.getString(R.string.jd_pay_price, FormatUtil.formatPrice(price)))
            }
        }
    }

    /**
     * Runs only with a product; setBalance must come before setCoupons so the checkbox state is
     * ready when changeCoupon calls changePayUI. The final changePayUI covers the case where no
     * coupon was applied.
     */
    private fun refreshBalance() {
        if (pay != null) {
            showLoadingDialog()
            vm.balance(pay!!.productId, pay!!.categoryId, pay!!.specificationId) { balance ->
                hideLoadingDialog()
                setBalance(balance.balance)
                setCoupons(balance.coupons)
                changePayUI()
            }
        }
    }

    /**
     * The observer is shared by both order calls. On success the loading dialog stays open until
     * the payment result or the status query closes it. Groupon orders send groupon ids instead of
     * the specification id.
     */
    private fun pay() {
        if (pay != null) {
            val observer = object : JDObserver<JDOrder>() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog(R.string.jd_pay_paying)
                }

                override fun onSuccess(data: JDOrder?) {
                    orderSuccess(data)
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    UIUtils.makeToast(this@JDPayActivity, error.message)
                }
            }
            val couponId = coupon?.id
            if (pay!!.groupon) {
                vm.grouponOrder(payType, payChannel, pay!!.productId, pay!!.grouponId, pay!!.grouponGroupId, couponId, observer)
            } else {
                vm.order(payType, payChannel, pay!!.productId, pay!!.specificationId, couponId, observer)
            }
        }
    }

    private fun orderSuccess(order: JDOrder?) {
        // A null order leaves orderId empty, which status then sends as is.
        orderId = order?.order_id ?: ""
        val payData = order?.getPayData()

        // Non-blank charge data opens the Pingpp payment flow, whose outcome arrives in
        // onActivityResult; otherwise the order is checked straight away.
        if (!payData.isNullOrBlank()) {
            Pingpp.createPayment(this, payData)
        } else {
            status()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only Pingpp payment requests returning RESULT_OK are handled. "success" is still
        // confirmed through status, which keeps the loading dialog up until the server answers;
        // the other outcomes close the dialog and show a message.
        if (resultCode == RESULT_OK && requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result = data?.extras?.getString("pay_result") ?: ""

            when (result) {
                "success" -> status()
                "fail" -> {
                    hideLoadingDialog()
                    UIUtils.makeToast(this@JDPayActivity, R.string.jd_pay_fail)
                }
                "cancel" -> {
                    hideLoadingDialog()
                    UIUtils.makeToast(this@JDPayActivity, R.string.jd_pay_cancel)
                }
                else -> {
                    hideLoadingDialog()
                    val errorMsg = data?.extras?.getString("error_msg")
                    UIUtils.makeToast(this@JDPayActivity, errorMsg)
                }
            }
        }
    }

    private fun status() {
        // Closes the loading dialog in every outcome; only an order with paid set to true counts
        // as success, and a failure without a message falls back to the generic payment-failed
        // text.
        vm.status(orderId, object : JDObserver<JDOrder>() {
            override fun onSuccess(data: JDOrder?) {
                hideLoadingDialog()
                if (data?.paid == true) {
                    paySuccess()
                } else {
                    UIUtils.makeToast(this@JDPayActivity, R.string.jd_pay_fail)
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                UIUtils.makeToast(this@JDPayActivity, error.message
                        ?: StringUtils.getString(R.string.jd_pay_fail))
            }
        })
    }

    /**
     * Reports success and passes an Intent with pay_result set to true to dismiss; this is the
     * Intent that the caller of start receives in onSuccess.
     */
    private fun paySuccess() {
        UIUtils.makeToast(this@JDPayActivity, R.string.jd_pay_success)
        val data = Intent()
        data.putExtra(INTENT_EXTRA_PAY_RESULT, true)
        dismiss(data)
    }
}
