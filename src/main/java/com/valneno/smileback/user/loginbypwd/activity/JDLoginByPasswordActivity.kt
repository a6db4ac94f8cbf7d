/*
 * Password login or sign-up screen that shows a two-page pager (page 0 takes an account with area
 * code, page 1 takes an email) beside a third-party login fragment. The three companion starters
 * pick the mode through extras: a prefilled account, a login entry with mark and jumpLogin flags,
 * or a success signal that dismisses the screen when it reaches an open instance through
 * onNewIntent. onViewCreated reads the extras, passes the UTM map through QSTracker.replaceUtmMap,
 * and hands the result to both pages and the fragment. The phone-login button either opens
 * JDLoginActivity with the current page's input or goes back, depending on AuthConfig.
 */
package com.valneno.smileback.user.loginbypwd.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.JDCommonModule
import com.valneno.module.common.update.JDCommonUpdateHelper
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserAuthActivityLoginByPasswordBinding
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.login.fragment.JDThirdLoginFragment
import com.valneno.smileback.module.auth.helper.AuthConfig
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.user.loginbypwd.adapter.JDLoginByPasswordAdapter
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import java.util.HashMap

class JDLoginByPasswordActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {

        /**
         * Extra keys written by the starters and read back in onViewCreated, onStart and
         * onNewIntent; EXTRA_SUCCESS is read only in onNewIntent.
         */
        const val EXTRA_ACCOUNT = "account"
        const val EXTRA_AREA_CODE = "areaCode"
        const val EXTRA_SUCCESS = "success"
        const val EXTRA_MARK = "mark"
        const val EXTRA_JUMP_LOGIN = "jumpLogin"
        const val INTENT_EXTRA_UTM_MAP = "utm_map"

        /**
         * 打开注册或密码登录
         */
        fun start(
            activity: JDBaseActivity, account: String?, areaCode: AreaCode?, utmMap: HashMap<String, String>?
        ) {
            // No mark or jumpLogin extra is set here, so both read as false and back navigation
            // uses the base behaviour; AreaCode is stored as a Serializable and read back the same
            // way.
            val intent = Intent(activity, JDLoginByPasswordActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_AREA_CODE, areaCode)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            activity.show(intent)
        }

        /**
         * 打开注册或密码登录
         */
        fun startLogin(context: Context, mark: Boolean, utmMap: HashMap<String, String>? = null) {
            val intent = Intent(context, JDLoginByPasswordActivity::class.java)
            intent.putExtra(EXTRA_MARK, mark)
            // jumpLogin makes onViewCreated clear the top bar's left views and makes onStart run
            // the update check, in both cases only when the app is not the user client.
            intent.putExtra(EXTRA_JUMP_LOGIN, true)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            context.show(intent, QSAnimType.Modal, false)
        }

