package com.valneno.smileback.main.pay;

import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.main.pay.model.PayDetailData;
import com.valneno.smileback.main.pay.model.PayStatusData;
import com.valneno.smileback.net.JDNetwork;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * One recharge (an order waiting to be paid) on the Ruby API: its detail, the charge for paying it
 * (with balance, part balance or a channel alone), the report that the channel payment is done,
 * and the status the server confirms.
 */
public class PayVM {

    public String rechargesId;

    /**
     * The last detail loaded, kept before the observer hears it.
     */
    public PayDetailData detail;

    private ApiPay api = JDNetwork.INSTANCE.ruby().create(ApiPay.class);

    interface ApiPay {
        @GET("api/v1/recharges/{id}")
        Observable<Response<PayDetailData>> detail(@Path("id") String id);

        /**
         * typeName is pay, pay_with_balance or pay_with_part_balance; the answer is the Ping++
         * charge, empty when nothing is left to pay by channel.
         */
        @FormUrlEncoded
        @POST("api/v1/recharges/{id}/{typeName}")
        Observable<Response<String>> pay(@Path("id") String id, @Path("typeName") String typeName, @Field("channel") String channel);

        @POST("api/v1/recharges/{id}/paying")
        Observable<Response> paying(@Path("id") String id);

        @GET("api/v1/recharges/{id}/status")
        Observable<Response<PayStatusData>> status(@Path("id") String id);
    }

    public void detail(Observer<Response<PayDetailData>> observer) {
        api.detail(rechargesId)
                .doOnNext(new Consumer<Response<PayDetailData>>() {
                    @Override
                    public void accept(Response<PayDetailData> response) {
                        detail = response.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void pay(String typeName, String channel, Observer<Response<String>> observer) {
        api.pay(rechargesId, typeName, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void paying(Observer<Response> observer) {
        api.paying(rechargesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void status(Observer<Response<PayStatusData>> observer) {
        api.status(rechargesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
