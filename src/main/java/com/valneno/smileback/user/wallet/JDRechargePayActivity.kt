/*
 * Runs a recharge screen: it takes an amount from the launching intent, loads payment channels
 * into a two-column grid, and starts a Ping++ payment through the chosen channel. onCreate reads
 * the amount and wires the views before asking for the channel list, because that response sets
 * the adapter's selectChannelPosition. Item taps and sendApiForRecharge read and change that same
 * position. A confirm tap sends the amount and channel to vm.recharge, and the returned token goes
 * to Pingpp.createPayment. Ping++ answers through onActivityResult, where the result string picks
 * a toast and decides whether to move on to the wallet screen.
 */
package com.valneno.smileback.user.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.wallet.adapter.JDRechargePayRvAdapter
import com.valneno.smileback.user.wallet.model.JDRechargePayChannel
import com.valneno.smileback.user.wallet.model.JDRechargeResult
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.pingplusplus.android.Pingpp
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils
import kotlinx.android.synthetic.main.jd_wallet_activity_recharge_pay.*

class JDRechargePayActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {

        const val EXTRA_AMOUNT = "amount"

        /**
         * Opens this screen with the amount as a string extra. A JDBaseActivity caller uses its
         * show extension, and any other Context falls back to a plain startActivity.
         */
        fun start(context: Context, amount: String) {
            val intent = Intent(context, JDRechargePayActivity::class.java).putExtra(EXTRA_AMOUNT, amount)
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val vm: JDWalletVM by lazy { JDWalletVM() }

    private var rechargeAmount = ""

    val adapter by lazy { JDRechargePayRvAdapter() }

    override fun onCreateSubViewId(): Int? = R.layout.jd_wallet_activity_recharge_pay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so rechargeAmount is never null.
        rechargeAmount = intent.getStringExtra(EXTRA_AMOUNT) ?: ""

        initView()
        initListener()

        sendApiForPayChannels()
    }

    private fun initView() {
        setTitle(R.string.pay_title)

        rvPayChannel.layoutManager = GridLayoutManager(this, 2)
        rvPayChannel.adapter = adapter

        val datas = arrayListOf<Any?>()

        tvRechargeAmount.text = rechargeAmount

        tvPayAmount.text = rechargeAmount

    }

    private fun initListener() {
        // A tap only records the position in the adapter. Nothing is sent until the confirm button
        // is pressed.
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.selectChannelPosition = position
        }

        linkTvCusSer.setOnLinkClickListener(object : QMUILinkTextView.OnLinkClickListener{
            // A phone number tapped in the customer-service text opens the dialer with that number
            // filled in. A null number is ignored.
            override fun onTelLinkClick(phoneNumber: String?) {
                if (phoneNumber != null) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            override fun onMailLinkClick(mailAddress: String?) {

            }

            override fun onWebUrlLinkClick(url: String?) {

            }
        })

        btnConfirmPay.setOnClickListener {
            // Rapid repeat taps are dropped, so one press cannot start two recharge requests.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkAvailable(this)) {
                sendApiForRecharge()
            } else {
                UIUtils.makeToast(this, R.string.net_connection_ex)
            }
        }

    }

    private fun sendApiForPayChannels() {
        // The status view is set to one state before the request, another on success and a third
        // on failure.
        rechargePayStatusView.setStatus(1)

        vm.rechargeList(object : JDObserver<JDRechargePayChannel>() {
            override fun onSuccess(data: JDRechargePayChannel?) {
                rechargePayStatusView.setStatus(4)

                if (data != null) {
                    // Every channel whose status is "1" overwrites the selection, so the last such
                    // channel wins. For example, if channels 0 and 2 both have status "1",
                    // position 2 is selected.
                    data.depositList?.forEachIndexed { index, depositListBean ->
                        if (depositListBean.status == "1") {
                            adapter.selectChannelPosition = index
                        }
                    }

                    // If no channel matched, the first item is selected. This also happens when
                    // depositList is null.
                    if (adapter.selectChannelPosition == -1) {
                        adapter.selectChannelPosition = 0
                    }

                    adapter.setNewData(data.depositList)
                }

            }

            override fun onFail(error: Throwable) {
                rechargePayStatusView.setStatus(2)
            }
        })
    }

    private fun sendApiForRecharge() {
        // Nothing is sent while no channel is selected, that is, while the position is -1.
        if (adapter.selectChannelPosition > -1) {
            showLoadingDialog()

            // If there is no item at the selected position, the channel becomes an empty string.
            val channel= adapter.getItem(adapter.selectChannelPosition)?.payForChannel ?: ""

            // The whole-number amount is scaled by 100 before it is sent, so "50" is sent as
            // "5000".
            vm.recharge((rechargeAmount.toInt() * 100).toString(), channel, object : JDObserver<JDRechargeResult>() {
                override fun onSuccess(data: JDRechargeResult?) {
                    hideLoadingDialog()
                    if (data != null) {
                        Pingpp.DEBUG = false;
                        // The server's payForToken is passed to Ping++, which handles the payment
                        // and reports back through onActivityResult.
                        Pingpp.createPayment(this@JDRechargePayActivity, data.payForToken.toString());
                    }
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    UIUtils.makeToast(this@JDRechargePayActivity, error.message)
                }

            })
        }
    }

    /**
     * 处理回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /**
         * 处理来自 ping++ 的支付结果
         */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null && data.extras != null) {
            // The payment result is handled only when the request code is Ping++'s and the intent
            // carries extras. Any other result goes to the superclass.
            val extras = data.extras!!
            val result = extras.getString("pay_result")
            // A non-OK result code or an empty pay_result is reported as a failure.
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(result)) {
                when(result){
                    "fail" -> {
                        UIUtils.makeToast(this, R.string.pay_fail)
                    }
                    "success" -> {
                        UIUtils.makeToast(this, R.string.pay_success)
                        // The success toast stays up for 1000 ms before the wallet screen opens
                        // and this screen closes.
                        btnConfirmPay.postDelayed({
                            JDWalletActivity.start(this)
                            dismiss()
                        }, 1000)
                    }
                    "cancel" -> {
                        UIUtils.makeToast(this, R.string.pay_cancel)
                    }

                    else -> {
                        // Any other pay_result value shows the error_msg text that Ping++ put in
                        // the extras.
                        UIUtils.makeToast(this, extras.getString("error_msg"))
                    }
                }
            } else {
                UIUtils.makeToast(this, R.string.pay_fail)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    // These four tracker methods return fixed values for this page's id, item type, name and URL.
    override fun getTrackPageId(): String? {
        return "pay_payment"
    }

    override fun getTrackPageItemType(): String? {
        return "pay"
    }

    override fun getTrackPageName(): String? {
        return  "充值支付页"
    }

    override fun getTrackPageUrl(): String? {
        return "/payment/recharge_payment?amount=1"
    }

}
