/*
 * Shows a phone-number login screen that sends an SMS code and sends the user on to the code-entry
 * or password screens, and holds the static entry points that open it. The companion's startLogin
 * throttles repeated calls, copies UTM campaign fields out of a bundle and hands them to
 * JDRichLoadingActivity. innerStartLogin is the separate step that picks the password screen or
 * this activity from AuthConfig. In the activity, onViewCreated wires the account input, the
 * buttons and the third-party login fragment, and reads UTM data from the intent that later clicks
 * forward. getCode runs checks before asking the view model to send a code, and a later intent
 * carrying EXTRA_SUCCESS closes the screen.
 */
package com.valneno.smileback.user.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.common.JDCommonModule
import com.valneno.module.common.update.JDCommonUpdateHelper
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserAuthActivityLoginBinding
import com.valneno.module.user.helper.JDVerificationHelper
import com.valneno.module.user.rich.JDRichLoadingActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.user.login.fragment.JDThirdLoginFragment
import com.valneno.smileback.module.auth.helper.AuthCodeHelper
import com.valneno.smileback.module.auth.helper.AuthConfig
import com.valneno.smileback.module.auth.helper.AuthTrackHelper
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.user.loginbypwd.activity.JDLoginByPasswordActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.valneno.smileback.user.verifycode.JDVerifyCodeActivity
import com.valneno.smileback.module.auth.model.CodeInfo
import com.valneno.smileback.view.AccountEditView
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil

/**
 * Implements the account listener so that typing in accountView turns the get-code button on and
 * off.
 */
class JDLoginActivity : JDBaseActivity(), AccountEditView.OnAccountListener, QSScreenAutoTrackerDefault2 {
    override fun getTrackPageId(): String = "user_code_login"
    override fun getTrackPageName(): String = "验证码登录"
    override fun getTrackPageUrl(): String? = "/user/sign_up"
    override fun getTrackPageItemType(): String? = "user"
    override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * Null until onViewCreated fills it. Each forward uses an as? cast to HashMap, so a map of
     * another class is passed on as null.
     */
    private var utmMap: Map<String, String>? = null

