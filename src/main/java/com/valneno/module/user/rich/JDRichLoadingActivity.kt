/*
 * Shows a transparent screen that tries a one-tap carrier login and falls back to the in-app login
 * screen, then returns RESULT_OK to the caller once it is shown again. start launches it for a
 * result, and onCreate either pre-logs in through JDRichAuthHelper or opens the inner login at
 * once. LoadingHandler receives the SDK callbacks and delayed retry messages and forwards them to
 * the activity's methods. Every path that opens another screen first sets autoFinish, so onRestart
 * ends this activity when the user comes back.
 */
package com.valneno.module.user.rich

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.JDCommonModule
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.showResult
import com.open.qskit.tracker.base.QSTrackerPageHelper
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerLog
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import java.lang.ref.WeakReference
import org.json.JSONObject

class JDRichLoadingActivity : JDBaseActivity() {

    companion object {
        private const val EXTRA_MARK = "mark"
        private const val INTENT_EXTRA_UTM_MAP = "utm_map"

        /**
         * Does nothing when context is null; otherwise launches through showResult so callback
         * gets the result, and overrides the transition with 0, 0 so no open animation plays.
         */
        fun start(
            context: QSBaseActivity?,
            mark: Boolean,
            utmMap: HashMap<String, String>?,
            callback: ActivityResultCallback<ActivityResult>,
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, JDRichLoadingActivity::class.java)
            intent.putExtra(EXTRA_MARK, mark)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap) // Add to intent
            context.showResult(intent, callback = callback)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun doOnBackPressed() {
//        返回键 无用, 待loading页面消失
    }

    private var mark = false
    private var preActivity: Activity? = null
    private var utmMap: HashMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mark = intent.getBooleanExtra(EXTRA_MARK, false)
        val extraUtmMap = intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP)
        this.utmMap = extraUtmMap as? HashMap<String, String>

        // Only when mark is set, the first entry of ActivityUtils' activity list is kept so that
        // returnSuccess can finish it if the user is still logged out.
        if (mark) {
            preActivity = ActivityUtils.getActivityList().firstOrNull()
        }
        super.onCreate(savedInstanceState)
        container?.setBackgroundColor(Color.TRANSPARENT)
        if (JDCommonModule.isUserClientApp) {
            preLogin(true)
        } else {
            starInnerLogin()
        }
    }

    /**
     * onRestart runs when this stopped activity becomes visible again, for example after the auth
     * page or the inner login screen closes.
     */
    override fun onRestart() {
        super.onRestart()
        Log.e("JDRichAuthHelper", "onRestart----->" + autoFinish)
        if (autoFinish) {
            returnSuccess()
        }
    }

    /**
     * The result is RESULT_OK even when login did not happen; only the optional preActivity
     * cleanup depends on JDUserHelper.isLogin().
     */
    private fun returnSuccess() {
        if (mark && !JDUserHelper.isLogin()) {
            preActivity?.finish()
        }
        setResult(RESULT_OK)
        finish()
    }

