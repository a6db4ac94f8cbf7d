/*
 * Shows a recharge amount, lists payment channels in a two-column grid and starts a Ping++ payment
 * for the chosen one. The amount arrives as a string extra from start(), is read in onCreate and
 * is shown as both the recharge and the paid amount. onCreate sets up views and listeners, then
 * requests the channel list. The adapter's selectChannelPosition is the shared state: the channel
 * response sets it, grid taps change it, and the confirm button reads it to build the recharge
 * request. The payment token goes to Pingpp.createPayment, and onActivityResult turns the reported
 * outcome into a toast or a move to the wallet screen.
 */
package com.valneno.smileback.module.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.module.user.adapter.JDRechargePayRvAdapter
import com.valneno.smileback.module.user.model.JDRechargePayChannel
import com.valneno.smileback.module.user.model.JDRechargeResult
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.show
import com.open.qskit.utils.DoubleUtils
import com.pingplusplus.android.Pingpp
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils

/**
 * 充值支付Activity
 */
class JDRechargePayActivity : JDBaseActivity() {

    companion object {

        /**
         * Key for the amount string passed by start() and read back in onCreate.
         */
        const val EXTRA_AMOUNT = "amount"

        fun start(context: Context, amount: String) {

            val intent = Intent(context, JDRechargePayActivity::class.java)
                    .putExtra(EXTRA_AMOUNT, amount)

            // Activities built on JDBaseActivity open the screen through their show extension; any
            // other context uses plain startActivity.
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val vm: JDWalletVM by lazy {
        JDWalletVM()
    }

    private var rechargeAmount: String = ""

    override fun onCreateSubViewId(): Int? = R.layout.activity_jd_recharge_pay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so both amount labels are blank.
        rechargeAmount = intent.getStringExtra(EXTRA_AMOUNT) ?: ""

        initView()
        initListener()

        //获取充值渠道
        sendApiForPayChannels()
    }

    /**
     * Single adapter instance shared by the grid, the channel response, the item-click listener
     * and the recharge request.
     */
    val adapter: JDRechargePayRvAdapter by lazy {
        JDRechargePayRvAdapter()
    }

    private fun initView() {

        setTitle(R.string.pay_title)

        findViewById<RecyclerView>(R.id.rvPayChannel).apply {

            layoutManager = GridLayoutManager(this@JDRechargePayActivity, 2)

            // Qualified so the RecyclerView's own adapter property gets this activity's lazy
            // adapter.
            this.adapter = this@JDRechargePayActivity.adapter
        }

        val mData = mutableListOf<JDRechargePayChannel>()

        //充值金额
        findViewById<TextView>(R.id.tvRechargeAmount).run {
            text = rechargeAmount
        }

        //实付金额
        findViewById<TextView>(R.id.tvPayAmount).run {
            text = rechargeAmount
        }
    }


    private fun initListener() {

        // A tap only records the position; the request is sent when the confirm button is pressed.
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.selectChannelPosition = position
        }

        //客服
        findViewById<QMUILinkTextView>(R.id.linkTvCusSer).run {

            setOnLinkClickListener(object : QMUILinkTextView.OnLinkClickListener {

                override fun onTelLinkClick(phoneNumber: String?) {
                    phoneNumber?.apply {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                        // Opens the dialer with the tapped number already filled in.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this@JDRechargePayActivity.startActivity(intent)
                    }
                }

                override fun onMailLinkClick(mailAddress: String?) {
                }

                override fun onWebUrlLinkClick(url: String?) {
                }
            })

        }

        //点击确认支付
        findViewById<QMUIRoundButton>(R.id.btnConfirmPay).run {

            setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    // Repeated taps in quick succession are dropped, so one press sends one
                    // recharge request.
                    if (DoubleUtils.isFastDoubleClick()) {
                        return
                    }

                    // With no network, a toast is shown instead of sending the request.
                    if (NetworkUtils.isNetworkAvailable(this@JDRechargePayActivity)) {

                        sendApiForRecharge()

                    } else {

                        UIUtils.makeToast(this@JDRechargePayActivity, R.string.net_connection_ex)
                    }
                }
            })
        }
    }

    /**
     * 获取充值渠道列表
     */
    private fun sendApiForPayChannels() {

        //加载中
        this.findViewById<StatusView>(R.id.rechargePayStatusView).setStatus(1)

        // The loading status set above stays until one of the callbacks below replaces it.
        vm.rechargeList(object : JDObserver<JDRechargePayChannel>() {
            override fun onSuccess(data: JDRechargePayChannel?) {

                findViewById<StatusView>(R.id.rechargePayStatusView).setStatus(4)

                if (data != null) {

                    val depositList = data.depositList

                    // If several channels have status "1", the last one wins because each match
                    // overwrites the position.
                    depositList?.forEachIndexed { index, depositListBean ->

                        //选中状态为"1"的支付渠道
                        if (depositListBean.status == "1") {
                            adapter.selectChannelPosition = index
                        }
                    }

                    //如果没有选中的支付渠道，就选第一个
                    if (adapter.selectChannelPosition == -1) {
                        adapter.selectChannelPosition = 0
                    }

                    adapter.setNewData(data.depositList)
                }
            }

            override fun onFail(error: Throwable) {
                // On failure the status view is switched, and the channel list and selection stay
                // unchanged.
                findViewById<StatusView>(R.id.rechargePayStatusView).setStatus(2)
            }

        })

    }

    private fun sendApiForRecharge() {

        // No request is sent while no channel position has been chosen.
        if (adapter.selectChannelPosition > -1) {

            //显示Loding
            showLoadingDialog()

            val item = adapter.getItem(adapter.selectChannelPosition)
            // A null item or a null channel field falls back to an empty channel string.
            val payForChannel = item?.payForChannel ?: ""

            // The amount is multiplied by 100 before it is sent, so "50" goes out as "5000".
            vm.recharge((rechargeAmount.toInt() * 100).toString(), payForChannel, object : JDObserver<JDRechargeResult>() {

                override fun onSuccess(data: JDRechargeResult?) {

                    //隐藏Loding
                    hideLoadingDialog()

                    data?.apply {
                        // Ping++ debug mode is switched off before each payment starts.
                        Pingpp.DEBUG = false
                        // Ping++ handles the payment with the server's token and reports back
                        // through onActivityResult.
                        Pingpp.createPayment(this@JDRechargePayActivity, payForToken.toString())
                    }
                }

                override fun onFail(error: Throwable) {
                    //隐藏Loding
                    hideLoadingDialog()

                    // The error message is shown as a toast and the selection is kept, so the user
                    // can try again.
                    UIUtils.makeToast(this@JDRechargePayActivity, error.message)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only Ping++ payment results that carry extras are handled here; everything else goes to
        // the base class.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null && data.extras != null) {

            val extras = data.extras!!

            val resultStr = extras.getString("pay_result")

            // A non-OK result code or an empty pay_result both end in the generic failure toast.
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(resultStr)) {

                when (resultStr) {
                    "success" -> {
                        UIUtils.makeToast(this, R.string.pay_success)

                        // Waits 1000 ms after the success toast, then opens the wallet and closes
                        // this screen.
                        findViewById<QMUIRoundButton>(R.id.btnConfirmPay).postDelayed(object : Runnable {

                            override fun run() {
                                //支付成功后打开钱包页并关闭当前页
                                JDWalletActivity.start(this@JDRechargePayActivity)
                                dismiss()
                            }
                        }, 1000)
                    }

                    "fail" -> {
                        UIUtils.makeToast(this, R.string.pay_fail)
                    }

                    "cancel" -> {
                        UIUtils.makeToast(this, R.string.pay_cancel)
                    }

                    else -> {
                        // Any other pay_result value shows the error_msg extra from the result.
                        UIUtils.makeToast(this, extras.getString("error_msg"))
                    }
                }

            } else {
                UIUtils.makeToast(this, R.string.pay_fail)
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
