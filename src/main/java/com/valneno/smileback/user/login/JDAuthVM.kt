/*
 * Wraps the account endpoints of UserLoginApi for sending codes, logging in, resetting passwords
 * and binding a phone. Each public method builds a parameter map, picks a v1 auth path when
 * JDCommonModule.isUserClientApp is true and a v2 user path otherwise, and hands the resulting
 * Observable to the caller's JDObserver through task. Flows that return tokens go through
 * flatMapUserInfo, which fetches the profile with the new access token and stores a JDUser through
 * JDUserHelper before the observer sees the response. initOldTokenIfNeed separately asks RubyApi
 * for a device_token and caches it in SharedPreUtils, while refreshUserInfo updates the stored
 * user from the current profile.
 */
package com.valneno.smileback.user.login

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.JDCommonModule
import com.valneno.module.user.db.JDUser
import com.valneno.module.user.helper.JDVerificationHelper
import com.valneno.module.user.login.model.JDUserInfo
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.main.update.Version
import com.valneno.smileback.user.token.JDAppTokenUtil
import com.valneno.smileback.user.token.JDUserHelper
import com.valneno.smileback.module.auth.model.CodeInfo
import com.valneno.smileback.utils.SharedPreUtils
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class JDAuthVM {

    /**
     * Created on first access from JDNetwork.java(); internal, so other code in the module can
     * call UserLoginApi directly.
     */
    internal val api: UserLoginApi by lazy { JDNetwork.java().create(UserLoginApi::class.java) }
    /**
     * Built from JDNetwork.ruby(); within this class only initOldTokenIfNeed uses it.
     */
    private val apiLunch: RubyApi by lazy { JDNetwork.ruby().create(RubyApi::class.java) }

    // 初始化老的 account service token
    fun initOldTokenIfNeed() {
        // Builds where isUserClientApp is false never request a device token.
        if (!JDCommonModule.isUserClientApp) return
        val token = SharedPreUtils.getString("device_token", "")
        // The request is sent only while the stored value is null or empty, so once a token has
        // been saved, later calls do nothing.
        if (token.isNullOrEmpty()) {
            val param: MutableMap<String, String> = HashMap()
            param["os"] = "Android"
            param["package"] = Utils.getApp().packageName
            param["version"] = AppInfoUtils.getAppVersionName(Utils.getApp())
            param["device_id"] = DeviceUtils.getUniqueDeviceId()
            // retry(2) allows up to three attempts in total; subscribe() takes no callbacks, so
            // the only effect is the preference write in doOnNext.
            apiLunch.version(param)
                .retry(2)
                .doOnNext {
                    // A response without data writes nothing, so the next call sends the request
                    // again.
                    if (it?.data != null) {
                        SharedPreUtils.putParam("device_token",it.data!!.device_token)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    // 国家代码
    fun getAreaCode(observer: JDObserver<List<AreaCode>>) {
        api.areaCodeList().task(observer)
    }

    // 验证是否可用
    fun verifyToken(token: String): Call<JDResponse<Any>> {
        // Returns an unexecuted Retrofit Call, so the caller decides whether to execute or enqueue
        // it.
        val map: MutableMap<String, String> = HashMap()
        map["token"] = token
        return api.verifyToken(map)
    }

    // 发送验证码
    fun sendPhoneCode(areaCode: String, phone: String, helper: JDVerificationHelper, observer: JDObserver<CodeInfo>) {
        // The ticket may be null, in which case ticket and randstr are left out.
        val ticket = helper.getTicket(true)
        // When getTicket returns null, ticket and randstr map to null and are dropped at the send
        // step; "type" is "1" for the user client app and "2" otherwise.
        val map: Map<String, String?> = mapOf(
            "nation_code" to areaCode,
            "phone" to phone,
            "ticket" to ticket?.ticket,
            "randstr" to ticket?.randStr,
            "type" to if (JDCommonModule.isUserClientApp) "1" else "2"
        )
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/auth/sms/code" else "/japi/v2/user/sms/code"
        // filterValues keeps only non-null entries, so the following !! cannot fail and the map
        // becomes Map<String, String> for the API.
        api.sendPhoneCode(url, map.filterValues { it != null }.mapValues { it.value!! }).task(observer)
    }

    fun sendEmailCode(email: String, observer: JDObserver<CodeInfo>) {
        val map: Map<String, String?> = mapOf(
            "email" to email,
            "type" to if (JDCommonModule.isUserClientApp) "1" else "2"
        )
        // Chooses between the same v1 and v2 pair of endpoint families as sendPhoneCode.
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/auth/email/code" else "/japi/v2/user/email/code"
        api.sendEmailCode(url, map.filterValues { it != null }.mapValues { it.value!! }).task(observer)
    }

    // 手机验证码登录
    fun loginByPhone(areaCode: String, phone: String, code: String, utmMap: Map<String,String>? = null, observer: JDObserver<AuthInfo>) {
        val param = mutableMapOf<String, Any>()
        param["nation_code"] = areaCode
        param["phone"] = phone
        param["code"] = code
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/auth" else "/japi/v2/user"
        // putAll runs after the fixed keys, so a utm entry with the same name, such as "phone",
        // replaces the value set above.
        if (utmMap != null) {
            param.putAll(utmMap)
        }
        // "authorization_code" is passed as the grant type, and flatMap runs flatMapUserInfo on
        // each auth response, so a successful login also saves the user.
        val authObservable = api.auth(url, "authorization_code", param)
        val userObservable = authObservable.flatMap { flatMapUserInfo(it) }
        userObservable.task(observer)
    }

    // 手机验证码验证
    fun verifyByPhone(areaCode: String, phone: String, code: String, observer: JDObserver<AuthInfo>) {
        val param = mutableMapOf<String, Any>()
        param["nation_code"] = areaCode
        param["phone"] = phone
        param["code"] = code
        // There is no flatMapUserInfo step here, so no user is stored and the observer gets the
        // raw verify response.
        val authObservable = api.verify("authorization_code", param)
        authObservable.task(observer)
    }

    // 第三方登录
    fun loginByThird(type: SHARE_MEDIA, userInfoJson: String, observer: JDObserver<AuthInfo>) {
        // Only WEIXIN maps to "wechat"; every other SHARE_MEDIA value maps to "weibo".
        val channel = if (type == SHARE_MEDIA.WEIXIN) "wechat" else "weibo"
        // The caller's JSON string is sent unchanged as the request body.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), userInfoJson)
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/user/${channel}" else "/japi/v2/user/${channel}/login"
        val authObservable = api.loginByThird(url, body)
        val userObservable = authObservable.flatMap { flatMapUserInfo(it) }
        userObservable.task(observer)
    }

    // 手机 & 密码 登录
    fun loginByPhonePassword(areaCode: String, phone: String, password: String, utmMap: Map<String,String>? = null, observer: JDObserver<AuthInfo>) {
        // loginByPassword takes the account before areaCode, so phone is passed first here.
        loginByPassword(true, phone, areaCode, password,utmMap, observer)
    }

    // 邮箱 & 密码 登录
    fun loginByEmailPassword(email: String, password: String, utmMap: Map<String,String>? = null, observer: JDObserver<AuthInfo>) {
        // The empty area code is never sent, because isPhone is false and no "nation" key is
        // added.
        loginByPassword(false,  email, "", password, utmMap, observer)
    }

    // 一键登录
    fun loginByRichAuth(carrier: String, token: String, utmMap: HashMap<String, String>?,
                        onSuccess: (AuthInfo) -> Unit, onFailure: (Throwable) -> Unit) {
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/auth" else "/japi/v2/user"
        val param = mutableMapOf<String, Any>()
        param["carrier"] = carrier
        param["token"] = token
        if (utmMap != null) {
            param.putAll(utmMap)
        }
        // Uses the "rapidAuth" grant type and reports through the onSuccess and onFailure lambdas
        // via quicklyTask instead of a JDObserver.
        val authObservable = api.auth(url, "rapidAuth", param)
        val userObservable = authObservable.flatMap { flatMapUserInfo(it) }
        userObservable.quicklyTask(onSuccess, onFailure)
    }

    // 忘记密码.手机 验证
    fun forgotPasswordPhoneVerify(phone: String, code: String,observer: JDObserver<Any>) {
        val param: MutableMap<String, String> = HashMap()
        param["phone"] = phone
        param["code"] = code
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/auth/sms/code/verify" else "/japi/v2/user/sms/verify"
        // Both forgot-password checks share forgetPasswordVerifyCode and differ only in path and
        // key, and neither stores a user.
        val codeObservable = api.forgetPasswordVerifyCode(url, param)
        codeObservable.task(observer)
    }

    // 忘记密码.邮箱 验证
    fun forgotPasswordEmailVerify(email: String, code: String,observer: JDObserver<Any>) {
        val param: MutableMap<String, String> = HashMap()
        param["email"] = email
        param["code"] = code
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/auth/email/code/verify" else "/japi/v2/user/email/verify"
        val codeObservable = api.forgetPasswordVerifyCode(url, param)
        codeObservable.task(observer)
    }

    // 手机 & 验证码 &密码 设置密码
    fun setPhonePassword(areaCode: String, phone: String, code: String, password: String, utmMap: Map<String,String>? = null, observer: JDObserver<AuthInfo>) {
        // setPassword also takes the account before areaCode, matching the order used for login.
        setPassword(true, phone, areaCode, code, password,utmMap, observer)
    }

    // 邮箱 & 验证码 &密码 设置密码
    fun setEmailPassword(email: String, code: String, password: String, utmMap: Map<String,String>? = null, observer: JDObserver<AuthInfo>) {
        setPassword(false, email, "", code,password, utmMap, observer)
    }

    // 手机&验证码&绑定码 绑定手机号
    fun bindPhone(phone: String, code: String, bindCode: String, nationCode: String, utmMap: Map<String, String>? = null, observer: JDObserver<AuthInfo>) {
        val param = mutableMapOf<String, Any>()
        param["phone"] = phone
        param["code"] = code
        param["bind_phone_code"] = bindCode
        param["nation_code"] = nationCode
        if (utmMap != null) {
            param.putAll(utmMap)
        }
        // The bind endpoint is the same for both app types, and a successful bind saves the user
        // just as a login does.
        val authObservable = api.bindPhone(param)
        val userObservable = authObservable.flatMap { flatMapUserInfo(it) }
        userObservable.task(observer)
    }

    /**
     * Builds the shared password-login form, for example type=email, username and password for
     * email, while phone login also adds "nation".
     */
    private fun loginByPassword(isPhone: Boolean , account: String, areaCode: String, password: String, utmMap: Map<String,String>? = null, observer: JDObserver<AuthInfo>) {
        val param = mutableMapOf<String, Any>()
        param["type"] = if (isPhone) "phone" else "email"
        param["username"] = account
        if (isPhone) {
            param["nation"] = areaCode
        }
        param["password"] = password
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/auth" else "/japi/v2/user"
        if (utmMap != null) {
            param.putAll(utmMap)
        }
        val authObservable = api.auth(url, "password", param)
        val userObservable = authObservable.flatMap { flatMapUserInfo(it) }
        userObservable.task(observer)
    }

    /**
     * Sends the verification code with "new_password" and then runs flatMapUserInfo, so a
     * successful reset also logs the user in.
     */
    private fun setPassword(isPhone: Boolean , account: String, areaCode: String, code: String, password: String, utmMap: Map<String,String>? = null, observer: JDObserver<AuthInfo>) {
        val param = mutableMapOf<String, Any>()
        param["type"] = if (isPhone) "phone" else "email"
        param["username"] = account
        if (isPhone) {
            param["nation"] = areaCode
        }
        param["code"] = code
        param["new_password"] = password
        val url = if (JDCommonModule.isUserClientApp) "/japi/v1/user/password" else "/japi/v2/user/password/set"
        if (utmMap != null) {
            param.putAll(utmMap)
        }
        val authObservable = api.setPassword(url, param)
        val userObservable = authObservable.flatMap { flatMapUserInfo(it) }
        userObservable.task(observer)
    }

    // 登录成功后拉取用户信息并保存登录用户
    private fun flatMapUserInfo(authInfo: JDResponse<AuthInfo>): Observable<JDResponse<AuthInfo>> {
        // Wrapping the response in just lets a failed auth response pass through unchanged, with
        // no profile request.
        var observable = Observable.just(authInfo)
        if (authInfo.success) {
            observable = observable
                .flatMap {
                    // The access token is passed through JDAppTokenUtil.tokenValue, and an empty
                    // string is used when the response has no token.
                    api.userInfoByLogin(JDAppTokenUtil.tokenValue(authInfo.data?.access_token ?: ""))
                        .io()
                }
                .map { userInfo ->
                    if (userInfo.success) {
                        val user = JDUser().apply {
                            authInfo.data?.let { auth ->
                                accessToken = auth.access_token
                                refreshToken = auth.refresh_token
                            }
                            userInfo.data?.let { data ->
                                name = data.nick_name
                                avatar = data.avatar
                                nation_code = data.nation_code
                                phone = data.phone
                                birthday = data.birthday
                                third_name = data.third_name
                                // A null permissions list becomes an empty RealmList instead of
                                // null.
                                this.permissions = RealmList<String>().apply { data.permissions?.let { addAll(it) } }
                                // Identities are stored as a JSON string, and a null or empty list
                                // becomes "".
                                if (data.identities == null || data.identities!!.isEmpty()) {
                                    identities = ""
                                } else {
                                    identities = GsonUtils.toJson(data.identities)
                                }
                            }
                        }
                        // The user is saved before the response reaches the observer, so the
                        // observer's success handler already sees the logged-in state.
                        JDUserHelper.get.login(user)
                        // The registration event is tracked only when register_user is exactly
                        // true, so null or false skips it.
                        if (authInfo.data?.register_user == true){
                            QSTrackerClick(ActivityUtils.getTopActivity(),null).trackOtherEvent("AppRegister","user_register")
                        }
                    } else {
                        // The same authInfo object is changed, so the observer gets a failure
                        // carrying the profile error message, and no user is saved even though
                        // tokens were issued.
                        authInfo.apply {
                            success = false
                            message = userInfo.message
                        }
                    }
                    // Both branches return authInfo, so the stream stays typed as
                    // JDResponse<AuthInfo>.
                    authInfo
                }
        }
        return observable
    }

    fun refreshUserInfo(observer: JDObserver<JDUserInfo>) {
        // No token is passed here, unlike userInfoByLogin; doOnNext updates the stored user before
        // the observer is called.
        val task = api.userInfo()
            .doOnNext {
                if (it.success) {
                    // A successful response with null data skips the update, but the observer
                    // still receives the response.
                    val userInfo = it.data ?: return@doOnNext
                    JDUserHelper.get.updateUserInfo(
                        uid = userInfo.old_id,
                        userName = userInfo.nick_name,
                        avatar = userInfo.avatar,
                        phone = userInfo.phone,
                        nation_code = userInfo.nation_code,
                        permissions = userInfo.permissions ?: emptyList(),
                        thirdName = userInfo.third_name ?: "",
                        identities = userInfo.identities ?: emptyList()
                    )
                }
            }
        task.task(observer)
    }

    /**
     * The endpoint is a form-encoded POST to api/v1/version relative to the ruby base URL, and
     * each map entry becomes a form field.
     */
    interface RubyApi {
        @FormUrlEncoded
        @POST("api/v1/version")
        fun version(@FieldMap params: Map<String, String>): Observable<JDResponse<Version>>
    }
}
