package com.valneno.smileback.net;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.open.qskit.net.QSObserver;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * Declares JDObserver's onSuccess in Java, so Kotlin observers may take the data as T or T?
 * (a successful answer may carry no data).
 */
public abstract class JDObserverBase<T> extends QSObserver<JDResponse<T>> {

    public JDObserverBase() {
        super();
    }

    public JDObserverBase(Activity activity, String loading) {
        super(activity, loading);
    }

    public JDObserverBase(Fragment fragment, String loading) {
        super(fragment, loading);
    }

    public JDObserverBase(QMUIEmptyView view, String loading) {
        super(view, loading);
    }

    public abstract void onSuccess(T data);
}
