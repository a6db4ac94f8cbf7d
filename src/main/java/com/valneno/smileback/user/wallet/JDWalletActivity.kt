/*
 * Shows the user's wallet balance and rebate amount, loaded through JDWalletVM each time the
 * screen starts, on pull-to-refresh, or when the status view is tapped. The latest successful
 * response is kept in myWalletInfo. The click handlers read it to decide whether withdrawal opens
 * or a dialog appears, and which channel each detail screen receives. Every tap handler first
 * checks DoubleUtils.isFastDoubleClick, so a rapid second tap is dropped. The class also supplies
 * fixed page values for QSScreenAutoTrackerDefault tracking.
 */
package com.valneno.smileback.user.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.wallet.dialog.JDWithdrawOverTimesDialog
import com.valneno.smileback.user.wallet.model.JDMyWallet
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlin.jvm.JvmStatic

class JDWalletActivity : JDBaseActivity(),QSScreenAutoTrackerDefault {

    companion object {

        /**
         * Opens this screen from any context. A null context does nothing, a JDBaseActivity goes
         * through its show extension, and any other context uses plain startActivity.
         */
        @JvmStatic
        fun start(context: Context?){
            context?.also {
                if (context is JDBaseActivity){
                    context.show(Intent(context, JDWalletActivity::class.java))
                }else{
                    it.startActivity(Intent(it, JDWalletActivity::class.java))
                }
            }
        }

    }
    /**
     * Last successful wallet response. It stays null until the first request succeeds and keeps
     * its previous value when a later request fails.
     */
    private var myWalletInfo: JDMyWallet? = null
    /**
     * Built on first use and then reused for every withdraw tap that is refused.
     */
    private val withdrawOverTimesDialog by lazy { JDWithdrawOverTimesDialog(this) }

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_wallet_activity_main
    }

    private val vm: JDWalletVM by lazy { JDWalletVM() }


    /**
     * Only the title and listeners are set up here. The first load happens in onStart, which runs
     * after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    // Reload the wallet every time the page becomes visible again
    override fun onStart() {
        super.onStart()
        requestData()
    }

    private fun initView() {
        setTitle(R.string.my_wallet)
    }

    private fun initListener() {
        findViewById<QMUIRoundButton>(R.id.btnRecharge).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            JDRechargeActivity.start(this)
        }

        findViewById<QMUIRoundButton>(R.id.btnWithdraw).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Comparing with true means a wallet that has not loaded yet, or a null flag, shows
            // the over-times dialog instead of opening withdrawal.
            if (myWalletInfo?.canWithdraw == true) {
                this@JDWalletActivity.show(Intent(this,JDWithdrawActivity::class.java))
            } else {
                withdrawOverTimesDialog.show()
            }

        }

        findViewById<ImageView>(R.id.ivBalanceArrow).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Passes the channel from the last response, or null if nothing has loaded yet. The
            // arrow and the text link below open the same screen.
            JDBalanceDetailsActivity.start(this, myWalletInfo?.cashChannel)
        }

        findViewById<TextView>(R.id.tvGoViewBalanceDetails).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            JDBalanceDetailsActivity.start(this, myWalletInfo?.cashChannel)
        }

        findViewById<ImageView>(R.id.ivRebateArrow).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Same as the balance links, but uses rebateChannel and opens the rebate details
            // screen.
            JDRebateDetailsActivity.start(this, myWalletInfo?.rebateChannel)
        }

        findViewById<TextView>(R.id.tvGoViewRebateDetails).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            JDRebateDetailsActivity.start(this, myWalletInfo?.rebateChannel)
        }

        // Tapping the status view runs the request again, for example after a failed load.
        findViewById<StatusView>(R.id.walletStatusView).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            requestData()
        }

        // Pull-to-refresh reuses requestData, whose success and failure callbacks both call
        // finishRefresh so the indicator always stops.
        findViewById<SmartRefreshLayout>(R.id.refreshWallet).setOnRefreshListener {
            requestData()
        }
    }

    private fun requestData() {
        // The status view is set to 1 before each request and ends at 4 on success or 2 on
        // failure. Views are looked up by id on every call rather than cached.
        findViewById<StatusView>(R.id.walletStatusView).status = 1

        vm.getMyWalletData(object : JDObserver<JDMyWallet>() {
            override fun onSuccess(data: JDMyWallet) {
                findViewById<StatusView>(R.id.walletStatusView).status = 4
                myWalletInfo = data
                myWalletInfo?.also {
                    // Amounts go through formatMoney, which divides by 100 and keeps two decimals.
                    // For example, a cashBalance of 2599 shows as 25.99.
                    findViewById<TextView>(R.id.tvBalance).text = JDWalletVM.formatMoney((it.cashBalance))
                    findViewById<TextView>(R.id.tvRebateAmount).text = JDWalletVM.formatMoney(it.rebateAmount)
                }

                findViewById<SmartRefreshLayout>(R.id.refreshWallet).finishRefresh()
            }

            // On failure, the displayed amounts and myWalletInfo keep their previous values.
            override fun onFail(error: Throwable) {
                findViewById<StatusView>(R.id.walletStatusView).status = 2
                findViewById<SmartRefreshLayout>(R.id.refreshWallet).finishRefresh()
            }

        })
    }


    /**
     * Constant tracking values read by QSScreenAutoTrackerDefault for this page.
     */
    override fun getTrackPageUrl(): String = "/users/wallet"

    override fun getTrackPageName(): String = "我的钱包"

    override fun getTrackPageId(): String = "mine_wallet"

    override fun getTrackPageItemType(): String = "user"
}
