/*
 * Sends account binding and unbinding requests through a Retrofit interface built on JDNetwork's
 * ruby client. Each call runs the request on the IO scheduler and delivers the Response to the
 * caller's Observer on the Android main thread.
 */
package com.valneno.smileback.user.login_register;

import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.net.JDNetwork;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 *  注册/登录表单视图模型
 *
 */

public class LoginRegisterVM {

    /**
     * Created when the view model is constructed, one API proxy per instance.
     */
    private RegisterApi api = JDNetwork.INSTANCE.ruby().create(RegisterApi.class);

    /**
     *  注册/登录 验证类型
     */
    public enum ValidType {
        Normal,         // 手机号注册登陆
        Wechat,         // 微信授权登陆
        Weibo,          // 微博登陆
    }

    /**
     * 第三方绑定
     *
     * @param type 绑定类型 Wechat or weibo
     * @param data 绑定的数据
     * @param observer 订阅者
     */
    public void bind(ValidType type, Map<String, String> data, Observer<Response> observer) {

        // Only Wechat selects wechat_binding; both Weibo and Normal select weibo_binding, giving
        // POST api/v1/user_accounts/weibo_binding.
        api.bind((type == LoginRegisterVM.ValidType.Wechat ? "wechat_binding" : "weibo_binding"), data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 解除第三方绑定
     *
     * @param type 解绑类型
     * @param observer 订阅者
     */
    public void unbind(String type, Observer<Response> observer) {

        // type is used as the path segment as it stands, e.g. "wechat" gives POST
        // api/v1/user_accounts/wechat/unbind.
        api.unbind(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    interface RegisterApi {
        @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
        @FormUrlEncoded
        @POST("api/v1/user_accounts/{path}")
        Observable<Response> bind(@Path("path") String path, @FieldMap Map<String, String> fields);

        @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
        @FormUrlEncoded
        @POST("api/v1/user_accounts/{account}/unbind")
        Observable<Response> unbind(@Path("account") String account);
    }

}
