/*
 * Issues the testing hall network calls: banners come from the ruby client's Api, while hall,
 * category and product data come from the java client's JavaApi. testingHall zips four requests
 * and copies banner, category and product lists into the hall response's data. refreshTestingHall
 * zips only hall and products, and every result goes to the caller's JDObserver.
 */
package com.valneno.module.testing.hall

import com.valneno.smileback.main.testing.model.TestingCategory
import com.valneno.smileback.main.testing.model.TestingHall
import com.valneno.smileback.main.testing.model.TestingProduct
import com.valneno.smileback.common.model.BannerModel
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDTestingHallVM {

    interface Api {
        @GET("api/v1/position_contents/raw/new_testing_banner")
        fun banner(): Observable<JDResponse<List<BannerModel>>>
    }

    private val api by lazy {
        JDNetwork.ruby().create(Api::class.java)
    }

    interface JavaApi {
        @POST("xlcp/v1/testing-lobby")
        fun testingHall(@Query("user_id") userId: String?): Observable<JDResponse<TestingHall>>

        @GET("xlcp/v1/category/all")
        fun categoryList(): Observable<JDResponse<List<TestingCategory>>>

        @GET("xlcp/v1/product/list")
        fun productList(
            @Query("user_id") userId: String?,
            @Query("category_id") categoryId: String?
        ): Observable<JDResponse<List<TestingProduct>>>
    }

    private val javaApi by lazy {
        JDNetwork.java().create(JavaApi::class.java)
    }

    fun testingHall(
        observer: JDObserver<TestingHall>
    ) {
        val userId = JDUserHelper.get.userId()
        val testingHallRequest = io(javaApi.testingHall(userId))
        val bannerRequest = io(api.banner())
        val categoryListRequest = io(javaApi.categoryList())
        // A null user ID is sent as an empty string here, together with an empty category_id.
        val productListRequest = io(javaApi.productList(userId ?: "", ""))
        // Observable.zip waits for one item from each source, so any failed request fails the
        // whole result; if the hall's data is null, no lists get attached and the response passes
        // through unchanged.
        val source = Observable.zip(testingHallRequest, bannerRequest, categoryListRequest, productListRequest) { testingHall, banner, category, product ->
            testingHall.data?.banner = banner.data
            testingHall.data?.categoryList = category.data
            testingHall.data?.productList = product.data
            return@zip testingHall
        }
        source.task(observer)
    }

    /**
     * Banners and categories are not fetched again, so only productList is filled on the returned
     * hall.
     */
    fun refreshTestingHall(
        categoryId: String?,
        observer: JDObserver<TestingHall>
    ) {
        val userId = JDUserHelper.get.userId()
        val testingHallRequest = io(javaApi.testingHall(userId))
        val productListRequest = io(javaApi.productList(userId ?: "", categoryId ?: ""))
        Observable.zip(testingHallRequest, productListRequest) { testingHall, product ->
            testingHall.data?.productList = product.data
            return@zip testingHall
        }.task(observer)
    }

    fun productList(
        categoryId: String?,
        observer: JDObserver<List<TestingProduct>>
    ) {
        val userId = JDUserHelper.get.userId()
        // userId goes in unchanged here, so a null ID drops user_id entirely, since Retrofit omits
        // null @Query values.
        javaApi.productList(userId, categoryId ?: "").task(observer)
    }
}
