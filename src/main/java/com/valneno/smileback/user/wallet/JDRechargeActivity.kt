/*
 * Recharge entry screen where the user types an amount and continues to the payment screen. On
 * creation it sets up the amount field, which an input filter limits to digits, at most 10
 * characters and no repeated zero, and whose text watcher enables the recharge button only for a
 * positive value. It then asks JDWalletVM for init data, switching rechargeStatusView between
 * loading, content and failure states; tapping that view retries the request. A successful
 * response fills the limit tip and the banner, and the button checks the amount against
 * maxRechargeAmount before opening JDRechargePayActivity.
 */
package com.valneno.smileback.user.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.valneno.smileback.user.wallet.model.JDRechargeInit
import com.open.qskit.extension.isInt
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import kotlinx.android.synthetic.main.jd_wallet_activity_recharge.*

/**
 * 充值
 */
class JDRechargeActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {
    private val vm by lazy { JDWalletVM() }
    // Upper bound checked when the button is tapped. It starts at 50000, so "600" opens the
    // payment screen and "60000" shows a toast instead.
    private var maxRechargeAmount = 50000L

    companion object {
        /**
         * A null context does nothing. A JDBaseActivity opens the screen through its own show
         * helper, and any other context uses plain startActivity.
         */
        @JvmStatic
        fun start(context: Context?) {
            context?.apply {
                context.run {
                    if (this is JDBaseActivity) {
                        show(Intent(this, JDRechargeActivity::class.java))
                    } else {
                        startActivity(Intent(this, JDRechargeActivity::class.java))
                    }
                }
            }
        }
    }

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_wallet_activity_recharge
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached before the request starts, and initView runs first so the button
        // starts disabled while the field is empty.
        initView()
        initListener()
        sendApiForInitData()
    }

    private fun initView() {
        setTitle(R.string.recharge)
        setRechargeBtnStatus()
    }

    private fun initListener() {
        //限制充值金额
        etRechargeAmount.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence {
                // 禁止输入汉字和为空
                if (source.isNullOrEmpty() || !source.isInt() ||
                    (etRechargeAmount.text.length >= 10) ||
                    (etRechargeAmount.text.length - (dend - dstart) + (end - start) > 10)
                ) {
                    // Returning "" drops the whole inserted chunk. Only digits are accepted, and
                    // a chunk is refused when the field holds 10 characters or the chunk would
                    // take it past 10 (a replaced selection does not count).
                    return ""
                }

                // Rejects a single "0" typed while the field's value already parses to 0, so field
                // "0" plus "0" is dropped. An empty field still accepts "0", and "0" plus "5" is
                // allowed.
                if (source.length == 1 && source == "0") {
                    if (etRechargeAmount.text.isNotEmpty() && etRechargeAmount.text.toString()
                            .toInt() == 0
                    ) {
                        return ""
                    }
                }
                // The accepted chunk is inserted unchanged.
                return source
            }

        })
        etRechargeAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Re-evaluated after every edit, including edits shortened by the filter.
                setRechargeBtnStatus()
            }

        })
        linkTvCusSer.setOnLinkClickListener(object : QMUILinkTextView.OnLinkClickListener {
            override fun onMailLinkClick(mailAddress: String?) {
            }

            override fun onTelLinkClick(phoneNumber: String?) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                phoneNumber?.apply {
                    var intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            override fun onWebUrlLinkClick(url: String?) {
            }
        })
        btnRecharge.setOnClickListener {
            // Taps in quick succession are ignored.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            val amount = etRechargeAmount.text.toString().trim()
            // Text that is not an integer does nothing. The filter admits only digits, so the
            // untrimmed text passed on matches the checked value.
            if (amount.isInt()) {
                if (amount.toLong() <= maxRechargeAmount) {
                    //调转到付款页面
                    JDRechargePayActivity.start(this, etRechargeAmount.text.toString())
                } else {
                    UIUtils.makeToast(this, R.string.recharge_amount_over_time)
                }
            }
        }
        rechargeStatusView.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // Retries the init request, for example after the failure state.
            sendApiForInitData()
        }
    }

    private fun sendApiForInitData() {
        // 加载中
        rechargeStatusView.setStatus(1)
        // On success it fills the tip and banner, switches to content and opens the keyboard on
        // the amount field after a 100 ms delay.
        vm.rechargeInit(object : JDObserver<JDRechargeInit>() {
            override fun onSuccess(data: JDRechargeInit?) {
                // Null data skips the tip and the banner, but the content state and keyboard still
                // follow.
                data?.apply {
                    //充值限制金额
                    tvMaxAmountTips.text =
                        String.format(getString(R.string.recharge_max_amount_tip), maxRechargeAmount)
                    //设置banner数据显示
                    if (data.bannerBeans.isNullOrEmpty()) {
                        // The banner is hidden when the list is null or empty.
                        bannerLayout.visibility = View.GONE
                    } else {
                        bannerLayout.visibility = View.VISIBLE
                        setBannerData(data.bannerBeans)
                    }
                }
                // 显示内容
                rechargeStatusView.setStatus(4)
                QMUIKeyboardHelper.showKeyboard(etRechargeAmount, 100)
            }

            override fun onFail(error: Throwable) {
                // 加载失败
                rechargeStatusView.setStatus(2)
            }

        })
    }

    //设置banner数据显示
    private fun setBannerData(data: MutableList<JDHomeBannerEntity>?) {
        // The click listener reads each item's needLogin and linkUrl when it is tapped.
        rechargeBanner.setNewData(data)
        rechargeBanner.setOnBannerClickListener { model, position ->
            // 自定义点击banner事件处理
            model?.apply {
                // Items with needLogin "1" show the login flow while nobody is logged in. Any
                // other item is routed by its linkUrl.
                if (needLogin == "1" && !JDUserHelper.get.isLogin()) {
                    showLogin(false)
                } else {
                    QSRouters.build(this@JDRechargeActivity)
                        .navigation(model.linkUrl)
                }
            }
        }
        // Started only after the data and click handler are set.
        rechargeBanner.start()
    }

    private fun setRechargeBtnStatus() {
        //初始化充值状态关联按钮状态
        btnRecharge.isEnabled =
            (etRechargeAmount.text.isNotEmpty() && etRechargeAmount.text.toString()
                .toLong() > 0)
    }

    // These overrides give the auto tracker fixed identifiers for this page: a URL, a name, an id
    // and an item type.
    override fun getTrackPageUrl(): String? {
        return "/users/deposit"
    }

    override fun getTrackPageName(): String? {
        return "充值首页"
    }

    override fun getTrackPageId(): String? {
        return "pay_home"
    }

    override fun getTrackPageItemType(): String? {
        return "pay"
    }
}
