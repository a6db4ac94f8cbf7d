/*
 * Runs the screen where a user enters an area code and phone number to bind. It reads the bind
 * code, login type and tracking map from the launching intent. The get-code button is enabled only
 * while the account input is complete. Tapping it either opens the verification screen directly,
 * if a code was already sent, or asks the view model to send an SMS code, possibly after an image
 * captcha step. Back presses ask for confirmation before the activity finishes.
 */
package com.valneno.smileback.user.bindphone

import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserActivityBindPhoneBinding
import com.valneno.module.user.helper.JDVerificationHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.module.auth.helper.AuthCodeHelper
import com.valneno.smileback.module.auth.helper.AuthTrackHelper
import com.valneno.smileback.user.verifycode.JDVerifyCodeActivity
import com.valneno.smileback.module.auth.model.CodeInfo
import com.valneno.smileback.view.AccountEditView
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

/**
 * 绑定手机号
 */
class JDBindPhoneActivity : JDBaseActivity(), AccountEditView.OnAccountListener, QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdUserActivityBindPhoneBinding::class.java)

    private val vm by lazy {
        JDAuthVM()
    }
    private var mBindCode: String? = null
    private var utmMap: Map<String, String>? = null
    /**
     * Defaults to 1, the same fallback used when the launching intent lacks the login type extra.
     */
    private var mLoginType = 1

    /**
     * A single instance is shared by the captcha check, the send request and the failure handler,
     * so its state carries across retries.
     */
    private val helper = JDVerificationHelper()

    override fun hasTopBar(): Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        intent?.run {
            mBindCode = getStringExtra(EXTRA_BIND_CODE)
            mLoginType = getIntExtra(EXTRA_LOGIN_TYPE, 1)
            // The as? cast leaves the map null when the extra is absent or is not a Map; its key
            // and value types are not checked at runtime.
            utmMap = getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? Map<String, String>
        }

        // getCode forwards the map returned here, not the raw extra.
        utmMap = QSTracker.replaceUtmMap(utmMap)

        binding.topBarView
            .addLeftBackImageButton()
            .onClick {
                doOnBackPressed()
            }

        binding.accountView.setOnAccountListener(this)

        binding.root.onClick {
            dismissKeyboard()
        }

        binding.getCodeView.onClick {
            getCode(it)
        }
        binding.phoneView.onClick {
            // Spaces are stripped, so "138 0000 0000" becomes "tel:13800000000". ACTION_DIAL only
            // opens the dialer and does not place the call.
            val phone = binding.phoneView.text.toString().replace(" ", "")
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }

        // Runs once so the button state matches the initial input before any change callback
        // fires.
        onAccountChanged()
    }

    override fun doOnBackPressed() {
        QSTrackerClick(this, "返回").track("back_button")
        QSTrackerSensorsClick.trackButtonClick(this, "back_button")
        // The confirm button keeps the user on this screen. Only the cancel ("leave") button
        // finishes the activity.
        JDCenterDialogBuilder(this)
            .setTitle(StringUtils.getString(R.string.jd_user_auth_tip_goto))
            .setConfirmBtn(StringUtils.getString(R.string.jd_user_auth_continue_login)) { dialog ->
                dialog.dismiss()
            }
            .setCancelBtn(StringUtils.getString(R.string.jd_user_auth_leave_login)) { dialog ->
                dialog.dismiss()
                finish()
            }
            .build()
            .show()
    }

    override fun onAccountChanged() {
        val complete = binding.accountView.isInputComplete()
        binding.getCodeView.isEnabled = complete
        // A disabled button is drawn at 40% opacity.
        binding.getCodeView.alpha = if (complete) 1f else 0.4f
    }

    fun getCode(view: View) {
        QSTrackerClick(view).track("captcha_phone")

        val areaCode = binding.accountView.getAreaCode()
        val phone = binding.accountView.getAccount()

        AuthTrackHelper
            .track(this)
            .elementContent("captcha_phone")
            .put("area_name", areaCode.text)
            .put("area_code", areaCode.code)
            .put("phone_num", phone)
            .track()

        // If a code was already sent for this number and area, no new request is made and the
        // verification screen opens directly.
        if (AuthCodeHelper.getInstance().isAlreadySent(phone, areaCode)) {
            JDVerifyCodeActivity.startBind(
                this,
                areaCode,
                phone,
                bindCode = mBindCode,
                loginType = mLoginType,
                utmMap = utmMap as? HashMap<String, String>
            )
            return
        }
        // Stops here when the helper reports that the image captcha dialog is to be shown.
        if (helper.checkShowCodeDialog()) return //是否展示图形验证码
        val code = areaCode.code
        vm.sendPhoneCode(
            code,
            phone,
            helper,
            object : JDObserver<CodeInfo>() {
                override fun onStart() {
                    super.onStart()
                    // The loading dialog opened here is hidden in both onSuccess and onFail.
                    showLoadingDialog(com.valneno.module.user.R.string.jd_user_auth_tip_send)
                }

                override fun onSuccess(data: CodeInfo) {
                    hideLoadingDialog()
                    JDVerifyCodeActivity.startBind(
                        this@JDBindPhoneActivity,
                        areaCode,
                        phone,
                        bindCode = mBindCode,
                        loginType = mLoginType,
                        utmMap = utmMap as? HashMap<String, String>
                    )
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    if (helper.isCodeError(error)) {
                        // The dialog callback re-runs getCode with the same view. Tracking and the
                        // already-sent check therefore repeat before the request is sent again.
                        helper.showCodeDialog { getCode(view) }
                    } else {
                        // Any other failure only shows its message as a toast.
                        QSToastUtil.show(error.message)
                    }
                }
            })
    }

    companion object {

        private const val EXTRA_BIND_CODE = "bindCode"
        private const val EXTRA_LOGIN_TYPE = "loginType"

        const val INTENT_EXTRA_UTM_MAP = "utm_map"

        /**
         * Writes the extras under the same keys that onViewCreated reads, so a null bindCode or
         * utmMap arrives as null there.
         */
        fun start(
            activity: JDBaseActivity,
            bindCode: String?,
            loginType: Int,
            utmMap: HashMap<String, String>? = null
        ) {
            activity.show(Intent(activity, JDBindPhoneActivity::class.java).apply {
                putExtra(EXTRA_BIND_CODE, bindCode)
                putExtra(EXTRA_LOGIN_TYPE, loginType)
                putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            })
        }
    }

    override fun getSkinConfigCls(): Class<out QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

    /**
     * These page identifiers are supplied to the screen tracker interface.
     */
    override fun getTrackPageId(): String {
        return "user_bind_phone"
    }

    override fun getTrackPageName(): String {
        return "绑定手机号"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageUrl(): String {
        return "/user/bind_phone"
    }

}
