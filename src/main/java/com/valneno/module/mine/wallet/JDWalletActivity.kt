/*
 * Shows the user's wallet (cash balance, rebate amount and an optional card summary) using data
 * from JDWalletVM.getMyWalletData. The data is reloaded on every onStart, on pull-to-refresh and
 * on a tap on the status view. The last successful response is kept in myWalletInfo, which the
 * click handlers read to decide whether withdrawal is allowed and to pass the cash or rebate
 * channel to the detail screens. Every click handler except the card one first drops rapid repeat
 * taps through DoubleUtils.
 */
package com.valneno.module.mine.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valneno.module.mine.card.JDMineCardActivity
import com.valneno.module.mine.wallet.dialog.JDWithdrawOverTimesDialog
import com.valneno.module.mine.wallet.model.JDMyWallet
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdWalletActivityMainBinding
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.kotlin.skin

/**
 * 我的钱包
 */
class JDWalletActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * These four values describe this screen to the QSScreenAutoTrackerDefault2 interface the
     * class implements.
     */
    override fun getTrackPageName(): String = "我的钱包"
    override fun getTrackPageId(): String = "mine_wallet"
    override fun getTrackPageItemType(): String = "user"
    override fun getTrackPageUrl(): String = "/users/wallet"

    override fun isEnableSkin(): Boolean = true

    private val binding by lazyCreateBinding<JdWalletActivityMainBinding>()
    /**
     * Created on first use and reused for every blocked withdrawal, so repeated taps show the same
     * dialog instance.
     */
    private val withdrawOverTimesDialog by lazy { JDWithdrawOverTimesDialog(this) }

    private val vm by lazy { JDWalletVM() }

    /**
     * Null until the first successful load, and again if the server returns a null result; every
     * reader uses safe calls, so a null here blocks withdrawal and passes null channels to the
     * detail screens.
     */
    private var myWalletInfo: JDMyWallet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Loading in onStart rather than onCreate means that returning from the recharge, withdraw or
     * card screens shows fresh balances.
     */
    override fun onStart() {
        super.onStart()
        requestData()
    }

    /**
     * 初始化 view
     */
    private fun initView() {
        setTitle(R.string.my_wallet)

        setNavShadow(null)

        container?.skin { background(com.open.qskit.R.attr.qs_skin_color_background_white) }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        binding.btnRecharge.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick())
                return@setOnClickListener
            JDRechargeActivity.start(this)
        }

        binding.btnWithdraw.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick())
                return@setOnClickListener

            // The != true check also covers a null myWalletInfo, so a tap before data arrives or
            // after a failed load shows the insufficient-balance toast instead of opening
            // withdrawal.
            if (myWalletInfo?.hasBalance() != true) {
                showToast("余额不足，无法提现")
                return@setOnClickListener
            }

            // Once a balance exists, canWithdraw chooses between the withdraw screen and the
            // over-times dialog; a null canWithdraw counts as false.
            if (myWalletInfo?.canWithdraw == true)
                show(Intent(this, JDWithdrawActivity::class.java))
            else
                withdrawOverTimesDialog.show()
        }

        binding.tvGoViewBalanceDetails.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick())
                return@setOnClickListener
            // Before the first successful load this passes a null channel.
            JDBalanceDetailsActivity.start(this, myWalletInfo?.cashChannel)
        }

        binding.tvGoViewRebateDetails.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick())
                return@setOnClickListener
            JDRebateDetailsActivity.start(this, myWalletInfo?.rebateChannel)
        }

        binding.walletStatusView.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick())
                return@setOnClickListener
            requestData()
        }

        binding.cardDetailView.onClick {
            show(JDMineCardActivity::class.java)
        }

        // A pull runs the same request, and both callbacks call finishRefresh, so the spinner
        // always stops and the user can pull again.
        binding.refreshWallet.setOnRefreshListener { requestData() }
    }

    /**
     * 请求钱包数据
     */
    private fun requestData() {
        // The status view is set here before the call and set again in onSuccess or onFail, so
        // every request updates it on both paths.
        binding.walletStatusView.setStatus(1)

        vm.getMyWalletData(object : JDObserver<JDMyWallet>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: JDMyWallet?) {
                binding.walletStatusView.setStatus(4)
                // A null result is stored too, but the also block is then skipped, so the previous
                // texts and button colours stay on screen.
                myWalletInfo = result
                myWalletInfo?.also {
                    binding.tvBalance.text = JDWalletVM.formatMoney(it.cashBalance)
                    binding.tvRebateAmount.text = JDWalletVM.formatMoney(it.rebateAmount)
                    binding.btnWithdraw.apply {
                        // The button is only restyled here, not disabled; the click handler
                        // repeats the hasBalance check itself.
                        if (it.hasBalance()) {
                            setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                            setSkinBackgroundColor(0x1F171D33, 0x33F5B9BE)
                        } else {
                            setSkinTextColor(0x66999999, 0x66999999)
                            setSkinBackgroundColor(0x1A999999, 0x1A999999)
                        }
                    }
                    /**
                     * 卡片信息
                     */
                    it.cardBalance?.let { cardBalance ->
                        binding.cardLayout.visibility = View.VISIBLE
                        // The card row is shown only when cardBalance is present; otherwise the
                        // run branch below hides it.
                        binding.cardAmountView.text = FormatUtil.price(cardBalance)
                        // For example, a validTotal of 3 renders "(3张可用)", and 0 renders an empty
                        // string.
                        binding.cardNumView.text =
                            if (it.validTotal != 0) "(${it.validTotal}张可用)" else ""
                    } ?: kotlin.run { binding.cardLayout.visibility = View.GONE }

                }
                binding.refreshWallet.finishRefresh()
            }

            override fun onFail(e: Throwable) {
                binding.walletStatusView.setStatus(2)
                binding.refreshWallet.finishRefresh()
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context is silently ignored; a JDBaseActivity opens the screen through its
            // own show helper instead of startActivity.
            context ?: return
            val intent = Intent(context, JDWalletActivity::class.java)
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
