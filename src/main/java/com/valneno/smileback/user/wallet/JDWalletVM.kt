/*
 * Wraps the wallet, balance, rebate, withdrawal, recharge and coupon endpoints declared in the
 * Retrofit Api interface. Each public method builds the matching Observable and hands it, together
 * with the caller's JDObserver, to the task extension. Results therefore arrive through the
 * observer's callbacks rather than as return values. The Api implementations are created lazily
 * from JDNetwork.java() on first use. formatMoney in the companion turns amounts from responses
 * into two-decimal display text.
 */
package com.valneno.smileback.user.wallet

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.wallet.model.JDBalanceDetails
import com.valneno.smileback.user.wallet.model.JDMyCouponData
import com.valneno.smileback.user.wallet.model.JDMyWallet
import com.valneno.smileback.user.wallet.model.JDRechargeInit
import com.valneno.smileback.user.wallet.model.JDRechargePayChannel
import com.valneno.smileback.user.wallet.model.JDRechargeResult
import com.valneno.smileback.user.wallet.model.JDWithdrawInit
import com.valneno.smileback.user.wallet.model.JDWithdrawResult
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

class JDWalletVM {

    /**
     * Created on the first call. It serves every request except the recharge banner.
     */
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * 我的钱包信息
     */
    fun getMyWalletData(observer: JDObserver<JDMyWallet>) {
        task(api.myWallet(), observer)
    }

    /**
     * 余额明细
     */
    fun getBalanceDetails(page: Int, channel: String, observer: JDObserver<JDBalanceDetails>) {
        // The page number is sent as the string form field pageNo, and the channel as
        // payForChannel.
        task(api.transRecords(page.toString(), channel), observer)
    }

    /**
     * 返利明细
     */
    fun getRebateDetails(page: Int, channel: String, observer: JDObserver<JDBalanceDetails>) {
        // Same form fields as getBalanceDetails, posted to the rebate records path.
        task(api.rebateTransRecords(page.toString(), channel), observer)
    }


    /**
     * 初始化提现页
     */
    fun getWithdrawInit(observer: JDObserver<JDWithdrawInit>) {
        task(api.withdrawList(), observer)
    }

    /**
     * 发送短信验证码
     */
    fun sendVerify(mobile: String, nationCode: String, observer: JDObserver<JDWithdrawResult>) {
        task(api.sendVerify(mobile, nationCode), observer)
    }

    /**
     * 提现
     */
    fun withdraw(params: HashMap<String, String>, observer: JDObserver<JDWithdrawResult>) {
        // @FieldMap sends the map's entries as form fields, so the caller decides every key that
        // goes to withdrawV2.
        task(api.withdraw(params), observer)
    }

    /**
     * 充值初始页
     */
    fun rechargeInit(observer: JDObserver<JDRechargeInit>) {
        // Uses rechargeApi, a second Api instance built the same way as api. This is the only GET
        // call, and its path lies outside zapi/account.
        task(rechargeApi.depositPageBanner(), observer)
    }

    /**
     * 充值渠道列表
     */
    fun rechargeList(observer: JDObserver<JDRechargePayChannel>) {
        task(api.depositList(), observer)
    }

    /**
     * 充值提交
     */
    fun recharge(amount: String, payChannel: String, observer: JDObserver<JDRechargeResult>) {
        // operateType is left at its default, so every recharge sends operateType=1 along with the
        // amount and channel.
        task(api.deposit(amount, payChannel), observer)
    }


    /**
     * 课程券列表
     */
    fun couponList(observer: JDObserver<JDMyCouponData>) {
        task(api.couponList(), observer)
    }

    /**
     * A separate lazy instance from api, used only by rechargeInit.
     */
    private val rechargeApi: Api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {

        /**
         * 我的钱包
         */
        @POST("zapi/account/api/myWallet")
        fun myWallet(): Observable<JDResponse<JDMyWallet>>

        /**
         * 余额明细
         */
        @FormUrlEncoded
        @POST("zapi/account/api/transRecords")
        fun transRecords(@Field("pageNo") page: String,
                         @Field("payForChannel") channel: String
        ): Observable<JDResponse<JDBalanceDetails>>

        /**
         * 返利明细
         */
        @FormUrlEncoded
        @POST("zapi/account/api/rebateTransRecords")
        fun rebateTransRecords(@Field("pageNo") page: String,
                         @Field("payForChannel") channel: String
        ): Observable<JDResponse<JDBalanceDetails>>

        /**
         * 提现页-初始化数据
         */
        @POST("zapi/account/api/withdrawList")
        fun withdrawList(): Observable<JDResponse<JDWithdrawInit>>

        /**
         * 发送短信验证码
         */
        @FormUrlEncoded
        @POST("zapi/account/api/sendVerify")
        fun sendVerify(@Field("mobile") mobile: String,
                       @Field("nationCode") nationCode: String): Observable<JDResponse<JDWithdrawResult>>

        /**
         * 提现
         */
        @FormUrlEncoded
        @POST("zapi/account/api/withdrawV2")
        fun withdraw(@FieldMap params: HashMap<String, String>): Observable<JDResponse<JDWithdrawResult>>

        /**
         * 充值首页banner
         */
        @GET("jops/operation/v1/depositBannerList")
        fun depositPageBanner(): Observable<JDResponse<JDRechargeInit>>

        /**
         * 充值渠道列表
         */
        @POST("zapi/account/api/depositList")
        fun depositList(): Observable<JDResponse<JDRechargePayChannel>>

        /**
         * 充值提交
         */
        @FormUrlEncoded
        @POST("zapi/account/api/exchange")
        fun deposit(@Field("chargeAmount") amount: String,
                    @Field("payForChannel") payChannel: String,
                    @Field("operateType") operateType: String = "1"
        ): Observable<JDResponse<JDRechargeResult>>


        /**
         * 课程券列表
         */
        @POST("zapi/account/api/couponList")
        fun couponList(): Observable<JDResponse<JDMyCouponData>>

    }


    companion object {

        /**
         * Treats the amount as hundredths. A null amount becomes 0.0, the value is divided by 100
         * and printed with two decimals in the default locale. For example, 1050.0 gives 10.50,
         * 5.0 gives 0.05 and null gives 0.00.
         */
        fun formatMoney(amount: Double?): String {
            return String.format("%.2f", (amount ?: 0.0) / 100)
        }
    }
}
