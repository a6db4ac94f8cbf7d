/*
 * Wraps the account and deposit endpoints declared in Api: each public method builds one Retrofit
 * call and passes the resulting Observable to task together with the caller's JDObserver, keeping
 * no state of its own between calls. Both Retrofit services are created lazily from API_CLIENT2 on
 * first use. formatMoney turns the raw amounts in a response into two-decimal strings by dividing
 * by 100.
 */
package com.valneno.smileback.module.user

import com.valneno.smileback.base.BaseVM
import com.valneno.smileback.module.user.model.JDBalanceDetails
import com.valneno.smileback.module.user.model.JDMyCouponData
import com.valneno.smileback.module.user.model.JDMyWallet
import com.valneno.smileback.module.user.model.JDRechargeInit
import com.valneno.smileback.module.user.model.JDRechargePayChannel
import com.valneno.smileback.module.user.model.JDRechargeResult
import com.valneno.smileback.module.user.model.JDWithdrawInit
import com.valneno.smileback.module.user.model.JDWithdrawResult
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.HashMap

class JDWalletVM : BaseVM() {

    /**
     * Created on first use; every call except rechargeInit goes through this instance.
     */
    private val api by lazy { BaseVM.API_CLIENT2().create(Api::class.java) }
    /**
     * A second service of the same Api type from the same client, used only by rechargeInit.
     */
    private val rechargeApi by lazy { BaseVM.API_CLIENT2().create(Api::class.java) }

    interface Api {
        ///zapi/account/api/myWallet
        @POST("zapi/account/api/myWallet")
        fun myWallet(): Observable<JDResponse<JDMyWallet>>

        ///zapi/account/api/transRecords
        @FormUrlEncoded
        @POST("zapi/account/api/transRecords")
        fun transRecords(@Field("pageNo") page: String, @Field("payForChannel") channel: String): Observable<JDResponse<JDBalanceDetails>>

        ///zapi/account/api/rebateTransRecords
        @FormUrlEncoded
        @POST("zapi/account/api/rebateTransRecords")
        fun rebateTransRecords(@Field("pageNo") page: String, @Field("payForChannel") channel: String): Observable<JDResponse<JDBalanceDetails>>

        ///zapi/account/api/withdrawList
        @POST("zapi/account/api/withdrawList")
        fun withdrawList(): Observable<JDResponse<JDWithdrawInit>>

        ///zapi/account/api/sendVerify
        @FormUrlEncoded
        @POST("zapi/account/api/sendVerify")
        fun sendVerify(@Field("mobile") mobile: String, @Field("nationCode") nationCode: String): Observable<JDResponse<JDWithdrawResult>>

        ///zapi/account/api/withdraw
        @FormUrlEncoded
        @POST("zapi/account/api/withdraw")
        fun withdraw(@FieldMap params: HashMap<String, String>): Observable<JDResponse<JDWithdrawResult>>

        ///jops/operation/v1/depositBannerList
        @GET("jops/operation/v1/depositBannerList")
        fun depositPageBanner(): Observable<JDResponse<JDRechargeInit>>

        ///zapi/account/api/depositList
        @POST("zapi/account/api/depositList")
        fun depositList(): Observable<JDResponse<JDRechargePayChannel>>

        ///zapi/account/api/exchange
        @FormUrlEncoded
        @POST("zapi/account/api/exchange")
        fun deposit(
                @Field("chargeAmount") amount: String,
                @Field("payForChannel") payChannel: String,
                @Field("operateType") operateType: String = "1"
        ): Observable<JDResponse<JDRechargeResult>>

        ///zapi/account/api/couponList
        @POST("zapi/account/api/couponList")
        fun couponList(): Observable<JDResponse<JDMyCouponData>>

    }


    /**
     * JDWalletActivity.requestData calls this, and its observer receives the wallet model or the
     * error.
     */
    fun getMyWalletData(observer: JDObserver<JDMyWallet>) {
        task(api.myWallet(), observer)
    }

    /**
     * The page number is sent as its decimal string, so page 3 becomes pageNo "3"; channel is
     * passed unchanged as payForChannel.
     */
    fun getBalanceDetails(page: Int, channel: String, observer: JDObserver<JDBalanceDetails>) {
        task(api.transRecords(page.toString(), channel), observer)
    }

    /**
     * Same paging and channel handling as getBalanceDetails, but against rebateTransRecords.
     */
    fun getRebateDetails(page: Int, channel: String, observer: JDObserver<JDBalanceDetails>) {
        task(api.rebateTransRecords(page.toString(), channel), observer)
    }

    fun getWithdrawInit(observer: JDObserver<JDWithdrawInit>) {
        task(api.withdrawList(), observer)
    }

    fun sendVerify(mobile: String, nationCode: String, observer: JDObserver<JDWithdrawResult>) {
        task(api.sendVerify(mobile, nationCode), observer)
    }

    fun withdraw(params: HashMap<String, String>, observer: JDObserver<JDWithdrawResult>) {
        task(api.withdraw(params), observer)
    }

    fun rechargeInit(observer: JDObserver<JDRechargeInit>) {
        task(rechargeApi.depositPageBanner(), observer)
    }

    fun rechargeList(observer: JDObserver<JDRechargePayChannel>) {
        task(api.depositList(), observer)
    }

    /**
     * operateType is left at the interface default of "1", so every recharge sends that value.
     */
    fun recharge(amount: String, payChannel: String, observer: JDObserver<JDRechargeResult>) {
        task(api.deposit(amount, payChannel), observer)
    }

    fun couponList(observer: JDObserver<JDMyCouponData>) {
        task(api.couponList(), observer)
    }


    companion object {
        /**
         * Divides by 100 and keeps two decimals: 12345.0 gives "123.45", 5.0 gives "0.05", and a
         * null amount counts as 0 and gives "0.00".
         */
        fun formatMoney(amount: Double?): String {
            val yuan = (amount ?: 0.0) / 100
            // String.format without a locale uses the default locale, so the decimal separator
            // follows the device settings.
            return String.format("%.2f", yuan)
        }
    }
}
