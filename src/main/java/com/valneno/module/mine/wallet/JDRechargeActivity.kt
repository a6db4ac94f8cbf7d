/*
 * Lets the user type a whole recharge amount, checks it against a ceiling and opens the payment
 * screen with it. onCreate sets the title and button state, installs the listeners, then calls
 * sendApiForInitData, which shows a loading state, asks JDWalletVM for init data and fills the
 * limit tip and an optional banner. An input filter restricts what can be typed, and every text
 * change re-runs setRechargeBtnStatus, so the button only reflects accepted text.
 * maxRechargeAmount is read both by the limit tip and by the recharge click check.
 */
package com.valneno.module.mine.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.valneno.module.mine.wallet.model.JDRechargeInit
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdWalletActivityRechargeBinding
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.isInt
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView

/**
 * 充值首页
 */
class JDRechargeActivity : JDBaseActivity(),QSScreenAutoTrackerDefault {

    /**
     * The four track overrides give QSScreenAutoTrackerDefault this screen's fixed name, id, url
     * and item type.
     */
    override fun getTrackPageName(): String {
        return "充值首页"
    }

    override fun getTrackPageId(): String {
        return "pay_home"
    }

    override fun getTrackPageUrl(): String {
        return "/users/deposit"
    }

    override fun getTrackPageItemType(): String {
        return "pay"
    }

    private val binding: JdWalletActivityRechargeBinding by lazyCreateBinding()
    /**
     * Created on first use and kept for the activity's lifetime; each retry reuses it.
     */
    private val vm: JDWalletVM by lazy { JDWalletVM() }

    //最大充值金额
    private var maxRechargeAmount = 50000L

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context is ignored; a JDBaseActivity opens the screen through its show
            // extension, while any other context uses a plain startActivity.
            if (context != null) {
                if (context is JDBaseActivity) {
                    context.show(Intent(context, JDRechargeActivity::class.java))
                } else {
                    context.startActivity(Intent(context, JDRechargeActivity::class.java))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        sendApiForInitData()
    }

    private fun initView() {
        setTitle(R.string.recharge)
        setRechargeBtnStatus()
    }

    private fun initListener() {
        binding.etRechargeAmount.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence {
                // 只允许输入数字，长度小于10位，且不能连续输入多个0
                if (!source.isNullOrEmpty() && source.isInt() && binding.etRechargeAmount.text.length < 10
                    && binding.etRechargeAmount.text.length - (dend - dstart) + (end - start) <= 10
                ) {
                    // Only a single "0" typed while the field already parses to 0 is dropped, so
                    // "0" then "0" stays "0", but "10" then "0" gives "100".
                    if (source.length == 1 && source == "0") {
                        if (binding.etRechargeAmount.text.isNotEmpty() && binding.etRechargeAmount.text.toString()
                                .toInt() == 0
                        ) {
                            return ""
                        }
                    }
                    // Accepted only when source passes isInt, the field holds fewer than 10 chars
                    // and the result stays within 10 (8 chars plus a 3-char paste gives 11, so the
                    // whole paste is refused).
                    return source
                }
                return ""
            }
        })
        binding.etRechargeAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every accepted change, including deletions, keeping the button in
                // step with the text.
                setRechargeBtnStatus()
            }

        })

        binding.linkTvCusSer.setOnLinkClickListener(object : QMUILinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(phoneNumber: String?) {
                phoneNumber?.let {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")).also {
                        // The dial screen opens with the number prefilled and is not called
                        // directly.
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }
            }

            override fun onMailLinkClick(mailAddress: String?) {

            }

            override fun onWebUrlLinkClick(url: String?) {

            }

        })
        binding.btnRecharge.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val amountStr = binding.etRechargeAmount.text.toString().trim()
            if (amountStr.isInt()) {
                // With the 50000 ceiling, 50000 proceeds and 50001 shows the over-limit toast; the
                // untrimmed field text is what gets passed on.
                if (amountStr.toLong()<=maxRechargeAmount){
                    JDRechargePayActivity.start(this, binding.etRechargeAmount.text.toString())
                }else{//超过最大充值金额
                    QSToastUtil.show(R.string.recharge_amount_over_time)
                }
            }
        }
        binding.rechargeStatusView.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // This click is the retry path after the failure status is shown.
            sendApiForInitData()
        }
    }

    private fun sendApiForInitData() {
        // 加载中
        binding.rechargeStatusView.setStatus(1)
        vm.rechargeInit(object : JDObserver<JDRechargeInit>() {
            override fun onSuccess(data: JDRechargeInit?) {
                data?.let {
                    // Formatted from the local maxRechargeAmount, not from any field of the
                    // response.
                    binding.tvMaxAmountTips.text = String.format(
                        getString(R.string.recharge_max_amount_tip),
                        maxRechargeAmount
                    )
                    if (!data.bannerBeans.isNullOrEmpty()) {
                        binding.bannerLayout.visibility = View.VISIBLE
                        setBannerData(data.bannerBeans!!)
                    } else {
                        binding.bannerLayout.visibility = View.GONE
                    }
                }
                // 隐藏状态视图
                binding.rechargeStatusView.setStatus(4)
                // Reached even when data is null, so the status view is hidden and the keyboard
                // raised after any successful call.
                QMUIKeyboardHelper.showKeyboard(binding.etRechargeAmount, 100)
            }

            override fun onFail(error: Throwable) {
                // 失败，点击重试
                binding.rechargeStatusView.setStatus(2)
            }
        })
    }

    private fun setBannerData(data: List<JDHomeBannerEntity>) {
        binding.rechargeBanner.setNewData(data)
        binding.rechargeBanner.setOnBannerClickListener { model, position ->
            model?.let {
                // Each banner click routes to that entry's linkUrl through QSRouters.
                QSRouters.build(this).navigation(it.linkUrl)
            }
        }
        binding.rechargeBanner.start()
    }

    private fun setRechargeBtnStatus() {
        binding.btnRecharge.isEnabled =
            binding.etRechargeAmount.text.isNotEmpty() && binding.etRechargeAmount.text.toString().toLong()>0L
    }
}