        /**
         * 登录成功后调用，关闭自身[JDLoginByPasswordActivity]
         */
        fun startLoginSuccess(activity: JDBaseActivity) {
            val intent = Intent(activity, JDLoginByPasswordActivity::class.java)
            // Carries only the success flag, so it has no effect unless it arrives through
            // onNewIntent.
            intent.putExtra(EXTRA_SUCCESS, true)
            activity.show(intent)
        }

    }

    private val binding by lazyCreateBinding(JdUserAuthActivityLoginByPasswordBinding::class.java)
    /**
     * Built when the activity is constructed; the code uses index 0 as the account page and index
     * 1 as the email page.
     */
    private val mAdapter = JDLoginByPasswordAdapter(this)
    private var mMark = false
    /**
     * Holds the map returned by replaceUtmMap once onViewCreated runs, not the raw extra.
     */
    private var utmMap: Map<String, String>? = null


    override fun getTrackPageItemType(): String = "user"
    override fun getTrackPageId(): String = "user_pwd_login"
    override fun getTrackPageName(): String = "密码登录"
    override fun getTrackPageUrl(): String = "/user/password/sign_up"

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // FLAG_SECURE blocks screenshots and hides the window content in the recents view while
        // passwords are typed.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        title = ""

        val intent = intent
        mMark = intent.getBooleanExtra(EXTRA_MARK, false)
        val account = intent.getStringExtra(EXTRA_ACCOUNT)
        // The nullable cast gives null when the extra is missing, and setAccount receives that
        // null.
        val areaCode = intent.getSerializableExtra(EXTRA_AREA_CODE) as AreaCode?

        this.utmMap = intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? Map<String, String>

        //处理utm参数
        utmMap = QSTracker.replaceUtmMap(utmMap)

        binding.apply {
            accountTypeView.setupWithViewPager(viewPager)
            viewPager.adapter = mAdapter
            mAdapter.getItem(0).setAccount(account, areaCode, utmMap)
            mAdapter.getItem(1).setEmailUtm(utmMap)
            topBarView.addLeftBackImageButton().onClick {
                doOnBackPressed()
            }
            root.onClick {
                dismissKeyboard()
            }

            loginByPhoneView.onClick { loginByPhone(it) }
        }

        // The left views are cleared only in the jumpLogin entry mode on apps that are not the
        // user client.
        if (intent.getBooleanExtra(EXTRA_JUMP_LOGIN, false) && !JDCommonModule.isUserClientApp) {
            topBar?.removeAllLeftViews()
        }

        (supportFragmentManager.findFragmentById(R.id.third_login_fragment) as? JDThirdLoginFragment)?.setUTM(this.utmMap)
    }

    private fun loginByPhone(view: View) {
        QSTrackerClick(view).track("phone_login")
        QSTrackerSensorsClick.trackButtonClick(view, "phone_login")

        // In password-login mode the phone button opens JDLoginActivity with the current page's
        // input; otherwise it just goes back, for verification-code login.
        if (AuthConfig.getInstance().isPasswordLoginType) {//密码登入
            val pos = binding.viewPager.currentItem
            if (pos == 0) {
                val accountEditView = mAdapter.getItem(0).getAccountEditView()
                val areaCode = accountEditView.areaCode
                val account = accountEditView.account
                JDLoginActivity.start(
                    activity = this@JDLoginByPasswordActivity,
                    code = areaCode,
                    s = account,
                    utmMap = this@JDLoginByPasswordActivity.utmMap as? HashMap<String?, String?>
                )
            } else {
                val fragment = mAdapter.getItem(1)
                JDLoginActivity.start(
                    fragment = fragment,
                    utmMap = this@JDLoginByPasswordActivity.utmMap as? HashMap<String?, String?>
                )
            }
        } else {//验证码登入
            onBackPressed()
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored.
        intent ?: return
        if (intent.getBooleanExtra(EXTRA_SUCCESS, false)) {
            // Closes this screen with an empty result Intent.
            dismiss(Intent())
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, not just the first one, so returning to the screen checks for
        // updates again.
        if (!JDCommonModule.isUserClientApp && intent.getBooleanExtra(EXTRA_JUMP_LOGIN, false)) {
            JDCommonUpdateHelper.checkUpdateAutoShowDialog(this, JDUserHelper.get.userIdOrNull())
        }
    }

    override fun doOnBackPressed() {
        QSTrackerClick(this, "返回").track("back_button")
        QSTrackerSensorsClick.trackButtonClick(this, "back_button")
        // In mark mode this also finishes the entry at index 1 of ActivityUtils' activity list, if
        // that list has at least two entries, then finishes itself.
        if (mMark) {
            ActivityUtils.getActivityList().getOrNull(1)?.finish()
            finish()
        } else {
            super.doOnBackPressed()
        }
    }

    /**
     * 第三方登录页是否需要阅读协议
     */
    fun isNeedReadAgreement(): Boolean {
        // Returns false when the fragment is missing or gives no true answer.
        return (supportFragmentManager.findFragmentById(R.id.third_login_fragment) as? JDThirdLoginFragment)?.isNeedReadAgreement() == true
    }
}
