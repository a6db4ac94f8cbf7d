/*
 * Shows a membership product, lets the user pick a payment channel, places an order and confirms
 * payment. onCreate loads details through the view model, and detailLiveData fills the page and
 * the channel view, whose listener stores the chosen channel and amounts. Tapping the order button
 * calls viewModel.order; on success orderSuccess saves the order id and either starts a Ping++
 * payment or queries the order status. The Ping++ result comes back in onActivityResult, where
 * "success" also leads to a status query. A successful status ends the page with RESULT_OK, which
 * start turns into its success callback.
 */
package com.valneno.module.member.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.IntentUtils
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.member.pay.event.JDMemberPayEvent
import com.valneno.module.member.pay.model.JDMemberOrderData
import com.valneno.module.member.pay.model.JDMemberPayData
import com.valneno.module.member.pay.viewmodel.JDMemberPayViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.extension.showResult
import com.open.qskit.mvvm.core.ApiResponseException
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.pingplusplus.android.Pingpp
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import kotlinx.android.synthetic.main.jd_member_pay_activity.*

class JDMemberPayActivity : JDBaseActivity() {
    private val viewModel: JDMemberPayViewModel by viewModels()
    // Filled by setPageData once details load; an order placed before that sends an empty string.
    private var memberType: String? = null
    private var orderId: String? = null
    // Null when the balance channel is chosen, which the order call turns into an empty string.
    private var thirdChannel: String? = null
    // These three amounts start at 0 and are replaced on every channel change reported by
    // pay_channel_view.
    private var totalAmount = 0L
    private var cashAmount = 0L
    private var thirdAmount = 0L
    private lateinit var channelText: String

