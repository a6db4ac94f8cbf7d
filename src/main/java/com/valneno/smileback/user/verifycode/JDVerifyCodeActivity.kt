/*
 * Runs the verification-code screen for three flows picked by an intent extra: login, forgotten
 * password, and binding a phone. Entering the full code calls onInputComplete, which routes it to
 * login, forgetPassword or bind. Each of these calls a JDAuthVM method with a JDObserver. A
 * success opens the next screen, and every failure goes through verifyCodeError. A resend
 * countdown shared through AuthCodeHelper and keyed by account and area code decides when
 * resending is allowed. After too many wrong codes the screen blocks all touches and dismisses
 * itself.
 */
package com.valneno.smileback.user.verifycode

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View

import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserAuthActivityVerifyCodeBinding
import com.valneno.module.user.helper.JDVerificationHelper
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.module.auth.helper.AuthCodeHelper
import com.valneno.smileback.module.auth.helper.AuthTrackHelper
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.user.password.activity.JDSetPasswordActivity
import com.valneno.smileback.module.auth.model.CodeInfo
import com.valneno.smileback.module.auth.view.code.OnCodeInputListener
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDVerifyCodeActivity : JDBaseActivity(), View.OnClickListener, OnCodeInputListener,
    QSScreenAutoTrackerDefault2 {

    override fun getTrackPageId(): String = "user_verify_code"

    override fun getTrackPageName(): String = "验证码页"
    override fun getTrackPageUrl(): String = "/user/verify_code"
    override fun getTrackPageItemType(): String = "user"

    private val binding: JdUserAuthActivityVerifyCodeBinding
            by lazyCreateBinding(JdUserAuthActivityVerifyCodeBinding::class.java, this)

    /**
     * Read on first access from the launching intent. A missing extra falls back to TYPE_LOGIN.
     */
    private val mType: Int by lazy {
        intent.getIntExtra(EXTRA_TYPE, TYPE_LOGIN)
    }

    private val mAccount by lazy {
        intent.getStringExtra(EXTRA_ACCOUNT) ?: ""
    }

    /**
     * A non-null area code marks a phone account, and null marks an email account. This choice
     * drives getAccount, sendCode and forgetPassword.
     */
    private val mAreaCode: AreaCode? by lazy {
        intent.getSerializableExtra(EXTRA_AREA_CODE) as AreaCode?
    }

    private val mBindCode: String by lazy {
        intent.getStringExtra(EXTRA_BIND_CODE) ?: ""
    }

    /**
     * Set only by startSetNewPwd. When present, forgetPassword uses the
     * JDSetPasswordActivity.start overload that takes it.
     */
    private val openType: String? by lazy {
        intent.getStringExtra(EXTRA_SET_TYPE)
    }

    private var utmMap: Map<String, String>? = null
    private val vm = JDAuthVM()
    private val helper = JDVerificationHelper()
    private var mTimer: CountDownTimer? = null
    /**
     * Counts failures of the first error code handled in verifyCodeError. No shown code resets it,
     * so it accumulates for the life of this activity.
     */
    private var mErrorCount = 0
    private var mDelayFinishHandler: Handler? = null
    /**
     * While true, dispatchTouchEvent drops every touch. delayFinish sets it and nothing clears it.
     */
    private var mUntouchable = false
    private var mLoginType = 0
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("")
        // Defaults to 1 when absent; only bind uses this value.
        mLoginType = intent.getIntExtra(EXTRA_LOGIN_TYPE, 1)
        // The safe cast yields null when the extra is missing or not a HashMap; replaceUtmMap then
        // receives that value.
        utmMap = intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? HashMap<String, String>
        utmMap = QSTracker.replaceUtmMap(utmMap)
        binding.tipView.text =
            getString(R.string.jd_user_auth_input_code_tip, getAccount())
        binding.topBarView.addLeftBackImageButton().onClick {
            doOnBackPressed()
        }
        binding.codeView.setOnCodeInputListener(this)
        binding.retrySend.setOnClickListener(this)
        binding.noReceived.setOnClickListener(this)
        checkCountDown()
        binding.codeView.showSoftInput()
    }

    /**
     * For phone accounts, builds "+code" and inserts a space before each character whose index
     * satisfies (i + 1) % 4 == 0. For example, area code 86 and account 13812345678 give "+86 138
     * 1234 5678". Email accounts are returned unchanged.
     */
    private fun getAccount(): String {
        return if (mAreaCode == null) {
            mAccount
        } else {
            val builder = StringBuilder("+")
            builder.append(mAreaCode!!.code).append(" ")
            for ((i, c) in mAccount.withIndex()) {
                if ((i + 1) % 4 == 0) {
                    builder.append(" ")
                }
                builder.append(c)
            }
            builder.toString()
        }
    }

    /**
     * Cancels the countdown and any pending delayed dismiss so neither callback runs against a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
        mDelayFinishHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * The tracking call at the end runs for every click, including clicks on views with neither
     * id.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.retry_send) {
            sendCode(v)
        } else if (id == R.id.no_received) {
            QSTrackerClick(v).track("no_captcha")
            AuthTrackHelper.track(this).elementContent("no_captcha").track()
            QSRouters.build(this).navigation("/landings/verification_code")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Hides any previous error as soon as the user edits the code.
     */
    override fun onInputChanged(complete: Boolean) {
        binding.error.visibility = View.INVISIBLE
    }

    /**
     * An mType outside the three constants leaves a completed code unhandled.
     */
    override fun onInputComplete(code: String) {
        when (mType) {
            TYPE_LOGIN -> {
                login(code)
            }
            TYPE_FORGET_PASSWORD -> {
                forgetPassword(code)
            }
            TYPE_BIND -> {
                bind(code)
            }
        }
    }

    override fun doOnBackPressed() {
        super.doOnBackPressed()
        QSTrackerClick(this, "返回").track("back_button")
        AuthTrackHelper.track(this).elementContent("back_button").track()
        super.doOnBackPressed()
    }

    override fun isNeedElevation(): Boolean = false

    override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * Resumes a countdown left over for this account and area code. If none is left, it records
     * now as the send time and starts a full 60-second countdown, so reopening the screen within
     * that window keeps resend disabled.
     */
    private fun checkCountDown() {
        val time = AuthCodeHelper.getInstance().getUnfinishedTime(mAccount, mAreaCode)
        if (time > 0) {
            startCountTime(time)
        } else {
            AuthCodeHelper.getInstance().saveSendTime(mAccount, mAreaCode)
            startCountTime(60000L)
        }
    }

    /**
     * Disables resend, then replaces any running timer so two countdowns never toggle the button
     * at once. The one-second ticks do nothing, and only onFinish re-enables the button.
     */
    private fun startCountTime(time: Long) {
        changeRetrySend(false)
        mTimer?.cancel()
        mTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Resending is allowed again once the countdown ends
            override fun onFinish() {
                changeRetrySend(true)
            }
        }
        mTimer!!.start()
    }

    private fun changeRetrySend(enable: Boolean) {
        binding.retrySend.isEnabled = enable
        if (enable) {
            binding.retrySend.setSkinTextColor(4279704883L, 4294293950L)
        } else {
            binding.retrySend.setSkinTextColor(4290559426L, 4283782750L)
        }
    }

    /**
     * Phone accounts go through helper first. When checkShowCodeDialog returns true, nothing is
     * sent. Email accounts send directly.
     */
    private fun sendCode(v: View) {
        QSTrackerClick(v).track("resend")
        AuthTrackHelper.track(this).elementContent("resend").track()
        val observer: JDObserver<CodeInfo> = object : JDObserver<CodeInfo>() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(R.string.jd_user_auth_tip_send)
            }

            override fun onSuccess(data: CodeInfo) {
                hideLoadingDialog()
                // Records the new send time before restarting the 60-second countdown, so
                // checkCountDown on a later open sees the remaining time.
                AuthCodeHelper.getInstance().saveSendTime(mAccount, mAreaCode)
                startCountTime(60000L)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                // When helper classifies the failure as a code error, the dialog's callback calls
                // sendCode again with the same view, retrying the whole send.
                if (helper.isCodeError(error)) {
                    helper.showCodeDialog {
                        sendCode(v)
                    }
                } else {
                    QSToastUtil.show(error.message)
                }
            }
        }
        if (mAreaCode != null) {
            if (helper.checkShowCodeDialog()) {
                return
            }
            vm.sendPhoneCode(mAreaCode!!.code, mAccount, helper, observer)
        } else {
            vm.sendEmailCode(mAccount, observer)
        }
    }

    /**
     * Returning false without calling super discards the event entirely while the screen waits to
     * close.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (mUntouchable) {
            false
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * The guard makes repeated calls schedule only one dismiss, 2000 ms later. onDestroy removes
     * the pending callback if the activity goes first.
     */
    private fun delayFinish() {
        if (!mUntouchable) {
            mUntouchable = true
            mDelayFinishHandler = Handler()
            mDelayFinishHandler!!.postDelayed({
                dismiss()
            }, 2000)
        }
    }

    /**
     * Clears the entered code first on every failure. It then branches on the server response
     * code, which is null when the observer has no response and then falls to the default branch.
     */
    private fun verifyCodeError(e: Throwable, response: JDResponse<*>?) {
        binding.codeView.clearCode()
        when (response?.code) {
            20002 -> {
                // On the fifth such failure the exception message is toasted and the screen closes
                // after the delay. Earlier failures show the server message inline and reopen the
                // keyboard.
                mErrorCount++
                if (mErrorCount >= 5) {
                    QSToastUtil.show(e.message)
                    delayFinish()
                } else {
                    binding.error.visibility = View.VISIBLE
                    binding.error.text = response.message
                    binding.codeView.showSoftInput()
                }
            }
            // Shows the server message inline. If the message contains the searched phrase, that
            // phrase becomes a clickable, underlined link that opens JDLoginActivity with the
            // current area code and account.
            20045, 20046, 20047, 20048, 20049, 20050 -> {
                binding.error.visibility = View.VISIBLE
                val span = SpannableString(response.message)
                val color = Color.parseColor("#5EA4D4")

                val index = span.indexOf("直接登录")
                if (index != -1) {
                    span.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
                        override fun onSpanClick(widget: View) {
                            JDLoginActivity.start(this@JDVerifyCodeActivity, mAreaCode, mAccount)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#5EA4D4")
                            ds.isUnderlineText = true
                        }
                    }, index, index + "直接登录".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Without LinkMovementMethod the TextView would not deliver taps to the span's
                    // onSpanClick.
                    binding.error.movementMethod = LinkMovementMethod.getInstance()
                }
                binding.error.text = span
            }
            else -> {
                QSToastUtil.show(e.message)
                binding.codeView.showSoftInput()
            }
        }
    }

    /**
     * Passes the area code's code without a null check, so this path depends on a phone account
     * having been supplied.
     */
    private fun login(code: String) {
        showLoadingDialog(R.string.jd_user_auth_tip_verification)

        vm.loginByPhone(
            mAreaCode!!.code,
            mAccount,
            code,
            utmMap,
            object : JDObserver<AuthInfo>() {
                override fun onSuccess(data: AuthInfo) {
                    hideLoadingDialog()
                    // Reports success with login type 1, unlike bind, which forwards mLoginType.
                    JDLoginActivity.startLoginSuccess(this@JDVerifyCodeActivity, 1)
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    verifyCodeError(error, response)
                }
            })
    }

    private fun forgetPassword(code: String) {
        showLoadingDialog(R.string.jd_user_auth_tip_verification)
        val observer = object : JDObserver<Any>() {
            override fun onSuccess(data: Any) {
                hideLoadingDialog()
                // Clears the entered code before handing it to the next screen, which receives the
                // code as a parameter.
                binding.codeView.clearCode()
                if (null != openType) {
                    JDSetPasswordActivity.start(
                        this@JDVerifyCodeActivity,
                        mAccount,
                        mAreaCode,
                        code, openType!!,
                        utmMap as? HashMap<String, String>
                    )
                } else {
                    JDSetPasswordActivity.start(
                        this@JDVerifyCodeActivity,
                        mAccount,
                        mAreaCode,
                        code,
                        utmMap as? HashMap<String, String>
                    )
                }
                // Finishing here removes the verification screen, so going back from the
                // set-password screen does not return to it.
                finish()
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                verifyCodeError(error, response)
            }
        }

        // Area code presence selects phone versus email verification; both share the same
        // observer.
        if (mAreaCode != null) {
            vm.forgotPasswordPhoneVerify(mAccount, code, observer)
        } else {
            vm.forgotPasswordEmailVerify(mAccount, code, observer)
        }
    }

    private fun bind(code: String) {
        showLoadingDialog(R.string.jd_user_auth_tip_bind)

        // A missing area code is sent as an empty string rather than null.
        vm.bindPhone(mAccount, code, mBindCode, mAreaCode?.code
            ?: "", utmMap, object : JDObserver<AuthInfo>() {
            override fun onSuccess(data: AuthInfo) {
                hideLoadingDialog()
                JDLoginActivity.startLoginSuccess(this@JDVerifyCodeActivity, mLoginType)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                verifyCodeError(error, response)
            }
        })
    }

    /**
     * The start helpers all launch this activity with EXTRA_TYPE and the account. They differ only
     * in the extra fields they add.
     */
    companion object {
        const val TYPE_LOGIN = 1
        const val TYPE_FORGET_PASSWORD = 2
        const val TYPE_BIND = 3

        const val EXTRA_TYPE = "type"
        const val EXTRA_ACCOUNT = "account"
        const val EXTRA_AREA_CODE = "areaCode"
        const val EXTRA_BIND_CODE = "bindCode"
        const val EXTRA_LOGIN_TYPE = "loginType"
        const val EXTRA_SET_TYPE = "setPwdType"
        const val EXTRA_AREA_CODE_SET = "setAreaCode"
        const val INTENT_EXTRA_UTM_MAP = "utm_map"
        /*Login*/
        fun start(
            activity: JDBaseActivity,
            account: String?,
            areaCode: AreaCode?,
            utmMap: HashMap<String, String>? = null
        ) {
            val intent = Intent(activity, JDVerifyCodeActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_LOGIN)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_AREA_CODE, areaCode)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            activity.show(intent)
        }

        /*ForgetPassword*/
        fun startForgetPassword(
            activity: JDBaseActivity,
            account: String?,
            areaCode: AreaCode?,
            utmMap: HashMap<String, String>? = null
        ) {
            val intent = Intent(activity, JDVerifyCodeActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_FORGET_PASSWORD)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_AREA_CODE, areaCode)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            activity.show(intent)
        }

        /*ChangeBinding*/
        fun startBind(
            activity: JDBaseActivity,
            areaCode: AreaCode?,
            phone: String?,
            bindCode: String?,
            loginType: Int,
            utmMap: HashMap<String, String>?
        ) {
            val intent = Intent(activity, JDVerifyCodeActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_BIND)
            intent.putExtra(EXTRA_ACCOUNT, phone)
            intent.putExtra(EXTRA_AREA_CODE, areaCode)
            intent.putExtra(EXTRA_BIND_CODE, bindCode)
            intent.putExtra(EXTRA_LOGIN_TYPE, loginType)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            activity.show(intent)
        }

        /**
         * Uses the forgotten-password type like startForgetPassword but also stores s under
         * EXTRA_SET_TYPE, which becomes openType.
         */
        fun startSetNewPwd(
            activity: JDBaseActivity,
            account: String?,
            code: AreaCode?,
            s: String?,
            utmMap: HashMap<String, String>?
        ) {
            val intent = Intent(activity, JDVerifyCodeActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_FORGET_PASSWORD)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_AREA_CODE, code)
            intent.putExtra(EXTRA_SET_TYPE, s)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            activity.show(intent)
        }
    }

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

}