    companion object {

        /**
         * Lives in the companion, so every caller in the process shares one throttle. It is
         * compared against SystemClock.uptimeMillis.
         */
        private var lastLoginTime = 0L

        const val EXTRA_AREA_CODE = "areaCode"
        const val EXTRA_PHONE = "phone"
        const val EXTRA_JUMP_LOGIN = "jumpLogin"
        const val EXTRA_MARK = "mark"
        const val EXTRA_SUCCESS = "success"
        const val INTENT_EXTRA_UTM_MAP = "utm_map"

        fun startLogin(request: QSRouterRequest) {
            // A missing "redirect" key reads as false. The whole bundle is passed on so its UTM
            // keys can be copied.
            val redirect = request.bundle.getBoolean("redirect")
            this.startLogin(context = request.context, mark = redirect, bundle = request.bundle)
        }

        fun startLogin(context: Context) {
            startLogin(context, false)
        }

        fun startLogin(
            context: Context,
                       mark: Boolean,
            bundle: Bundle? = null,
            loginEndListener: (() -> Unit)? = null
        ) {
            // Ignore repeated calls within one second
            val now = SystemClock.uptimeMillis()
            // Example: after an accepted call at 5000 ms, a call at 5600 gives 600 < 1000 and
            // returns. lastLoginTime stays 5000, so a call at 6000 goes through.
            if (now - lastLoginTime < 1000) {
                return
            }
            lastLoginTime = now

            // Runs on a fresh view model each time a call gets past the throttle.
            JDAuthVM().initOldTokenIfNeed()

            // Keys missing from the bundle are stored as null. With no bundle the map stays empty.
            val utmMap = HashMap<String?, Any?>()
            bundle?.let {
                with(utmMap) {
                    put("utm_source", it.getString("utm_source"))
                    put("utm_medium", it.getString("utm_medium"))
                    put("utm_campaign", it.getString("utm_campaign"))
                    put("utm_content", it.getString("utm_content"))
                    put("utm_term", it.getString("utm_term"))
                    put("jdxl_utm_source", it.getString("jdxl_utm_source"))
                    put("jdxl_utm_medium", it.getString("jdxl_utm_medium"))
                    put("jdxl_utm_campaign", it.getString("jdxl_utm_campaign"))
                    put("jdxl_utm_content", it.getString("jdxl_utm_content"))
                    put("jdxl_utm_term", it.getString("jdxl_utm_term"))
                }
            }
            // Only QSBaseActivity contexts open anything. For any other context the call still
            // resets the throttle time, and loginEndListener is never called.
            if (context is QSBaseActivity) {
                // Generic types are erased, so this cast lets the map through, null values
                // included.
                JDRichLoadingActivity.start(context, mark, utmMap as HashMap<String, String>) {
                    loginEndListener?.invoke()
                }

            }
        }

        internal fun innerStartLogin(context: Context, mark: Boolean, utmMap: HashMap<String?, String?>?) {
            if (AuthConfig.getInstance()
                    .isPasswordLoginType()
            ) {
                //密码登录
                JDLoginByPasswordActivity.startLogin(context, mark, utmMap as HashMap<String, String>?)
            } else {
                //非密码登录
                val intent = Intent(context, JDLoginActivity::class.java)
                // EXTRA_JUMP_LOGIN=true makes onViewCreated hide the back button and tip, and
                // makes onStart check for updates, unless JDCommonModule.isUserClientApp is set.
                intent.putExtra(EXTRA_MARK, mark)
                intent.putExtra(EXTRA_JUMP_LOGIN, true)
                intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
                // Opened with the modal animation, while the start overloads below use a push.
                context.show(intent, QSAnimType.Modal, false)
            }
        }

        fun startLoginSuccess(activity: JDBaseActivity, loginType: Int) {
            // Read before loginType is assigned, so the branch follows the setting as it stood
            // before this call.
            val isPasswordLoginType = AuthConfig.getInstance().isPasswordLoginType()
            Log.e("JDLogin", "是否为密码登录：$isPasswordLoginType")
            AuthConfig.getInstance().loginType = loginType
            if (isPasswordLoginType) {
                JDLoginByPasswordActivity.startLoginSuccess(activity)
            } else {
                val intent = Intent(activity, JDLoginActivity::class.java)
                // An instance that gets this through onNewIntent closes itself with an empty
                // result Intent.
                intent.putExtra(EXTRA_SUCCESS, true)
                activity.show(intent)
            }
        }

        fun start(fragment: JDBaseFragment, utmMap: HashMap<String?, String?>? = null) {
            start(fragment, null, null, utmMap)
        }

        fun start(
            fragment: JDBaseFragment,
            code: AreaCode?, s: String?,
            utmMap: HashMap<String?, String?>? = null
        ) {
            // Returns without navigating if the fragment is not attached to a context.
            val context = fragment.context ?: return
            val intent = Intent(context, JDLoginActivity::class.java)
            intent.putExtra(EXTRA_AREA_CODE, code)
            intent.putExtra(EXTRA_PHONE, s)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            fragment.show(intent, QSAnimType.Push, false)
        }

        fun start(activity: JDBaseActivity, code: AreaCode?, s: String?, utmMap: HashMap<String?, String?>? = null) {
            val intent = Intent(activity, JDLoginActivity::class.java)
            intent.putExtra(EXTRA_AREA_CODE, code)
            intent.putExtra(EXTRA_PHONE, s)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            activity.show(intent, QSAnimType.Push, false)
        }
    }


    override fun getSkinConfigCls() = QSCommonSkinConfig::class.java

    private val binding by lazyCreateBinding(JdUserAuthActivityLoginBinding::class.java)
    private val vm by lazy { JDAuthVM() }
    /**
     * The lazy extras are read from the intent on first use. areaCode is null when no serializable
     * AreaCode was passed.
     */
    private val mMark by lazy { intent.getBooleanExtra(EXTRA_MARK, false) }
    private val areaCode by lazy { intent.getSerializableExtra(EXTRA_AREA_CODE) as AreaCode? }
    private val phone by lazy { intent.getStringExtra(EXTRA_PHONE) }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.accountView.setVisibilityUserImage(false)
        binding.accountView.setOnAccountListener(this)
        binding.topBarView.addLeftBackImageButton().onClick {
            doOnBackPressed()
        }

        // The get-code button starts disabled until onAccountChanged reports complete input.
        changeLoginButton(false)

        binding.root.onClick {
            dismissKeyboard()
        }

        binding.getCodeView.onClick {
            getCode(it)
        }

        binding.loginByPasswordView.onClick {
            loginByPassword(it)
        }

        // The phone number is only prefilled when an area code was also supplied.
        if (areaCode != null) {
            binding.accountView.setAreaCode(areaCode)
            binding.accountView.setAccount(phone)
        }

        // Despite its name, this holds the boolean jump-login flag.
        val intExtra = intent.getBooleanExtra(EXTRA_JUMP_LOGIN, false)
        if (intExtra&&!JDCommonModule.isUserClientApp) {
            topBar?.removeAllLeftViews()
            binding.tipView.visibility = View.INVISIBLE
        }

