package com.open.qskit.mvvm.core;

/**
 * Listener of one request's states: start, then success or fail.
 * <p>
 * Java, so that implementers may take the data as nullable or not.
 */
public interface UiStateCallback<T> {

    void onStart();

    void onSuccess(T data);

    void onFail(Throwable e);
}
