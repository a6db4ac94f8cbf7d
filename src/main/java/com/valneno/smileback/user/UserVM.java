package com.valneno.smileback.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.model.UserCourseData;
import com.valneno.smileback.user.model.UserData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class UserVM extends BaseVM {

    private static final String KEY_USER_DATA = "user_data";

    private ApiUser api = API_CLIENT().create(ApiUser.class);
    private int page;

    void user(Observer<Response<UserData>> observer) {
        api.user()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void todo(Observer<Response<UserData>> observer) {
        // doOnNext sits before observeOn, so the reconciliation runs on the IO thread, including
        // the user.save() calls, and it finishes before the observer's onNext on the main thread.
        api.todo()
                .doOnNext(new Consumer<Response<UserData>>() {
                    @Override
                    public void accept(Response<UserData> userDataResponse) throws Exception {
                        AppContext appContext = AppContext.getInstance();
                        User user = appContext.getCurrentUser();
                        User temp = userDataResponse.data.user;
                        // A returned user with a non-empty id counts as signed in. Its fields are
                        // copied onto the existing local user, or it becomes the local user if
                        // there was none. Only a user not yet marked active gets the flag, a fresh
                        // activation date and a setCurrentUser call, so that call happens once per
                        // activation, not on every response.
                        if (temp != null && !TextUtils.isEmpty(temp.id)) {
                            // 登录
                            if (user == null) {
                                user = temp;
                            } else {
                                user.id = temp.id;
                                user.name = temp.name;
                                user.avatar = temp.avatar;
                                user.image = temp.image;
                                user.json = temp.json;
                                user.link = temp.link;
                            }
                            if (!user.active) {
                                user.active = true;
                                user.activeDate = new Date();
                                appContext.setCurrentUser(user);
                            }
                            user.save();
                        } else {
                            // Otherwise the response's user is cleared so the observer sees a
                            // signed-out state. A stored user is deactivated, saved and removed as
                            // current. With no stored user, the whole response is cached as JSON
                            // under KEY_USER_DATA.
                            userDataResponse.data.user = null;
                            if (user != null) {
                                // 退出
                                user.active = false;
                                user.save();
                                appContext.setCurrentUser(null);
                            } else {
                                appContext.setValue(KEY_USER_DATA, new Gson().toJson(userDataResponse.data));
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void course(boolean loadMore) {
    }

    interface ApiUser {

        @GET("/japi/v1/user/profile")
        Observable<Response<UserData>> user();

        @GET("api/v1/me_v2")
        Observable<Response<UserData>> todo();

        @GET("api/v1/learn/user_progress/courses")
        Observable<Response<List<UserCourseData>>> course(
                @Query("page[number]") int page,
                @Query("page[size]") int size
        );
    }
}
