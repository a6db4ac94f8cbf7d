// Stand-in for FastFrame (com.fast.library, not served): delayed work on the main thread.
package com.fast.library.handler;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerHelper() {
    }

    /** Work that must run on the main thread. */
    public interface MainRunListener {
        void run();
    }

    public static void postDelayMain(long delayMillis, final MainRunListener listener) {
        MAIN.postDelayed(listener::run, delayMillis);
    }

    public static void postDelay(long delayMillis, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
