/*
 * Backs MenuActivity with two network calls. menu builds a URL from the API base and item.json,
 * fetches MenuData on the IO scheduler, and flattens its groups into MenuItem rows with blank
 * entries between groups. It then appends addItems and delivers the list on the main thread.
 * logout may first tell the listener service that the user is offline, then posts sign-out and
 * clears the auth state on success before the observer sees the result. MenuActivity sets item and
 * addItems before calling menu.
 */
package com.valneno.smileback.user.menu;

import android.text.TextUtils;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.module.auth.helper.AuthHelper;
import com.valneno.smileback.user.listen.ListenConfig;
import com.valneno.smileback.user.listen.listener.ListenerVM;
import com.valneno.smileback.user.listen.model.ListenUser;
import com.valneno.smileback.user.menu.model.Item;
import com.valneno.smileback.user.menu.model.MenuData;
import com.valneno.smileback.user.menu.model.MenuItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

class MenuVM extends BaseVM {

    /**
     * The Retrofit API is created once for each view model instance.
     */
    private MenuApi api = API_CLIENT().create(MenuApi.class);

    interface MenuApi {

        @GET
        Observable<Response<MenuData>> menu(@Url String url);

        @POST("api/v1/user_accounts/sign_out")
        Observable<Response> logout();
    }

    public Item item;
    public ArrayList<Item> addItems;

    void menu(Observer<List<MenuItem>> observer) {
        // With no item, the observer is never subscribed, so no loading dialog appears.
        if (item == null) {
            return;
        }
        String buildUrl = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.API) +
                (item.json.startsWith("/") ? item.json.substring(1) : item.json);
        api.menu(buildUrl)
                .map(new Function<Response<MenuData>, List<MenuItem>>() {
                    @Override
                    public List<MenuItem> apply(Response<MenuData> result) throws Exception {
                        List<MenuItem> list = new ArrayList<>();
                        int count = result.data.menu.size();

                        for (int i = 0; i < count; i++) {
                            List<Item> items = result.data.menu.get(i);
                            // A blank MenuItem comes before each group but the first, e.g. groups
                            // [[a,b],[c]] give a, b, blank, c.
                            if (i > 0) {
                                list.add(new MenuItem());
                            }
                            for (Item item : items) {
                                list.add(new MenuItem(item));
                            }
                            // Extra items are appended only after the last group, so an empty menu
                            // also drops addItems.
                            if (i == count - 1 && addItems != null) {
                                // If the first extra item has the same title as the last fetched
                                // row, it is removed from addItems itself, so the removal carries
                                // over to later refreshes.
                                if (list.size() > 0 && addItems.size() > 0 && TextUtils.equals(list.get(list.size() - 1).item.title, addItems.get(0).title)) {
                                    addItems.remove(0);
                                }
                                for (Item item : addItems) {
                                    list.add(new MenuItem(item));
                                }
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void logout(Observer<Response> observer) {
        // The offline request runs separately with an empty observer; its result is ignored and it
        // does not delay sign-out.
        if (ListenConfig.getInstance().isOnline()){
            ListenUser listenUser = ListenConfig.getInstance().getUser();
            if (listenUser != null && listenUser.hasListenerIdentity()) {
                new ListenerVM().onlineStatus(false, new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> result) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
        api.logout()
                .doOnNext(new Consumer<Response>() {
                    @Override
                    public void accept(Response result) throws Exception {
                        // This runs on the IO thread before the observer's onNext, so auth state
                        // is already cleared when MenuActivity resets the current user.
                        if (result.errors == null) {
                            AuthHelper.getInstance().logout();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
