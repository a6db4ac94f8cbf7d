/*
 * Collects a new password for an account whose verification code is already known, then submits it
 * through JDAuthVM as either a phone or an email password. The companion start methods pack the
 * account, area code, code, optional set type and tracking map into the intent, and onViewCreated
 * reads them back into fields. onPasswordChanged keeps the confirm button usable only once the
 * password input reports complete. setPassword sends the request, and its observer either finishes
 * the flow on success or forwards error 20009 to phone binding.
 */
package com.valneno.smileback.user.password.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserActivitySetPasswordBinding
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.bindphone.JDBindPhoneActivity
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.module.auth.helper.AuthTrackHelper
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.view.PasswordEditView
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDSetPasswordActivity : JDBaseActivity(), PasswordEditView.OnPasswordListener,
    QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdUserActivitySetPasswordBinding::class.java, this)

    private val vm by lazy { JDAuthVM() }

    private var mAccount: String? = null
    private var mAreaCode: AreaCode? = null
    private var mCode: String? = null
    /**
     * Set only by the six-argument start; whether it is null decides where a successful save
     * leads.
     */
    private var openType: String? = null

    companion object {
        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_AREA_CODE = "areaCode"
        private const val EXTRA_CODE = "code"
        private const val EXTRA_SET_TYPE = "setPwdType"
        private const val INTENT_EXTRA_UTM_MAP = "utm_map"
        /**
         * This overload leaves EXTRA_SET_TYPE out, so openType stays null and success opens the
         * login-success flow.
         */
        fun start(
            activity: JDBaseActivity,
            account: String?,
            areaCode: AreaCode?,
            code: String?,
            utmMap: HashMap<String, String>?
        ) {
            activity.apply {
                val intent = Intent(this, JDSetPasswordActivity::class.java).apply {
                    putExtra(EXTRA_ACCOUNT, account)
                    putExtra(EXTRA_AREA_CODE, areaCode)
                    putExtra(EXTRA_CODE, code)
                    putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
                }
                show(intent)
            }
        }

        fun start(
            activity: JDBaseActivity,
            account: String?,
            areaCode: AreaCode?,
            code: String?,
            openType: String?,
            utmMap: HashMap<String, String>?
        ) {
            activity.apply {
                val intent = Intent(this, JDSetPasswordActivity::class.java).apply {
                    putExtra(EXTRA_ACCOUNT, account)
                    putExtra(EXTRA_AREA_CODE, areaCode)
                    putExtra(EXTRA_CODE, code)
                    putExtra(EXTRA_SET_TYPE, openType)
                    putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
                }
                show(intent)
            }
        }
    }

    /**
     * Forwarded with each save request and, on error 20009, to the phone-binding screen.
     */
    private var utmMap: Map<String, String>? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // FLAG_SECURE stops screenshots and screen recording while the password is on screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        title = ""
        mAccount = intent.getStringExtra(EXTRA_ACCOUNT)
        // A missing area code gives null here, which later makes setPassword take the email path.
        mAreaCode = intent.getSerializableExtra(EXTRA_AREA_CODE) as AreaCode?
        mCode = intent.getStringExtra(EXTRA_CODE)
        openType = intent.getStringExtra(EXTRA_SET_TYPE)
        // The safe cast gives null when the extra is missing or is not a Map, and the result is
        // then passed through QSTracker.replaceUtmMap.
        utmMap = intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? Map<String, String>
        utmMap = QSTracker.replaceUtmMap(utmMap)
        binding.topBarView.addLeftBackImageButton().onClick { doOnBackPressed() }
        binding.root.onClick {
            dismissKeyboard()
        }
        binding.okView.onClick {
            setPassword(it)
        }
        binding.passwordView.setOnPasswordListener(this)
        // Run once at setup so the button's enabled state and alpha match the still-empty input
        // before the user types anything.
        onPasswordChanged()
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun doOnBackPressed() {
        QSTrackerClick(this, "返回").track("back_button")
        QSTrackerSensorsClick.trackButtonClick(this, "back_button")
        super.doOnBackPressed()
    }

    override fun onPasswordChanged() {
        val isPasswordLegal = binding.passwordView.isInputComplete
        binding.okView.apply {
            isEnabled = isPasswordLegal
            // When the input is incomplete, the button is both disabled and drawn at 40% opacity,
            // so it looks inactive.
            alpha = if (isPasswordLegal) 1f else .4f
        }
    }

    private fun setPassword(v: View) {
        QSTrackerClick(v).track("complete")
        AuthTrackHelper.track(this).elementContent("finish").track()

        val password = binding.passwordView.getPassword()
        showLoadingDialog(R.string.jd_user_auth_tip_set)

        val observer = object : JDObserver<AuthInfo>() {
            override fun onSuccess(data: AuthInfo?) {
                hideLoadingDialog()
                QSToastUtil.show(response?.message)
                // Without a set type, the login-success flow opens with the value 2; when a set
                // type was given, this screen just closes and returns to the screen that opened
                // it.
                if (openType == null){
                    JDLoginActivity.startLoginSuccess(this@JDSetPasswordActivity, 2)
                }else{
                    finish()
                }

            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                // Inside run, code and data refer to the failed response's fields, not to this
                // activity's mCode.
                response?.run {
                    // 20009: the account has to be bound to a phone first
                    if ((code == 20009) && (data != null) && (data?.code != null)) {
                        val activity = this@JDSetPasswordActivity
                        // The bind-phone screen gets the code from the response's data and the
                        // tracking map, and this screen closes so back does not return here.
                        JDBindPhoneActivity.start(activity, data?.code!!, 2, utmMap as HashMap<String, String>)
                        activity.finish()
                        // Returning here skips the generic error toast below.
                        return
                    }
                }
                QSToastUtil.show(error.message)
            }
        }
        // An area code selects the phone endpoint; without one, the account is sent as an email.
        // Both paths need the account and code extras to be present.
        if (mAreaCode != null) {
            vm.setPhonePassword(mAreaCode!!.code, mAccount!!, mCode!!, password, utmMap, observer)
        } else {
            vm.setEmailPassword(mAccount!!, mCode!!, password, utmMap, observer)
        }
    }

    /**
     * These four values identify this page to the auto-tracker.
     */
    override fun getTrackPageUrl(): String {
        return "/user/set_pwd"
    }

    override fun getTrackPageId(): String {
        return "user_set_pwd"
    }

    override fun getTrackPageName(): String {
        return "设置密码"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }
}
