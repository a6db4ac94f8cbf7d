package com.valneno.smileback.user.msg;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.user.msg.model.Msg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Pages through the conversation list, PAGE_SIZE rows a page.
 */
class MsgVM extends BaseVM {

    private ApiMsg api = API_CLIENT().create(ApiMsg.class);
    private int page;

    /**
     * refresh asks for the first page; otherwise the page after the last one delivered. The page
     * number moves on only when a page arrives.
     */
    void msg(boolean refresh, Observer<Response<List<Msg>>> observer) {
        final int next = refresh ? 1 : page + 1;
        api.list(next, PAGE_SIZE)
                .doOnNext(new Consumer<Response<List<Msg>>>() {
                    @Override
                    public void accept(Response<List<Msg>> response) throws Exception {
                        if (response.data != null) {
                            page = next;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    interface ApiMsg {

        @GET("api/v1/conversation_users")
        Observable<Response<List<Msg>>> list(@Query("page[number]") int page, @Query("page[size]") int size);
    }
}
