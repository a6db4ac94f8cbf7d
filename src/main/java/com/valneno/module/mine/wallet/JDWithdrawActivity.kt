/*
 * Runs a withdrawal form: it loads withdrawal settings from JDWalletVM, lets the user pick a
 * payout channel, gates the submit button on the form's contents, sends an SMS verification code
 * with a 60-second countdown, and posts the withdrawal. initData and currentChannelPosition are
 * shared by every step, so nothing but the init request works until initData is set. On load,
 * sendApiForInitData picks a channel, and setCurrentChannelUIStatus then shows or hides the
 * account and phone rows. isWithDrawButtonEnable reads those rows' visibility, so it must run
 * after them. countDownDisposable being non-null marks a running countdown and changes what the
 * "get code" button does.
 */
package com.valneno.module.mine.wallet

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdWalletActivityWithdrawBinding
import com.valneno.smileback.user.login.dialog.AreaCodeSelectDialog
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.isDouble2
import com.open.qskit.extension.onClick
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class JDWithdrawActivity : com.valneno.smileback.base.JDBaseActivity(), com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2 {

    private val binding by com.open.qskit.extension.lazyCreateBinding(JdWalletActivityWithdrawBinding::class.java, this)

    /**
     * Stays null until the init request succeeds and is overwritten on each retry; the button
     * check and channel setup return early while it is null.
     */
    private var initData: com.valneno.module.mine.wallet.model.JDWithdrawInit? = null

    private val vm: com.valneno.module.mine.wallet.JDWalletVM by lazy { com.valneno.module.mine.wallet.JDWalletVM() }

    /**
     * Matched with contains() against each channel's paymentName to decide labels, which rows
     * show, and whether a recipient account is sent.
     */
    private val CHANNEL_ALI = "支付宝"
    private val CHANNEL_WX = "微信"
    /**
     * Set by the area-code picker and reset to null whenever a verifying channel's UI is rebuilt.
     */
    internal var selectedCode: com.valneno.smileback.module.auth.model.AreaCode? = null
    /**
     * Index into initData.withdrawList; starts at 0 and changes from the sheet, or from the init
     * response's status flags.
     */
    private var currentChannelPosition = 0

    /**
     * Built once on first show from whatever withdrawList holds then, so a later retry that
     * changes the list is not reflected in the sheet.
     */
    private val withdrawChannelSelectDialog by lazy {
        val builder = com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(this)
        initData?.withdrawList?.forEach {
            builder.addItem(it.paymentName)
        }
        // Items were added in list order, so the tapped position is a valid index into
        // withdrawList.
        builder.setGravityCenter(true).setOnSheetItemClickListener { dialog, itemView, position, tag ->
            currentChannelPosition = position
            setCurrentChannelUIStatus()
            dialog.dismiss()
        }.build()
    }


    private val withdrawSuccessDialog by lazy {
        com.valneno.module.mine.wallet.dialog.JDWithdrawSuccessDialog(this)
    }

    /**
     * Listeners are attached before the init request, so the UI refresh its success triggers also
     * re-evaluates the button.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        sendApiForInitData()
    }

    /**
     * Stops the countdown so its ticks no longer write to the binding after the screen is gone.
     */
    override fun onDestroy() {
        countDownDisposable?.dispose()
        countDownDisposable = null
        super.onDestroy()
    }

    private fun initView() {
        setTitle(R.string.withdraw)
    }

    /**
     * Reference scroll offset for detecting an upward scroll large enough to close the keyboard.
     */
    private var odlScrollY = 0
    private fun initListener() {
        // Fills the amount with the whole withdrawable balance and puts the cursor at the end; the
        // amount watcher then re-checks the button.
        binding.tvWithdrawAll.setOnClickListener {
            initData?.apply {
                binding.etWithdrawAmount.apply {
                    setText(com.valneno.module.mine.wallet.JDWalletVM.Companion.formatMoney(userWithdrawBalance))
                    setSelection(text.length)
                }
            }
        }

        val onLinkClickListener: com.qmuiteam.qmui.widget.textview.QMUILinkTextView.OnLinkClickListener = object : com.qmuiteam.qmui.widget.textview.QMUILinkTextView.OnLinkClickListener {
            // Only phone links do anything, opening the dialer with the number; mail and web links
            // are ignored.
            override fun onTelLinkClick(phoneNumber: String?) {
                phoneNumber?.apply {
                    val intent = android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$this"))
                    intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            override fun onMailLinkClick(mailAddress: String?) {
            }

            override fun onWebUrlLinkClick(url: String?) {
            }
        }

        binding.linkTvCusSer.setOnLinkClickListener(onLinkClickListener)

        binding.llCollectionChannel.setOnClickListener {
            withdrawChannelSelectDialog.show()
        }
        // Any edit to amount, account or real name re-runs the button check.
        val statusObserver = { _: Editable? ->
            setWithdrawBtnStatus()
        }
        binding.etWithdrawAmount.addTextChangedListener(afterTextChanged = statusObserver)
        binding.etAccountName.addTextChangedListener(afterTextChanged = statusObserver)
        binding.etRealName.addTextChangedListener(afterTextChanged = statusObserver)
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The "get code" control is hidden while a code is typed and comes back when the field
            // is emptied.
            override fun afterTextChanged(s: Editable?) {
                binding.tvGetVerifyCode.visibility = if (binding.etVerifyCode.text.isEmpty()) View.VISIBLE else View.GONE
                setWithdrawBtnStatus()
            }
        })
        // The reference is only moved on a downward scroll or once the upward move reaches twice
        // the touch slop, so small upward moves add up. With a slop of 8 px, the keyboard closes
        // after 16 px of upward travel in total.
        binding.nsvWithdraw.setOnScrollChangeListener(androidx.core.widget.NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (odlScrollY > scrollY) {
                val distance = android.view.ViewConfiguration.get(this).scaledTouchSlop
                if (odlScrollY - scrollY >= distance * 2) {
                    if (com.qmuiteam.qmui.util.QMUIKeyboardHelper.isKeyboardVisible(this)) {
                        com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(binding.nsvWithdraw)
                    }
                    odlScrollY = scrollY
                }
            } else {
                odlScrollY = scrollY
            }
        })

        binding.areaLayout.onClick {
            // A picked code replaces the area text, which sendApiForSendVerify reads and the
            // button check requires.
            AreaCodeSelectDialog.show(selectedCode) { _, areaCode ->
                selectedCode = areaCode
                binding.areaTextView.text = areaCode?.code
                setWithdrawBtnStatus()
            }
        }
        binding.tvGetVerifyCode.onClick {
            // With no countdown running, a code is requested only once an area code is shown and
            // the network is up; during a countdown a tap just reopens the keyboard on the code
            // field.
            if (countDownDisposable == null) {
                binding.etVerifyCode.requestFocus()
                if (binding.areaTextView.text.isNullOrBlank()) {
                    com.open.qskit.utils.QSToastUtil.show("请选择手机区号后获取验证码")
                    return@onClick
                }
                if (com.sensorsdata.analytics.android.sdk.util.NetworkUtils.isNetworkAvailable(this@JDWithdrawActivity)) {
                    sendApiForSendVerify()
                } else {
                    com.open.qskit.utils.QSToastUtil.show(getString(R.string.net_connection_ex))
                }
            } else {
                com.qmuiteam.qmui.util.QMUIKeyboardHelper.showKeyboard(binding.etVerifyCode, false)
            }
        }

        binding.btnWithdraw.setOnClickListener {
            // The amount format is checked before the double-click guard, so an invalid amount
            // always shows the toast.
            if (binding.etWithdrawAmount.text.toString().isDouble2()) {
                if (!com.open.qskit.utils.DoubleUtils.isFastDoubleClick()) {
                    if (com.sensorsdata.analytics.android.sdk.util.NetworkUtils.isNetworkAvailable(this@JDWithdrawActivity)) {
                        sendApiForWithdraw()
                    } else {
                        com.open.qskit.utils.QSToastUtil.show(getString(R.string.net_connection_ex))
                    }
                }
            } else {
                com.open.qskit.utils.QSToastUtil.show(getString(com.valneno.smileback.R.string.please_input_correct_num))
            }
        }

        // Tapping the status view retries the init request.
        binding.withdrawStatusView.setOnClickListener {
            sendApiForInitData()
        }
    }

    private fun sendApiForInitData() {
        // Status 1 is set before the request, 3 when data or its channel list is missing or empty,
        // 4 when channels are loaded, and 2 when the request fails.
        binding.withdrawStatusView.setStatus(1)
        vm.getWithdrawInit(object : com.valneno.smileback.net.JDObserver<com.valneno.module.mine.wallet.model.JDWithdrawInit>() {
            override fun onSuccess(data: com.valneno.module.mine.wallet.model.JDWithdrawInit?) {
                initData = data
                if (data == null || data.withdrawList.isNullOrEmpty()) {
                    binding.withdrawStatusView.setStatus(3)
                } else {
                    binding.withdrawStatusView.setStatus(4)
                    binding.tvCurrentBalance.text =
                        String.format(getString(com.valneno.smileback.R.string.withdraw_current_balance_format), com.valneno.module.mine.wallet.JDWalletVM.Companion.formatMoney(data.userWithdrawBalance))
                    // With a single channel the arrow is hidden and the row is disabled, so the
                    // sheet cannot open.
                    val hasMultipleChannel = data.withdrawList.size > 1
                    binding.ivChannelSelectArrow.visibility = if (hasMultipleChannel) View.VISIBLE else View.GONE
                    binding.llCollectionChannel.isEnabled = hasMultipleChannel
                    // The last channel whose status is "1" wins; for statuses "0","1","1" the
                    // position becomes 2. If none match, the previous position is kept.
                    data.withdrawList.forEachIndexed { index, withdrawListBean ->
                        if (withdrawListBean.status == "1") {
                            currentChannelPosition = index
                        }
                    }
                    setCurrentChannelUIStatus()
                }
            }

            override fun onFail(error: Throwable) {
                binding.withdrawStatusView.setStatus(2)
            }
        })
    }

    /**
     * Non-null from subscription until the countdown completes, errors, or the screen is
     * destroyed.
     */
    private var countDownDisposable: Disposable? = null

    /**
     * The code is requested for the displayed area code and phone number; success focuses the code
     * field and starts the countdown, and failure shows the error message.
     */
    private fun sendApiForSendVerify() {
        showLoadingDialog()
        val nationCode = binding.areaTextView.text.toString()
        val mobile = binding.tvPhoneNumber.text.toString()
        vm.sendVerify(nationCode, mobile, object : com.valneno.smileback.net.JDObserver<com.valneno.module.mine.wallet.model.JDWithdrawResult>() {
            override fun onSuccess(data: com.valneno.module.mine.wallet.model.JDWithdrawResult?) {
                hideLoadingDialog()
                com.qmuiteam.qmui.util.QMUIKeyboardHelper.showKeyboard(binding.etVerifyCode, 100)
                startCountDown()
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                com.open.qskit.utils.QSToastUtil.show(error.message)
            }
        })
    }

    private fun sendApiForWithdraw() {
        val amountStr = binding.etWithdrawAmount.text.toString()
        if (amountStr.isDouble2()) {
            showLoadingDialog()
            // The payout channel is the one at currentChannelPosition, as last set by the sheet or
            // the init response.
            val channelData = initData?.withdrawList?.get(currentChannelPosition)
            channelData?.apply {
                val param = hashMapOf<String, String>()
                param["payForChannel"] = payForChannel ?: ""
                // Converts yuan to whole cents for the API. For example, "12.5" times 100 is
                // 1250.0, which is sent as "1250". The product is rounded to the nearest cent.
                param["amount"] = Math.round(amountStr.toDouble() * 100).toString()
                val accountName = binding.etAccountName.text.toString().trim()
                val realName = binding.etRealName.text.toString().trim()
                val verifyCode = binding.etVerifyCode.text.toString().trim()
                // Only CHANNEL_ALI channels send a recipient account, matching the account row
                // shown for them; recipientName is sent for every channel.
                if (this.paymentName?.contains(CHANNEL_ALI) == true) {
                    //支付宝
                    param["recipient"] = accountName
                }
                param["recipientName"] = realName
                // Phone and code fields are added only for channels that require verification;
                // mobile comes from the init data, the same value shown in tvPhoneNumber.
                if (cheekCode()) {
                    param["mobile"] = initData?.mobile ?: ""
                    param["nationCode"] = binding.areaTextView.text.toString()
                    param["verifyCode"] = verifyCode.toString()
                }
                vm.withdraw(param, object : com.valneno.smileback.net.JDObserver<com.valneno.module.mine.wallet.model.JDWithdrawResult>() {
                    override fun onSuccess(data: com.valneno.module.mine.wallet.model.JDWithdrawResult?) {
                        // The dismiss listener is set before showing, so closing the success
                        // dialog opens the wallet screen and closes this one.
                        withdrawSuccessDialog.apply {
                            setOnDismissListener {
                                JDWalletActivity.start(this@JDWithdrawActivity)
                                this@JDWithdrawActivity.dismiss()
                            }
                        }
                        hideLoadingDialog()
                        withdrawSuccessDialog.show()
                    }

                    override fun onFail(error: Throwable) {
                        hideLoadingDialog()
                        com.open.qskit.utils.QSToastUtil.show(error.message)
                    }
                })
            }
        }
    }

    /**
     * CHANNEL_ALI clears and shows the account row, while CHANNEL_WX hides it. For verifying
     * channels it shows the phone row and sets disableArea true only when the server gave no
     * nation code; that true value enables the area picker and shows its arrow. It ends by
     * re-checking the button, since row visibility has changed.
     */
    private fun setCurrentChannelUIStatus() {
        if (initData == null) {
            return
        }
        val channel = initData!!.withdrawList?.get(currentChannelPosition)
        channel?.run {
            if (this.paymentName?.contains(CHANNEL_ALI) == true) {
                binding.tvCollectionChannelName.text = getString(R.string.alipay_name)
                binding.tvAccountNameSubTitle.text = getString(R.string.alipay_account)
                binding.etAccountName.isEnabled = true
                binding.llAccount.visibility = View.VISIBLE
                binding.etAccountName.setText("")
            } else if (this.paymentName?.contains(CHANNEL_WX) == true) {
                binding.tvCollectionChannelName.text = getString(R.string.wxpay_name)
                binding.tvAccountNameSubTitle.text = getString(R.string.wx_nick_name)
                binding.llAccount.visibility = View.GONE
            }

            if (cheekCode()) {
                binding.layoutPhone.visibility = View.VISIBLE
                binding.tvPhoneNumber.text = initData!!.mobile
                var disableArea = false
                if (initData!!.nationCode.isNullOrBlank()) {
                    disableArea = true
                }
                binding.areaLayout.isEnabled = disableArea
                binding.areaTextView.text = initData!!.nationCode
                binding.areaDownView.visibility = if (disableArea) View.VISIBLE else View.GONE
                binding.areaDownView.imageTintList = ColorStateList.valueOf(0xB2999999.toInt())
                selectedCode = null
            } else {
                binding.layoutPhone.visibility = View.GONE
            }
        }
        setWithdrawBtnStatus()
    }

    /**
     * True only when ifCheckVerifyCode is exactly true; null counts as no verification.
     */
    private fun com.valneno.module.mine.wallet.model.withdrawListBean.cheekCode(): Boolean {
        return this.ifCheckVerifyCode == true
    }

    //检验表单输入
    //1.选择支付宝或微信
    //2.选择了支付宝，输入支付宝账号
    //3.输入了真实姓名
    //4.输入了验证码
    internal fun setWithdrawBtnStatus() {
        binding.btnWithdraw.isEnabled = isWithDrawButtonEnable()
    }

    /**
     * Returns false without init data, for an index outside the list (getOrNull), or for a channel
     * matching neither constant. It reads row visibility instead of channel flags, so the account
     * is required only while llAccount shows, and area and code only while layoutPhone shows.
     */
    private fun isWithDrawButtonEnable(): Boolean {
        if (initData == null) {
            return false
        }
        val channel = initData!!.withdrawList?.getOrNull(currentChannelPosition)
        channel?.run {
            if (this.paymentName?.contains(CHANNEL_ALI) == true || this.paymentName?.contains(CHANNEL_WX) == true) {
                if (binding.etWithdrawAmount.text.isNullOrBlank()) {
                    return false
                } else if (binding.llAccount.isVisible && binding.etAccountName.text.isNullOrBlank()) {
                    return false
                }
                if (binding.etRealName.text.isNullOrBlank()) {
                    return false
                }
                if (binding.layoutPhone.isVisible) {
                    if (binding.areaTextView.text.isNullOrBlank()) {
                        return false
                    } else if (binding.etVerifyCode.text.isNullOrBlank()) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    private fun startCountDown() {
        // A countdown already running is disposed first, so two timers never write the label at
        // once.
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
        }
        val countDown = 60L
        // Maps elapsed ticks to the remaining seconds
        val countDownFun = { time: Long -> countDown - time }
        // interval emits 0 to 59 one second apart, and the map turns them into 60 down to 1. The
        // label reads "60s" after the first second and "1s" at the last tick, then completes.
        // Ticks are delivered on the main thread because they update views.
        Observable.interval(1, java.util.concurrent.TimeUnit.SECONDS)
            .take(60)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map(countDownFun)
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Storing the disposable here is what makes the "get code" click treat the
                    // countdown as running.
                    countDownDisposable = d
                }

                override fun onNext(t: Long) {
                    binding.tvGetVerifyCode.text = t.toString() + "s"
                }

                override fun onError(e: Throwable) {
                    // Both completion and error restore the label and clear the disposable, so a
                    // new code can be requested.
                    binding.tvGetVerifyCode.text = getString(R.string.auth_get_code)
                    countDownDisposable = null
                }

                override fun onComplete() {
                    binding.tvGetVerifyCode.text = getString(R.string.auth_get_code)
                    countDownDisposable = null
                }

            })
    }

    /**
     * The tracker interface reads these constant page identifiers.
     */
    override fun getTrackPageId(): String {
        return "pay_withdraw"
    }

    override fun getTrackPageItemType(): String {
        return "pay"
    }

    override fun getTrackPageName(): String {
        return "提现"
    }

    override fun getTrackPageUrl(): String {
        return "/users/withdraw"
    }

}
