/*
 * A view model that holds the listening feature's Retrofit API and exposes each call through a
 * caller-supplied Observer. Every method runs its request on the io scheduler and delivers the
 * result to the Observer on the Android main thread. listen is the composite load: it fetches the
 * banner, user info, recommendations and tabs in parallel and merges them into one ListenBean. It
 * then picks a selected tab and fetches that tab's listener list before emitting. The other
 * methods are single requests, and those with a body build it as a map here.
 */
package com.valneno.smileback.user.listen;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.user.listen.model.Feedback;
import com.valneno.smileback.user.listen.model.ListenBean;
import com.valneno.smileback.user.listen.model.ListenRecord;
import com.valneno.smileback.user.listen.model.ListenTabBean;
import com.valneno.smileback.user.listen.model.ListenUser;
import com.valneno.smileback.user.listen.model.Listener;
import com.valneno.smileback.user.listen.model.Recommend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class ListenVM extends BaseVM {
    interface Api {
        @POST("listen/user/info")
        Observable<Response<ListenUser>> userInfo();

        @POST("listen/user/feedback/list")
        Observable<Response<List<Recommend>>> recommendList();

        @POST("listen/banner")
        Observable<Response<ListenBean>> banner();

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/list")
        Observable<Response<List<Listener>>> list(@Body Map<String, Object> params);

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/user/records")
        Observable<Response<List<ListenRecord>>> record(@Body Map<String, Object> params);

        @POST("listen/user/feedback/get")
        Observable<Response<List<Feedback>>> getFeedbackList();

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/user/feedback/submit")
        Observable<ResponseBody> commitFeedbackList(@Body Map<String, Object> params);

        @POST("listen/listener/tabs")
        Observable<Response<ListenTabBean>> tabs();

        @POST("listen/listener/flag/get")
        Observable<Response<List<Feedback>>> getFlagList();

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/flag/submit")
        Observable<ResponseBody> commitFlagList(@Body Map<String, Object> params);
    }

    /**
     * Created once per view model from the base class's client and shared by every call.
     */
    private Api api = CLOUD_CLIENT().create(ListenVM.Api.class);

    ListenVM() {
    }

    public void listen(final Observer<ListenBean> next) {
        Observable<Response<ListenBean>> banner = api.banner().subscribeOn(Schedulers.io());
        Observable<Response<ListenUser>> user = api.userInfo().subscribeOn(Schedulers.io());
        Observable<Response<ListenTabBean>> tabs = api.tabs().subscribeOn(Schedulers.io());
        // zip waits for one item from each of the four requests. If any of them errors, the whole
        // load errors and the listener list is never requested.
        Observable.zip(
                banner,
                user,
                api.recommendList().subscribeOn(Schedulers.io()),
                tabs,//获取标签列表
                new Function4<Response<ListenBean>, Response<ListenUser>, Response<List<Recommend>>, Response<ListenTabBean>, ListenBean>() {
                    @Override
                    public ListenBean apply(Response<ListenBean> banner, Response<ListenUser> user, Response<List<Recommend>> recommends, Response<ListenTabBean> tab) throws Exception {
                        // The banner's bean, or an empty one when it has none, is the object
                        // returned, and the other results are attached to it.
                        ListenBean listenBean = banner.data != null ? banner.data : new ListenBean();
                        // user and recommends may be null when their responses carry no data; they
                        // are attached unchanged.
                        listenBean.user = user.data;
                        listenBean.recommends = recommends.data;
                        //标签
                        if (tab.data != null) {
                            listenBean.tabs = tab.data.list;
                            listenBean.alert = tab.data.alert;
                        }
                        // Guarantees a non-empty tabs list, so the tabs.get(0) fallback below
                        // cannot fail.
                        if (listenBean.tabs == null) {
                            listenBean.tabs = new ArrayList<>();
                        }
                        //如果没有标签，设置默认的标签
                        if (listenBean.tabs.size() == 0) {
                            ListenTabBean.TabBean defaultTab = ListenTabBean.defaultTab();
                            listenBean.tabs.add(defaultTab);
                        }

                        //如果有热线提醒，设置默认的标签
                        if (listenBean.alert != null
                                && ListenConfig.getInstance().getAlertId() == listenBean.alert.alertId) {
                            // Runs only when the stored alert id equals the returned alert's id.
                            // Example: with stored id 5 and alert 5, the tab whose value equals
                            // the stored alert value is preselected; with alert 6, this block is
                            // skipped.
                            int alertValue = ListenConfig.getInstance().getAlertValue();
                            int size = listenBean.tabs.size();
                            for (int i = 0; i < size; i++) {
                                ListenTabBean.TabBean item = listenBean.tabs.get(i);
                                if (item.value == alertValue) {
                                    listenBean.selectTab = item;
                                    break;
                                }
                            }
                        }

                        // If no alert matched, or no tab has the stored value, the first tab is
                        // selected, which may be the default one.
                        if (listenBean.selectTab == null) {
                            listenBean.selectTab = listenBean.tabs.get(0);
                        }

                        return listenBean;
                    }
                }).flatMap(new Function<ListenBean, ObservableSource<ListenBean>>() {
            @Override
            public ObservableSource<ListenBean> apply(ListenBean listenBean) throws Exception {
                Map<String, Object> param = new HashMap<>();
                param.put("tab", listenBean.selectTab.value);
                Observable<ListenBean.ListenerListBean> listener = api.list(param)
                        .map(new Function<Response<List<Listener>>, ListenBean.ListenerListBean>() {
                            @Override
                            public ListenBean.ListenerListBean apply(Response<List<Listener>> listResponse) throws Exception {
                                ListenBean.ListenerListBean listBean = new ListenBean.ListenerListBean();
                                listBean.listeners = listResponse.data;
                                return listBean;
                            }
                        }).onErrorReturn(new Function<Throwable, ListenBean.ListenerListBean>() {
                            @Override
                            public ListenBean.ListenerListBean apply(Throwable throwable) throws Exception {
                                ListenBean.ListenerListBean listBean = new ListenBean.ListenerListBean();
                                listBean.listenerError = ResponseError.errorCloud(throwable).detail;
                                return listBean;
                            }
                        }).subscribeOn(Schedulers.io());

                // Pairs the merged bean with the single listener result, so the bean is emitted
                // only after the listener request finishes.
                return Observable.just(listenBean)
                        .zipWith(listener, new BiFunction<ListenBean, ListenBean.ListenerListBean, ListenBean>() {
                            @Override
                            public ListenBean apply(ListenBean listenBean, ListenBean.ListenerListBean listBean) throws Exception {
                                listenBean.listenerListBean = listBean;
                                return listenBean;
                            }
                        });
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    public void user(final Observer<Response<ListenUser>> next) {
        // retry(3) resubscribes after an error up to three times, so next sees an error only after
        // four failed attempts; the retries also run on io.
        Observable<Response<ListenUser>> user = api.userInfo().retry(3).subscribeOn(Schedulers.io());
        user.observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    public void list(ListenTabBean.TabBean tabBean, Observer<Response<List<Listener>>> next) {
        Map<String, Object> param = new HashMap<>();
        // The tab's value goes under the "tab" key, the same key listen uses.
        param.put("tab", tabBean.value);
        Observable<Response<List<Listener>>> list = api.list(param).subscribeOn(Schedulers.io());
        list.observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    public void record(int page, Observer<Response<List<ListenRecord>>> next) {
        // Page numbers below 1 are clamped, so 0 or -3 become 1; values of 1 and above pass
        // through unchanged.
        page = page < 1 ? 1 : page;
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        Observable<Response<List<ListenRecord>>> record = api.record(param).subscribeOn(Schedulers.io());
        record.observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    public void getFeedbackList(Observer<Response<List<Feedback>>> next) {
        Observable<Response<List<Feedback>>> feedbackList = api.getFeedbackList().subscribeOn(Schedulers.io());
        feedbackList.observeOn(AndroidSchedulers.mainThread()).subscribe(next);
    }

    /**
     * Sends a body with "recordId" and "data", where data is the feedback list as given.
     */
    public void commitFeedbackList(String recordId, List<Feedback> feedbacks, Observer<ResponseBody> next) {
        Map<String, Object> param = new HashMap<>();
        param.put("recordId", recordId);
        param.put("data", feedbacks);
        api.commitFeedbackList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    public void getFlagList(Observer<Response<List<Feedback>>> next) {
        api.getFlagList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next);
    }

    /**
     * Uses the same body shape as commitFeedbackList, but posts to the flag endpoint.
     */
    public void commitFlagList(String recordId, List<Feedback> feedbacks, Observer<ResponseBody> next) {
        Map<String, Object> param = new HashMap<>();
        param.put("recordId", recordId);
        param.put("data", feedbacks);
        api.commitFlagList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }
}
