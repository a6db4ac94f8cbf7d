/*
 * Shows a recharge payment screen that loads the available deposit channels into a two-column
 * grid, lets the user pick one and pays the amount passed in through the Ping++ SDK. The amount
 * arrives as an intent extra in onCreate and is shown twice in the layout. The channel list
 * request decides which grid item starts selected. The confirm button sends the recharge request
 * for the selected channel and hands the returned token to Ping++. The SDK's payment result then
 * comes back through onActivityResult, where a success opens the wallet page and closes this one.
 */
package com.valneno.module.mine.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.valneno.module.mine.wallet.adapter.JDRechargePayRvAdapter
import com.valneno.module.mine.wallet.model.JDRechargePayChannel
import com.valneno.module.mine.wallet.model.JDRechargeResult
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdWalletActivityRechargePayBinding
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.pingplusplus.android.Pingpp
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils

/**
 * @description 充值支付页面
 */
class JDRechargePayActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    private val binding by lazyCreateBinding(JdWalletActivityRechargePayBinding::class.java, this)

    private val vm by lazy { JDWalletVM() }

    /**
     * Raw amount string from the launching intent, or empty when the extra is missing; it is
     * displayed as-is and later parsed as a whole number.
     */
    private var rechargeAmount = ""

    val adapter by lazy { JDRechargePayRvAdapter() }

    companion object {

        const val EXTRA_AMOUNT = "amount"

        /**
         * Launches with the given amount. A JDBaseActivity context uses its own show extension,
         * and any other context falls back to a plain startActivity.
         */
        fun start(context: Context, amount: String) {
            (Intent(context, JDRechargePayActivity::class.java)
                .putExtra(EXTRA_AMOUNT, amount)).apply {
                if (context is JDBaseActivity) {
                    context.show(this)
                } else {
                    context.startActivity(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rechargeAmount = intent.getStringExtra(EXTRA_AMOUNT) ?: ""
        initView()
        initListener()
        //请求支付列表
        sendApiForPayChannels()
    }

    private fun initView() {
        setTitle(R.string.pay_title)
        // Two columns, so channels are laid out in pairs.
        binding.rvPayChannel.layoutManager = GridLayoutManager(this, 2)
        binding.rvPayChannel.adapter = adapter
        binding.tvRechargeAmount.text = rechargeAmount
        binding.tvPayAmount.text = rechargeAmount
    }

    private fun initListener() {
        // Only the adapter's selected position is updated here; the payment uses whatever position
        // is current when confirm is tapped.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectChannelPosition = position
        }
        //点击电话拨出
        binding.linkTvCusSer.setOnLinkClickListener(object : QMUILinkTextView.OnLinkClickListener {
            override fun onWebUrlLinkClick(url: String?) {}

            override fun onTelLinkClick(phoneNumber: String?) {
                phoneNumber?.let {
                    // Opens the dialer with the number prefilled rather than calling directly, so
                    // no call permission is involved.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
            }

            override fun onMailLinkClick(mailAddress: String?) {}
        })

        binding.btnConfirmPay.setOnClickListener {
            // Ignores rapid repeat taps so one tap cannot send two recharge requests.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkAvailable(this)) {
                sendApiForRecharge()
            } else {
                QSToastUtil.show(R.string.net_connection_ex)
            }
        }
    }

    /**
     * 获取支付渠道列表数据
     */
    private fun sendApiForPayChannels() {
        binding.rechargePayStatusView.setStatus(1)
        // The status view is switched before the request and again on success or failure, so the
        // page state follows the request outcome.
        vm.rechargeList(object : JDObserver<JDRechargePayChannel>() {
            override fun onSuccess(data: JDRechargePayChannel?) {
                binding.rechargePayStatusView.setStatus(4)
                if (data != null) {
                    data.depositList?.apply {
                        // Every channel whose status is "1" overwrites the selection, so if
                        // several match, the last one wins.
                        forEachIndexed { index, bean ->
                            if (bean.status == "1") {
                                adapter.selectChannelPosition = index
                            }
                        }
                    }
                    // When no channel matched and the position is still -1, the first channel is
                    // preselected. This means confirm normally has a selection to send.
                    if (adapter.selectChannelPosition == -1) {
                        adapter.selectChannelPosition = 0
                    }
                    adapter.setNewData(data.depositList)
                }
            }

            override fun onFail(error: Throwable) {
                binding.rechargePayStatusView.setStatus(2)
            }
        })
    }

    /**
     * 发起充值
     */
    private fun sendApiForRecharge() {
        if (adapter.selectChannelPosition > -1) {
            showLoadingDialog()
            // A missing item yields an empty channel string instead of a crash.
            val payVal = adapter.getItem(adapter.selectChannelPosition)?.payForChannel ?: ""
            // The amount is sent in hundredths as an integer string, e.g. "50" becomes "5000".
            // toInt throws NumberFormatException if the extra is empty or not a whole number.
            vm.recharge(
                (rechargeAmount.toInt() * 100).toString(),
                payVal,
                object : JDObserver<JDRechargeResult>() {
                override fun onSuccess(data: JDRechargeResult?) {
                    hideLoadingDialog()
                    data?.apply {
                        // Ping++ opens its payment screen, and the result is delivered to
                        // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
                        Pingpp.DEBUG = false
                        Pingpp.createPayment(this@JDRechargePayActivity, payForToken.toString())
                    }
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    QSToastUtil.show(error.message)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /** 支付页面返回处理  */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null && data.extras != null) {
            val result = data.extras!!.getString("pay_result")
            /** 处理返回值
             * "success" - 支付成功
             * "fail"    - 支付失败
             * "cancel"  - 取消支付
             */
            val errorMsg = data.extras!!.getString("error_msg") // 错误信息
            // A result is acted on only when the SDK returned RESULT_OK with a non-empty
            // pay_result; any other return counts as a failure.
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(result)) {
                if ("success" == result) { // 支付成功
                    QSToastUtil.show(R.string.pay_success)
                    // Waits one second so the success toast is visible before the wallet page
                    // opens and this screen is dismissed.
                    binding.btnConfirmPay.postDelayed({
                        JDWalletActivity.start(this)
                        dismiss()
                    }, 1000)
                } else if ("fail" == result) { // 支付失败
                    QSToastUtil.show(R.string.pay_fail)
                } else if ("cancel" == result) { // 取消支付
                    QSToastUtil.show(R.string.pay_cancel)
                } else { // 其他结果，显示错误信息
                    QSToastUtil.show(errorMsg)
                }
            } else {
                /** 未能正常返回支付结果 */
                QSToastUtil.show(R.string.pay_fail)
            }
        } else {
            // Results from other requests, or ones without extras, go to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * These four values identify this screen to the page auto-tracker.
     */
    override fun getTrackPageId(): String {

        return "pay_payment"
    }

    override fun getTrackPageUrl(): String {

        return "/payment/recharge_payment?amount=1"
    }

    override fun getTrackPageName(): String {

        return "充值支付页"
    }

    override fun getTrackPageItemType(): String {

        return "pay"
    }
}
