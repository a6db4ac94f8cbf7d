/*
 * Shows the user's wallet: each time the screen starts it fetches wallet data through JDWalletVM,
 * stores it in myWalletInfo and writes the two formatted amounts into the layout. The click
 * handlers set up in onCreate read myWalletInfo to decide where to go, so until the first
 * successful response they see null values. The status view and pull-to-refresh both run the same
 * request again.
 */
package com.valneno.smileback.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.module.user.dialog.JDWithdrawOverTimesDialog
import com.valneno.smileback.module.user.model.JDMyWallet
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.show
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class JDWalletActivity : JDBaseActivity() {

    override fun onCreateSubViewId(): Int? = R.layout.activity_jd_wallet

    private val vm by lazy { JDWalletVM() }
    /**
     * Last wallet response; stays null until a request succeeds, and a later success replaces it
     * even with null, which leaves the amount labels showing their previous text.
     */
    private var myWalletInfo: JDMyWallet? = null
    /**
     * Built on first need and reused for every later click instead of creating a new dialog each
     * time.
     */
    private val withdrawOverTimesDialog by lazy {
        JDWithdrawOverTimesDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        // Fetching here rather than in onCreate reloads the amounts every time the screen becomes
        // visible again, for example after returning from the recharge or withdraw screens.
        requestData()
    }

    private fun initView() {
        setTitle(R.string.my_wallet)
    }

    private fun initListener() {

        // Each handler returns early when DoubleUtils.isFastDoubleClick() reports true, so a quick
        // second tap does not open the same screen twice.
        findViewById<QMUIRoundButton>(R.id.btnRecharge).setOnClickListener(View.OnClickListener { v ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            JDRechargeActivity.start(this)
        })

        findViewById<QMUIRoundButton>(R.id.btnWithdraw).setOnClickListener(View.OnClickListener { v ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            // False and null both lead to the dialog, so a tap before data has arrived or after a
            // failed load shows the dialog instead of the withdraw screen.
            if (myWalletInfo?.canWithdraw == true) {
                show(Intent(this, JDWithdrawActivity::class.java))
            } else {
                withdrawOverTimesDialog.show()
            }
        })

        findViewById<ImageView>(R.id.ivBalanceArrow).setOnClickListener(View.OnClickListener { v ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            // cashChannel is null here if no data has loaded yet, and is passed on as is.
            JDBalanceDetailsActivity.start(this, myWalletInfo?.cashChannel)
        })

        findViewById<TextView>(R.id.tvGoViewBalanceDetails).setOnClickListener(View.OnClickListener { v ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            JDBalanceDetailsActivity.start(this, myWalletInfo?.cashChannel)
        })

        findViewById<ImageView>(R.id.ivRebateArrow).setOnClickListener(View.OnClickListener { v ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            // The rebate arrow and its text link open the same screen with rebateChannel,
            // mirroring the balance pair above.
            JDRebateDetailsActivity.start(this, myWalletInfo?.rebateChannel)
        })

        findViewById<TextView>(R.id.tvGoViewRebateDetails).setOnClickListener(View.OnClickListener { v ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            JDRebateDetailsActivity.start(this, myWalletInfo?.rebateChannel)
        })

        // Tapping the status view runs the load again, which lets a failed load be retried.
        findViewById<StatusView>(R.id.walletStatusView).setOnClickListener(View.OnClickListener { v ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            requestData()
        })

        // Both request callbacks call finishRefresh, so the pull-to-refresh indicator stops on
        // success and on failure alike.
        findViewById<SmartRefreshLayout>(R.id.refreshWallet).setOnRefreshListener {
            requestData()
        }
    }

    private fun requestData() {
        // 1: loading
        findViewById<StatusView>(R.id.walletStatusView).setStatus(1)
        vm.getMyWalletData(object : JDObserver<JDMyWallet>() {
            override fun onSuccess(data: JDMyWallet?) {
                // 4: content shown
                findViewById<StatusView>(R.id.walletStatusView).setStatus(4)
                myWalletInfo = data
                // let skips the label updates when the response body is null.
                myWalletInfo?.let {
                    findViewById<TextView>(R.id.tvBalance).text = JDWalletVM.formatMoney(it.cashBalance)
                    findViewById<TextView>(R.id.tvRebateAmount).text = JDWalletVM.formatMoney(it.rebateAmount)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshWallet).finishRefresh()
            }

            override fun onFail(error: Throwable) {
                // 2: failed
                findViewById<StatusView>(R.id.walletStatusView).setStatus(2)
                findViewById<SmartRefreshLayout>(R.id.refreshWallet).finishRefresh()
            }
        });
    }

    companion object {

        /**
         * A null context does nothing; a JDBaseActivity caller goes through its show helper, any
         * other context through startActivity.
         */
        @JvmStatic
        fun start(context: Context?) {
            context?.let {
                if (it is JDBaseActivity) {
                    it.show(Intent(context, JDWalletActivity::class.java))
                } else {
                    it.startActivity(Intent(context, JDWalletActivity::class.java))
                }
            }
        }
    }
}
