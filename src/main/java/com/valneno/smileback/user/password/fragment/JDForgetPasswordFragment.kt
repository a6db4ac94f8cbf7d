/*
 * Runs the request-a-code step of password recovery, by phone with an area code or by email.
 * newInstance stores the mode, account, area code, openType and tracking fields in a Bundle, and
 * onViewCreated reads them back to prefill and possibly lock the account view. onAccountChanged
 * enables the get-code button only while the input is complete. getCode records click events and
 * then opens the verify-code activity directly if a code was already sent for this account, or
 * asks JDAuthVM to send one first. A non-null openType sends the user to the set-new-password
 * entry and finishes the host activity, while a null openType uses the forget-password entry.
 */
package com.valneno.smileback.user.password.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserFragmentForgetPasswordBinding
import com.valneno.module.user.helper.JDVerificationHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.module.auth.helper.AuthCodeHelper
import com.valneno.smileback.module.auth.helper.AuthTrackHelper
import com.valneno.smileback.user.verifycode.JDVerifyCodeActivity
import com.valneno.smileback.module.auth.model.CodeInfo
import com.valneno.smileback.view.AccountEditView
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDForgetPasswordFragment : JDBaseFragment(), View.OnClickListener, AccountEditView.OnAccountListener,
    QSScreenAutoTrackerDefault2 {
    private val binding by lazyCreateBinding<JdUserFragmentForgetPasswordBinding>()
    /**
     * True selects phone mode and false selects email mode; it decides which send call getCode
     * makes and whether an area code is read.
     */
    private var mPhoneType = false
    private var mAccount: String? = null
    /**
     * The area code passed in by the caller; besides filling the area view, its presence decides
     * whether a passed account is prefilled.
     */
    private var code: String? = null
    private val vm: JDAuthVM by lazy {
        JDAuthVM()
    }
    /**
     * Non-null locks the account input and routes getCode to startSetNewPwd, which also finishes
     * the host activity.
     */
    var openType: String? = null
    private var utm_source: String? = null
    private var utm_medium: String? = null
    private var utm_campaign: String? = null
    private var utm_content: String? = null
    private var utm_term: String? = null
    private var jdxl_utm_source: String? = null
    private var jdxl_utm_medium: String? = null
    private var jdxl_utm_campaign: String? = null
    private var jdxl_utm_content: String? = null
    private var jdxl_utm_term: String? = null
    /**
     * Stays null when the fragment has no arguments; it is passed unchanged to whichever
     * verify-code entry getCode opens.
     */
    var utmMap: HashMap<String, String>? = null
    /**
     * Shared between the send request and the observer's failure handling, so a code dialog shown
     * on failure uses the same helper instance.
     */
    val helper = JDVerificationHelper()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        arguments?.let { arguments ->
            mPhoneType = arguments.getBoolean(KEY_PHONE)
            mAccount = arguments.getString(EXTRA_ACCOUNT)
            code = arguments.getString(EXTRA_AREA_CODE_SET)
            openType = arguments.getString(EXTRA_SET_TYPE)
            utm_source = arguments.getString(EXTRA_UTM_SOURCE)
            utm_medium = arguments.getString(EXTRA_UTM_MEDIUM)
            utm_campaign = arguments.getString(EXTRA_UTM_CAMPAIGN)
            utm_content = arguments.getString(EXTRA_UTM_CONTENT)
            utm_term = arguments.getString(EXTRA_UTM_TERM)
            jdxl_utm_source = arguments.getString(EXTRA_UTM_JDXL_SOURCE)
            jdxl_utm_medium = arguments.getString(EXTRA_UTM_JDXL_MEDIUM)
            jdxl_utm_campaign = arguments.getString(EXTRA_UTM_JDXL_CAMPAIGN)
            jdxl_utm_content = arguments.getString(EXTRA_UTM_JDXL_CONTENT)
            jdxl_utm_term = arguments.getString(EXTRA_UTM_JDXL_TERM)
            // All ten keys are always present, and an argument missing from the Bundle becomes a
            // null value.
            utmMap = hashMapOf(
                "utm_source" to utm_source,
                "utm_medium" to utm_medium,
                "utm_campaign" to utm_campaign,
                "utm_content" to utm_content,
                "utm_term" to utm_term,
                "jdxl_utm_source" to jdxl_utm_source,
                "jdxl_utm_medium" to jdxl_utm_medium,
                "jdxl_utm_campaign" to jdxl_utm_campaign,
                "jdxl_utm_content" to jdxl_utm_content,
                "jdxl_utm_term" to jdxl_utm_term
            ) as HashMap<String, String>?
        }
        // 1: phone, 2: email
        binding.accountView.setAccountType(if (mPhoneType) 1 else 2)
        binding.accountView.setOnAccountListener(this)
        binding.getCodeView.setOnClickListener(this)
        // With openType set, both inputs are disabled and alphaView is shown over them, so a tap
        // shows the toast instead of editing.
        if (openType == null) {
            binding.accountView.areaView.setEnabled(true)
            binding.accountView.editView.setEnabled(true)
        } else {
            binding.accountView.areaView.setEnabled(false)
            binding.accountView.editView.setEnabled(false)
            binding.accountView.alphaView.setVisibility(View.VISIBLE)
            binding.accountView.alphaView.setOnClickListener { view: View? ->
                ToastUtils.showShort(
                    "手机号不可修改，请直接获取验证码"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // Phone prefill needs an area code. For example, phone mode with account "x" and code null
        // leaves the field empty.
        if (mPhoneType && code != null && !TextUtils.isEmpty(mAccount)) {
            binding.accountView.account = mAccount
        }
        // Email prefill needs code to be null, the mirror of the phone rule above.
        if (!mPhoneType && code == null && !TextUtils.isEmpty(mAccount)) {
            binding.accountView.account = mAccount
        }
        if (mPhoneType && code != null) {
            binding.accountView.setCode(code)
        }
        // Sets the button state once for any prefilled values; without this call it keeps the
        // layout's state until the user edits.
        onAccountChanged()
    }

    override fun onAccountChanged() {
        // Incomplete input leaves the button disabled and drawn at 0.4 alpha.
        val inputComplete = binding.accountView.isInputComplete
        binding.getCodeView.setEnabled(inputComplete)
        binding.getCodeView.setAlpha(if (inputComplete) 1.0f else 0.4f)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.getCodeView -> getCode(v)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 获取验证码
     */
    fun getCode(view: View) {
        // Stops when the fragment has no host activity; a host of another type makes the cast
        // throw.
        val activity = activity as JDBaseActivity? ?: return
        // Null in email mode, so the non-null assertions below are reached only on phone paths.
        val areaCode = if (mPhoneType) binding.accountView.areaCode else null
        val account: String = binding.accountView.account

        // 埋点
        if (mPhoneType) {
            // Both tracking events fire on every call, including retries from the code dialog and
            // cases where no request is sent.
            QSTrackerClick(view)
                .track("captcha_phone")
            AuthTrackHelper.track(activity)
                .elementContent("captcha_button")
                .put("type", "phone")
                .put("area_name", areaCode!!.text)
                .put("area_code", areaCode.code)
                .put("phone_num", account)
                .track()
        } else {
            QSTrackerClick(view)
                .track("captcha_email")
            AuthTrackHelper.track(activity)
                .elementContent("captcha_button")
                .put("type", "email")
                .put("email_num", account)
                .track()
        }
        // A code already sent for this account and area code skips the network request and goes
        // straight to entering the code.
        if (AuthCodeHelper.getInstance().isAlreadySent(account, areaCode)) {
            if (openType != null) {
                JDVerifyCodeActivity.startSetNewPwd(
                    activity,
                    account,
                    areaCode,
                    openType,
                    utmMap
                )
                // Only the set-new-password path closes the host activity; the forget-password
                // path leaves it on the back stack.
                activity.finish()
            } else {
                JDVerifyCodeActivity.startForgetPassword(activity, account, areaCode, utmMap)
            }
            return
        }

        // 发送验证码
        val observer: JDObserver<CodeInfo> =
            object : JDObserver<CodeInfo>() {
                // The loading dialog is shown when the request starts and hidden in both onSuccess
                // and onFail.
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog(R.string.jd_user_auth_tip_send)
                }

                // Navigation here matches the already-sent branch, so either route leads to the
                // same screen with the same arguments.
                override fun onSuccess(data: CodeInfo) {
                    hideLoadingDialog()
                    if (openType != null) {
                        JDVerifyCodeActivity.startSetNewPwd(
                            activity, account, areaCode,
                            openType, utmMap
                        )
                        activity.finish()
                    } else {
                        JDVerifyCodeActivity.startForgetPassword(activity, account, areaCode, utmMap)
                    }
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    // A code error offers the helper's dialog, and its callback re-enters getCode
                    // with the same view; any other error only shows its message.
                    if (helper.isCodeError(error)) {
                        helper.showCodeDialog {
                            getCode(view)
                        }
                    } else {
                        QSToastUtil.show(error.message)
                    }
                }
            }
        if (mPhoneType) {
            // In phone mode, a true result stops here before any request is sent; email mode never
            // consults the helper.
            if (helper.checkShowCodeDialog()) return
            // The helper is passed along with the request, so the same instance can judge the
            // failure in onFail.
            vm.sendPhoneCode(areaCode!!.code, account, helper, observer)
        } else {
            vm.sendEmailCode(account, observer)
        }
    }

    companion object {
        private const val KEY_PHONE = "phone"
        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_AREA_CODE_SET = "setAreaCode"
        private const val EXTRA_SET_TYPE = "setPwdType"
        private const val EXTRA_UTM_SOURCE = "utm_source"
        private const val EXTRA_UTM_MEDIUM = "utm_medium"
        private const val EXTRA_UTM_CAMPAIGN = "utm_campaign"
        private const val EXTRA_UTM_CONTENT = "utm_content"
        private const val EXTRA_UTM_TERM = "utm_term"
        private const val EXTRA_UTM_JDXL_SOURCE = "jdxl_utm_source"
        private const val EXTRA_UTM_JDXL_MEDIUM = "jdxl_utm_medium"
        private const val EXTRA_UTM_JDXL_CAMPAIGN = "jdxl_utm_campaign"
        private const val EXTRA_UTM_JDXL_CONTENT = "jdxl_utm_content"
        private const val EXTRA_UTM_JDXL_TERM = "jdxl_utm_term"
        /**
         * Unlike the other tracking parameters, jdxl_utm_medium has no default, so callers must
         * pass it, even as null.
         */
        fun newInstance(
            phone: Boolean,
            mAccount: String?,
            code: String?,
            openType: String?,
            utm_source: String? = null,
            utm_medium: String? = null,
            utm_campaign: String? = null,
            utm_content: String? = null,
            utm_term: String? = null,
            jdxl_utm_source: String? = null,
            jdxl_utm_medium: String?,
            jdxl_utm_campaign: String? = null,
            jdxl_utm_content: String? = null,
            jdxl_utm_term: String? = null
        ): JDForgetPasswordFragment {
            // The keys written here are the same constants onViewCreated reads, so renaming one
            // side without the other loses that value.
            val args = Bundle()
            args.putBoolean(KEY_PHONE, phone)
            args.putString(EXTRA_ACCOUNT, mAccount)
            args.putString(EXTRA_AREA_CODE_SET, code)
            args.putString(EXTRA_SET_TYPE, openType)
            args.putString(EXTRA_UTM_SOURCE, utm_source)
            args.putString(EXTRA_UTM_MEDIUM, utm_medium)
            args.putString(EXTRA_UTM_CAMPAIGN, utm_campaign)
            args.putString(EXTRA_UTM_CONTENT, utm_content)
            args.putString(EXTRA_UTM_TERM, utm_term)
            args.putString(EXTRA_UTM_JDXL_SOURCE, jdxl_utm_source)
            args.putString(EXTRA_UTM_JDXL_MEDIUM, jdxl_utm_medium)
            args.putString(EXTRA_UTM_JDXL_CAMPAIGN, jdxl_utm_campaign)
            args.putString(EXTRA_UTM_JDXL_CONTENT, jdxl_utm_content)
            args.putString(EXTRA_UTM_JDXL_TERM, jdxl_utm_term)
            val fragment = JDForgetPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Identifies this screen to the auto tracker, together with the name, item type and URL
     * returned below.
     */
    override fun getTrackPageId(): String {
        return "retrieve_password"
    }

    override fun getTrackPageName(): String {
        return "找回密码"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageUrl(): String {
        return "/retrieve_password"
    }
}
