/*
 * Shows WeChat and Weibo login buttons plus agreement links, and starts third-party login only
 * after the agreement checkbox is ticked. A login click tracks the event and passes the platform
 * to AuthThirdAuthorize, which reports back through the Delegate callbacks. onComplete then sends
 * the returned user JSON to JDAuthVM.loginByThird. Success opens the login-success flow, a 20009
 * response that carries a code routes to phone binding, and other failures show a toast. A
 * three-second timer hides the agreement tip, and it is disposed on detach.
 */
package com.valneno.smileback.user.login.fragment

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.common.JDCommonConstants
import com.valneno.module.common.JDCommonModule
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserAuthFragmentThirdLoginBinding
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.bindphone.JDBindPhoneActivity
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.module.auth.helper.AuthConfig
import com.valneno.smileback.user.login.helper.AuthThirdAuthorize
import com.valneno.smileback.module.auth.helper.AuthTrackHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDThirdLoginFragment : JDBaseFragment(), View.OnClickListener, AuthThirdAuthorize.Delegate {

    private val vm by lazy { JDAuthVM() }
    private val binding: JdUserAuthFragmentThirdLoginBinding by lazyCreateBinding()
    /**
     * Set through setUTM before a login. It reaches the bind-phone screen only when its runtime
     * type is HashMap; otherwise null is passed.
     */
    private var utmMap: Map<String, String>? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding.apply {
            wechat.setOnClickListener(this@JDThirdLoginFragment)
            weibo.setOnClickListener(this@JDThirdLoginFragment)
            authUseProtocol.setOnClickListener(this@JDThirdLoginFragment)
            authPrivacyProtocol.setOnClickListener(this@JDThirdLoginFragment)
        }

        // Login type 3 is WeChat, 4 is Weibo
        when (AuthConfig.getInstance().loginType) {
            3 -> view.findViewById<View>(R.id.wechat_login_tip).visibility = View.VISIBLE
            4 -> view.findViewById<View>(R.id.weibo_login_tip).visibility = View.VISIBLE
        }
        // This runs after the tip switch, so outside the user client app the Weibo tip stays
        // hidden even when loginType is 4.
        if (!JDCommonModule.isUserClientApp) {
            binding.weibo.visibility = View.GONE
            binding.weiboLoginTip.visibility = View.GONE
        }
    }

    fun setUTM(map: Map<String, String>? = null) {
        utmMap = map
    }

    override fun onDetach() {
        // Disposing the pending timer keeps its callback from touching binding after the fragment
        // has left its activity.
        tipDisposable?.dispose()
        super.onDetach()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.wechat -> {
                // With the box unchecked, only the auto-track click is recorded and login is
                // skipped. The early return avoids the trailing trackViewOnClick, so the click is
                // counted once.
                if (isNeedReadAgreement()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                QSTrackerClick(v).track("wechat_login")
                LogUtils.e(utmMap)
                thirdLoginType(SHARE_MEDIA.WEIXIN, "WeChat_login")
            }
            R.id.weibo -> {
                if (isNeedReadAgreement()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                QSTrackerClick(v).track("weibo_login")
                thirdLoginType(SHARE_MEDIA.SINA, "microblog_login")
            }
            R.id.auth_use_protocol -> {
                QSTrackerClick(v).track("use_protocol")
                activity?.let {
                    AuthTrackHelper.track(it).elementContent("use_protocol").track()
                    QSRouters.build(it).navigation(JDCommonConstants.serviceAgreementUrl())
                }
            }
            R.id.auth_privacy_protocol -> {
                QSTrackerClick(v).track("privacy_protocol")
                activity?.let {
                    AuthTrackHelper.track(it).elementContent("privacy_protocol").track()
                    QSRouters.build(it).navigation(JDCommonConstants.applePrivacyUrl())
                }
            }
        }
        // Every branch that does not return early reaches this line, so each click gets exactly
        // one auto-track record.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun isNeedReadAgreement(): Boolean {
        // The keyboard is dismissed only when the host is a JDBaseActivity, but the tip is shown
        // either way.
        if (!binding.authAgreementTip.isChecked) {
            (activity as? JDBaseActivity)?.apply { dismissKeyboard() }
            showReadAgreementTip()
            return true
        }
        return false
    }

    private var tipDisposable: Disposable? = null
    private fun showReadAgreementTip() {
        binding.protocolTipView.visibility = View.VISIBLE
        // Cancelling the previous timer makes repeated taps restart the window. For example, taps
        // at 0s and 2s hide the tip at 5s, not at 3s.
        tipDisposable?.dispose()
        tipDisposable = Observable.timer(3, TimeUnit.SECONDS).task {
            binding.protocolTipView.visibility = View.GONE
        }
    }

    private fun thirdLoginType(type: SHARE_MEDIA, elementContent: String) {
        activity?.let {
            AuthTrackHelper.track(it).elementContent(elementContent).track()
        }
        authorization(type)
    }

    private fun authorization(shareMedia: SHARE_MEDIA) {
        activity?.let {
            // A new authorizer is built for each attempt, with this fragment as its delegate.
            // Without an attached activity nothing happens.
            AuthThirdAuthorize(it, this).authorize(shareMedia)
        }
    }

    override fun onComplete(type: Int, userInfoJson: String) {
        // Results that arrive after the fragment is removed are dropped, before any dialog or
        // network call.
        if (!isAdded) return
        // Type 1 maps to WEIXIN, and any other value is treated as SINA.
        val shareMedia = if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.SINA
        showLoadingDialog(R.string.jd_user_auth_tip_login)
        vm.loginByThird(shareMedia, userInfoJson, object :JDObserver<AuthInfo>(){
            override fun onSuccess(data: AuthInfo?) {
                hideLoadingDialog()
                // Type 1 gives loginType 3 and anything else gives 4, the same numbering
                // onViewCreated uses for its tips.
                val loginType = if (type == 1) 3 else 4
                (activity as? JDBaseActivity)?.let { JDLoginActivity.startLoginSuccess(it, loginType) }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                val response: JDResponse<AuthInfo>? = this.response
                // Code 20009 with a non-null data code sends the user to phone binding with that
                // code. Every other failure, including 20009 without a code, falls through to the
                // toast.
                if (response != null && response.code == 20009) {
                    val code = response.data?.code
                    if (code != null) {
                        val loginSource = if (type == 1) 3 else 4
                        (activity as? JDBaseActivity)?.let { JDBindPhoneActivity.start(it, code, loginSource, utmMap as? HashMap<String, String>) }
                        return
                    }
                }
                QSToastUtil.show(error.message)
            }
        })
    }

    override fun onCancel() {
        hideLoadingDialog()
        // This is the only path that shows a fixed string; the error paths show whatever message
        // they receive.
        QSToastUtil.show(R.string.jd_user_auth_third_login_cancel)
    }

    override fun onError(error: String?) {
        hideLoadingDialog()
        QSToastUtil.show(error)
    }

    override fun onEffective(): Boolean {
        // Returns true only while the fragment is attached to a live, non-finishing activity. A
        // null activity makes the comparison false.
        return !isDetached && context != null && activity?.isFinishing == false
    }
}
