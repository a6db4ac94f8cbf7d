/*
 * Wraps the RichAuth one-tap login SDK and a backend login behind callback lambdas. The companion
 * initializes the SDK singleton with an app id, and preLogin and getAuth call that singleton. Each
 * SDK callback is logged and then forwarded to the matching lambda. The token and carrier that
 * getAuth passes to onSuccess are the inputs login checks before handing them to JDAuthVM, which
 * reports either an AuthInfo or a Throwable. The lazily created view model is the only instance
 * state.
 */
package com.valneno.smileback

import android.app.Activity
import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.valneno.module.common.JDCommonConstants
import com.valneno.module.user.R
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.user.login.JDAuthVM
import com.open.qskit.utils.JDLogUtils
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild

import java.util.HashMap

class JDRichAuthHelper {

    /**
     * Created on first access, so an instance that never calls login never builds a JDAuthVM.
     */
    private val vm by lazy {
        JDAuthVM()
    }

    companion object {

        const val TAG = "JDRichAuthHelper"

        /**
         * 初始化一键登录SDK
         */
        fun initRichAuth(appContext: Context, appId: String) {
            // Sets up the shared RichAuth instance that preLogin and getAuth later obtain through
            // getInstance.
            RichAuth.getInstance().init(appContext, appId)
            JDLogUtils.d(TAG, "一键认证SDK初始化")
        }

    }

    /**
     * 一键认证预登陆
     */
    fun preLogin(activity: Activity, onSuccess: () -> Unit, onFailure: (errCode: String?) -> Unit) {
        // Success invokes onSuccess with no data, while failure passes the SDK message, which may
        // be null, to onFailure.
        RichAuth.getInstance()
            .preLogin(activity, object : PreLoginCallback {

                override fun onPreLoginSuccess() {
                    JDLogUtils.d(TAG, "一键认证:预登录成功")
                    onSuccess.invoke()
                }

                override fun onPreLoginFailure(msg: String?) {
                    JDLogUtils.d(TAG, "一键认证:预登录失败," + msg)
                    onFailure(msg)
                }

            })
    }


    /**
     * 一键认证本机登陆（拿到token）
     */
    fun getAuth(
        activity: Activity,
        onSuccess: (token: String?, carrier: String?) -> Unit,
        onFailure: (msg: String?) -> Unit,
        onSelectOtherWay: () -> Unit
    ) {

        // Sets the look of the SDK's login page: white background and nav bar, a 295 by 40 login
        // button, a hidden switch entry, and an agreement checkbox that starts unchecked.
        val uiConfigBuild: UIConfigBuild = UIConfigBuild.Builder()
            .setOauthLogo(R.drawable.jd_auth_logo)
            .setRootBg(R.color.white)
            .setNavBgColor(ContextCompat.getColor(activity, R.color.white))
            .setNavBack(R.drawable.qs_back_close)
            .setNavTextColor(ContextCompat.getColor(activity, R.color.jd_skin_text_title_light))
            .setNavText("一键登录")
            .setLoginBtnBg(R.drawable.jd_user_rich_login_btn_bg)
            .setLoginBtnText("本机号码一键登录")
            .setLoginBtnWidth(295)
            .setLoginBtnHight(40)
            .setLoginBtnTextColor(Color.parseColor("#F5F6FA"))
            .setSwitchIsHide(true)
            .setSwitchText("切换手机号登录")
            .setSwitchTextColor(Color.parseColor("#171D33"))
            .setProtocolSelected(false) // 协议默认不勾选
            .setPrivacyColor(Color.parseColor("#5EA4D4"), Color.parseColor("#B0B0B3"))
            .setProtocol("简单心理用户协议、隐私政策", JDCommonConstants.serviceAndPrivacyUrl()) // 协议内容和连接地址
            .build()

        // If starting login throws, the exception is printed and its message is passed to
        // onFailure.
        try {
            // The SDK reports one of three outcomes: a token with its carrier, a failure message,
            // or the choice of another login way. Each outcome goes to its own lambda.
            RichAuth.getInstance()
                .login(activity, object : TokenCallback {

                    override fun onTokenSuccessResult(token: String?, carrier: String?) {
                        JDLogUtils.d(TAG, "一键认证:获取token成功")
                        JDLogUtils.d(TAG, "一键认证:获取token成功，carrier=" + carrier)
                        onSuccess.invoke(token, carrier)
                    }

                    override fun onTokenFailureResult(msg: String?) {
                        JDLogUtils.d(TAG, "一键认证:获取token失败，" + msg)
                        onFailure.invoke(msg)
                    }

                    override fun onOtherLoginWayResult() {
                        JDLogUtils.d(TAG, "一键认证:点击了其他登录方式")
                        onSelectOtherWay.invoke()
                    }

                }, uiConfigBuild)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            onFailure.invoke(e.message)
        }
    }


    fun login(carrier: String?, token: String?, utmMap: HashMap<String, String>?, onSuccess: (authInfo: AuthInfo) -> Unit, onFailure: (throwable: Throwable) -> Unit) {
        // Rejects a missing value up front. For example, carrier "" with a valid token calls
        // onFailure with a RuntimeException and never touches the view model.
        if(carrier.isNullOrEmpty() || token.isNullOrEmpty()) {
            onFailure.invoke(RuntimeException("carrier and token is must be not null or empty"))
        } else {
            // Both values are smart-cast to non-null String here, since the check above ruled out
            // null.
            vm.loginByRichAuth(carrier, token, utmMap, onSuccess, onFailure)
        }
    }

}
