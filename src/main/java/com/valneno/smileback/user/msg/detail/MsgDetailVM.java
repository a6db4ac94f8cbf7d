/*
 * Loads and sends chat messages for one conversation through a Retrofit API, running each call on
 * the io scheduler and delivering it on the main thread. detail fetches the conversation for
 * userId and records its id, which list and send need. detail therefore has to complete first;
 * until then list and send return without subscribing. list keeps paging state in more, and read
 * marks the conversation as read without reporting a result.
 */
package com.valneno.smileback.user.msg.detail;

import android.text.TextUtils;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.model.PageMore;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.user.msg.detail.model.MsgItem;
import com.valneno.smileback.user.msg.detail.model.MsgResponse;
import com.valneno.smileback.user.msg.model.Msg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

class MsgDetailVM extends BaseVM {
    /**
     * Conversation loaded by detail; it is replaced by the response data on each call, even when
     * that data is null.
     */
    Msg msg;
    String userId;
    /**
     * Paging state; null until the first list response, after which it is updated in place.
     */
    PageMore more;
    private MsgDetailApi api = API_CLIENT().create(MsgDetailApi.class);
    private String conversationId;

    /**
     * More pages remain only while the last response gave a non-empty next link.
     */
    boolean canLoadMore() {
        return more != null && !TextUtils.isEmpty(more.next);
    }

    void detail(Observer<Response<Msg>> observer) {
        // A call made without userId subscribes nothing, so the observer is never called.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        api.detail(userId)
                .onErrorReturn(new Function<Throwable, Response<Msg>>() {
                    @Override
                    public Response<Msg> apply(@NonNull Throwable throwable) throws Exception {
                        Response<Msg> response = new Response<>();
                        response.errors = new ResponseError();
                        response.errors.code = -1;
                        response.errors.detail = "";
                        return response;
                    }
                })
                .doOnNext(new Consumer<Response<Msg>>() {
                    @Override
                    public void accept(Response<Msg> msgResponse) throws Exception {
                        // This runs on the io thread before observeOn, so msg and conversationId
                        // are set before the observer sees the response.
                        MsgDetailVM.this.msg = msgResponse.data;

                        if (MsgDetailVM.this.msg != null && MsgDetailVM.this.msg.attributes != null && MsgDetailVM.this.msg.attributes.conversation != null) {
                            conversationId = MsgDetailVM.this.msg.attributes.conversation.id;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void list(final int page, Observer<Response<List<MsgItem>>> observer) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        api.list(conversationId, page, 10)
                .doOnNext(new Consumer<MsgResponse>() {

                    @Override
                    public void accept(MsgResponse listResponse) throws Exception {
                        // The first response adopts the server's links object as page 1. Later
                        // ones copy first, last and next and add one, so after three loads
                        // current_page is 3 whatever page argument was passed.
                        if (more == null) {
                            more = listResponse.links;
                            more.current_page = 1;
                        } else {
                            more.first = listResponse.links.first;
                            more.last = listResponse.links.last;
                            more.next = listResponse.links.next;
                            more.current_page++;
                        }
                        // page_count matches the page size of 10 requested above.
                        more.page_count = 10;

                        // Items are reversed in place before the observer receives them.
                        Collections.reverse(listResponse.data);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void send(int typeId, String content, Observer<Response<MsgItem>> observer) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        api.send(conversationId, typeId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void read() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // Subscribes with no callbacks, so the response is dropped.
        api.read(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Retrofit endpoints: list filters by conversation and pages with number and size query
     * parameters, send posts form fields, and detail and read address a conversation user by id.
     */
    interface MsgDetailApi {
        @GET("api/v1/messages")
        Observable<MsgResponse> list(@Query("filter[conversation_id]") String conversationId, @Query("page[number]") int page, @Query("page[size]") int pageSize);

        @FormUrlEncoded
        @POST("api/v1/messages")
        Observable<Response<MsgItem>> send(@Field("message[conversation_id]") String conversationId, @Field("message[type_id]") int typeId, @Field("message[content]") String content);

        @GET("api/v1/conversation_users/{uid}")
        Observable<Response<Msg>> detail(@Path("uid") String memberId);

        @POST("api/v1/conversation_users/{uid}/read")
        Observable<Response> read(@Path("uid") String memberId);
    }
}
