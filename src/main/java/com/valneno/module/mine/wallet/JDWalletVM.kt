/*
 * Wraps the wallet, balance-detail, withdrawal and recharge endpoints behind callback-style
 * methods used by the wallet screens. Each request method builds a call from the Retrofit Api
 * interface and passes the RxJava Observable, together with the caller's JDObserver, to qskit's
 * task extension, so results and errors arrive only through the observer. The class holds no state
 * beyond the lazily created Api proxies. The formatMoney helper in the companion turns cent
 * amounts into two-decimal strings.
 */
package com.valneno.module.mine.wallet

import com.valneno.module.mine.wallet.model.JDBalanceDetails
import com.valneno.module.mine.wallet.model.JDMyWallet
import com.valneno.module.mine.wallet.model.JDRechargeInit
import com.valneno.module.mine.wallet.model.JDRechargePayChannel
import com.valneno.module.mine.wallet.model.JDRechargeResult
import com.valneno.module.mine.wallet.model.JDWithdrawInit
import com.valneno.module.mine.wallet.model.JDWithdrawResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 *  钱包 viewmodel
 */
class JDWalletVM {

    /**
     * Endpoints marked FormUrlEncoded send their parameters as form fields; myWallet, withdrawList
     * and depositList are POSTs without a body, and depositPageBanner is the only GET.
     */
    interface Api {
        @FormUrlEncoded
        @POST("zapi/account/api/transRecords")
        fun transRecords(@Field("pageNo") pageNo: String, @Field("payForChannel") channel: String):
                Observable<JDResponse<JDBalanceDetails>>

        @FormUrlEncoded
        @POST("zapi/account/api/rebateTransRecords")
        fun rebateTransRecords(@Field("pageNo") pageNo: String, @Field("payForChannel") channel: String):
                Observable<JDResponse<JDBalanceDetails>>

        @POST("zapi/account/api/myWallet")
        fun myWallet(): Observable<JDResponse<JDMyWallet>>

        @POST("zapi/account/api/withdrawList")
        fun withdrawList(): Observable<JDResponse<JDWithdrawInit>>

        /**
         * The leading slash makes Retrofit resolve this path from the host root rather than
         * appending it to the base URL's path, unlike the other endpoints.
         */
        @FormUrlEncoded
        @POST("/zapi/account/api/sendVerify/v2")
        fun sendVerify(@Field("nationCode") nationCode: String?, @Field("mobile") mobile: String?):
                Observable<JDResponse<JDWithdrawResult>>

        @FormUrlEncoded
        @POST("zapi/account/api/withdrawV2")
        fun withdraw(@FieldMap map: HashMap<String, String>): Observable<JDResponse<JDWithdrawResult>>


        @POST("zapi/account/api/depositList")
        fun depositList(): Observable<JDResponse<JDRechargePayChannel>>

        @GET("jops/operation/v1/depositBannerList")
        fun depositPageBanner(): Observable<JDResponse<JDRechargeInit>>

        /**
         * operateType falls back to "1", and recharge below never supplies another value.
         */
        @FormUrlEncoded
        @POST("zapi/account/api/exchange")
        fun deposit(
            @Field("chargeAmount") chargeAmount: String,
            @Field("payForChannel") payForChannel: String,
            @Field("operateType") operateType: String = "1"
        ): Observable<JDResponse<JDRechargeResult>>
    }

    /**
     * Neither proxy is built until its first call; rechargeApi serves only rechargeInit, and every
     * other request method uses api.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }
    private val rechargeApi by lazy { JDNetwork.java().create(Api::class.java) }


    /**
     * 请求我的钱包接口
     */
    fun getMyWalletData(observer: JDObserver<JDMyWallet>) {
        api.myWallet().task(observer)
    }

    /**
     * 获取明细列表
     * @param pageNo page
     */
    fun getBalanceDetails(pageNo: Int, channel: String, observer: JDObserver<JDBalanceDetails>) {
        // The page number travels as a decimal string, so page 2 is sent as pageNo "2".
        api.transRecords(pageNo.toString(), channel).task(observer)
    }

    /**
     * 获取返现明细列表
     * @param pageNo page
     */
    fun getRebateDetails(pageNo: Int, channel: String, observer: JDObserver<JDBalanceDetails>) {
        api.rebateTransRecords(pageNo.toString(), channel).task(observer)
    }

    /**
     * 请求提现页面初始值
     */
    fun getWithdrawInit(observer: JDObserver<JDWithdrawInit>) {
        api.withdrawList().task(observer)
    }


    /**
     * 发送验证码
     */
    fun sendVerify(
        nationCode: String?,
        mobile: String?,
        observer: JDObserver<JDWithdrawResult>
    ) {
        api.sendVerify(nationCode, mobile).task(observer)
    }

    /**
     * 发送提现请求
     */
    fun withdraw(params: HashMap<String, String>, observer: JDObserver<JDWithdrawResult>) {
        // Each entry of params becomes one form field of the request, exactly as the caller built
        // it.
        api.withdraw(params).task(observer)
    }


    /**
     * 请求充值页面bannerlist
     */
    fun rechargeInit(observer: JDObserver<JDRechargeInit>) {
        rechargeApi.depositPageBanner().task(observer)
    }

    /**
     * 请求充值页面支付渠道数据列表
     */
    fun rechargeList(observer: JDObserver<JDRechargePayChannel>) {
        api.depositList().task(observer)
    }

    /**
     * 发送充值请求
     */
    fun recharge(amount: String, payChannel: String, observer: JDObserver<JDRechargeResult>) {
        api.deposit(amount, payChannel).task(observer)
    }

    companion object {
        /**
         * A null amount counts as zero; for example, 12345.0 cents gives "123.45", and null gives
         * "0.00".
         */
        fun formatMoney(moneyCent: Double?): String {
            return String.format("%.2f", (moneyCent ?: 0.0) / 100)
        }
    }
}
