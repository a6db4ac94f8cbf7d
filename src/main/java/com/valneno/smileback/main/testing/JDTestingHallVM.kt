/*
 * Loads the data for the testing hall screen and delivers it to a JDObserver, either as one
 * combined TestingHall or as a bare product list. The full load runs the hall, banner, category
 * and product requests together and copies the three list results onto the hall's data object. A
 * refresh re-requests only the hall and the products for one category. Every call reads the
 * current user id from JDUserHelper when it runs, and the two service proxies are created on first
 * use.
 */
package com.valneno.smileback.main.testing

import com.valneno.smileback.common.model.BannerModel
import com.valneno.smileback.main.testing.model.TestingCategory
import com.valneno.smileback.main.testing.model.TestingHall
import com.valneno.smileback.main.testing.model.TestingProduct
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDTestingHallVM {

    private val api by lazy { JDNetwork.ruby().create(Api::class.java) }
    private val javaApi by lazy { JDNetwork.java().create(JavaApi::class.java) }

    interface Api {

        // 横幅
        @GET("api/v1/position_contents/raw/new_testing_banner")
        fun banner(): Observable<JDResponse<List<BannerModel>>>

    }

    interface JavaApi {

        // 测评大厅
        @POST("xlcp/v1/testing-lobby")
        fun testingHall(@Query("user_id") userId: String?): Observable<JDResponse<TestingHall>>

        // 测评分类
        @GET("xlcp/v1/category/all")
        fun categoryList(): Observable<JDResponse<List<TestingCategory>>>

        // 推荐测评
        @GET("xlcp/v1/product/list")
        fun productList(@Query("user_id") userId: String?, @Query("category_id") categoryId: String?): Observable<JDResponse<List<TestingProduct>>>

    }

    fun testingHall(observer: JDObserver<TestingHall>) {
        val userId = JDUserHelper.get.userId()
        // zip emits once, only after all four requests have answered; if any one fails, the
        // combined stream fails and the observer gets no partial hall.
        Observable.zip(
            javaApi.testingHall(userId).io(),
            api.banner().io(),
            javaApi.categoryList().io(),
            javaApi.productList(userId ?: "", "").io(),
            Function4 { hallResponse, bannerResponse, categoryResponse, productResponse ->
                hallResponse.data?.apply { banner = bannerResponse.data }
                hallResponse.data?.apply { categoryList = categoryResponse.data }
                hallResponse.data?.apply { productList = productResponse.data }
                return@Function4 hallResponse
            }).task(observer)
    }

    /**
     * Only the hall and its product list are re-requested, so the emitted hall carries no banner
     * or categories from this call. For example, a null category id is sent as "".
     */
    fun refreshTestingHall(categoryId: String?, observer: JDObserver<TestingHall>) {
        val userId = JDUserHelper.get.userId()
        Observable.zip(
            javaApi.testingHall(userId).io(),
            javaApi.productList(userId ?: "", categoryId ?: "").io(),
            BiFunction { hallResponse, productResponse ->
                hallResponse.data?.apply { productList = productResponse.data }
                return@BiFunction hallResponse
            }).task(observer)
    }

    fun productList(categoryId: String?, observer: JDObserver<List<TestingProduct>>) {
        val userId = JDUserHelper.get.userId()
        // Unlike the zipped calls, the user id is passed as it is, even when it is null.
        javaApi.productList(userId, categoryId ?: "").task(observer)
    }

}
