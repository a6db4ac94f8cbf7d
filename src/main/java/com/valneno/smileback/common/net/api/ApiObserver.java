package com.valneno.smileback.common.net.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer of one request: onStart when it is subscribed, onSuccess with the answer, onError with
 * any failure turned into an ApiException (see ApiException.handleException).
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onStart();

    protected abstract void onSuccess(T data);

    protected abstract void onError(ApiException e);
}
