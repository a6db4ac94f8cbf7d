/*
 * Data layer for the home screen. ApiHome is a Retrofit interface built from API_CLIENT2, and
 * every public method subscribes on the io scheduler and delivers results on the main thread.
 * home() rewrites the response before the observer sees it: it expands the first "item" block into
 * separate rows and stores "fm" blocks met before that point into Realm. closeAdvert and fmRecord
 * post JSON bodies and ignore the reply. nextCourse and nextTesting accept relative or absolute
 * URLs and resolve them through getUrl.
 */
package com.valneno.smileback.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.data.JDDataFm;
import com.valneno.smileback.data.JDDataFmItem;
import com.valneno.smileback.data.JDDatabase;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeCourse;
import com.valneno.smileback.home.model.HomeData;
import com.valneno.smileback.home.model.HomeFM;
import com.valneno.smileback.home.model.HomePopupInfo;
import com.valneno.smileback.home.model.HomeRecommend;
import com.valneno.smileback.home.model.HomeRecommendMore;
import com.valneno.smileback.home.model.HomeRecommendTitle;
import com.valneno.smileback.home.model.HomeTesting;
import com.valneno.smileback.net.JDNetwork;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class HomeVM extends BaseVM {

    /**
     * Built once per HomeVM instance from the API2 client.
     */
    private ApiHome api = API_CLIENT2().create(ApiHome.class);

    public void home(ApiObserver<ApiResponse<HomeData>> o) {
        // doOnNext runs before observeOn, so the list rewriting and the Realm transaction run on
        // an io thread and are finished before the observer's onSuccess gets the same HomeData.
        api.home().doOnNext(new Consumer<ApiResponse<HomeData>>() {
            @Override
            public void accept(ApiResponse<HomeData> response) throws Exception {
                HomeData homeData = response.data;
                if (homeData == null) {
                    return;
                }
                List<HomeBlock> homeBlockList = homeData.list;
                if (homeBlockList == null) {
                    return;
                }
                int homeBlockListSize = homeBlockList.size();
                for (int i = 0; i < homeBlockListSize; i++) {
                    HomeBlock homeBlock = homeBlockList.get(i);
                    if (homeBlock == null) {
                        continue;
                    }
                    // Matched case-sensitively, while "fm" below ignores case.
                    if ("item".equals(homeBlock.indexType)) {
                        List<HomeBlock> children = new ArrayList<>();
                        HomeBlock title = new HomeBlock();
                        title.indexType = "item_title";
                        // Rows in order are: one title row, one row per non-null recommendation,
                        // then one more row. A block with 3 recommendations becomes 5 rows in
                        // place of 1.
                        title.setObject(new HomeRecommendTitle(homeBlock.title));
                        children.add(title);
                        int position = 0;
                        for (HomeRecommend recommend : homeBlock.getList(HomeRecommend.class)) {
                            if (recommend == null) {
                                continue;
                            }
                            // Positions count only non-null entries, starting at 0, so skipped
                            // nulls leave no gaps.
                            recommend.position = position;
                            position += 1;
                            HomeBlock action = new HomeBlock();
                            // A type of 1 gives an article row; any other value, including 0,
                            // gives a video row.
                            if (recommend.type == 1) {
                                action.indexType = "item_article";
                            } else {
                                action.indexType = "item_video";
                            }
                            action.setObject(recommend);
                            children.add(action);
                        }

                        HomeBlock more = new HomeBlock();
                        more.indexType = "item_more";
                        more.setObject(new HomeRecommendMore(homeBlock.linkText, homeBlock.linkUrl));
                        children.add(more);
                        // Replace the block with its expanded rows; only the first one is expanded
                        homeBlockList.remove(i);
                        homeBlockList.addAll(i, children);
                        // The break also stops the scan, so blocks after the first "item" block
                        // are never looked at, and any "fm" block among them is not stored. It
                        // also keeps the loop from reading the inserted rows against the stale
                        // homeBlockListSize.
                        break;
                    }
                    if ("fm".equalsIgnoreCase(homeBlock.indexType)) {
                        JsonElement jsonElement = null;
                        // Only the first element of the block's list is used; a null or empty list
                        // leaves jsonElement null, Gson returns null for it, and the block is
                        // skipped.
                        if (homeBlock.list != null && homeBlock.list.size() > 0) {
                            jsonElement = homeBlock.list.get(0);
                        }
                        Gson gson = new Gson();
                        HomeFM fm = gson.fromJson(jsonElement, HomeFM.class);
                        if (fm == null) {
                            continue;
                        }
                        // Upserts by id: the collection is looked up by collectionId and the item
                        // by fmId, each created only if missing, then overwritten with the server
                        // fields.
                        JDDatabase.Companion.query().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                JDDataFm dbFm = JDDataFm.Companion.get(fm.collectionId, realm);
                                if (dbFm == null) {
                                    dbFm = realm.createObject(JDDataFm.class, fm.collectionId);
                                }
                                dbFm.setTitle(fm.collectionName);
                                // Image paths pass through getImageURL and the media path through
                                // getFileURL before being stored.
                                dbFm.setCover(JDNetwork.INSTANCE.getImageURL(fm.avatar));
                                JDDataFmItem dbFmItem = JDDataFmItem.Companion.get(fm.fmId, realm);
                                if (dbFmItem == null) {
                                    dbFmItem = realm.createObject(JDDataFmItem.class, fm.fmId);
                                }
                                dbFmItem.setName(fm.fmName);
                                dbFmItem.setCover(JDNetwork.INSTANCE.getImageURL(fm.avatar));
                                dbFmItem.setType(fm.type);
                                dbFmItem.setDuration(fm.duration);
                                dbFmItem.setSrc(JDNetwork.INSTANCE.getFileURL(fm.videoSrc));
                                // A newly stored item goes to the front of the collection's items;
                                // an item already in the list keeps its place.
                                if (!dbFm.getItems().contains(dbFmItem)) {
                                    dbFm.getItems().add(0, dbFmItem);
                                }
                            }
                        });
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public void homePopup(ApiObserver<ApiResponse<HomePopupInfo>> o) {
        api.homePopup().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public void closeAdvert(int advertId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bannerId", advertId);
        // Subscribed with no observer, so the reply is discarded and nothing reaches the caller.
        api.closeAdvert(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void fmRecord(String collectionId, String fmId) {
        Map<String, Object> params = new HashMap<>();
        params.put("collectionId", collectionId);
        params.put("fmId", fmId);
        api.fmRecord(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Values starting with "http" (this also covers "https") are returned unchanged. Otherwise one
     * trailing slash is cut from the API2 base and a single "/" is placed before the path. For
     * example, base "B/" and "a/b" give "B/a/b", and "/a/b" gives the same. An empty url returns
     * the base without its trailing slash.
     */
    private String getUrl(String url) {
        if (url.startsWith("http")) {
            return url;
        }
        StringBuilder stringBuilder = new StringBuilder(JDXLClient.BASE_URL(JDXLClient.URL_TYPE.API2));
        int baseUrlLength = stringBuilder.length();
        if (stringBuilder.charAt(baseUrlLength - 1) == '/') {
            stringBuilder.deleteCharAt(baseUrlLength - 1);
        }
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("/")) {
                stringBuilder.append("/");
            }
            stringBuilder.append(url);
        }
        return stringBuilder.toString();
    }

    public void nextCourse(String url, String courseIds, ApiObserver<ApiResponse<List<HomeCourse>>> o) {
        // An empty url falls back to the default next-course path, and that path is then made
        // absolute like any other.
        if (TextUtils.isEmpty(url)) {
            url = "jops/operation/v1/courseNext";
        }
        url = getUrl(url);
        api.nextCourse(url, courseIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public void nextTesting(String url, String testingIds, ApiObserver<ApiResponse<List<HomeTesting>>> o) {
        // Same fallback rule as nextCourse, using the testing path.
        if (TextUtils.isEmpty(url)) {
            url = "jops/operation/v1/testingNext";
        }
        url = getUrl(url);
        api.nextTesting(url, testingIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    interface ApiHome {

        @GET("jops/operation/v1/homePage")
        Observable<ApiResponse<HomeData>> home();

        @GET("jops/operation/v1/homePopup")
        Observable<ApiResponse<HomePopupInfo>> homePopup();

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jops/operation/v1/setFloatLayerClose")
        Observable<ApiResponse> closeAdvert(@Body Map<String, Object> params);

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jops/operation/v1/fmRecord")
        Observable<ApiResponse> fmRecord(@Body Map<String, Object> params);

        @GET
        Observable<ApiResponse<List<HomeCourse>>> nextCourse(@Url String url, @Query("courseIds") String courseIds);

        @GET
        Observable<ApiResponse<List<HomeTesting>>> nextTesting(@Url String url, @Query("testingIds") String testingIds);

    }

}
