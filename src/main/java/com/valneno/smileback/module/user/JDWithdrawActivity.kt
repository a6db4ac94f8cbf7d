/*
 * Runs a withdrawal screen: it loads the user's balance and payout channels, lets the user pick a
 * channel and fill in the amount and recipient fields, and submits the request through JDWalletVM.
 * onCreate wires the listeners first and then requests the init data. Every later step reads the
 * shared initData and currentChannelPosition to find the selected channel. That channel decides
 * which fields are shown in setCurrentChannelUIStatus, which fields must be filled before
 * setWithdrawBtnStatus enables the button, and which parameters sendApiForWithdraw sends. A
 * 60-second verification-code countdown is kept in countDownDisposable, which also blocks
 * resending while it runs.
 */
package com.valneno.smileback.module.user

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
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.IconMsgView
import com.valneno.smileback.main.MainVM
import com.valneno.smileback.module.user.dialog.JDWithdrawSuccessDialog
import com.valneno.smileback.module.user.model.JDWithdrawInit
import com.valneno.smileback.module.user.model.JDWithdrawResult
import com.valneno.module.mine.wallet.model.withdrawListBean
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.msg.MsgActivity
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.show
import com.open.qskit.extension.isDouble2
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_withdraw.*
import java.util.concurrent.TimeUnit

class JDWithdrawActivity : JDBaseActivity() {

    private val vm: JDWalletVM by lazy {
        JDWalletVM()
    }

    /**
     * Channels are told apart by substring matching on paymentName against these two constants,
     * not by an id; a name that matches neither leaves the UI and the button state untouched.
     */
    private val CHANNEL_ALI = "支付宝"
    private val CHANNEL_WX = "微信"

    /**
     * Non-null only while a countdown is running; the verify-code click handler uses this to
     * decide between requesting a new code and just reopening the keyboard.
     */
    private var countDownDisposable: Disposable? = null

    /**
     * Scroll baseline for the keyboard-hiding logic; it moves only after an upward drift large
     * enough to hide the keyboard, or on any scroll the other way.
     */
    private var odlScrollY = 0

    /**
     * Null until the init request succeeds, so handlers that read it do nothing before the data
     * arrives.
     */
    internal var initData: JDWithdrawInit? = null

    /**
     * Index into initData.withdrawList; it starts at 0 and is set from the list's status flags,
     * then by the channel sheet.
     */
    internal var currentChannelPosition = 0

    /**
     * Lazy, so the items come from initData at the first show; if initData is reloaded later, the
     * sheet keeps its original entries.
     */
    private val withdrawChannelSelectDialog: QMUIBottomSheet by lazy {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
        initData?.withdrawList?.forEach {
            builder.addItem(it.paymentName)
        }
        builder.setGravityCenter(true)
                .setOnSheetItemClickListener { dialog, _, position, _ ->
                    currentChannelPosition = position
                    setCurrentChannelUIStatus()
                    dialog.dismiss()
                }.build()
    }

    internal val withdrawSuccessDialog: JDWithdrawSuccessDialog by lazy {
        JDWithdrawSuccessDialog(this)
    }

