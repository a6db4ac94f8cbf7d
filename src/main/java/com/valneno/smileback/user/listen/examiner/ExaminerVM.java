/*
 * Wraps three POST endpoints for examiner data: the count, starting an exam, and paged records.
 * Each method builds the Retrofit call and runs it on the IO scheduler. Results reach the caller's
 * Observer on the main thread, so the fragments' callbacks can update views directly. Only record
 * sends a request body.
 */
package com.valneno.smileback.user.listen.examiner;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.user.listen.model.CallInfo;
import com.valneno.smileback.user.listen.model.ExamCount;
import com.valneno.smileback.user.listen.model.ListenRecord;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class ExaminerVM extends BaseVM {

    /**
     * Retrofit proxy for Api, created when the view model is constructed.
     */
    private Api api = CLOUD_CLIENT().create(Api.class);

    public void number(final Observer<Response<ExamCount>> observer) {
        api.number()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void exam(final Observer<Response<CallInfo>> observer) {
        api.exam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void record(int page, final Observer<Response<List<ListenRecord>>> observer) {
        // Pages are 1-based, and any value below 1 is clamped. Example: record(0, o) sends the map
        // with page set to 1.
        if (page < 1) page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        api.record(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Every endpoint declares a JSON content type; number and exam send no body, and record posts
     * the page map as JSON.
     */
    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/examiner/count")
        Observable<Response<ExamCount>> number();

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/examiner/exam")
        Observable<Response<CallInfo>> exam();

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/examiner/records")
        Observable<Response<List<ListenRecord>>> record(@Body Map<String, Object> data);
    }
}
