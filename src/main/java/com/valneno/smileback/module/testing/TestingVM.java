/*
 * Builds the data behind a testing lobby screen. It calls two REST clients on the IO scheduler and
 * delivers results to the caller's ApiObserver on the Android main thread. testingHall zips the
 * lobby record with the banner, category and product lists into one TestingHall.
 * refreshTestingHall zips a fresh lobby record with the products of one category, and productList
 * fetches products alone. Each method first reads the current user id from AppContext. When there
 * is no user, the lobby record is a new empty TestingHall instead of a network call.
 */
package com.valneno.smileback.module.testing;

import android.text.TextUtils;

import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.model.BannerModel;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.module.testing.model.TestingCategory;
import com.valneno.smileback.module.testing.model.TestingHall;
import com.valneno.smileback.module.testing.model.TestingProduct;
import com.valneno.smileback.user.model.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class TestingVM extends BaseVM {

    /**
     * Client from API_CLIENT, used only for the banner endpoint, whose payload comes wrapped in
     * Response rather than ApiResponse.
     */
    private Api api = API_CLIENT().create(Api.class);

    interface Api {
        @GET("api/v1/position_contents/raw/new_testing_banner")
        Observable<Response<List<BannerModel>>> banner();
    }

    /**
     * Client from the second factory API_CLIENT2, serving the xlcp/v1 endpoints that wrap their
     * payload in ApiResponse.
     */
    private Api2 api2 = API_CLIENT2().create(Api2.class);

    interface Api2 {
        @GET("xlcp/v1/category/all")
        Observable<ApiResponse<List<TestingCategory>>> categoryList();

        /**
         * The lobby endpoint is a POST, but user_id travels as a query parameter, not in a request
         * body.
         */
        @POST("xlcp/v1/testing-lobby")
        Observable<ApiResponse<TestingHall>> testingHall(
                @Query("user_id") String user_id);

        @GET("xlcp/v1/product/list")
        Observable<ApiResponse<List<TestingProduct>>> productList(
                @Query("user_id") String user_id,
                @Query("category_id") String category_id);
    }

    public void testingHall(ApiObserver<TestingHall> observer) {
        // userId stays empty when no user is signed in, so the isEmpty check below picks the local
        // placeholder and productList is sent an empty user_id.
        String userId = "";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) userId = user.id;

        // With no user, Observable.just supplies an empty TestingHall, so this source still emits
        // exactly one item and the zip below can complete.
        Observable<TestingHall> testingHallObservable = TextUtils.isEmpty(userId) ?
                Observable.just(new TestingHall()) :
                api2.testingHall(userId)
                        .map(new Function<ApiResponse<TestingHall>, TestingHall>() {
                            @Override
                            public TestingHall apply(ApiResponse<TestingHall> apiResponse) throws Exception {
                                // Only the data payload is passed on; every other field of the
                                // ApiResponse is dropped here.
                                return apiResponse.data;
                            }
                        })
                        .subscribeOn(Schedulers.io());

        // zip waits for one item from each of the four sources, which run concurrently because
        // each subscribes on IO. The first item is then filled with the other three lists. An
        // error from any source ends the zip and reaches the observer's onError.
        Observable.zip(testingHallObservable,
                api.banner().subscribeOn(Schedulers.io()),
                api2.categoryList().subscribeOn(Schedulers.io()),
                api2.productList(userId, "").subscribeOn(Schedulers.io()),
                new Function4<TestingHall, Response<List<BannerModel>>,
                        ApiResponse<List<TestingCategory>>,
                        ApiResponse<List<TestingProduct>>, TestingHall>() {
                    @Override
                    public TestingHall apply(TestingHall testingHall,
                                             Response<List<BannerModel>> bannerModelList,
                                             ApiResponse<List<TestingCategory>> testingCategories,
                                             ApiResponse<List<TestingProduct>> productList)
                            throws Exception {
                        // These assignments overwrite whatever banner, category or product lists
                        // the lobby response itself carried.
                        testingHall.banner = bannerModelList.data;
                        testingHall.categoryList = testingCategories.data;
                        testingHall.productList = productList.data;
                        return testingHall;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same flow as testingHall, but only the products for category_id are refetched. banner and
     * categoryList on the result are whatever the lobby response held, or null when the empty
     * placeholder is used.
     */
    public void refreshTestingHall(String category_id,
                                   ApiObserver<TestingHall> observer) {
        String userId = "";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) userId = user.id;

        Observable<TestingHall> testingHallObservable = TextUtils.isEmpty(userId) ?
                Observable.just(new TestingHall()) :
                api2.testingHall(userId)
                        .map(new Function<ApiResponse<TestingHall>, TestingHall>() {
                            @Override
                            public TestingHall apply(ApiResponse<TestingHall> apiResponse) throws Exception {
                                return apiResponse.data;
                            }
                        })
                        .subscribeOn(Schedulers.io());

        Observable.zip(testingHallObservable,
                api2.productList(userId, category_id).subscribeOn(Schedulers.io()),
                new BiFunction<TestingHall, ApiResponse<List<TestingProduct>>, TestingHall>() {
                    @Override
                    public TestingHall apply(TestingHall testingHall,
                                             ApiResponse<List<TestingProduct>> productRes)
                            throws Exception {
                        testingHall.productList = productRes.data;
                        return testingHall;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike the two methods above, the observer receives the raw ApiResponse, not an unwrapped
     * model.
     */
    public void productList(String category_id,
                            ApiObserver<ApiResponse<List<TestingProduct>>> observer) {
        String userId = "";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) userId = user.id;

        api2.productList(userId, category_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