    override fun onCreateSubViewId(): Int? = R.layout.jd_member_pay_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached before observers are registered and before the first detail
        // request starts.
        init()
        registerLiveData()
        refresh()
    }

    private fun init() {
        setTitle("支付")

        tip_view.setOnLinkClickListener(object : QMUILinkTextView.OnLinkClickListener {
            override fun onWebUrlLinkClick(url: String) {
            }

            override fun onTelLinkClick(phoneNumber: String) {
                startActivity(IntentUtils.getDialIntent(phoneNumber))
            }

            override fun onMailLinkClick(mailAddress: String) {
            }
        })
        // For the balance channel the button shows only the channel text, while any other channel
        // appends " ¥" and the formatted third-party amount.
        pay_channel_view.onPayChannelChangeListener = { _, channel, text, totalAmount, cashAmount, thirdAmount ->
            thirdChannel = if (channel == "balance") null else channel
            channelText = text
            this.totalAmount = totalAmount
            this.cashAmount = cashAmount
            this.thirdAmount = thirdAmount
            order_text_view.text = StringBuilder().apply {
                append(text)
                if (channel != "balance") {
                    append(" ")
                    append("¥")
                    append(FormatUtil.formatPrice(thirdAmount))
                }
            }.toString()
        }
        // Tapping the status view retries the detail request, for example after a load error.
        status_view.onClick {
            refresh()
        }
        order_text_view.onClick {
            // The amounts sent are the last ones reported by the channel listener, or 0 if no
            // channel change has happened yet.
            viewModel.order(memberType ?: "", thirdChannel ?: "", totalAmount, cashAmount, thirdAmount)
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            // Lets status_view show the loading, error and content states of the detail request.
            addCallback(PageStatusStateCallback(status_view))
            onSuccess {
                val (data, payManageData) = it
                setPageData(data)
                pay_channel_view.setChannels(payManageData.paymentList)
                // A missing cash balance is passed to the channel view as 0.
                pay_channel_view.setBalance(payManageData.cashBalance ?: 0L)
                pay_channel_view.setPayPrice(data.discountPrice)
            }
        }
        viewModel.orderLiveData.observe(this) {
            onStart {
                showLoadingDialog(R.string.jd_pay_paying)
            }
            onSuccess {
                orderSuccess(it)
            }
            onFail {
                hideLoadingDialog()
                // Only this error code opens the dialog that leads to the order list; every other
                // failure is shown as a toast.
                if (it is ApiResponseException && it.code == "880015") {
                    showToOrderDialog(it.message)
                } else {
                    QSToastUtil.show(it.message)
                }
            }
        }
        viewModel.statusLiveData.observe(this, R.string.jd_pay_fail) {
            onSuccess {
                track("PayOrder")
                hideLoadingDialog()
                // The loading dialog shown when the order started stays open through payment and
                // is closed only here or on failure.
                paySuccess()
            }
            onFail {
                trackCancelOrder(it.message)
                hideLoadingDialog()
                QSToastUtil.show(it.message)
            }
        }
    }

    // The discounted price goes to both price views, and memberType is saved here for the later
    // order request.
    fun setPageData(data: JDMemberPayData) {
        image_view.setImageURL(JDNetwork.getImageURL(data.image))
        title_view.text = data.title
        tip_view.text = data.purchaseNotes
        val price = FormatUtil.formatPrice(data.discountPrice)
        price_view.text = price
        total_price_view.text = price
        memberType = data.memberType
    }

    private fun refresh() {
        viewModel.detail()
    }

    private fun status() {
        // Queries the order saved by orderSuccess, or an empty id if no order was created.
        viewModel.queryOrderStatus(orderId ?: "")
    }

    // The order id is stored before payment so that status() can query it after Ping++ returns.
    fun orderSuccess(data: JDMemberOrderData) {
        orderId = data.orderId
        track("BuyClick")
        val token = data.payForToken
        // A blank or null token skips Ping++ and goes straight to the status query.
        if (!token.isNullOrBlank()) {
            Pingpp.createPayment(this, token)
        } else {
            status()
        }
    }

    fun showToOrderDialog(message: String?) {
        // The dialog cannot be dismissed by tapping outside; the positive button opens the order
        // list and closes this page, and the negative button only closes the dialog.
        AlertDialog.Builder(this).setCancelable(false).setTitle("提示").setMessage(message).setPositiveButton("去查看") { dialog, which ->
            payErrorJump()
        }.setNegativeButton("取消", null).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /** 支付页面返回处理  */
        if (resultCode == Activity.RESULT_OK && requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Missing extras give an empty result, which falls to the else branch and shows
            // error_msg.
            val result = data?.extras?.getString("pay_result") ?: ""
            when (result) {
                "success" -> {
                    status()
                }
                "fail" -> {
                    // Fail and cancel both track the reason, close the loading dialog, show a
                    // toast and jump to the order list.
                    trackCancelOrder("支付失败")
                    hideLoadingDialog()
                    QSToastUtil.show(R.string.jd_pay_fail)
                    payErrorJump()
                }
                "cancel" -> {
                    trackCancelOrder("自主取消")
                    hideLoadingDialog()
                    QSToastUtil.show(R.string.jd_pay_cancel)
                    payErrorJump()
                }
                else -> {
                    val errorMsg = data?.extras?.getString("error_msg")
                    trackCancelOrder(errorMsg)
                    hideLoadingDialog()
                    QSToastUtil.show(errorMsg)
                    payErrorJump()
                }
            }
        }
    }

    fun paySuccess() {
        QSToastUtil.show(R.string.jd_pay_success)
        // Posts a JDMemberPayEvent for other subscribers and sets RESULT_OK so the callback passed
        // to start runs.
        QSRxBus.post(JDMemberPayEvent())
        setResult(Activity.RESULT_OK)
        dismiss()
    }

    private fun payErrorJump() {
        // Opens the order list route and finishes this page so the user does not return to the pay
        // screen.
        QSRouters.build(this).navigation("/users/order")
        finish()
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
    }

    private fun track(eventName: String, ext: (JDTrack.() -> Unit)? = null) {
    }

    fun trackCancelOrder(reason: String?) {
    }

    companion object {
        /**
         * The callback runs only when the page finishes with RESULT_OK, which only paySuccess
         * sets.
         */
        fun start(context: QSBaseActivity, successCallback: (() -> Unit)? = null) {
            context.showResult(Intent(context, JDMemberPayActivity::class.java)) {
                if (it.resultCode == Activity.RESULT_OK && successCallback != null) {
                    successCallback()
                }
            }
        }
    }

    // Page name and screen URL used by the automatic page tracking.
    override fun getTrackAutoPageName(): String? = "会员支付页"

    override fun getTrackAutoScreenUrl(): String? = "/vip/open"
}
