/*
 * Wraps the auth and account HTTP endpoints for login, verification codes and passwords. Most
 * methods build a body map and take an Observable from the lazily created Api. That Observable
 * passes through ApiTransformer.handlerError, then loginTransformer where a login results, then
 * ApiTransformer.io, and is subscribed by the caller's ApiObserver. verifyToken and
 * refreshAccessToken instead return an unexecuted Retrofit Call for the caller to run.
 * loginTransformer holds the shared side effects of any successful login. It stores tokens through
 * AuthHelper, makes the user active in SQLite, and restarts the push token and the socket
 * connection.
 */
package com.valneno.smileback.module.auth;

import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.common.net.api.ApiTransformer;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.push.PushManager;
import com.valneno.smileback.module.auth.helper.AuthHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.valneno.smileback.module.auth.model.AuthInfo;
import com.valneno.smileback.module.auth.model.CodeInfo;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.model.User_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class AuthVM extends BaseVM {

    /**
     * Paths are relative to the base URL of the client returned by API_CLIENT2(). Endpoints marked
     * with the JSON header send their map or RequestBody as a JSON body.
     */
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("japi/v1/auth/token/verify")
        Call<ApiResponse> verifyToken(@Body Map<String, String> body);

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("japi/v1/auth")
        Call<ApiResponse<AuthInfo>> refreshAccessToken(@Query("grant_type") String grantType, @Body Map<String, String> body);

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("japi/v1/user/{platform}")
        Observable<ApiResponse<AuthInfo>> loginByThird(@Path("platform") String platform, @Body RequestBody body);

        @GET("japi/v1/online-params/phone-codes")
        Observable<ApiResponse<List<AreaCode>>> areaCodeList();

        @GET("japi/v1/auth/sms/code")
        Observable<ApiResponse<CodeInfo>> sendPhoneCode(@Query("nation_code") String nationCode, @Query("phone") String phoneNumber);

        @GET("japi/v1/auth/email/code")
        Observable<ApiResponse<CodeInfo>> sendEmailCode(@Query("email") String emailAddress);

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("japi/v1/auth")
        Observable<ApiResponse<AuthInfo>> auth(@Query("grant_type") String grantType, @Body Map<String, String> body);

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("japi/v1/auth/{type}/code/verify")
        Observable<ApiResponse> forgetPasswordVerifyCode(@Path("type") String type, @Body Map<String, String> body);

        @Headers("Content-type:application/json;charset=UTF-8")
        @PATCH("japi/v1/user/password")
        Observable<ApiResponse<AuthInfo>> setPassword(@Body Map<String, String> body);

        @Headers("Content-type:application/json;charset=UTF-8")
        @PUT("japi/v1/user/bind")
        Observable<ApiResponse<AuthInfo>> bindPhone(@Body Map<String, String> body);

        @Headers("Content-type:application/json;charset=UTF-8")
        @PUT("japi/v1/user/password") Observable<ApiResponse<AuthInfo>> modifyPassword(@Body Map<String, String> body);
    }

    private Api api;

    /**
     * The Retrofit proxy is created on the first call and reused afterwards.
     */
    private Api getApi() {
        if (api == null) api = API_CLIENT2().create(Api.class);
        return api;
    }

    /**
     * 区号列表
     */
    public void getAreaCode(ApiObserver<ApiResponse<List<AreaCode>>> apiResponseApiObserver) {
        // Area codes go through no login step: only handlerError, then io, before the caller's
        // observer.
        getApi().areaCodeList()
                .compose(ApiTransformer.handlerError())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }



    /**
     * 验证 token
     */
    public Call<ApiResponse> verifyToken(String oldToken) {
        // The body is {"token": oldToken}. The Call is returned unexecuted, so the caller chooses
        // a synchronous or asynchronous run.
        Map<String, String> params = new HashMap<>();
        params.put("token", oldToken);
        return getApi().verifyToken(params);
    }

    /**
     * 刷新 access token
     */
    public Call<ApiResponse<AuthInfo>> refreshAccessToken(String refreshToken) {
        // This uses the same endpoint as auth() with grant_type refresh_token. It does not pass
        // through loginTransformer, so handling the returned AuthInfo is left to the caller.
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", refreshToken);
        return getApi().refreshAccessToken("refresh_token", params);
    }

    /**
     * 发送验证码 - 手机
     */
    public void sendPhoneCode(String nationCode, String phoneNumber, ApiObserver<ApiResponse<CodeInfo>> apiResponseApiObserver) {
        getApi().sendPhoneCode(nationCode, phoneNumber)
                .compose(ApiTransformer.handlerError())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }

    /**
     * 发送验证码 - 邮箱
     */
    public void sendEmailCode(String emailAddress, ApiObserver<ApiResponse<CodeInfo>> apiResponseApiObserver) {
        getApi().sendEmailCode(emailAddress)
                .compose(ApiTransformer.handlerError())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }

    /**
     * 手机验证码登录
     */
    public void loginByPhone(String nationCode, String phoneNumber, String phoneCode, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        // Uses grant_type authorization_code. The nation code goes under the key "nation_code"
        // here, while password login uses "nation".
        Map<String, String> params = new HashMap<>();
        params.put("nation_code", nationCode);
        params.put("phone", phoneNumber);
        params.put("code", phoneCode);

        getApi().auth("authorization_code", params)
                .compose(ApiTransformer.handlerError())
                .compose(loginTransformer())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }

    /**
     * 第三方登录
     */
    public void loginByThird(int type, String param, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        // 1 is WeChat, anything else is Weibo
        String typeString = type == 1 ? "wechat" : "weibo";
        // param is sent unchanged as the raw JSON body, so the caller must pass an already built
        // JSON string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        getApi().loginByThird(typeString, body)
                .compose(ApiTransformer.handlerError())
                .compose(loginTransformer())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }

    /**
     * 手机密码登录
     */
    public void loginByPhonePassword(String nationCode, String phoneNumber, String password, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        // The arguments are reordered to match loginByPassword, where the account comes before the
        // nation code.
        loginByPassword(true, phoneNumber, nationCode, password, apiResponseApiObserver);
    }

    /**
     * 邮箱密码登录
     */
    public void loginByEmailPassword(String emailAddress, String password, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        // The nation is null, and loginByPassword never puts it into an email request.
        loginByPassword(false, emailAddress, null, password, apiResponseApiObserver);
    }

    /**
     * 密码登录
     */
    private void loginByPassword(boolean isPhone, String param, String nation, String password, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        // The same body shape serves phone and email. Only "type" and the presence of "nation"
        // tell them apart.
        Map<String, String> params = new HashMap<>();
        params.put("type", isPhone ? "phone" : "email");
        params.put("username", param);
        if (isPhone) params.put("nation", nation);
        params.put("password", password);

        getApi().auth("password", params)
                .compose(ApiTransformer.handlerError())
                .compose(loginTransformer())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }

    /**
     * 忘记密码 - 手机验证码
     */
    public void forgotPasswordPhoneVerify(String phoneNumber, String phoneCode, ApiObserver<ApiResponse> apiResponseApiObserver) {
        // The path segment "sms" selects phone verification. No nation code is sent, and no
        // loginTransformer is applied, so a successful verification does not log in.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("code", phoneCode);

        getApi().forgetPasswordVerifyCode("sms", params)
                .compose(ApiTransformer.handlerError())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }

    /**
     * 忘记密码 - 邮箱验证码
     */
    public void forgotPasswordEmailVerify(String emailAddress, String emailCode, ApiObserver<ApiResponse> apiResponseApiObserver) {
        Map<String, String> params = new HashMap<>();
        params.put("email", emailAddress);
        params.put("code", emailCode);

        // Same endpoint with the "email" segment. As with the phone case, only the check result
        // reaches the observer.
        getApi().forgetPasswordVerifyCode("email", params)
                .compose(ApiTransformer.handlerError())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }

    /**
     * 手机密码设定
     */
    public void setPhonePassword(String nationCode, String phoneNumber, String phoneCode, String password, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        setPassword(true, phoneNumber, nationCode, phoneCode, password, apiResponseApiObserver);
    }

    /**
     * 邮箱密码设定
     */
    public void setEmailPassword(String emailAddress, String emailCode, String password, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        setPassword(false, emailAddress, null, emailCode, password, apiResponseApiObserver);
    }

    /**
     * 密码设定
     */
    private void setPassword(boolean isPhone, String param, String nation, String code, String password, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        // The request carries the code and the new password together. Its response goes through
        // loginTransformer, so a successful reset also logs the user in.
        Map<String, String> params = new HashMap<>();
        params.put("type", isPhone ? "phone" : "email");
        params.put("username", param);
        if (isPhone) params.put("nation", nation);
        params.put("code", code);
        params.put("new_password", password);

        getApi().setPassword(params)
                .compose(ApiTransformer.handlerError())
                .compose(loginTransformer())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(String phone, String phoneCode, String loginCode, ApiObserver<ApiResponse<AuthInfo>> loginVMApiObserver) {
        // loginCode is sent as bind_phone_code next to the phone and SMS code. The response is
        // treated as a login.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", phoneCode);
        params.put("bind_phone_code", loginCode);
        getApi().bindPhone(params)
                .compose(ApiTransformer.handlerError())
                .compose(loginTransformer())
                .compose(ApiTransformer.io())
                .subscribe(loginVMApiObserver);
    }

    /**
     * 登录中转处理
     */
    private <T extends ApiResponse<AuthInfo>> ObservableTransformer<T, T> loginTransformer() {
        // Returns the two doOnNext steps shared by every login path. Because they sit after
        // handlerError, they see only responses that passed it. An exception in either step turns
        // the stream into an error, so the observer gets onError instead of the data.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T data) throws Exception {
                        AuthInfo authInfo = data.data;
                        // If AuthInfo fails to parse, the stream fails here, so neither AuthHelper
                        // nor the user database is touched. A response with no data fails at this
                        // step as well.
                        if (!authInfo.parse()) {
                            throw new RuntimeException();
                        }

                        AuthHelper.getInstance().login(authInfo);
                    }
                }).doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T data) throws Exception {
                        // The user record is found in order: first the current user object, then a
                        // stored row with this id and the web base URL as domain, and finally a
                        // new User. In every case it is given the new id, marked active and saved.
                        String uid = data.data.o_uid;
                        String domain = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB);//根域名
                        AppContext instance = AppContext.getInstance();
                        User user = instance.getCurrentUser();
                        if (user == null) {
                            user = SQLite.select().from(User.class).where(User_Table.id.is(uid)).and(User_Table.domain.is(domain)).querySingle();
                        }
                        if (user == null) {
                            user = new User();
                        }
                        user.id = uid;
                        user.active = true;
                        user.activeDate = new Date();
                        user.save();
                        instance.setCurrentUser(user);
                        // Every other user id under the same domain is marked inactive, so the
                        // saved user is the active one for that domain.
                        SQLite.update(User.class).set(User_Table.active.is(false)).where(User_Table.id.isNot(uid)).and(User_Table.domain.is(domain)).execute();

                        // The push token and socket connection are set up only after the user is
                        // stored as current.
                        PushManager.createPushToken();
                        MainVM.getInstance().socketManager.count = 0;
                        MainVM.getInstance().socketManager.startConnect();
                    }
                });
            }
        };
    }

    /**
     * The new tokens are applied through updateToken before loginTransformer runs. That
     * transformer parses the same AuthInfo again and then calls AuthHelper.login.
     */
    public void modifyPassword(String oldPass, String newPass, ApiObserver<ApiResponse<AuthInfo>> apiResponseApiObserver) {
        Map<String, String> params = new HashMap<>();
        params.put("old_password", oldPass);
        params.put("new_password", newPass);
        getApi().modifyPassword(params)
                .compose(ApiTransformer.handlerError())
                .doOnNext(new Consumer<ApiResponse<AuthInfo>>() {
                    @Override
                    public void accept(ApiResponse<AuthInfo> data) throws Exception {
                        AuthInfo authInfo = data.data;
                        if (!authInfo.parse()) {
                            throw new RuntimeException();
                        }

                        AuthHelper.getInstance().updateToken(authInfo);
                    }
                })
                .compose(loginTransformer())
                .compose(ApiTransformer.io())
                .subscribe(apiResponseApiObserver);
    }
}
