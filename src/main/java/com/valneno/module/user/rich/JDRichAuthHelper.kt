/*
 * Drives one-tap phone-number login through the RichAuth SDK. The SDK is initialised lazily on the
 * first checkInitFinish call, and only after initRichAuth has stored an app id. checkInitFinish
 * gates preLogin, and preLogin records its time so that another pre-login within 1500 ms is
 * refused. getAuth builds a custom authorisation page, chooses light or dark resources from
 * QSSkinManager's current mode through skin, and starts the SDK login. login then sends the
 * resulting carrier and token to JDAuthVM.
 */
package com.valneno.module.user.rich

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.JDCommonConstants
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserRichActivityBinding
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.user.login.JDAuthVM
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.JDLogUtils
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object JDRichAuthHelper {

    const val TAG = "JDRichAuthHelper"

    /**
     * Stored by initRichAuth and read by lazyInit; while it is null, the SDK stays uninitialised.
     */
    private var appId: String? = null
    /**
     * Set before the SDK init call, so lazyInit runs the init at most once, even if it is called
     * again before the SDK reports back.
     */
    private var init = false
    /**
     * checkInitFinish returns false while this is false, whatever the pre-login timing.
     */
    internal var initFinish = false

    fun initRichAuth(appContext: Context, appId: String) {
        // Only the id is kept here; the SDK itself is initialised later by lazyInit.
        this.appId = appId
    }

    fun closeOauthPage(){
        RichAuth.getInstance().closeOauthPage()
    }

    private fun lazyInit() {
        if (init) return
        val appId = appId ?: return
        init = true
        //设置请求超时
        RichAuth.getInstance().init(Utils.getApp(), appId, JDRichInitCallback(), 10000L)
        JDLogUtils.d(TAG, "一键认证SDK初始化")
    }

    /**
     * Zero until the first preLogin, so the first check passes as soon as initFinish is true.
     */
    private var lastPreLoginTime = 0L
    fun checkInitFinish(): Boolean {
        lazyInit()
        if (!initFinish) return false
        // 使用距离上次预登录至少 1500 毫秒
        return abs(System.currentTimeMillis() - lastPreLoginTime) > 1500L
    }

    fun preLogin(activity: Activity, preLoginCallback: PreLoginCallback) {
        // 记录本次预登录时间
        lastPreLoginTime = System.currentTimeMillis()
        // The caller's callback is wrapped in JDRichPreLoginCallback rather than handed to the SDK
        // directly.
        RichAuth.getInstance().preLogin(activity, JDRichPreLoginCallback(preLoginCallback))
    }

    private fun <T> skin(isDark: Boolean, light: T, dark: T): T {
        return if (isDark) dark else light
    }

    private fun getRichContentView(activity: Activity, isDark: Boolean, offsetY: Int): View {
        val contentBinding = JdUserRichActivityBinding.inflate(LayoutInflater.from(activity))
        contentBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        var topGuidePx = offsetY
        // getAuth passes the same topGuideDp it uses for the SDK's number, button and privacy
        // offsets, so this custom content lines up with those SDK views.
        contentBinding.guideView.setGuidelineBegin(dp2px(topGuidePx))

        contentBinding.root.setBackgroundColor(ColorUtils.getColor(skin(isDark, R.color.jd_skin_background_white_light, R.color.jd_skin_background_white_dark)))

        // top gradient
        val topColorStart = skin(isDark, "#B2EDCFCF_#00EDCFCF", "#47EDCFCF_#00EDCFCF")
        val topColorEnd = topColorStart
        contentBinding.gradientLayout.topGradientView.setSkinBackgroundGradient(topColorStart, topColorEnd)

        // bottom gradient
        val bottomColorStart = skin(isDark, "#80D8E2EF_#00D8E2EF", "#33D8E2EF_#00D8E2EF")
        val bottomColorEnd = bottomColorStart
        contentBinding.gradientLayout.bottomGradientView.setSkinBackgroundGradient(bottomColorStart, bottomColorEnd)

        // close icon color
        contentBinding.closeView.imageTintList =
            ColorStateList.valueOf(skin(isDark, 0xFF19191A, 0xFFFAFAFA).toInt())
        contentBinding.closeView.onClick {
            // The page is closed explicitly here, because getAuth turns off the SDK's automatic
            // closing.
            RichAuth.getInstance().closeOauthPage()
        }

        // carrier text
        contentBinding.tipView.text = when(RichAuth.getInstance().getOperatorType(activity)){
            "1"->"手机认证服务由中国移动提供"
            "2"->"手机认证服务由中国联通提供"
            "3"->"手机认证服务由中国电信提供"
            else->""
        }


        // other login
        contentBinding.otherLoginView.setTextColor(skin(isDark, 0xFF171D33, 0xFFFAFAFA).toInt())
        contentBinding.otherLoginView.onClick {
            // Hands control to the SDK's other-way listener with argument 0.
            RichAuth.getInstance().onLoginOtherWayListener(0)
        }

        return contentBinding.root
    }

    fun getAuth(activity: Activity, tokenCallback: TokenCallback) {
        /**
         * 设置授权页自定义属性
         */
        val builder = UIConfigBuild.Builder()

        val screenDisplayMetrics = activity.resources.displayMetrics
        // Screen size in dp is pixels divided by density, for both width and height.
        val screenWidthDp = screenDisplayMetrics.run { widthPixels / density }
        val screenHeightDp = screenDisplayMetrics.run { heightPixels / density }

        val isDark = QSSkinManager.isAppDarkSkin()
        val minRatio = 0F
        val baseHeightDp = 640
        val heightRangeDp = 150F
        // 屏幕越高，内容整体越往下偏移，比例限制在 0~1 之间
        val heightRatio = min(max(minRatio, (screenHeightDp - baseHeightDp) / heightRangeDp), 1f)

        // For example, a 24 dp status bar with a ratio of 0.5 gives 24 + 100 + 35 = 159 dp.
        val topGuideDp = SizeUtils.px2dp(QSAppUtil.statusBarHeight.toFloat()) + 100 + (70f * heightRatio).toInt()
        builder.setAuthContentView(getRichContentView(activity, isDark,topGuideDp))

        /** 内容和布局设置  */
        builder.setStatusBar(Color.TRANSPARENT, !isDark)     //状态栏颜色，是否变暗参数
        builder.setFitsSystemWindows(false)

        builder.setNumberColor(skin(isDark, 0xFF19191A, 0xFFFAFAFA).toInt())
        builder.setNumberSize(24, true) // boldMode - true
        // The number, login button and privacy text are all placed at topGuideDp plus a fixed step
        // of 0, 84 and 212 dp, so they move down together with the custom content; with topGuideDp
        // 159 the button sits at 243 dp and the privacy text at 371 dp.
        builder.setNumFieldOffsetY(0 + topGuideDp)


        builder.setLoginBtnBg(skin(isDark, R.drawable.jd_user_rich_login_btn_bg_light,
            R.drawable.jd_user_rich_login_btn_bg_dark))
        builder.setLoginBtnText("本机号码一键登录")
        builder.setLoginBtnTextSize(16)
        builder.setLoginBtnTextBold(true)
        // With 24 dp margins on both sides, the button fills the rest of the width; a 360 dp
        // screen gives a 312 dp button.
        builder.setLoginBtnWidth((screenWidthDp - 48).toInt())
        builder.setLoginBtnHight(44)
        builder.setLoginBtnTextColor(skin(isDark, 0xFFF5F6FA, 0xFF171D33).toInt())
        builder.setLogBtnOffsetY(84 + 0 + topGuideDp)
        builder.setLogBtnMarginLeft(24)
        builder.setLogBtnMarginRight(24)

        // The privacy checkbox starts unchecked, and the tip text below is the prompt given to the
        // SDK for that case.
        builder.setProtocolSelected(false)
        builder.setCheckTipText("请勾选同意服务条款")

        /**
         * 第一个参数为协议名称，第二参数为协议url。
         */
        builder.setProtocol("简单心理用户协议、隐私政策", JDCommonConstants.serviceAndPrivacyUrl())
        builder.setSecondProtocol("腾讯sdk", JDCommonConstants.serviceAndPrivacyUrl())

        builder.setPrivacyContentText("阅读\$\$运营商条款\$\$简单心理用户协议、隐私政策并同意授权简单心理进行本机号码登录")
        builder.setPrivacyBookSymbol(true)                 //是否给协议名称加书名号
        builder.setPrivacyAnimationBoolean(true)           //隐私条款动画开关
        builder.setPrivacyColor(skin(isDark, 0xFF75B0D8, 0xFFB0B0B3).toInt(), skin(isDark, 0xFF5A99C4, 0xB3999999).toInt()) //协议文字颜色

        builder.setPrivacyMarginLeft(24)
        builder.setPrivacyMarginRight(24)
        builder.setPrivacyOffsetY(212 + topGuideDp)
        builder.setPrivacyTextSize(12)
        builder.setIsGravityCenter(false)                 //协议展示位置是否居中展示，设置为false时，文字会居左展示
        builder.setCheckBoxLocation(0)                    //协议checkbox的位置

        /**
         * 设置授权页复选框图片大小
         */
        builder.setCheckBoxImageWidth(15)
        builder.setCheckBoxImageheight(15)

        /** 隐私条款页参数设置 */
        builder.setPrivacyNavBgColor(-0x1)
        builder.setPrivacyNavTextColor(0xFF19191A.toInt())
        builder.setPrivacyNavTextSize(17)
        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.jd_user_rich_view_privacy_title)

        // 自定义授权页弹窗方式
        builder.setAuthPageActIn("qs_activity_modal_open_enter", "qs_activity_modal_open_exit")
        builder.setAuthPageActOut("qs_activity_modal_close_enter", "qs_activity_modal_close_exit")

        // 不自动关闭授权页
        builder.setAutoClosAuthPage(false)

        // 授权页语言
        builder.setAppLanguageType(0)

        val uiConfig = builder.build()

        // If login throws, the exception is printed and reported to tokenCallback as a failure.
        try {
            RichAuth.getInstance().login(activity, JDRichTokenCallback(tokenCallback), uiConfig)
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to toString when the exception has no message, so the failure text passed
            // on is never null.
            tokenCallback.onTokenFailureResult(e.message ?: e.toString())
        }
    }

    fun login(carrier: String?,
              token: String?,
              utmMap:HashMap<String,String>?,
              onSuccess: (AuthInfo) -> Unit,
              onFailure: (Throwable) -> Unit) {
        // A null or empty carrier or token fails at once with a RuntimeException, and no request
        // is made.
        if (carrier.isNullOrEmpty() || token.isNullOrEmpty()) {
            onFailure.invoke(RuntimeException("carrier and token is must be not null or empty"))
            return
        }
        // A new JDAuthVM is created on each call and is given both callbacks and the optional utm
        // map.
        JDAuthVM().loginByRichAuth(carrier, token,utmMap, onSuccess, onFailure)
    }

}