    /**
     * Layout that JDBaseActivity inflates as this screen's content.
     */
    override fun onCreateSubViewId(): Int = R.layout.activity_withdraw

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initListener()
        // Listeners go on before the request, so the success callback can fill views that already
        // react to changes.
        sendApiForInitData()
    }

    private fun initView() {

        setTitle(R.string.withdraw)

        addMsgView()
    }

    private fun initListener() {

        tvWithdrawAll.setOnClickListener {
            initData?.apply {
                // setText fires the amount watcher, which re-runs setWithdrawBtnStatus; the cursor
                // is then moved to the end of the filled value.
                etWithdrawAmount.setText(JDWalletVM.formatMoney(userWithdrawBalance))
                etWithdrawAmount.setSelection(etWithdrawAmount.text.length)
            }
        }

        // One shared handler for both link text views; only phone links act, by opening the dialer
        // with the number filled in, and mail and web links are ignored.
        val l = object : QMUILinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(phoneNumber: String?) {
                phoneNumber?.let {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            override fun onMailLinkClick(mailAddress: String?) {

            }

            override fun onWebUrlLinkClick(url: String?) {

            }

        }
        linkTvCusSer.setOnLinkClickListener(l)
        linkTvCannotRecvMsg.setOnLinkClickListener(l)

        llCollectionChannel.setOnClickListener {
            withdrawChannelSelectDialog.show()
        }

        etWithdrawAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setWithdrawBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The check runs on blur, not on every keystroke; text that is neither a phone number nor
        // an email gets a toast and the warning color.
        etAccountName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && etAccountName.text.isNotEmpty()) {
                if (!StringUtils.isPhone(etAccountName.text.toString())
                    && !StringUtils.isEmail(etAccountName.text.toString())) {
                    UIUtils.makeToast(this@JDWithdrawActivity, R.string.please_input_correct_mobile)
                    etAccountName.setTextColor(ContextCompat.getColor(this@JDWithdrawActivity, R.color.warning))
                }
            }
        }

        etAccountName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit resets the color, so the warning from the focus check lasts only until
                // the next keystroke.
                etAccountName.setTextColor(ContextCompat.getColor(this@JDWithdrawActivity, R.color.title))
                if (etAccountName.text.isNotEmpty()) {
                    // 16f when there is text and 14f when empty, so the hint and the typed value
                    // show at different sizes.
                    etAccountName.textSize = 16f
                } else {
                    etAccountName.textSize = 14f
                }
                setWithdrawBtnStatus()
            }
        })

        etRealName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (etRealName.text.isNotEmpty()) {
                    etRealName.textSize = 16f
                } else {
                    etRealName.textSize = 14f
                }
                setWithdrawBtnStatus()
            }
        })

        etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The get-code trigger is hidden once any code has been typed and comes back when
                // the field is cleared.
                tvGetVerifyCode.visibility = if (etVerifyCode.text.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                setWithdrawBtnStatus()
            }
        })

        nsvWithdraw.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY < odlScrollY) { //向下滚动
                val times = ViewConfiguration.get(this@JDWithdrawActivity).scaledTouchSlop
                if ((odlScrollY - scrollY) >= times * 2) {
                    if (QMUIKeyboardHelper.isKeyboardVisible(this)) {
                        QMUIKeyboardHelper.hideKeyboard(nsvWithdraw)
                    }
                    odlScrollY = scrollY
                }
            } else {
                odlScrollY = scrollY
            }
        }

        tvGetVerifyCode.setOnClickListener {
            // The fast-double-click guard runs before the countdown check, so a rapid second tap
            // cannot start a second code request.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener

            if (countDownDisposable == null) {
                etVerifyCode.requestFocus()
                //发送网络请求
                if (NetworkUtils.isNetworkAvailable(this@JDWithdrawActivity)) {
                    sendApiForSendVerify()
                } else {
                    UIUtils.makeToast(this@JDWithdrawActivity, getString(R.string.net_connection_ex))
                }
            } else {
                QMUIKeyboardHelper.showKeyboard(etVerifyCode, false)
            }
        }

        btnWithdraw.setOnClickListener {
            // The amount format is checked before the double-click guard, so an invalid amount
            // always gets its toast.
            if (etWithdrawAmount.text.toString().isDouble2()) {
                if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener

                //发送提现申请
                if (NetworkUtils.isNetworkAvailable(this@JDWithdrawActivity)) {
                    sendApiForWithdraw()
                } else {
                    UIUtils.makeToast(this@JDWithdrawActivity, getString(R.string.net_connection_ex))
                }

            } else {
                UIUtils.makeToast(this@JDWithdrawActivity, getString(R.string.please_input_correct_num))
            }
        }

        withdrawStatusView.setOnClickListener {
            // A tap on the status view retries the init load.
            sendApiForInitData()
        }
    }

    private fun sendApiForInitData() {
        // The status view gets 1 before the request, 2 on failure, 3 when the data or its channel
        // list is null or empty, and 4 once content is filled in.
        withdrawStatusView.setStatus(1)
        vm.getWithdrawInit(object : JDObserver<JDWithdrawInit>() {
            override fun onSuccess(data: JDWithdrawInit?) {
                initData = data
                initData?.let {
                    if (it.withdrawList.isNullOrEmpty()) {
                        withdrawStatusView.setStatus(3)
                    } else {
                        tvCurrentBalance.text = String.format(
                                getString(R.string.withdraw_current_balance_format), JDWalletVM.formatMoney(it.userWithdrawBalance))
                        withdrawStatusView.setStatus(4)
                        // The arrow shows and the channel row is tappable only when there is more
                        // than one channel; with a single channel the selection is fixed.
                        ivChannelSelectArrow.visibility = if (it.withdrawList?.size ?: 0 > 1) View.VISIBLE else View.GONE
                        llCollectionChannel.isEnabled = it.withdrawList?.size ?: 0 > 1

                        // The last entry whose status is "1" becomes the selection; if none
                        // matches, the index keeps its previous value, 0 on the first load.
                        initData?.withdrawList?.forEachIndexed { index, withdrawListBean ->
                            if (withdrawListBean.status == "1") {
                                currentChannelPosition = index
                            }
                        }

                        setCurrentChannelUIStatus()
                    }
                } ?: withdrawStatusView.setStatus(3)
            }

            override fun onFail(error: Throwable) {
                withdrawStatusView.setStatus(2)
            }
        })
    }

    private fun sendApiForSendVerify() {
        // The loading dialog is shown before the null check on initData, and both callbacks hide
        // it again.
        showLoadingDialog()
        initData?.let {
            // A missing mobile or nation code is sent as an empty string, not skipped.
            vm.sendVerify(it.mobile ?: "", it.nationCode
                    ?: "", object : JDObserver<JDWithdrawResult>() {
                override fun onSuccess(data: JDWithdrawResult?) {
                    hideLoadingDialog()
                    QMUIKeyboardHelper.showKeyboard(etVerifyCode, 100)
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the trigger free for another try.
                    startCountDown()
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    UIUtils.makeToast(this@JDWithdrawActivity, error.message)
                }
            })
        }
    }

    private fun sendApiForWithdraw() {
        val amount = etWithdrawAmount.text.toString()
        // The amount is re-checked because this method reads the field again when it runs.
        if (amount.isDouble2()) {
            showLoadingDialog()
            var target: withdrawListBean? = null
            initData?.let { data ->
                data.withdrawList?.let {
                    target = it[currentChannelPosition]
                }
            }
            target?.let {
                val paramMap = HashMap<String, String>()
                paramMap["payForChannel"] = it.payForChannel ?: ""
                // The amount is sent in hundredths as a rounded integer string: "12.34" gives
                // 1234, and "0.29" gives 28.999999999999996 * 100 rounded to 29, where plain
                // truncation would give 28.
                paramMap["amount"] = Math.round(amount.toDouble() * 100).toString()

                // Channels matching CHANNEL_ALI send the account, real name, stored mobile, nation
                // code and typed code; all other channels send only the real name.
                if (it.paymentName?.contains(CHANNEL_ALI) == true) {
                    val name = etAccountName.text.toString().trim()
                    val realName = etRealName.text.toString().trim()
                    val verifyCode = etVerifyCode.text.toString().trim()
                    paramMap["recipient"] = name
                    paramMap["recipientName"] = realName
                    paramMap["mobile"] = initData?.mobile ?: ""
                    paramMap["nationCode"] = initData?.nationCode ?: ""
                    paramMap["verifyCode"] = verifyCode
                } else {
                    val realName = etRealName.text.toString().trim()
                    paramMap["recipientName"] = realName
                }

                vm.withdraw(paramMap, object : JDObserver<JDWithdrawResult>() {
                    override fun onSuccess(data: JDWithdrawResult?) {
                        // The dismiss listener is set before the dialog is shown, so closing it
                        // opens the wallet screen and then calls dismiss() on this activity.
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
     * Rebuilds the channel-specific part of the form from the selected list entry. It is called
     * after the init load and after each pick in the sheet.
     */
    internal fun setCurrentChannelUIStatus() {
        initData?.let { data ->
            var target: withdrawListBean? = null
            data.withdrawList?.let {
                target = it[currentChannelPosition]
            }
            target?.let {

                if (it.paymentName?.contains(CHANNEL_ALI) == true) {
                    //展示对应的UI风格：支付宝
                    layoutCannotRecvMsgTips.visibility = if (initData?.isBinding == true) View.VISIBLE else View.GONE
                    tvCollectionChannelName.text = getString(R.string.alipay_name)
                    tvAccountNameSubTitle.text = getString(R.string.alipay_account)
                    etAccountName.isEnabled = true
                    // Switching to this channel clears the account field, so an account typed for
                    // another channel is not carried over.
                    etAccountName.setText("")
                    vDivider1BottomRealName.visibility = View.VISIBLE
                    llPhoneNumber.visibility = View.VISIBLE
                    tvPhoneNumber.text = initData?.mobile
                    vDivider1BottomPhoneNumber.visibility = View.VISIBLE
                    llVerifyCode.visibility = View.VISIBLE
                } else if (it.paymentName?.contains(CHANNEL_WX) == true) {
                    //展示对应的UI风格：微信支付
                    layoutCannotRecvMsgTips.visibility = View.GONE
                    tvCollectionChannelName.text = getString(R.string.wxpay_name)
                    tvAccountNameSubTitle.text = getString(R.string.wx_nick_name)
                    etAccountName.isEnabled = false
                    // For this channel the account field is read-only and prefilled with the
                    // entry's nickName, and the phone and code rows are hidden because the submit
                    // sends neither.
                    etAccountName.setText(it.nickName)
                    vDivider1BottomRealName.visibility = View.GONE
                    llPhoneNumber.visibility = View.GONE
                    vDivider1BottomPhoneNumber.visibility = View.GONE
                    llVerifyCode.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Enables the submit button based on the fields the current channel needs. The CHANNEL_ALI
     * branch returns early, so the CHANNEL_WX check runs only for other names, and a name matching
     * neither leaves the button as it was.
     */
    private fun setWithdrawBtnStatus() {
        var target: withdrawListBean? = null
        initData?.withdrawList?.let {
            target = it[currentChannelPosition]
        }

        target?.let {
            if (it.paymentName?.contains(CHANNEL_ALI) == true) {
                // For CHANNEL_ALI the amount, account, real name and code must all be non-empty
                // and isBinding must not be true; for CHANNEL_WX only the amount and real name are
                // needed.
                btnWithdraw.isEnabled = etWithdrawAmount.text.isNotEmpty()
                        && etAccountName.text.isNotEmpty()
                        && etRealName.text.isNotEmpty()
                        && etVerifyCode.text.isNotEmpty()
                        && initData?.isBinding != true
                return
            }
        }
        target?.let {
            if (it.paymentName?.contains(CHANNEL_WX) == true) {
                btnWithdraw.isEnabled = etWithdrawAmount.text.isNotEmpty()
                        && etRealName.text.isNotEmpty()
                return
            }
        }
    }

    private fun startCountDown() {
        // Any running countdown is disposed first, so two timers never write to the same label.
        if (countDownDisposable != null && countDownDisposable?.isDisposed == false) {
            countDownDisposable?.dispose()
        }

        // interval(1s).take(60) emits 0 through 59 and the map turns these into 60 down to 1, one
        // per second. The first tick comes after one second, so the label keeps its old text until
        // then.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io()) //子线程中
                .observeOn(AndroidSchedulers.mainThread())  //主线程中进行数据的显示
                .map { 60 - it }                        //每1秒递减 1～60
                .subscribe(object : Observer<Long> {
                    override fun onNext(t: Long) {
                        tvGetVerifyCode.text = "${t}s"
                    }

                    override fun onComplete() {
                        tvGetVerifyCode.text = getString(R.string.auth_get_code)
                        // Clearing the disposable on completion or error is what lets the next tap
                        // request a new code.
                        countDownDisposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        countDownDisposable = d
                    }

                    override fun onError(e: Throwable) {
                        tvGetVerifyCode.text = getString(R.string.auth_get_code)
                        countDownDisposable = null
                    }

                })
    }

    override fun onDestroy() {
        // Disposing stops the timer from updating the label after the activity is destroyed.
        countDownDisposable?.dispose()
        countDownDisposable = null
        super.onDestroy()
    }

    private fun addMsgView() {
        val msgView = IconMsgView(this)
        // The click is tracked first; with no logged-in user it opens login, otherwise the message
        // list.
        msgView.setOnClickListener { v ->
            MineTrackHelper.track(this@JDWithdrawActivity as ScreenAutoTracker).track("notification")

            val user = AppContext.getInstance().currentUser
            if (user == null) {
                showLogin(false)
            } else {
                show(MsgActivity::class.java)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        val socketManager = MainVM.getInstance().socketManager
        // The badge follows the unread count with this activity as lifecycle owner; a null count
        // shows as 0.
        socketManager.getUnreadLiveData().observe(this, androidx.lifecycle.Observer {
            msgView.setBadgeNumber(it ?: 0)
        })

        addRightView(msgView)
    }

}
