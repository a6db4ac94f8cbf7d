/*
 * Lets a user sign in with an account and a password, as a phone number with an area code or as an
 * email, chosen by the boolean argument that newInstance stores. The host can call setAccount
 * before the view exists; onViewCreated then copies the stored account and area code into the
 * input once and clears them. Account and password listeners recompute whether the login button is
 * enabled. A tap on login first passes the host activity's agreement check, then sends tracking
 * events, shows a loading dialog and calls JDAuthVM with an observer that opens the success screen
 * or the phone-binding screen, or shows a toast.
 */
package com.valneno.smileback.user.loginbypwd.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserFragmentLoginByPwdBinding
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.bindphone.JDBindPhoneActivity
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.module.auth.helper.AuthTrackHelper
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.user.loginbypwd.activity.JDLoginByPasswordActivity
import com.valneno.smileback.user.password.activity.JDForgetPasswordActivity
import com.valneno.smileback.view.AccountEditView
import com.valneno.smileback.view.PasswordEditView
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDLoginByPasswordFragment : JDBaseFragment(), View.OnClickListener, AccountEditView.OnAccountListener,
    PasswordEditView.OnPasswordListener {

    private val binding: JdUserFragmentLoginByPwdBinding by lazyCreateBinding(this)
    private val vm by lazy { JDAuthVM() }
    /**
     * Holds the account until onViewCreated applies it, then is set back to null so a later view
     * creation does not apply it again.
     */
    private var mAccount: String? = null
    private var mAreaCode: AreaCode? = null
    private var mPhoneType = false
    /**
     * Never cleared; it goes to the forgot-password screen and to both login requests.
     */
    private var utmMap: Map<String, String>? = null

    companion object {
        private const val KEY_PHONE = "phone"
        /**
         * The flag is kept in the arguments bundle, so onViewCreated reads it back even when the
         * fragment is rebuilt with only its arguments.
         */
        fun newInstance(phone: Boolean): JDLoginByPasswordFragment {
            val arguments = Bundle()
            arguments.putBoolean(KEY_PHONE, phone)
            val fragment = JDLoginByPasswordFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        arguments?.let { mPhoneType = it.getBoolean(KEY_PHONE) }
        // 1: phone account, 2: email account
        binding.account.setAccountType(if (mPhoneType) 1 else 2)
        binding.account.setOnAccountListener(this)
        binding.password.setOnPasswordListener(this)
        binding.loginView.setOnClickListener(this)
        binding.forgotPassword.setOnClickListener(this)
        // An empty or null stored account leaves the input as it is.
        if (!TextUtils.isEmpty(mAccount)) {
            binding.account.setAccount(mAccount)
            mAccount = null
        }
        // In email mode the area code is neither applied nor cleared.
        if (mPhoneType && mAreaCode != null) {
            binding.account.setAreaCode(mAreaCode!!)
            mAreaCode = null
        }
        // Runs after the stored values are filled in, so an account passed in beforehand already
        // counts toward the button state.
        updateLoginEnableState()
    }

    override fun onClick(v: View) {
        // When the fragment has no activity, only the click tracking runs and the switch is
        // skipped.
        val activity = activity as JDBaseActivity? ?: run {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        when (v.id) {
            R.id.loginView -> {
                login(v)
            }
            R.id.forgot_password -> {
                QSTrackerClick(v).track("forget_password")
                QSTrackerSensorsClick.trackButtonClick(v, "forget_password")
                var areaCode: AreaCode? = null
                if (mPhoneType) {
                    areaCode = binding.account.getAreaCode()
                }
                JDForgetPasswordActivity.start(
                    activity,
                    binding.account.getAccount(),
                    areaCode,
                    utmMap as? HashMap<String, String>
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onAccountChanged() {
        updateLoginEnableState()
    }

    override fun onPasswordChanged() {
        updateLoginEnableState()
    }

    private fun updateLoginEnableState() {
        val enable = binding.account.isInputComplete() && binding.password.isInputComplete()
        binding.loginView.setEnabled(enable)
        // A disabled button is drawn at 40% opacity, an enabled one at full opacity.
        binding.loginView.setAlpha(if (enable) 1F else 0.4F)
    }


    private fun login(v: View) {
        // Login does nothing unless the host is JDLoginByPasswordActivity.
        val activity = activity as? JDLoginByPasswordActivity
        activity ?: return
        //如果没有同意协议
        if (activity.isNeedReadAgreement()) {
            return
        }
        if (mPhoneType) {
            QSTrackerClick(v).track("login_by_phone")
            val areaCode = binding.account.getAreaCode()
            AuthTrackHelper.track(activity)
                .elementContent("login_button")
                .put("type", "phone")
                .put("area_name", areaCode.text)
                .put("area_code", areaCode.code)
                .put("phone_num", binding.account.getAccount())
                .track()
        } else {
            QSTrackerClick(v).track("login_by_email")
            AuthTrackHelper.track(activity).elementContent("login_button")
                .put("type", "email")
                .put("email_num", binding.account.getAccount())
                .track()
        }
        // Shown before the request starts; both callbacks below hide it before doing anything
        // else.
        showLoadingDialog(R.string.jd_user_auth_tip_login)
        val observer = object : JDObserver<AuthInfo>() {
            override fun onSuccess(value: AuthInfo?) {
                hideLoadingDialog()
                JDLoginActivity.startLoginSuccess(activity, 2)
            }

            override fun onFail(e: Throwable) {
                hideLoadingDialog()
                val response = response
                if (response != null) {
                    //去绑定手机号页面
                    if (response.code == 20009) {
                        val data = response.data
                        if (data != null && data.code != null) {
                            JDBindPhoneActivity.start(activity, data.code!!, 2)
                            return
                        }
                    }
                }
                QSToastUtil.show(e.message)
            }
        }
        // Phone login sends the code of the selected area plus the number, while email login sends
        // the address alone.
        if (mPhoneType) {
            vm.loginByPhonePassword(
                binding.account.getAreaCode().code,
                binding.account.getAccount(),
                binding.password.getPassword(),
                utmMap,
                observer
            )
        } else {
            vm.loginByEmailPassword(binding.account.getAccount(), binding.password.getPassword(), utmMap, observer)
        }
    }

    /**
     * Only stores the values; they reach the input at the next onViewCreated.
     */
    fun setAccount(
        account: String?,
        areaCode: AreaCode?,
        utmMap: Map<String, String>? = null
    ) {
        mAccount = account
        mAreaCode = areaCode
        this.utmMap = utmMap
    }

    fun getAccountEditView(): AccountEditView {
        return binding.account
    }

    /**
     * Replaces only the utm map and leaves any stored account and area code unchanged.
     */
    fun setEmailUtm(
        utmMap: Map<String, String>? = null
    ) {
        this.utmMap = utmMap
    }

    override fun hasTopBar() = false

}
