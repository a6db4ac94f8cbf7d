/*
 * Runs a withdrawal form: it loads withdrawal settings, lets the user pick a payout channel, and
 * collects an amount, account, real name and sometimes an SMS code before submitting. onCreate
 * wires the listeners and calls sendApiForInitData. That call's success fills initData, which
 * every later step reads, and picks currentChannelPosition before setCurrentChannelUIStatus
 * adjusts the form. Each text watcher calls setWithdrawBtnStatus, so the button's enabled state
 * follows the fields and the selected channel. Sending a code starts a 60-second countdown held in
 * countDownDisposable, and a successful withdrawal shows a dialog whose dismissal opens the wallet
 * screen.
 */
package com.valneno.smileback.user.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewConfiguration

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.wallet.dialog.JDWithdrawSuccessDialog
import com.valneno.smileback.user.wallet.model.JDWithdrawInit
import com.valneno.smileback.user.wallet.model.JDWithdrawResult
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.isDouble2
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.jd_wallet_activity_withdraw.*

import java.util.HashMap
import java.util.concurrent.TimeUnit

class JDWithdrawActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    /**
     * Created on first use; it makes the init, send-code and withdraw requests, each reporting
     * back through a JDObserver.
     */
    private val vm by lazy { JDWalletVM() }
    /**
     * Stays null until the init request returns data; every handler reads it through a safe call,
     * so actions taken before then do nothing.
     */
    private var initData: JDWithdrawInit? = null

    //实现是否隐藏弹出的软键盘
    private var odlScrollY = 0
    /**
     * Index into initData.withdrawList of the selected channel. It starts at 0 and is set from the
     * init response and from the channel sheet; every get() on the list uses it as is.
     */
    private var currentChannelPosition = 0
    /**
     * Payment names are matched with contains() against these two strings to choose the form
     * layout and which request fields are sent.
     */
    private val CHANNEL_ALI = "支付宝"
    private val CHANNEL_WX = "微信"

    /**
     * Non-null while the code countdown runs; the get-code click uses this to choose between
     * requesting a new code and only showing the keyboard.
     */
    private var countDownDisposable: Disposable? = null

    /**
     * Built on first show, so its items are the channel names in initData at that moment; a later
     * reload of initData does not change the sheet. Items are added in list order, so tapping item
     * N selects withdrawList[N].
     */
    private val withdrawChannelSelectDialog by lazy {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
        initData?.withdrawList?.forEach {
            builder.addItem(it.paymentName)
        }
        builder.setGravityCenter(true)
            .setOnSheetItemClickListener { dialog, _, position, _ ->
                currentChannelPosition = position
                setCurrentChannelUIStatus()
                dialog.dismiss()
            }
            .build()
    }

    private val withdrawSuccessDialog by lazy {
        JDWithdrawSuccessDialog(this)
    }

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_wallet_activity_withdraw
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initListener()
        sendApiForInitData()
    }

    override fun onDestroy() {
        // Disposing here stops the timer from writing to tvGetVerifyCode after the screen is
        // destroyed.
        countDownDisposable?.dispose()
        countDownDisposable = null
        super.onDestroy()
    }

    private fun initView() {
        setTitle(R.string.withdraw)
    }

    private fun initListener() {
        tvWithdrawAll.setOnClickListener {
            //提现全部金额
            initData?.also {
                // Fills the field with the whole balance formatted by formatMoney, which fires the
                // amount watcher. The cursor is then moved to the end.
                etWithdrawAmount.setText(
                    JDWalletVM.formatMoney(it.userWithdrawBalance)
                )
                etWithdrawAmount.setSelection(etWithdrawAmount.text.length)
            }
        }

        //客服电话
        linkTvCusSer.setOnLinkClickListener(object :
            QMUILinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(phoneNumber: String?) {
                phoneNumber?.also {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            // Mail and web links are ignored; only phone numbers react.
            override fun onMailLinkClick(mailAddress: String?) {

            }

            override fun onWebUrlLinkClick(url: String?) {

            }
        })
        //描述--收取支付宝消息权限
        linkTvCannotRecvMsg.setOnLinkClickListener(object :
            QMUILinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(phoneNumber: String?) {
                phoneNumber?.also {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            override fun onMailLinkClick(mailAddress: String?) {

            }

            override fun onWebUrlLinkClick(url: String?) {

            }
        })

        //收款渠道选择
        llCollectionChannel.setOnClickListener {
            withdrawChannelSelectDialog.show()
        }

        //金额实时监听
        etWithdrawAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, cnt: Int, aft: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, bef: Int, cnt: Int) {}
            // The button check runs after each edit; whether the amount is a valid number is only
            // checked on tap, through isDouble2.
            override fun afterTextChanged(s: Editable?) {
                setWithdrawBtnStatus()
            }
        })

        //支付宝账号监听
        etAccountName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, cnt: Int, aft: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, bef: Int, cnt: Int) {
                // The colour is reset on every edit. Text size is 16 when the field has text and
                // 14 when it is empty.
                etAccountName.setTextColor(ContextCompat.getColor(this@JDWithdrawActivity, R.color.title))
                if (etAccountName.text.isNotEmpty()) {
                    etAccountName.textSize = 16f
                } else {
                    etAccountName.textSize = 14f
                }
                setWithdrawBtnStatus()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //真实姓名监听
        etRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, cnt: Int, aft: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, bef: Int, cnt: Int) {
                if (etRealName.text.isNotEmpty()) {
                    etRealName.textSize = 16f
                } else {
                    etRealName.textSize = 14f
                }
                setWithdrawBtnStatus()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //验证码监听
        etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, cnt: Int, aft: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, bef: Int, cnt: Int) {
                // The get-code button is hidden as soon as any code is typed and shown again when
                // the field is emptied.
                tvGetVerifyCode.visibility =
                    if (etVerifyCode.text.isEmpty()) View.VISIBLE else View.GONE
                setWithdrawBtnStatus()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //在滚动过程中如果弹出软键盘，则隐藏
        nsvWithdraw.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (odlScrollY > scrollY) {
                // Only a drop in scroll position counts, and odlScrollY stays put until the drop
                // reaches twice the touch slop, so small moves add up. With a slop of 8 px, going
                // from 500 to 484 hides the keyboard and moves the mark to 484, while going from
                // 500 to 490 does nothing yet.
                val touchSlop = ViewConfiguration.get(this).scaledTouchSlop
                if (odlScrollY - scrollY >= touchSlop * 2) {
                    //上滑时触发，且滑动超过一定距离，则是有效上滑事件
                    if (QMUIKeyboardHelper.isKeyboardVisible(this)) {
                        QMUIKeyboardHelper.hideKeyboard(nsvWithdraw)
                    }
                    odlScrollY = scrollY
                }
            } else {
                // A rise or an unchanged position only moves the reference point.
                odlScrollY = scrollY
            }
        })

        //获取验证码
        tvGetVerifyCode.setOnClickListener {
            // Fast repeated taps are dropped before anything else happens.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // With no countdown running, a new code is requested; during the countdown the tap
            // only reopens the keyboard on the code field.
            if (countDownDisposable == null) {
                etVerifyCode.requestFocus()
                if (NetworkUtils.isNetworkAvailable(this)) {
                    sendApiForSendVerify()
                } else {
                    UIUtils.makeToast(this, getString(R.string.net_connection_ex))
                }
            } else {
                QMUIKeyboardHelper.showKeyboard(etVerifyCode, false)
            }
        }

        //提现操作
        btnWithdraw.setOnClickListener {
            // The amount must pass isDouble2 before the double-click guard and the network check
            // run.
            if (etWithdrawAmount.text.toString().isDouble2()) {
                if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                if (NetworkUtils.isNetworkAvailable(this)) {
                    sendApiForWithdraw()
                } else {
                    UIUtils.makeToast(this, getString(R.string.net_connection_ex))
                }
            } else {
                UIUtils.makeToast(this, getString(R.string.please_input_correct_num))
            }
        }

        //status view 点击重试
        withdrawStatusView.setOnClickListener {
            sendApiForInitData()
        }
    }

    /**
     * 获取初始化数据
     */
    private fun sendApiForInitData() {
        withdrawStatusView.setStatus(1) //加载中
        vm.getWithdrawInit(object : JDObserver<JDWithdrawInit>() {
            override fun onSuccess(data: JDWithdrawInit?) {
                // initData is overwritten even when data is null, and that case falls through to
                // the empty status.
                initData = data
                initData?.let { initData ->
                    if (initData.withdrawList.isNullOrEmpty()) {
                        withdrawStatusView.setStatus(3) //空数据
                    } else {
                        tvCurrentBalance.text = String.format(
                            getString(R.string.withdraw_current_balance_format),
                            JDWalletVM.formatMoney(initData.userWithdrawBalance)
                        )
                        withdrawStatusView.setStatus(4) //隐藏
                        //多于一个渠道时才可选择
                        ivChannelSelectArrow.visibility =
                            if ((initData.withdrawList?.size ?: 0) > 1) View.VISIBLE else View.GONE
                        llCollectionChannel.isEnabled = (initData.withdrawList?.size ?: 0) > 1
                        //默认渠道获取
                        initData.withdrawList?.forEachIndexed { index, item ->
                            if (item.status == "1") {
                                // The loop does not stop at the first match, so the last channel
                                // with status "1" wins; statuses 0,1,1 give index 2. With no
                                // match, the previous position is kept.
                                currentChannelPosition = index
                            }
                        }
                        //设置View状态
                        setCurrentChannelUIStatus()
                    }
                } ?: run {
                    withdrawStatusView.setStatus(3) //空数据
                }
            }

            override fun onFail(error: Throwable) {
                withdrawStatusView.setStatus(2) //加载失败
            }
        })
    }

    //发验证码
    private fun sendApiForSendVerify() {
        // The loading dialog is shown before initData is checked, and both callbacks hide it. A
        // null mobile or nation code is sent as an empty string. On success, the keyboard is
        // opened on the code field and the countdown starts.
        showLoadingDialog()
        initData?.also { initData ->
            vm.sendVerify(
                initData.mobile ?: "",
                initData.nationCode ?: "",
                object : JDObserver<JDWithdrawResult>() {
                    override fun onSuccess(data: JDWithdrawResult?) {
                        hideLoadingDialog()
                        QMUIKeyboardHelper.showKeyboard(etVerifyCode, 100)
                        startCountDown()
                    }

                    override fun onFail(error: Throwable) {
                        hideLoadingDialog()
                        UIUtils.makeToast(this@JDWithdrawActivity, error.message)
                    }
                })
        }
    }

    //提现操作
    private fun sendApiForWithdraw() {
        // also is inline, so the return inside it leaves sendApiForWithdraw itself. An invalid
        // amount therefore stops here, before the loading dialog appears.
        val amount = etWithdrawAmount.text.toString().also {
            //非法字符拦截
            if (!it.isDouble2()) return
        }

        showLoadingDialog()
        initData?.let { initData ->
            initData.withdrawList?.get(currentChannelPosition)?.also { withdrawChannel ->
                val params = HashMap<String, String>()
                params["payForChannel"] = withdrawChannel.payForChannel ?: ""
                // Converts yuan to fen as a whole number, e.g. "12.5" becomes 1250. Math.round()
                // rounds away any fraction left after multiplying.
                params["amount"] = Math.round(amount.toDouble().times(100)).toString()//元-->分
                val accountName = etAccountName.text.toString().trim()
                val realName = etRealName.text.toString().trim()
                val verifyCode = etVerifyCode.text.toString().trim()
                //只有支付宝系列
                if (withdrawChannel.paymentName?.contains(CHANNEL_ALI) == true) {
                    // WeChat channels send no recipient, because their account field only shows
                    // the nickname.
                    params["recipient"] = accountName
                }
                params["recipientName"] = realName
                //如果需要校验验证码
                if (withdrawChannel.ifCheckVerifyCode == true) {
                    // Phone, nation code and code are sent only to channels that require
                    // verification, which are the same channels for which layoutPhone is shown.
                    params["mobile"] = initData.mobile ?: ""
                    params["nationCode"] = initData.nationCode ?: ""
                    params["verifyCode"] = verifyCode //验证码
                }

                vm.withdraw(params, object : JDObserver<JDWithdrawResult>() {
                    override fun onSuccess(data: JDWithdrawResult?) {
                        // The listener is set again on each success, replacing any earlier one.
                        // Closing the dialog opens the wallet screen and then calls the imported
                        // dismiss extension.
                        withdrawSuccessDialog.setOnDismissListener {
                            JDWalletActivity.start(this@JDWithdrawActivity)
                            dismiss()
                        }
                        hideLoadingDialog()
                        withdrawSuccessDialog.show()
                    }

                    override fun onFail(error: Throwable) {
                        hideLoadingDialog()
                        UIUtils.makeToast(this@JDWithdrawActivity, error.message)
                    }
                })
            }
        }
    }

    /**
     * 设置当前选中渠道的UI状态
     */
    private fun setCurrentChannelUIStatus() {
        // Nothing changes for a channel whose name matches neither string. The Alipay branch
        // clears etAccountName and the WeChat branch fills it with nickName; either setText fires
        // the account watcher, which resets text size and re-evaluates the button.
        initData?.withdrawList?.get(currentChannelPosition)?.also {
            if (it.paymentName?.contains(CHANNEL_ALI) == true) {
                //支付宝
                layoutCannotRecvMsgTips.visibility = if (initData?.isBinding == true) View.VISIBLE else View.GONE
                tvCollectionChannelName.text = getString(R.string.alipay_name)
                tvAccountNameSubTitle.text = getString(R.string.alipay_account)
                etAccountName.isEnabled = true
                etAccountName.setText("")
                layoutPhone.visibility = if (it.ifCheckVerifyCode == true) View.VISIBLE else View.GONE
                tvPhoneNumber.text = initData?.mobile
            } else if (it.paymentName?.contains(CHANNEL_WX) == true) {
                //微信
                layoutCannotRecvMsgTips.visibility = View.GONE
                tvCollectionChannelName.text = getString(R.string.wxpay_name)
                tvAccountNameSubTitle.text = getString(R.string.wx_nick_name)
                etAccountName.isEnabled = false
                etAccountName.setText(it.nickName) //微信的话，这里显示的是nickName
                layoutPhone.visibility = if (it.ifCheckVerifyCode == true) View.VISIBLE else View.GONE
                tvPhoneNumber.text = initData?.mobile
            }
        }
    }

    /**
     * 设置提现按钮状态，快捷判断提现操作是否合法
     */
    private fun setWithdrawBtnStatus() {
        // Without a loaded channel, the button keeps whatever state it already had.
        val channel = initData?.withdrawList?.get(currentChannelPosition)
        channel?.also {
            if (it.ifCheckVerifyCode == true) {
                // The .not() applies to the bracketed isBinding test, so the button stays disabled
                // whenever isBinding is true. Otherwise amount, account, real name and code must
                // all be non-empty.
                btnWithdraw.isEnabled =
                    etWithdrawAmount.text.isNotEmpty() && (initData?.isBinding == true)
                    .not() && etAccountName.text.isNotEmpty() && etRealName.text.isNotEmpty() && etVerifyCode.text.isNotEmpty()
            } else {
                // Same rule as above, but the code field is not required.
                btnWithdraw.isEnabled =
                    etWithdrawAmount.text.isNotEmpty() && etRealName.text.isNotEmpty() && etAccountName.text.isNotEmpty() && (initData?.isBinding == true)
                    .not()
            }
        }
    }

    /**
     * 启动倒计时
     */
    private fun startCountDown() {
        // Any running countdown is cut off first, so two timers do not write to the label at once.
        countDownDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // interval emits 0 to 59 once a second, and map turns them into 60 down to 1, so the label
        // reads 60s first and 1s last. Values are observed on the main thread because they update
        // a view.
        Observable.interval(1, TimeUnit.SECONDS)
            .take(60)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { t -> 60 - t }
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Storing the disposable on subscribe marks the countdown as running before
                    // the first tick arrives.
                    countDownDisposable = d
                }

                override fun onNext(t: Long) {
                    tvGetVerifyCode.text = "${t}s"
                }

                override fun onError(e: Throwable) {
                    tvGetVerifyCode.text = getString(R.string.auth_get_code)
                    countDownDisposable = null
                }

                // After the 60th tick the label returns to the get-code text, and clearing the
                // disposable lets the next tap request a new code.
                override fun onComplete() {
                    tvGetVerifyCode.text = getString(R.string.auth_get_code)
                    countDownDisposable = null
                }
            })
    }

    /** 神策埋点 start **/
    override fun getTrackPageName(): String? {
        // These four overrides give the auto screen tracker fixed values for the page name, URL,
        // ID and item type.
        return "提现"
    }

    override fun getTrackPageUrl(): String? {
        return "/users/withdraw"
    }

    override fun getTrackPageId(): String? {
        return "pay_withdraw"
    }

    override fun getTrackPageItemType(): String? {
        return "pay"
    }
    /** 神策埋点 end **/
}
