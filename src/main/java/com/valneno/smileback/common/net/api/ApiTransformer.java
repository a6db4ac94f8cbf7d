package com.valneno.smileback.common.net.api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The transformers every ApiResponse request goes through.
 */
public class ApiTransformer {

    /**
     * An answer with success false becomes a ServerException carrying its code, message and data;
     * then every error becomes an ApiException.
     */
    public static <T extends ApiResponse> ObservableTransformer<T, T> handlerError() {
        return upstream -> upstream
                .map(response -> {
                    if (!response.success) {
                        throw new ServerException(response.code, response.message, response.data);
                    }
                    return response;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.<T>error(ApiException.handleException(throwable)));
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
