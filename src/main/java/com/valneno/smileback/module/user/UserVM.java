/*
 * Fetches the signed-in user's details through a Retrofit interface that is built on first use.
 * Each answer passes through ApiTransformer's handlerError and io steps, then a step that stores a
 * present user into JDUserHelper, and only then reaches the observer.
 */
package com.valneno.smileback.module.user;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.common.net.api.ApiTransformer;
import com.valneno.smileback.module.user.model.User2;
import com.valneno.smileback.user.token.JDUserHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import retrofit2.http.GET;

/**
 * User requests: userInfo reloads the signed-in user's details and stores them in JDUserHelper.
 */
public class UserVM extends BaseVM {

    interface Api {
        @GET("japi/v1/user/info")
        Observable<ApiResponse<User2>> userInfo();
    }

    private Api api;

    private Api getApi() {
        // Built once, on the first request, from API_CLIENT2, then reused for every later call.
        if (api == null) api = API_CLIENT2().create(Api.class);
        return api;
    }

    public void userInfo(ApiObserver<ApiResponse<User2>> observer) {
        getApi().userInfo()
                .compose(ApiTransformer.<ApiResponse<User2>>handlerError())
                .compose(ApiTransformer.<ApiResponse<User2>>io())
                .doOnNext(new Consumer<ApiResponse<User2>>() {
                    @Override
                    public void accept(ApiResponse<User2> response) throws Exception {
                        User2 user = response.data;
                        // An answer without data stores nothing but still goes on to the observer.
                        if (user != null) {
                            // The user's old_id is passed here, not its id, and the five remaining
                            // parameters are given null.
                            JDUserHelper.Companion.getGet().updateUserInfo(user.old_id, user.nick_name, user.avatar,
                                    user.phone, user.nation_code, null, null, null, null, null);
                        }
                    }
                })
                .subscribe(observer);
    }
}