        // The as? cast turns an absent or non-map extra into null before replaceUtmMap runs. The
        // same map is then handed to the third-party login fragment.
        utmMap = intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? Map<String, String>
        utmMap = QSTracker.replaceUtmMap(utmMap)
        LogUtils.e(utmMap)
        (supportFragmentManager.findFragmentById(R.id.third_login_fragment) as? JDThirdLoginFragment)?.setUTM(utmMap)
    }

    private fun changeLoginButton(enable: Boolean) {
        binding.getCodeView.isEnabled = enable
        // A disabled button is dimmed to 40% opacity instead of being hidden.
        binding.getCodeView.alpha = if (enable) 1f else 0.4f
    }

    override fun onAccountChanged() {
        changeLoginButton(binding.accountView.isInputComplete())
    }

    private fun loginByPassword(view: View) {
        QSTrackerClick(view).track("password_login")
        QSTrackerSensorsClick.trackButtonClick(view, "password_login")
        val passwordLoginType = AuthConfig.getInstance().isPasswordLoginType()
        // In password-login mode this just dismisses the screen. Otherwise it opens the password
        // screen with the account and area typed so far.
        if (passwordLoginType) {
            dismiss()
        } else {
            val account = binding.accountView.getAccount()
            val areaCode = binding.accountView.getAreaCode()
            JDLoginByPasswordActivity.start(this, account, areaCode, utmMap as? HashMap<String, String>)
        }
    }

    /**
     * The order is: agreement check, click tracking, shortcut when a code was already sent,
     * verification dialog, then the network send. Each step can end the method early.
     */
    fun getCode(view: View) {
        val fragment = supportFragmentManager.findFragmentById(R.id.third_login_fragment) as? JDThirdLoginFragment
        // Returns without tracking when the fragment reports the agreement still needs reading. If
        // the fragment is missing, the code carries on.
        if (fragment?.isNeedReadAgreement() == true) return

        QSTrackerClick(view).track("captcha_phone")

        val selectedArea = binding.accountView.getAreaCode()
        val code = selectedArea.code
        val account = binding.accountView.getAccount()

        AuthTrackHelper.track(this).apply {
            elementContent("captcha_phone")
            put("area_name", selectedArea.text)
            put("area_code", selectedArea.code)
            put("phone_num", account)
            track()
        }

        // When a code is already out for this account and area, the user goes straight to code
        // entry and no new code is sent.
        if (AuthCodeHelper.getInstance().isAlreadySent(account, selectedArea)) {
            JDVerifyCodeActivity.start(this, account, selectedArea, utmMap as? HashMap<String, String>)
            return
        }
        // A true result means the helper took over with its dialog, so no request is made now.
        if (helper.checkShowCodeDialog()) {
            return
        }

        // The same helper is passed in so the request and the error handling below use the same
        // verification state.
        vm.sendPhoneCode(code, account, helper, object : JDObserver<CodeInfo>() {

            override fun onStart() {
                super.onStart()
                showLoadingDialog(R.string.jd_user_auth_tip_send)
            }

            override fun onSuccess(data: CodeInfo) {
                hideLoadingDialog()
                JDVerifyCodeActivity.start(this@JDLoginActivity, account, selectedArea, utmMap as? HashMap<String, String>)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()

                // On a code error the dialog's callback calls getCode again with the same view.
                // That repeats every check and the click tracking.
                if (helper.isCodeError(error)) {
                    helper.showCodeDialog {
                        getCode(view)
                    }
                } else {
                    QSToastUtil.show(error.message)
                }
            }
        })

    }

    /**
     * Declared after getCode but set at construction, so it exists before any click can reach
     * getCode.
     */
    private val helper = JDVerificationHelper()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // Only the success flag is handled. Any other new intent leaves the screen as it is.
        if (intent.getBooleanExtra(EXTRA_SUCCESS, false)) {
            dismiss(Intent())
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so coming back to the screen checks for updates again. It passes
        // the user id, or null when there is none.
        if (!JDCommonModule.isUserClientApp&&intent.getBooleanExtra(EXTRA_JUMP_LOGIN, false)) {
            JDCommonUpdateHelper.checkUpdateAutoShowDialog(this, JDUserHelper.get.userIdOrNull())
        }
    }

    override fun doOnBackPressed() {
        QSTrackerClick(this, "返回").track("back_button")
        QSTrackerSensorsClick.trackButtonClick(this, "back_button")
        if (mMark) {
            // When mMark is set, this also finishes the activity at index 1 of ActivityUtils'
            // list, if there is one, before finishing itself.
            ActivityUtils.getActivityList().getOrNull(1)?.finish()
            finish()
        } else {
            super.doOnBackPressed()
        }
    }
}