//    为true时, 页面重新显示即结束并返回结果
    private var autoFinish = false

    /**
     * Only the first call shows the loading dialog. Until the helper reports init finished, a
     * TYPE_PRE_LOGIN message is posted every 100 ms, and each one calls back with first = false,
     * with no retry limit.
     */
    fun preLogin(first: Boolean) {
        if (first) {
            showLoadingDialog()
        }
        if (JDRichAuthHelper.checkInitFinish()) {
            JDRichAuthHelper.preLogin(this, handler)
        } else {
            handler.sendEmptyMessageDelayed(LoadingHandler.TYPE_PRE_LOGIN, 100)
        }
    }

    fun preLoginSuccess() {
        hideLoadingDialog()
        // Set before getAuth so that when the auth page closes and this activity restarts, it
        // finishes.
        autoFinish = true
        JDRichAuthHelper.getAuth(this, handler)
    }

    fun preLoginFail() {
        hideLoadingDialog()
        starInnerLogin()
    }

    private val handler = LoadingHandler(this)

    /**
     * Both outcomes of JDRichAuthHelper.login hide the login dialog and close the auth page; only
     * the failure branch also opens the inner login screen.
     */
    fun onTokenSuccessResult(token: String?, carrier: String?) {
        val tracker = QSTrackerPageHelper.getThirdActivityScreenAutoTracker("com.cmic.gen.sdk.view.GenLoginAuthActivity")
        QSTrackerSensorsClick.trackButtonClick(
            this, "一键登录",
            tracker
        )
        val oauthPageName = "rich_login"
        QSTrackerClick(this, "一键登录", tracker
        ).track(oauthPageName)

        JDRichAuthHelper.login(carrier, token, utmMap, { authInfo ->

            hideRichLoginLoading()
            JDRichAuthHelper.closeOauthPage()
            QSToastUtil.show("登录成功")
        }) {
            hideRichLoginLoading()
            JDRichAuthHelper.closeOauthPage()
            QSToastUtil.show("登录失败，请使用验证码或密码登录")
            starInnerLogin()
        }
    }

    fun onTokenFailureResult() {
        hideRichLoginLoading()
        starInnerLogin()
    }

    /**
     * The auth page is closed before the switch is tracked and the inner login screen opens.
     */
    fun onOtherLoginWayResult() {
        RichAuth.getInstance().closeOauthPage()
        val tracker = QSTrackerPageHelper.getThirdActivityScreenAutoTracker("com.cmic.gen.sdk.view.GenLoginAuthActivity")
        QSTrackerSensorsClick.trackButtonClick(
            this, "切换手机号登录",
            tracker
        )
        QSTrackerClick(this, "切换手机号登录",
            tracker
        ).track("change_login")

        starInnerLogin()
    }

    fun onLoginClickStart() {
        showRichLoginLoading()
    }

    /**
     * Built on the current top activity rather than this transparent one, and reused until hidden;
     * with no top activity nothing is shown.
     */
    private fun showRichLoginLoading() {
        if (richLoadingDialog == null) {
            ActivityUtils.getTopActivity()?.let {
                richLoadingDialog = QMUITipDialog.Builder(it)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("登录中")
                    .create(false)
            }
        }
        richLoadingDialog?.show()
    }

    /**
     * Clearing the field makes the next show build a new dialog on whatever activity is then on
     * top.
     */
    private fun hideRichLoginLoading() {
        richLoadingDialog?.dismiss()
        richLoadingDialog = null
    }

    private var richLoadingDialog: Dialog? = null

    /**
     * autoFinish is set so that returning from the inner login screen finishes this activity; that
     * screen is always started with mark = false.
     */
    private fun starInnerLogin() {
        autoFinish = true
        JDLoginActivity.innerStartLogin(context = this, mark = false, utmMap as HashMap<String?, String?>?)
    }

    /**
     * Holds the activity through a WeakReference, so pending delayed messages or SDK callbacks do
     * not keep a destroyed activity alive; each callback does nothing once it has been collected.
     */
    private class LoadingHandler(activity: JDRichLoadingActivity) :
        Handler(), PreLoginCallback, TokenCallback {

        private val weak: WeakReference<JDRichLoadingActivity> = WeakReference(activity)

        private fun activity(): JDRichLoadingActivity? {
            return weak.get()
        }

        /**
         * Only TYPE_PRE_LOGIN is handled; any other message code is ignored.
         */
        override fun handleMessage(msg: Message) {
            val activity = activity() ?: return
            if (msg.what == TYPE_PRE_LOGIN) {
                activity.preLogin(false)
            }
        }

        override fun onPreLoginSuccess() {
            QSTrackerLog.track("RichLogin", "预登录成功")
            activity()?.preLoginSuccess()
        }

        override fun onPreLoginFailure(reason: String?) {
            QSTrackerLog.track("RichLogin", "预登录失败, 原因: $reason")
            activity()?.preLoginFail()
        }

        override fun onTokenSuccessResult(token: String?, carrier: String?) {
            activity()?.onTokenSuccessResult(token, carrier)
        }

        override fun onTokenFailureResult(reason: String?) {
            QSTrackerLog.track("RichLogin", "onTokenFailureResult, 原因: $reason")
            activity()?.onTokenFailureResult()
        }

        override fun onOtherLoginWayResult() {
            activity()?.onOtherLoginWayResult()
        }

        /**
         * Only shows a toast asking the user to tick the terms, without touching the activity.
         */
        override fun onCheckboxChecked(context: Context?, data: JSONObject?) {
            QSToastUtil.show("请勾选同意服务条款")
        }

        override fun onLoginClickStart(context: Context?, data: JSONObject?) {
            activity()?.onLoginClickStart()
        }

        /**
         * Left empty, so completion of the click has no effect here.
         */
        override fun onLoginClickComplete(context: Context?, data: JSONObject?) {
        }

        override fun onBackPressedListener() {
        }

        companion object {
            /**
             * Message code for the delayed pre-login retry that preLogin posts.
             */
            const val TYPE_PRE_LOGIN: Int = 2
        }
    }
}
